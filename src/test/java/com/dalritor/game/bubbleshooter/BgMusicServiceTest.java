/*
 * Checks that the music service plays a looping track while a puzzle screen is bound, frees it on
 * unbind, stays silent with music off, and recovers after a player error.
 */
package com.dalritor.game.bubbleshooter;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class BgMusicServiceTest extends GameTest {
	@Test
	public void gameScreenLoopsTheMusicWhileOn() {
		ActivityController<PuzzleBubbleActivity> controller = Robolectric.buildActivity(PuzzleBubbleActivity.class).setup();
		BgMusicService service = controller.get().musicService;
		assertTrue(service.mediaPlayer.isPlaying());
		assertTrue(service.mediaPlayer.isLooping());
		controller.destroy();
		// Unbinding goes through the main looper, so the looper is idled before checking that
		// onUnbind freed the player.
		idle(1);
		assertNull(service.mediaPlayer);
		prefs().setBgMusic(false);
		// With music off, onBind skips startMusic.
		assertNull(Robolectric.buildActivity(PuzzleBubbleActivity.class).setup().get().musicService.mediaPlayer);
	}

	@Test
	public void playerErrorIsHandledAndMusicStartsAgain() {
		BgMusicService service = Robolectric.buildActivity(PuzzleBubbleActivity.class).setup().get().musicService;
		// Feeds what = 1 and extra = 0 to the error listener, which should leave the service
		// without a player.
		shadowOf(service.mediaPlayer).invokeErrorListener(1, 0);
		assertNull(service.mediaPlayer);
		service.startMusic();
		assertTrue(service.mediaPlayer.isPlaying());
	}
}
