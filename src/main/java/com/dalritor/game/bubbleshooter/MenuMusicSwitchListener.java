/*
 * Plays the button sound and saves the new music switch state. Unlike the arcade switch, it does
 * not start or stop playback itself.
 */
package com.dalritor.game.bubbleshooter;

import android.widget.CompoundButton;

class MenuMusicSwitchListener implements CompoundButton.OnCheckedChangeListener
{
	final MenuActivity activity;
	
	MenuMusicSwitchListener (MenuActivity menuactivity)
	{
		activity = menuactivity;
	}
	
	public void onCheckedChanged(CompoundButton compoundbutton, boolean flag) {
		activity.soundPlayer.play(9);
		GamePreferences.getInstance(activity).setBgMusic(flag);
	}
}
