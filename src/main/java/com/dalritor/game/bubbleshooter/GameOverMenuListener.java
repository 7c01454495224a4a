/*
 * Menu button on the game-over overlay: plays the button sound and finishes the activity held by
 * the owning runnable.
 */
package com.dalritor.game.bubbleshooter;

import android.view.View;

class GameOverMenuListener implements View.OnClickListener
{
	final ArcadeGameOverRunnable runnable;
	
	GameOverMenuListener (ArcadeGameOverRunnable runnable)
	{
		this.runnable = runnable;
	}

	public void onClick(View view) {
		runnable.activity.soundPlayer.play(9);
		runnable.activity.finish();
	}
}
