/*
 * Runnable that, when run, has AdManager show a banner inside the LinearLayout with id ad_area on
 * the main menu.
 */
package com.dalritor.game.bubbleshooter;

import android.widget.LinearLayout;

import com.dalritor.game.bubbleshooter.gas.AdManager;

class MenuAdRunnable implements Runnable {
	final MenuActivity activity;
	
	MenuAdRunnable (MenuActivity menuactivity)
	{
		activity = menuactivity;
	}
	
	public void run() {
		AdManager.showBanner(activity, (LinearLayout)activity.findViewById(R.id.ad_area));
	}
}
