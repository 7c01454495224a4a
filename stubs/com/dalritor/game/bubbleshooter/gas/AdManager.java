// Stand-in for the ad service's AdManager, which is not rebuilt: no banner or "more" page is shown.
package com.dalritor.game.bubbleshooter.gas;

import android.app.Activity;
import android.widget.LinearLayout;

public class AdManager {
	public static void showBanner(Activity activity, LinearLayout adArea) {
	}

	public static void onLevelComplete(Activity activity) {
	}

	public static void onLevelFailed(Activity activity) {
	}

	public static void showMore(Activity activity) {
	}
}
