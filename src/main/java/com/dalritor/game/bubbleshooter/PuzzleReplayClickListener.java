/*
 * Plays the button sound, hides the puzzle menu and resumes the gameView instead of restarting its
 * level.
 */
package com.dalritor.game.bubbleshooter;

import android.view.View;

class PuzzleReplayClickListener implements View.OnClickListener
{
	final PuzzleBubbleActivity activity;
	
	PuzzleReplayClickListener (PuzzleBubbleActivity puzzleactivity)
	{
		activity = puzzleactivity;
	}
	
  public void onClick(View view)
{
activity.soundPlayer.play(9);
activity.menuView.setVisibility(View.GONE);
activity.gameView.resume();
}
}
