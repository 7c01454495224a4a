/*
 * Opens SelectLevelActivity with the extra mode set to 1, which LevelAdapter shows as 360 levels,
 * and plays the button sound after starting it.
 */
package com.dalritor.game.bubbleshooter;

import android.content.Intent;
import android.view.View;

class MenuNormalModeListener implements View.OnClickListener
{
	final MenuActivity activity;
	
	MenuNormalModeListener (MenuActivity menuactivity)
	{
		activity = menuactivity;
	}

	public void onClick(View view) {
		Intent intent = new Intent(activity.getBaseContext(), SelectLevelActivity.class);
		intent.putExtra("mode", 1);
		activity.startActivity(intent);
		activity.soundPlayer.play(9);
	}
}
