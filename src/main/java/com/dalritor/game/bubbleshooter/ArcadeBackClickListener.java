/*
 * Click listener that passes the click to the arcade activity's showMenu and, unlike the other
 * arcade buttons, plays no sound itself.
 */
package com.dalritor.game.bubbleshooter;

import android.view.View;

class ArcadeBackClickListener implements View.OnClickListener {
	final ArcadeBubbleActivity activity;
	
	ArcadeBackClickListener(ArcadeBubbleActivity arcadeActivity) {
		activity = arcadeActivity;
	}
	
	public void onClick(View view) {
		activity.showMenu();
	}

}
