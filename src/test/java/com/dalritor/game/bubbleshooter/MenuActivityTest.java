/*
 * Drives the launcher screen through its mode buttons, music switch and exit dialog, and checks
 * that sound effects play at the music stream's volume ratio.
 */
package com.dalritor.game.bubbleshooter;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.widget.CompoundButton;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class MenuActivityTest extends GameTest {
	@Test
	public void menuOpensModesStoresMusicAndExits() throws Exception {
		MenuActivity menu = Robolectric.setupActivity(MenuActivity.class);
		menu.findViewById(R.id.normal_mode).performClick();
		Intent intent = shadowOf(menu).getNextStartedActivity();
		assertEquals(SelectLevelActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(1, intent.getIntExtra("mode", 0));
		menu.findViewById(R.id.hard_mode).performClick();
		assertEquals(2, shadowOf(menu).getNextStartedActivity().getIntExtra("mode", 0));
		// Each mode button is expected to play the button sound once.
		assertEquals(2, sounds(menu.soundPlayer).getResourcePlaybacks(R.raw.btn_pressed).size());
		CompoundButton music = menu.findViewById(R.id.music_switch);
		assertTrue(music.isChecked());
		music.performClick();
		assertFalse(prefs().isBgMusic());
		music.performClick();
		assertTrue(prefs().isBgMusic());
		menu.onBackPressed();
		((AlertDialog)ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		assertFalse(menu.isFinishing());
		menu.onBackPressed();
		((AlertDialog)ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Finishing after the positive button goes through the main looper, so the looper is idled
		// first.
		idle(1);
		assertTrue(menu.isFinishing());
	}

	@Test
	public void soundsPlayAtTheMusicVolumeRatio() throws Exception {
		MenuActivity menu = Robolectric.setupActivity(MenuActivity.class);
		AudioManager audio = menu.getSystemService(AudioManager.class);
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, 3, 0);
		menu.soundPlayer.play(3);
		// At stream volume 3, a playback's left volume should be 3 divided by the stream's
		// maximum.
		float ratio = 3f / audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		assertEquals(ratio, sounds(menu.soundPlayer).getResourcePlaybacks(R.raw.destroy_group).get(0).leftVolume, 1e-6);
	}
}
