/*
 * Next button on the puzzle game-over overlay: plays the button sound, hides the overlay, and
 * starts the level after the gameView's current one in state 1.
 */
package com.dalritor.game.bubbleshooter;

import android.view.View;

class PlayNextClickListener implements View.OnClickListener
{
	final PuzzleGameOverRunnable owner;
	
	PlayNextClickListener (PuzzleGameOverRunnable runnable)
	{
		owner = runnable;
	}

	public void onClick(View view) {
		owner.activity.soundPlayer.play(9);
		owner.activity.gameOverView.setVisibility(View.GONE);
		owner.activity.gameView.startLevel(owner.activity.gameView.getLevel() + 1);
		owner.activity.gameView.setState(1);
	}
}
