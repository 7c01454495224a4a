/*
 * Builds or reuses the puzzle activity's game-over overlay, switching its result image, stars and
 * buttons between a win and a loss. GameView.end posts it through runOnUiThread. It stores
 * gameOverView on the activity so restart can hide it. The click listeners keep this runnable to
 * reach the activity. Finally it reports the outcome to AdManager.
 */
package com.dalritor.game.bubbleshooter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dalritor.game.bubbleshooter.gas.AdManager;

/**
 * Shows the puzzle game-over overlay for a win or a loss, with 1 to 3 stars on a win. It must run
 * on the UI thread.
 */
class PuzzleGameOverRunnable implements Runnable
{
	private final boolean win;
	/**
	 * Package-visible so the click listeners can reach the activity's sound player, game view and
	 * overlay.
	 */
	final PuzzleBubbleActivity activity;
	/**
	 * Set by GameView.end: 1 to 3 on a win, 0 on a loss.
	 */
	private final int stars;
	
	PuzzleGameOverRunnable (PuzzleBubbleActivity puzzleactivity, boolean win, int stars)
	{
		activity = puzzleactivity;
		this.win = win;
		this.stars = stars;
	}

	public void run() {
		// The overlay is inflated and added only once. After that it is reused by making it
		// visible again.
		if (activity.gameOverView == null) {
			LayoutInflater inflater = LayoutInflater.from(activity);
			activity.gameOverView = inflater.inflate(R.layout.gameover, null);
			activity.addContentView(activity.gameOverView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
		}
		else {
			activity.gameOverView.setVisibility(View.VISIBLE);
		}
		// The same image view shows either the complete or the failed picture.
		ImageView imageview = (ImageView)activity.gameOverView.findViewById(R.id.game_result);
		// A win shows the stars and the next button and hides more. A loss does the reverse.
		if (win) {
			imageview.setImageResource(R.drawable.comlete);
			activity.gameOverView.findViewById(R.id.level_stars).setVisibility(View.VISIBLE);
			activity.gameOverView.findViewById(R.id.next).setVisibility(View.VISIBLE);
			activity.gameOverView.findViewById(R.id.more).setVisibility(View.GONE);
			ImageView imageview1 = (ImageView)activity.gameOverView.findViewById(R.id.level_star1);
			ImageView imageview2 = (ImageView)activity.gameOverView.findViewById(R.id.level_star2);
			ImageView imageview3 = (ImageView)activity.gameOverView.findViewById(R.id.level_star3);
			// A star count outside 1 to 3 leaves the star images as they were last set.
			if (stars == 1) {
				imageview1.setImageResource(R.drawable.star1);
				imageview2.setImageResource(R.drawable.star2);
				imageview3.setImageResource(R.drawable.star2);
			}
			else if (stars == 2) {
				imageview1.setImageResource(R.drawable.star1);
				imageview2.setImageResource(R.drawable.star1);
				imageview3.setImageResource(R.drawable.star2);
			}
			else if (stars == 3) {
				imageview1.setImageResource(R.drawable.star1);
				imageview2.setImageResource(R.drawable.star1);
				imageview3.setImageResource(R.drawable.star1);
			}
		}
		else {
			imageview.setImageResource(R.drawable.failed);
			activity.gameOverView.findViewById(R.id.level_stars).setVisibility(View.GONE);
			activity.gameOverView.findViewById(R.id.next).setVisibility(View.GONE);
			activity.gameOverView.findViewById(R.id.more).setVisibility(View.VISIBLE);
		}
		// Listeners are set again on every run, replacing the ones bound to an earlier runnable.
		activity.gameOverView.findViewById(R.id.more).setOnClickListener(new PlayMoreClickListener(this));
		activity.gameOverView.findViewById(R.id.menu).setOnClickListener(new PlayMenuClickListener(this));
		activity.gameOverView.findViewById(R.id.restart).setOnClickListener(new PlayRestartClickListener(this));
		activity.gameOverView.findViewById(R.id.next).setOnClickListener(new PlayNextClickListener(this));
		// Runs after the overlay is shown, so the AdManager hook sees the finished overlay.
		if (win) {
			AdManager.onLevelComplete(activity);
		}
		else {
			AdManager.onLevelFailed(activity);
		}
	}
}
