/*
 * Finishes the puzzle activity after the click sound when the game-over menu button is tapped. It
 * reaches the activity through the runnable that installed it.
 */
package com.dalritor.game.bubbleshooter;

import android.view.View;

/**
 * Plays the click sound and then finishes the puzzle activity from the game-over overlay.
 */
class PlayMenuClickListener implements View.OnClickListener
{
	final PuzzleGameOverRunnable runnable;
	
	PlayMenuClickListener (PuzzleGameOverRunnable runnable)
	{
		this.runnable = runnable;
	}

	public void onClick(View view) {
		runnable.activity.soundPlayer.play(9);
		runnable.activity.finish();
	}
}
