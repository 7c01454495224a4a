/*
 * Plays one puzzle session through PuzzleBubbleActivity under Robolectric. It saves a best of 7
 * shots for level index 0 in mode 1, then launches the activity from the intent that the level
 * grid's first click queued. It then clicks the in-game menu and the game-over panel, reading and
 * setting GameView fields directly. The asserts check the labels, the state field, the menu's
 * visibility and the drawables chosen for the result and stars.
 */
package com.dalritor.game.bubbleshooter;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import org.junit.Test;
import org.robolectric.Robolectric;

public class PuzzleBubbleActivityTest extends GameTest {
	/**
	 * Reads a TextView's text as a plain String so that it can be compared or joined with other
	 * labels.
	 */
	static String text(View root, int id) {
		return ((TextView)root.findViewById(id)).getText().toString();
	}

	/**
	 * Robolectric's shadow reports the resource id a drawable was created from, so the asserts
	 * compare R.drawable ids rather than images.
	 */
	static int image(View root, int id) {
		return shadowOf(((ImageView)root.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void puzzleScreenMenusAndGameOver() {
		prefs().saveBestShoot(0, 7, 1);
		SelectLevelActivity select = SelectLevelActivityTest.open(1).get();
		((GridView)select.findViewById(R.id.level_grid)).performItemClick(null, 0, 0);
		// Building from the queued intent gives the activity exactly the extras
		// SelectLevelActivity put there, not ones made up by the test.
		PuzzleBubbleActivity puzzle = Robolectric.buildActivity(PuzzleBubbleActivity.class, shadowOf(select).getNextStartedActivity()).setup().get();
		View root = puzzle.getWindow().getDecorView();
		// Joining the three labels makes one assert show all of them on failure: level "1", shots
		// "0", and the saved best "7".
		assertEquals("1 0 7", text(root, R.id.level_text) + " " + text(root, R.id.shoot_text) + " " + text(root, R.id.best_text));
		GameView game = puzzle.gameView;
		// Shots are set to 4 first, so the later assert of 0 shows that "next" reset the count
		// rather than leaving it untouched.
		game.shots = 4;
		puzzle.findViewById(R.id.menu_button).performClick();
		assertEquals(2, game.state);
		puzzle.menuView.findViewById(R.id.replay).performClick();
		assertEquals(1, game.state);
		assertEquals(View.GONE, puzzle.menuView.getVisibility());
		puzzle.findViewById(R.id.menu_button).performClick();
		assertEquals(View.VISIBLE, puzzle.menuView.getVisibility());
		puzzle.menuView.findViewById(R.id.next).performClick();
		assertEquals(0, game.shots);
		assertEquals(1, game.state);

		// These two counts fix which star images the win panel picks, as the following asserts
		// check.
		game.startCount = 4;
		game.shots = 2;
		win(game);
		assertEquals(R.drawable.comlete, image(root, R.id.game_result));
		assertEquals(R.drawable.star1, image(root, R.id.level_star2));
		assertEquals(R.drawable.star2, image(root, R.id.level_star3));
		puzzle.gameOverView.findViewById(R.id.next).performClick();
		assertEquals("2", text(root, R.id.level_text));
		lose(game);
		assertEquals(R.drawable.failed, image(root, R.id.game_result));
		// Restart keeps the level reached by "next", so getLevel() reads 1 while the label read
		// "2".
		puzzle.gameOverView.findViewById(R.id.restart).performClick();
		assertEquals(1, game.getLevel());
		assertEquals(1, game.state);
		lose(game);
		puzzle.gameOverView.findViewById(R.id.menu).performClick();
		assertTrue(puzzle.isFinishing());
	}
}
