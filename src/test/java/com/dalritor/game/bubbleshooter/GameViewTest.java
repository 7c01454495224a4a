/*
 * Plays the puzzle GameView on a cleared level 0 board, checking pops, drops, wall bounces,
 * snapping, star rating, pausing, and the stored best values and game-over overlay that follow a
 * win or a loss.
 */
package com.dalritor.game.bubbleshooter;

import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

public class GameViewTest extends GameTest {
	PuzzleBubbleActivity puzzle;
	GameView game;

	@Before
	public void start() {
		puzzle = Robolectric.buildActivity(PuzzleBubbleActivity.class, new Intent().putExtra("level", 0)).setup().get();
		game = puzzle.gameView;
		// Clearing leaves startCount at level 0's 23 bubbles.
		clear(game);
	}

	float launcherY() {
		return game.cy(GameView.ROWS - 1) + 2 * game.r;
	}

	@Test
	public void shotPopsDropsAndWinsOrLoses() {
		game.board[0][3] = game.board[0][4] = 1;
		game.board[1][2] = 2;
		game.current = 1;
		// A shot straight up at 8r meets the reds at 7r and 9r and snaps into (1, 3) between them.
		// That pops three reds, and the unheld green falls.
		touch(game, game.getWidth() / 2f, game.cy(0));
		assertEquals("1", ((TextView)puzzle.findViewById(R.id.shoot_text)).getText().toString());
		idle(100);
		assertTrue(game.moving && game.y < launcherY());
		idle(2000);
		assertEquals(0, game.count());
		assertEquals(1, prefs().getBestShoot(0, 1));
		// One shot against 23 starting bubbles rates 3 stars, and winning level 0 stores 2 as the
		// last play level.
		assertEquals(3, prefs().getBestStars(0, 1));
		assertEquals(2, prefs().getLastPlayLevel(1));
		assertEquals(View.VISIBLE, puzzle.gameOverView.findViewById(R.id.next).getVisibility());
		// After the game ends, state 3 ignores the touch, so shots stays 1.
		touch(game, game.getWidth() / 2f, game.cy(0));
		assertEquals(1, game.shots);

		game.startLevel(0);
		game.setState(1);
		clear(game);
		// The green sits straight above the launcher, so the shot stops under it and snaps into
		// the bottom row.
		game.board[GameView.ROWS - 2][3] = 2;
		game.current = 1;
		touch(game, game.getWidth() / 2f, game.cy(0));
		idle(2000);
		assertEquals(3, game.state);
		assertEquals(View.VISIBLE, puzzle.gameOverView.findViewById(R.id.more).getVisibility());
	}

	@Test
	public void bubbleBouncesOffTheWall() throws Exception {
		game.board[0][0] = 2;
		game.current = 1;
		// A touch left of centre and 60 px above the launcher aims up and to the left.
		touch(game, 0, launcherY() - 60);
		assertTrue(game.dx < 0);
		idle(600);
		assertTrue(game.dx > 0 && game.x >= game.r);
		assertTrue(sounds(puzzle.soundPlayer).wasResourcePlayed(R.raw.rebound));
	}

	@Test
	public void bubbleSnapsToTheNearestFreeCell() {
		game.board[0][0] = 2;
		game.current = 1;
		// A point 5 px from cell (1, 0)'s centre snaps there.
		game.x = game.cx(1, 0) + 3;
		game.y = game.cy(1) - 4;
		game.stick();
		assertEquals(1, game.board[1][0]);
	}

	@Test
	public void onlyThreeOrMorePopAndUnheldBubblesFall() throws Exception {
		game.board[0][0] = game.board[0][1] = 1;
		game.board[1][1] = 3;
		game.board[0][5] = 2;
		// Two greens do not pop.
		stickAt(game, 2, 0, 6);
		assertEquals(2, game.board[0][6]);
		assertFalse(sounds(puzzle.soundPlayer).wasResourcePlayed(R.raw.destroy_group));
		// The red at (1, 0) joins the two reds to make three. The blue at (1, 1) then has no path
		// to the top row and falls, leaving the two greens.
		stickAt(game, 1, 1, 0);
		assertEquals(0, game.board[0][0] + game.board[0][1] + game.board[1][0] + game.board[1][1]);
		assertEquals(2, game.count());
		assertTrue(sounds(puzzle.soundPlayer).wasResourcePlayed(R.raw.destroy_group));
	}

	@Test
	public void starsFollowShotsAgainstStartingBubbles() {
		int[][] cases = {{3, 3}, {4, 2}, {5, 1}};
		for (int level = 0; level < cases.length; level++) {
			game.startLevel(level);
			game.setState(1);
			// The same 9 starting bubbles for each case. Separate levels keep each best star value
			// apart.
			game.startCount = 9;
			game.shots = cases[level][0];
			win(game);
			assertEquals(cases[level][1], prefs().getBestStars(level, 1));
		}
	}

	@Test
	public void pauseHoldsTheBubbleUntilResume() {
		game.board[0][0] = 2;
		game.current = 1;
		touch(game, game.getWidth() / 2f, game.cy(0));
		idle(100);
		// Pausing while playing stops the tick chain, and the touch during the pause is ignored.
		game.setState(2);
		float y = game.y;
		idle(500);
		touch(game, 10, 10);
		assertEquals(y, game.y, 0);
		game.resume();
		idle(100);
		assertTrue(game.y < y);
		assertEquals(1, game.shots);
	}
}
