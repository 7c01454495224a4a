/*
 * Plays the button sound, hides the arcade menu, and starts the gameView's current level again in
 * state 1.
 */
package com.dalritor.game.bubbleshooter;

import android.view.View;

class ArcadeNextClickListener implements View.OnClickListener
{
	final ArcadeBubbleActivity activity;
	
	ArcadeNextClickListener (ArcadeBubbleActivity arcadeBubbleActivity)
	{
		activity = arcadeBubbleActivity;
	}

	public void onClick(View view) {
		activity.soundPlayer.play(9);
		activity.menuView.setVisibility(View.GONE);
		// getLevel() is passed without adding one, so this restarts the current level rather than
		// moving on.
		activity.gameView.startLevel(activity.gameView.getLevel());
		activity.gameView.setState(1);
	}
}
