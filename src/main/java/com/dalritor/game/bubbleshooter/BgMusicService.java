/*
 * Owns one looping MediaPlayer for the background track. Binding starts it only when the music
 * setting is on, and unbinding stops and frees it. startMusic creates the player lazily, so it
 * also restarts music after stopMusic or an error. stopMusic does nothing when there is no player.
 */
package com.dalritor.game.bubbleshooter;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.IBinder;

/**
 * Loops the background track while a game screen is bound and the music setting is on.
 */
public class BgMusicService extends Service {
	MediaPlayer mediaPlayer;

	public IBinder onBind(Intent intent) {
		if (GamePreferences.getInstance(this).isBgMusic()) {
			startMusic();
		}
		return new BgMusicBinder(this);
	}

	public boolean onUnbind(Intent intent) {
		stopMusic();
		return false;
	}

	public void startMusic() {
		if (mediaPlayer == null) {
			mediaPlayer = MediaPlayer.create(this, R.raw.bg_music);
			// Looping keeps the track playing for as long as the screen stays bound.
			mediaPlayer.setLooping(true);
			mediaPlayer.setOnErrorListener(new BgMusicErrorListener(this));
		}
		mediaPlayer.start();
	}

	public void stopMusic() {
		if (mediaPlayer != null) {
			mediaPlayer.stop();
			mediaPlayer.release();
			mediaPlayer = null;
		}
	}

	/**
	 * Releases the broken player, so that the next startMusic() makes a new one.
	 */
	void onError() {
		mediaPlayer.release();
		mediaPlayer = null;
	}
}
