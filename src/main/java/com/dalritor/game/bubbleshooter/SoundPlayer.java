/*
 * Loads ten short effects into a SoundPool once and plays them by array index at the device's
 * current music volume. Callers pass an index into soundIds, such as 9 for the button sound.
 * release frees the pool and clears the fields, so play must not be called after it.
 */
package com.dalritor.game.bubbleshooter;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

public class SoundPlayer {
	Context context;
	private SoundPool soundPool;
	private int[] soundIds;

	public SoundPlayer(Context context) {
		this.context = context;
		// Up to 4 simultaneous streams on the music stream, with source quality 0.
		this.soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
		// Slot order defines the indices play takes: for example, index 2 is launch and index 9 is
		// btn_pressed.
		this.soundIds = new int[10];
		this.soundIds[0] = this.soundPool.load(context, R.raw.applause, 1);
		this.soundIds[1] = this.soundPool.load(context, R.raw.lose, 1);
		this.soundIds[2] = this.soundPool.load(context, R.raw.launch, 1);
		this.soundIds[3] = this.soundPool.load(context, R.raw.destroy_group, 1);
		this.soundIds[4] = this.soundPool.load(context, R.raw.rebound, 1);
		this.soundIds[5] = this.soundPool.load(context, R.raw.stick, 1);
		this.soundIds[6] = this.soundPool.load(context, R.raw.hurry, 1);
		this.soundIds[7] = this.soundPool.load(context, R.raw.newroot_solo, 1);
		this.soundIds[8] = this.soundPool.load(context, R.raw.noh, 1);
		this.soundIds[9] = this.soundPool.load(context, R.raw.btn_pressed, 1);
	}

	/**
	 * The pool is released and all fields are nulled, so any later play call would fail on the
	 * null context.
	 */
	public final void release() {
		this.soundIds = null;
		this.context = null;
		this.soundPool.release();
		this.soundPool = null;
	}

	public final void play(int index) {
		AudioManager audioManager = (AudioManager)this.context.getSystemService(Context.AUDIO_SERVICE);
		// Volume is the music stream's current level divided by its maximum, so 6 of 15 gives 0.4,
		// and that ratio is used for both channels.
		float volumeRatio = (float) audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) / audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		// Plays once at priority 1 with no loop and a normal rate of 1.0.
		this.soundPool.play(this.soundIds[index], volumeRatio, volumeRatio, 1, 0, 1.0F);
	}
}
