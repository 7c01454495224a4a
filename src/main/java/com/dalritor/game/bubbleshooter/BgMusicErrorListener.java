/*
 * Passes MediaPlayer errors to the service's onError and reports them as handled.
 */
package com.dalritor.game.bubbleshooter;

import android.media.MediaPlayer;

class BgMusicErrorListener implements MediaPlayer.OnErrorListener {
    final BgMusicService service;

    BgMusicErrorListener(BgMusicService bgmusicservice) {
        service = bgmusicservice;
    }

    public boolean onError(MediaPlayer mediaplayer, int i, int j) {
        service.onError();
        // Returning true tells MediaPlayer the error was handled, so its OnCompletionListener is
        // not called.
        return true;
    }
}
