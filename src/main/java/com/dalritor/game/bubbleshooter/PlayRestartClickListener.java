/*
 * Handles the restart button of the puzzle game-over overlay, reaching the activity through the
 * runnable that built it.
 */
package com.dalritor.game.bubbleshooter;

import android.view.View;

/**
 * Hides the game-over overlay, then starts the current level again and sets state 1.
 */
class PlayRestartClickListener implements View.OnClickListener
{
	final PuzzleGameOverRunnable runnable;
	
	PlayRestartClickListener (PuzzleGameOverRunnable runnable)
	{
		this.runnable = runnable;
	}

	public void onClick(View view) {
		runnable.activity.soundPlayer.play(9);
		runnable.activity.gameOverView.setVisibility(View.GONE);
                // startLevel leaves state 0, so setState(1) must follow. The fixed seed rebuilds
                // the same board.
                runnable.activity.gameView.startLevel(runnable.activity.gameView.getLevel());
                runnable.activity.gameView.setState(1);
	}
}
