/*
 * Binder given to clients of BgMusicService so they can reach the service object directly through
 * getService.
 */
package com.dalritor.game.bubbleshooter;

import android.os.Binder;

public class BgMusicBinder extends Binder {
	final BgMusicService service;

	public BgMusicBinder(BgMusicService bgMusicService) {
		service = bgMusicService;
	}

	BgMusicService getService() {
		return service;
	}
}
