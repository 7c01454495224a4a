/*
 * Runnable that, when run, has AdManager show a banner inside the LinearLayout with id ad_area in
 * the arcade activity's current layout.
 */
package com.dalritor.game.bubbleshooter;

import android.widget.LinearLayout;

import com.dalritor.game.bubbleshooter.gas.AdManager;

class ArcadeAdRunnable implements Runnable {
	final ArcadeBubbleActivity activity;
	
	ArcadeAdRunnable (ArcadeBubbleActivity activity)
	{
		this.activity = activity;
	}
	
	public void run() {
		AdManager.showBanner(activity, (LinearLayout)activity.findViewById(R.id.ad_area));
	}
}
