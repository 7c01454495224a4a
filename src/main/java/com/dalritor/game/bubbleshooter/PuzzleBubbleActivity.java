/*
 * Runs the puzzle game screen. onCreate builds a mode 1 GameView, starts the level from the
 * intent, sets it playing and binds the music service. A connection object fills musicService and
 * musicBound once the service answers. showMenu pauses through state 2 and shows a replay and next
 * menu without a music switch. onDestroy unbinds only if the service was reached.
 */
package com.dalritor.game.bubbleshooter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The puzzle (mode 1) game screen, started at the intent extra "level".
 */
public class PuzzleBubbleActivity extends Activity {
	SoundPlayer soundPlayer;
	GameView gameView;
	View menuView;
	View gameOverView;
	BgMusicService musicService;
	boolean musicBound;
	private final PuzzleBubbleServiceConnection connection = new PuzzleBubbleServiceConnection(this);

	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.game);
		soundPlayer = new SoundPlayer(this);
		// Mode 1 makes the view cast this activity when it posts level info and game-over
		// runnables.
		gameView = new GameView(this, soundPlayer, 1);
		((FrameLayout)findViewById(R.id.game_area)).addView(gameView);
		// A missing extra starts level 0, and setState(1) makes it playable at once.
		gameView.startLevel(getIntent().getIntExtra("level", 0));
		gameView.setState(1);
		bindService(new Intent(this, BgMusicService.class), connection, Context.BIND_AUTO_CREATE);
		findViewById(R.id.menu_button).setOnClickListener(new PuzzleMenuClickListener(this));
		runOnUiThread(new PuzzleBubbleAdRunnable(this));
	}

	/**
	 * Pauses the game and shows the in-game menu. It is inflated once and then made visible again.
	 */
	void showMenu() {
		gameView.setState(2);
		if (menuView == null) {
			menuView = LayoutInflater.from(this).inflate(R.layout.puzzle_menu, null);
			addContentView(menuView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
			menuView.findViewById(R.id.replay).setOnClickListener(new PuzzleReplayClickListener(this));
			menuView.findViewById(R.id.next).setOnClickListener(new PuzzleNextClickListener(this));
		}
		else {
			menuView.setVisibility(View.VISIBLE);
		}
	}

	protected void onDestroy() {
		// Set only after onServiceConnected, so a service that never connected is not unbound.
		if (musicBound) {
			unbindService(connection);
		}
		soundPlayer.release();
		super.onDestroy();
	}
}
