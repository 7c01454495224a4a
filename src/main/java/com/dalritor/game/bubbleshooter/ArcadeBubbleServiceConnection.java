/*
 * Links the music service binding to the arcade activity. On connect it takes the service from the
 * binder and sets the bound flag. On disconnect it clears both. The activity's onDestroy reads
 * that flag to decide whether to unbind.
 */
package com.dalritor.game.bubbleshooter;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * Keeps the arcade activity's music service reference and bound flag in step with the binding.
 */
class ArcadeBubbleServiceConnection implements ServiceConnection
{
	final ArcadeBubbleActivity activity;
	
	ArcadeBubbleServiceConnection (ArcadeBubbleActivity arcadeBubbleActivity)
	{
		activity = arcadeBubbleActivity;
	}

	public void onServiceConnected(ComponentName componentname, IBinder ibinder) {
		// The service's binder is expected to be a BgMusicBinder.
		activity.musicService = ((BgMusicBinder)ibinder).getService();
		activity.musicBound = true;
	}

	public void onServiceDisconnected(ComponentName componentname) {
		// Cleared so callers' null checks skip the music calls after a disconnect.
		activity.musicService = null;
		activity.musicBound = false;
	}
}
