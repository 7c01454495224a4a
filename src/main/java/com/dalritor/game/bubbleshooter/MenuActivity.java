/*
 * Builds the launcher screen: two mode buttons, a music switch seeded from the stored setting,
 * each with its own listener, and MenuAdRunnable passed to runOnUiThread. Back opens the exit
 * dialog instead of closing at once. onDestroy frees the sound player made in onCreate.
 */
package com.dalritor.game.bubbleshooter;

import android.app.Activity;
import android.os.Bundle;
import android.widget.CompoundButton;

import com.dalritor.game.bubbleshooter.gas.widget.ExitDialog;

/**
 * The launcher: normal and hard mode, the music switch and, on back, the exit dialog.
 */
public class MenuActivity extends Activity {
	SoundPlayer soundPlayer;

	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.menu);
		soundPlayer = new SoundPlayer(this);
		findViewById(R.id.normal_mode).setOnClickListener(new MenuNormalModeListener(this));
		findViewById(R.id.hard_mode).setOnClickListener(new MenuHardModeListener(this));
		CompoundButton music = (CompoundButton)findViewById(R.id.music_switch);
		music.setChecked(GamePreferences.getInstance(this).isBgMusic());
		music.setOnCheckedChangeListener(new MenuMusicSwitchListener(this));
		runOnUiThread(new MenuAdRunnable(this));
	}

	public void onBackPressed() {
		ExitDialog.show(this, new MenuExitListener(this));
	}

	protected void onDestroy() {
		soundPlayer.release();
		super.onDestroy();
	}
}
