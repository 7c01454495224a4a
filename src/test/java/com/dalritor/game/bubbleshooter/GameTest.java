/*
 * Shared Robolectric base for the game tests. Before each test it resets the cached preferences
 * and registers the music track. Its static helpers read stored values, inspect sound playbacks,
 * advance the main looper, send touches and arrange small boards that end in a win or a loss.
 */
package com.dalritor.game.bubbleshooter;

import static org.robolectric.Shadows.shadowOf;

import android.media.SoundPool;
import android.os.Looper;
import android.view.MotionEvent;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.util.DataSource;

/** Resets the cached preferences, registers the music track and lays small boards. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {
	@Before
	public void reset() throws Exception {
		// Clears the static preferences field by reflection so a value cached by one test does not
		// carry into the next.
		Field field = GamePreferences.class.getDeclaredField("preferences");
		field.setAccessible(true);
		field.set(null, null);
		// Registers the raw track's resource URI with a 1000 ms duration and no preparation delay,
		// so MediaPlayer.create can load it under Robolectric.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.dalritor.game.bubbleshooter/" + R.raw.bg_music),
				new ShadowMediaPlayer.MediaInfo(1000, 0));
	}

	static GamePreferences prefs() {
		return GamePreferences.getInstance(RuntimeEnvironment.getApplication());
	}

	/**
	 * Reads SoundPlayer's private soundPool so tests can ask its shadow which resources were
	 * played.
	 */
	static ShadowSoundPool sounds(SoundPlayer player) throws Exception {
		Field field = SoundPlayer.class.getDeclaredField("soundPool");
		field.setAccessible(true);
		return shadowOf((SoundPool)field.get(player));
	}

	static void idle(int ms) {
		// Advancing the paused main looper runs posted work, including GameView's 20 ms ticks: 100
		// ms gives five ticks.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	static void touch(GameView game, float x, float y) {
		// The down event aims and the up event shoots, both at the same point.
		game.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		game.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
	}

	static void clear(GameView game) {
		for (int[] row : game.board) {
			Arrays.fill(row, 0);
		}
	}

	/** Sticks a bubble of colour current at cell (i, j). */
	static void stickAt(GameView game, int current, int i, int j) {
		game.current = current;
		// Placing the bubble on the cell's centre puts it at distance 0 from that cell, so stick
		// chooses it when it is free.
		game.x = game.cx(i, j);
		game.y = game.cy(i);
		game.stick();
	}

	/** Clears the board but for two reds, and completes them. */
	static void win(GameView game) {
		clear(game);
		// Two reds plus the stuck red make a group of three, which empties the board and wins.
		game.board[0][0] = game.board[0][1] = 1;
		stickAt(game, 1, 0, 2);
	}

	static void lose(GameView game) {
		clear(game);
		// The green stays on the board, so a red landing in the bottom row loses rather than wins.
		game.board[0][0] = 2;
		stickAt(game, 1, GameView.ROWS - 1, 3);
	}
}
