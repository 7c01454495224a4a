/*
 * Passes the puzzle activity to AdManager.showMore when the game-over more button is tapped. The
 * runnable only supplies that activity.
 */
package com.dalritor.game.bubbleshooter;

import android.view.View;

import com.dalritor.game.bubbleshooter.gas.AdManager;

/**
 * Opens the ad manager's "more" page from the game-over overlay.
 */
class PlayMoreClickListener implements View.OnClickListener
{
	final PuzzleGameOverRunnable runnable;
	
	PlayMoreClickListener (PuzzleGameOverRunnable runnable)
	{
		this.runnable = runnable;
	}

	public void onClick(View view) {
		AdManager.showMore(runnable.activity);
	}
}
