/*
 * Stores the bound BgMusicService in the puzzle activity and sets musicBound while the connection
 * lasts. On disconnect, both fields are cleared so callers see no service.
 */
package com.dalritor.game.bubbleshooter;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

class PuzzleBubbleServiceConnection implements ServiceConnection
{
	final PuzzleBubbleActivity activity;
	
	PuzzleBubbleServiceConnection (PuzzleBubbleActivity puzzleBubbleActivity)
	{
		activity = puzzleBubbleActivity;
	}

	public void onServiceConnected(ComponentName componentname, IBinder ibinder) {
		// The bound service must hand out a BgMusicBinder, because any other binder type fails
		// this cast.
		activity.musicService = ((BgMusicBinder)ibinder).getService();
		activity.musicBound = true;
	}

	public void onServiceDisconnected(ComponentName componentname) {
		activity.musicService = null;
		activity.musicBound = false;
	}
}
