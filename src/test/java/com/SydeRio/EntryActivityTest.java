/*
 * Drives the title screen under Robolectric with ShadowScreen behind its surface. The Play button
 * must launch NinjaCatActivity and stop the title music, and pausing the activity must also stop
 * that music. The animation test steps the surface one frame at a time and reads its pixels to
 * record which cat pose shows, in order.
 */
package com.SydeRio;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageButton;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowScreen.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EntryActivityTest {
	/** The placeholder colours of the cat's walk (cat1-5), jump (cat_jump) and spin (cat_rote1-8). */
	private static final int WALK = 0xfff57c00;
	private static final int JUMP = 0xff43a047;
	private static final int SPIN = 0xff8e24aa;

	private ActivityController<EntryActivity> controller;

	@Before
	public void openTitleScreen() {
		// Set before setup, because the title music is already playing once setup returns.
		ShadowScreen.mediaInfo();
		controller = Robolectric.buildActivity(EntryActivity.class).setup();
	}

	@Test
	public void titleShowsPlayAndTheCatWalksJumpsSpinsAndWalksAgain() throws Exception {
		View play = controller.get().findViewById(R.id.entry_game);
		assertTrue(play instanceof ImageButton);
		assertEquals(View.VISIBLE, play.getVisibility());

		ShadowScreen.Screen screen = ShadowScreen.of(controller.get().findViewById(R.id.entryNinjaCatFlySkyView));
		screen.show();
		List<Integer> poses = new ArrayList<Integer>();
		// A single buffer, reused for every frame, holds the whole Game.w by Game.h picture.
		int[] pixels = new int[Game.w * Game.h];
		for (int frame = 0; frame < 130; frame++) {
			// Each step must draw exactly one frame; 0 would mean the title's draw thread has
			// stopped.
			assertEquals(1, screen.frames(1));
			screen.picture().getPixels(pixels, 0, Game.w, 0, 0, Game.w, Game.h);
			for (int pose : new int[] { WALK, JUMP, SPIN }) {
				// A pose is recorded only when it differs from the last one recorded, so a pose
				// held for many frames counts once. If two poses show in the same frame, they are
				// checked in the order WALK, JUMP, SPIN.
				if (contains(pixels, pose) && (poses.isEmpty() || poses.get(poses.size() - 1) != pose)) {
					poses.add(pose);
				}
			}
		}
		screen.hide();
		assertEquals(Arrays.asList(WALK, JUMP, SPIN, WALK), poses);
	}

	private static boolean contains(int[] pixels, int colour) {
		for (int pixel : pixels) {
			if (pixel == colour) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void playStartsTheGame() {
		controller.get().findViewById(R.id.entry_game).performClick();
		Intent started = shadowOf(controller.get()).getNextStartedActivity();
		assertEquals(NinjaCatActivity.class.getName(), started.getComponent().getClassName());
		assertFalse(controller.get().BigSound.isPlaying());
	}

	@Test
	public void titleMusicPlaysWhileTheTitleIsShown() {
		assertTrue(controller.get().BigSound.isPlaying());
		controller.pause();
		assertFalse(controller.get().BigSound.isPlaying());
	}
}
