/*
 * Plays the button sound, hides the arcade menu and resumes the gameView, so play continues where
 * it stopped instead of the level restarting.
 */
package com.dalritor.game.bubbleshooter;

import android.view.View;

class ArcadeReplayClickListener implements View.OnClickListener
{
	final ArcadeBubbleActivity activity;
	
	ArcadeReplayClickListener (ArcadeBubbleActivity arcadeBubbleActivity)
	{
		activity = arcadeBubbleActivity;
	}

	public void onClick(View view) {
		activity.soundPlayer.play(9);
		activity.menuView.setVisibility(View.GONE);
		activity.gameView.resume();
	}
}
