/*
 * Opens SelectLevelActivity with the extra mode set to 2, which LevelAdapter shows as 100 levels,
 * and plays the button sound after starting it.
 */
package com.dalritor.game.bubbleshooter;

import android.content.Intent;
import android.view.View;

class MenuHardModeListener implements View.OnClickListener
{
	final MenuActivity activity;
	
	MenuHardModeListener (MenuActivity menuactivity)
	{
		activity = menuactivity;
	}

	public void onClick(View view) {
		Intent intent = new Intent(activity.getBaseContext(), SelectLevelActivity.class);
		intent.putExtra("mode", 2);
		activity.startActivity(intent);
		activity.soundPlayer.play(9);
	}
}
