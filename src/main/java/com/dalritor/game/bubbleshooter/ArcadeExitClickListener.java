/*
 * Click listener that plays the button sound through the activity's SoundPlayer and then finishes
 * the arcade activity.
 */
package com.dalritor.game.bubbleshooter;

import android.view.View;

class ArcadeExitClickListener implements View.OnClickListener
{
	final ArcadeBubbleActivity activity;
	
	ArcadeExitClickListener (ArcadeBubbleActivity arcadeBubbleActivity)
	{
		activity = arcadeBubbleActivity;
	}

	public void onClick(View view) {
		// Index 9 is the btn_pressed effect in SoundPlayer's load order.
		activity.soundPlayer.play(9);
		activity.finish();
	}
}
