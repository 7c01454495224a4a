package com.dalritor.game.bubbleshooter;

import android.view.View;

/**
 * Hides the game-over overlay and starts the level after the current gameView index, then sets
 * state 1.
 */
class GameOverNextListener implements View.OnClickListener
{
	final ArcadeGameOverRunnable runnable;
	
	GameOverNextListener (ArcadeGameOverRunnable runnable)
	{
		this.runnable = runnable;
	}

	public void onClick(View view) {
		runnable.activity.soundPlayer.play(9);
		runnable.activity.gameOverView.setVisibility(View.GONE);
		runnable.activity.gameView.startLevel(runnable.activity.gameView.getLevel() + 1);
                runnable.activity.gameView.setState(1);
	}
}
