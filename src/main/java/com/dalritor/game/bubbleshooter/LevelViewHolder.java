/*
 * Holds the six views of one level_item cell so LevelAdapter can refill a recycled cell without
 * looking each view up again.
 */
package com.dalritor.game.bubbleshooter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class LevelViewHolder
{
	final LevelAdapter owner;
	 public RelativeLayout background;
	 public TextView bestText;
	 public TextView levelText;
	 public ImageView star1;
	 public ImageView star2;
	 public ImageView star3;
	
	LevelViewHolder (LevelAdapter adapter)
	{
		owner = adapter;
	}
}
