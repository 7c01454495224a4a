/*
 * Saves the music switch state to GamePreferences and starts or stops the activity's music service
 * to match it.
 */
package com.dalritor.game.bubbleshooter;

import android.widget.CompoundButton;

class ArcadeMusicSwitchListener implements CompoundButton.OnCheckedChangeListener
{
	final ArcadeBubbleActivity activity;
	
	ArcadeMusicSwitchListener (ArcadeBubbleActivity arcadeBubbleActivity)
	{
		activity= arcadeBubbleActivity;
	}
	
	public void onCheckedChanged(CompoundButton compoundbutton, boolean flag) {
		GamePreferences.getInstance(activity).setBgMusic(flag);
		if (flag) {
			// When musicService is null, only the saved preference changes and playback is left as
			// it is.
			if (activity.musicService != null) {
				activity.musicService.startMusic();
			}
		}
		else if (activity.musicService != null) {
			activity.musicService.stopMusic();
		}
	}
}
