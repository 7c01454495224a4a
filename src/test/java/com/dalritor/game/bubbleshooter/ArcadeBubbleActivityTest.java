/*
 * Drives one arcade screen through its menu, music switch and game-over buttons, checking game
 * state, stored preferences and the music player after each click. performClick runs the listeners
 * synchronously. win and lose come from GameTest.
 */
package com.dalritor.game.bubbleshooter;

import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import org.junit.Test;
import org.robolectric.Robolectric;

public class ArcadeBubbleActivityTest extends GameTest {
	@Test
	public void arcadeScreenMenusMusicAndGameOver() {
		ArcadeBubbleActivity arcade = Robolectric.buildActivity(ArcadeBubbleActivity.class, new Intent().putExtra("level", 0)).setup().get();
		View root = arcade.getWindow().getDecorView();
		assertEquals("1", PuzzleBubbleActivityTest.text(root, R.id.level_text));
		GameView game = arcade.gameView;
		// A non-zero shot count lets the later next click show that startLevel reset it.
		game.shots = 4;
		arcade.findViewById(R.id.menu_button).performClick();
		assertEquals(2, game.state);
		// Replay is expected to resume the paused game.
		arcade.menuView.findViewById(R.id.replay).performClick();
		assertEquals(1, game.state);
		arcade.findViewById(R.id.menu_button).performClick();
		arcade.menuView.findViewById(R.id.next).performClick();
		assertEquals(0, game.shots);
		arcade.findViewById(R.id.menu_button).performClick();
		CompoundButton music = arcade.menuView.findViewById(R.id.music_switch);
		assertTrue(music.isChecked());
		assertTrue(arcade.musicService.mediaPlayer.isPlaying());
		// Switching off is expected to stop and free the player and store false. Switching on
		// again restarts it.
		music.performClick();
		assertNull(arcade.musicService.mediaPlayer);
		assertFalse(prefs().isBgMusic());
		music.performClick();
		assertTrue(arcade.musicService.mediaPlayer.isPlaying());
		assertTrue(prefs().isBgMusic());

		win(game);
		arcade.gameOverView.findViewById(R.id.next).performClick();
		assertEquals(1, game.getLevel());
		win(game);
		arcade.gameOverView.findViewById(R.id.restart).performClick();
		assertEquals(1, game.getLevel());
		// Winning level 1 stores 1 + 2 for mode 2.
		assertEquals(3, prefs().getLastPlayLevel(2));
		lose(game);
		assertEquals(View.VISIBLE, arcade.gameOverView.findViewById(R.id.more).getVisibility());
		assertTrue(arcade.gameOverView.findViewById(R.id.more).performClick());
		// The menu view inflated earlier still exists, so its exit button can finish the screen.
		arcade.menuView.findViewById(R.id.exit).performClick();
		assertTrue(arcade.isFinishing());
	}
}
