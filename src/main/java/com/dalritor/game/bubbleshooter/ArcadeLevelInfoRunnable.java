/*
 * Runnable that writes the level number, shot count and stored best shot count for mode 2 into the
 * arcade screen's three text views.
 */
package com.dalritor.game.bubbleshooter;

import android.widget.TextView;

class ArcadeLevelInfoRunnable implements Runnable
{
	private final int level;
	final ArcadeBubbleActivity activity;
	private final int shoots;
	
	ArcadeLevelInfoRunnable (ArcadeBubbleActivity activity, int level, int shoots)
	{
		this.activity = activity;
		this.level = level;
		this.shoots = shoots;
	}

	public void run() {
		// level is 0-based: the best lookup uses it as it is, while the label shows level + 1, so
		// level 0 reads as 1.
		int best = GamePreferences.getInstance(activity).getBestShoot(level, 2);
		((TextView)activity.findViewById(R.id.level_text)).setText(String.valueOf(level + 1));
		((TextView)activity.findViewById(R.id.shoot_text)).setText(String.valueOf(shoots));
		((TextView)activity.findViewById(R.id.best_text)).setText(String.valueOf(best));
	}
}
