// Stand-in for the ad service's exit dialog callback.
package com.dalritor.game.bubbleshooter.gas.widget;

public interface ExitDialogListener {
	void onConfirm();
}
