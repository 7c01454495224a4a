/*
 * Supplies one cell per level to SelectLevelActivity's level list, with the number of cells set by
 * the activity's mode. Each cell reads its best shot count, the last reached level and its best
 * stars from GamePreferences. A level is unlocked when it is the first one or its 1-based number
 * is at most the saved last play level. Unlocked cells show stars, the padded number and the best
 * count, and locked cells show the levelmenu2 background and empty stars. Cells are reused through
 * LevelViewHolder tags.
 */
package com.dalritor.game.bubbleshooter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

//Level adapter
class LevelAdapter extends BaseAdapter
{
	final SelectLevelActivity activity;
	
	LevelAdapter (SelectLevelActivity selectlevelActivity)
	{
		activity = selectlevelActivity;
	}

	public int getCount()
	{
		// Mode 1 has 360 levels, mode 2 has 100, and any other mode has 20.
		return activity.mode != 1 ? activity.mode != 2 ? 20 : 100 : 360;
	}

	public Object getItem(int i)
	{
		return Integer.valueOf(i);
	}

	public long getItemId(int i)
	{
		return i;
	}

	public View getView(int i, View view, ViewGroup viewgroup)
	{
				 LevelViewHolder holder;
        // A new cell inflates level_item and keeps its views in a holder tag. A recycled cell
        // reuses that holder, so each branch below must reset every view it can change.
        if(view == null)
        {
            holder = new LevelViewHolder(this);
            view = activity.inflater.inflate(R.layout.level_item, null);
            holder.star1 = (ImageView)view.findViewById(R.id.level_star1);
            holder.star2 = (ImageView)view.findViewById(R.id.level_star2);
            holder.star3 = (ImageView)view.findViewById(R.id.level_star3);
            holder.bestText = (TextView)view.findViewById(R.id.best_num);
            holder.levelText = (TextView)view.findViewById(R.id.level_num);
            holder.background = (RelativeLayout)view.findViewById(R.id.level_item_bg);
            view.setTag(holder);
        } else
          {
              holder = (LevelViewHolder)view.getTag();
          }
				  // Best shots and last level are read for every cell, locked or not, though only
				  // unlocked cells show the best count.
				  int bestResult = GamePreferences.getInstance(activity.context).getBestShoot(i, activity.mode);
				  int lastPlayedLevel = GamePreferences.getInstance(activity.context).getLastPlayLevel(activity.mode);
				  // i is 0-based and lastPlayedLevel is 1-based. With lastPlayedLevel 3, positions
				  // 0, 1 and 2 are open and position 3 is locked. Position 0 is open even when
				  // nothing is saved.
				  if(i == 0 || i + 1 <= lastPlayedLevel)
				  {
				      holder.background.setBackgroundResource(R.drawable.levelmenu);
				      int bestStars = GamePreferences.getInstance(activity.context).getBestStars(i, activity.mode);
        // A bestStars of 1 to 3 fills that many slots with star1. A value of 0 or any other value
        // gives three star2 slots.
        if(bestStars == 1)
        {
          holder.star1.setBackgroundResource(R.drawable.star1);
          holder.star2.setBackgroundResource(R.drawable.star2);
          holder.star3.setBackgroundResource(R.drawable.star2);
        } else
        if(bestStars == 2)
        {
          holder.star1.setBackgroundResource(R.drawable.star1);
          holder.star2.setBackgroundResource(R.drawable.star1);
          holder.star3.setBackgroundResource(R.drawable.star2);
        } else
        if(bestStars == 3)
        {
          holder.star1.setBackgroundResource(R.drawable.star1);
          holder.star2.setBackgroundResource(R.drawable.star1);
          holder.star3.setBackgroundResource(R.drawable.star1);
        } else
        {
          holder.star1.setBackgroundResource(R.drawable.star2);
          holder.star2.setBackgroundResource(R.drawable.star2);
          holder.star3.setBackgroundResource(R.drawable.star2);
        }
        holder.levelText.setVisibility(View.VISIBLE);
        holder.bestText.setVisibility(View.VISIBLE);
        holder.bestText.setText(String.valueOf(bestResult));
        // Pads the 1-based number to three digits, so position 6 shows 007.
        holder.levelText.setText(GamePreferences.pad(String.valueOf(i + 1), 3, '0'));
    } else
      {
        holder.background.setBackgroundResource(R.drawable.levelmenu2);
        holder.star1.setBackgroundResource(R.drawable.star2);
        holder.star2.setBackgroundResource(R.drawable.star2);
        holder.star3.setBackgroundResource(R.drawable.star2);
        // Locked cells hide both texts, and the unlocked branch makes them visible again when a
        // recycled cell is reused.
        holder.bestText.setVisibility(View.GONE);
        holder.levelText.setVisibility(View.GONE);
    }
    return view;
    }
}
