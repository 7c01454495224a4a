/*
 * Tests the level-select screen and the GamePreferences records it shows. The first test seeds
 * records, inspects rows built by the grid adapter, and clicks a locked and an unlocked entry. It
 * also checks that a pause and resume refreshes the adapter and that mode 2 has 100 entries that
 * open ArcadeBubbleActivity. The second test checks that each record keeps only its best value.
 */
package com.dalritor.game.bubbleshooter;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.DataSetObserver;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class SelectLevelActivityTest extends GameTest {
	/**
	 * setup() runs the create, start and resume steps, so the grid is ready.
	 * PuzzleBubbleActivityTest also uses this helper to reach the puzzle screen.
	 */
	static ActivityController<SelectLevelActivity> open(int mode) {
		return Robolectric.buildActivity(SelectLevelActivity.class, new Intent().putExtra("mode", mode)).setup();
	}

	@Test
	public void listShowsRecordsAndStartsUnlockedLevels() {
		prefs().saveBestShoot(0, 12, 1);
		prefs().saveBestStars(0, 2, 1);
		// The first argument is the mode. With level 2 saved, position 2 still shows as locked
		// while position 1 starts a game.
		prefs().saveLastPlayLevel(1, 2);
		ActivityController<SelectLevelActivity> controller = open(1);
		SelectLevelActivity select = controller.get();
		GridView grid = select.findViewById(R.id.level_grid);
		assertEquals(360, grid.getAdapter().getCount());
		// Passing a null convertView makes the adapter build a fresh row for position 0.
		View row = grid.getAdapter().getView(0, null, grid);
		// Level numbers are zero-padded to three digits, and position 0 shows as "001".
		assertEquals("001", ((TextView)row.findViewById(R.id.level_num)).getText().toString());
		assertEquals("12", ((TextView)row.findViewById(R.id.best_num)).getText().toString());
		// With 2 stars saved, the second star slot shows star1 and the third shows star2.
		assertEquals(R.drawable.star1, shadowOf(row.findViewById(R.id.level_star2).getBackground()).getCreatedFromResId());
		assertEquals(R.drawable.star2, shadowOf(row.findViewById(R.id.level_star3).getBackground()).getCreatedFromResId());
		View locked = grid.getAdapter().getView(2, null, grid);
		assertEquals(View.GONE, locked.findViewById(R.id.level_num).getVisibility());
		assertEquals(R.drawable.levelmenu2, shadowOf(locked.getBackground()).getCreatedFromResId());
		grid.performItemClick(locked, 2, 2);
		// A click on a locked entry starts no activity.
		assertNull(shadowOf(select).getNextStartedActivity());
		grid.performItemClick(row, 1, 1);
		Intent intent = shadowOf(select).getNextStartedActivity();
		assertEquals(PuzzleBubbleActivity.class.getName(), intent.getComponent().getClassName());
		// The "level" extra carries the grid position, which is 1 for the second entry.
		assertEquals(1, intent.getIntExtra("level", -1));
		// A one-element array lets the anonymous observer set a flag that the test can read
		// afterwards.
		boolean[] refreshed = {false};
		grid.getAdapter().registerDataSetObserver(new DataSetObserver() {
			public void onChanged() {
				refreshed[0] = true;
			}
		});
		// A pause followed by a resume must call onChanged on the adapter's observers.
		controller.pause().resume();
		assertTrue(refreshed[0]);

		SelectLevelActivity hard = open(2).get();
		grid = hard.findViewById(R.id.level_grid);
		assertEquals(100, grid.getAdapter().getCount());
		grid.performItemClick(null, 0, 0);
		assertEquals(ArcadeBubbleActivity.class.getName(), shadowOf(hard).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void recordsKeepTheBest() {
		GamePreferences preferences = prefs();
		preferences.saveBestShoot(0, 20, 1);
		// A higher shot count than the stored one is ignored, and a lower one replaces it.
		preferences.saveBestShoot(0, 25, 1);
		assertEquals(20, preferences.getBestShoot(0, 1));
		preferences.saveBestShoot(0, 9, 1);
		assertEquals(9, preferences.getBestShoot(0, 1));
		preferences.saveBestStars(0, 2, 1);
		// Fewer stars than the stored number do not overwrite it.
		preferences.saveBestStars(0, 1, 1);
		assertEquals(2, preferences.getBestStars(0, 1));
		preferences.saveLastPlayLevel(1, 5);
		preferences.saveLastPlayLevel(1, 3);
		assertEquals(5, preferences.getLastPlayLevel(1));
		// A mode with no saved level reads 0.
		assertEquals(0, preferences.getLastPlayLevel(2));
	}
}
