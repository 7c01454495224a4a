/*
 * Exit dialog callback that finishes the menu activity once the user confirms.
 */
package com.dalritor.game.bubbleshooter;

import com.dalritor.game.bubbleshooter.gas.widget.ExitDialogListener;

class MenuExitListener implements ExitDialogListener
{
	final MenuActivity activity;
	
	MenuExitListener (MenuActivity menuactivity)
	{
		activity = menuactivity;
	}
	
	public void onConfirm()
	{
		activity.finish();
	}
}
