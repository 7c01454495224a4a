/*
 * Runnable that, when run, has AdManager show a banner inside the LinearLayout with id ad_area on
 * the puzzle screen.
 */
package com.dalritor.game.bubbleshooter;

import android.widget.LinearLayout;

import com.dalritor.game.bubbleshooter.gas.AdManager;

class PuzzleBubbleAdRunnable implements Runnable
{
	final PuzzleBubbleActivity activity;
	
	PuzzleBubbleAdRunnable (PuzzleBubbleActivity puzzleBubbleActivity)
	{
		activity = puzzleBubbleActivity;
	}

	public void run() {
		AdManager.showBanner(activity, (LinearLayout)activity.findViewById(R.id.ad_area));
	}
}
