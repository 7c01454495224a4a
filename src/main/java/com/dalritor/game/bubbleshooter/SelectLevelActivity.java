/*
 * Shows a grid of levels for one mode, read from the intent and defaulting to 1, through
 * LevelAdapter. Tapping an open level starts the puzzle screen for mode 1 or the arcade screen
 * otherwise, passing the grid position as the level. onResume refreshes the grid after a game.
 */
package com.dalritor.game.bubbleshooter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

/**
 * Lists the levels of one mode (intent extra "mode") and starts the game screen at an unlocked one.
 */
public class SelectLevelActivity extends Activity implements AdapterView.OnItemClickListener {
	int mode;
	LayoutInflater inflater;
	/**
	 * Kept as fields so LevelAdapter, built with this activity, can reach them.
	 */
	Context context;
	private LevelAdapter adapter;

	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.select_level);
		mode = getIntent().getIntExtra("mode", 1);
		inflater = LayoutInflater.from(this);
		context = this;
		adapter = new LevelAdapter(this);
		GridView grid = (GridView)findViewById(R.id.level_grid);
		grid.setAdapter(adapter);
		grid.setOnItemClickListener(this);
		runOnUiThread(new SelectLevelAdRunnable(this));
	}

	// Coming back from a game shows its new stars and best shots.
	protected void onResume() {
		super.onResume();
		adapter.notifyDataSetChanged();
	}

	public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
		// Position 0 is always open. Any other position i opens when i + 1 is at most the stored
		// last play level. With 2 stored, positions 0 and 1 open.
		if (i == 0 || i + 1 <= GamePreferences.getInstance(this).getLastPlayLevel(mode)) {
			Intent intent = new Intent(this, mode == 1 ? PuzzleBubbleActivity.class : ArcadeBubbleActivity.class);
			intent.putExtra("level", i);
			startActivity(intent);
		}
	}
}
