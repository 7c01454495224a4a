/*
 * Runnable that fills the puzzle screen's level, shot and best text views, taking the best count
 * from the mode 1 records.
 */
package com.dalritor.game.bubbleshooter;

import android.widget.TextView;

class PuzzleLevelInfoRunnable
  implements Runnable
{
	private final int level;
	final PuzzleBubbleActivity activity;
	private final int shoots;
	
	PuzzleLevelInfoRunnable (PuzzleBubbleActivity puzzlebubbleactivity, int level, int shoots)
	{
		activity = puzzlebubbleactivity;
		this.level = level;
		this.shoots = shoots;
	}
	
public void run()
{
// The stored lookup uses the 0-based level, while the label shows level + 1.
int best = GamePreferences.getInstance(activity).getBestShoot(level, 1);
((TextView)activity.findViewById(R.id.level_text)).setText(String.valueOf(level + 1));
((TextView)activity.findViewById(R.id.shoot_text)).setText(String.valueOf(shoots));
((TextView)activity.findViewById(R.id.best_text)).setText(String.valueOf(best));
 }
}
