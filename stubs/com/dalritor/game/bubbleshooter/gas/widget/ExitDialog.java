// Stand-in for the ad service's exit dialog: a plain dialog whose confirm calls onConfirm() and
// whose cancel only closes it.
package com.dalritor.game.bubbleshooter.gas.widget;

import android.app.Activity;
import android.app.AlertDialog;

public class ExitDialog {
	public static void show(Activity activity, ExitDialogListener listener) {
		new AlertDialog.Builder(activity).setMessage("Leave the game?")
				.setPositiveButton(android.R.string.ok, (dialog, which) -> listener.onConfirm())
				.setNegativeButton(android.R.string.cancel, null).show();
	}
}
