/*
 * Checks score keeping end to end. Two runs play until the cat falls, each fall saves a row
 * through DbAdapter, and the stored rows and the next activity's high score are read back. Two
 * more tests check the latest-time query per player and a high score of 0 when nothing is stored.
 */
package com.SydeRio;

import android.database.Cursor;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Each run's score is kept when the run ends, and the best comes back as the high score. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowScreen.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScoresTest {

	private NinjaCatActivity open() {
		// Set before each setup, since the activity's sounds are started during it.
		ShadowScreen.mediaInfo();
		return Robolectric.buildActivity(NinjaCatActivity.class).setup().get();
	}

	/** Plays until the cat falls; a tap on the first frames makes it jump over the first coins. */
	private int playUntilTheCatFalls(NinjaCatActivity activity, ShadowScreen.Screen screen, boolean jump)
			throws InterruptedException {
		View view = activity.findViewById(R.id.ninjaCatFlySkyView);
		// Stops at the done panel or after 500 frames; the tap at frame 20 is sent only when jump
		// is true.
		for (int i = 0; i < 500 && activity.findViewById(R.id.done_game).getVisibility() != View.VISIBLE; i++) {
			if (jump && i == 20) {
				long now = SystemClock.uptimeMillis();
				view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 240, 160, 0));
			}
			assertEquals(1, screen.frames(1));
		}
		assertEquals(View.VISIBLE, activity.findViewById(R.id.done_game).getVisibility());
		return ((SurfaceAnimationView) view).getThread().score;
	}

	@Test
	public void everyRunIsKeptBestFirstAndTheBestIsTheNextHighScore() throws Exception {
		NinjaCatActivity activity = open();
		ShadowScreen.Screen screen = ShadowScreen.of(activity.findViewById(R.id.ninjaCatFlySkyView));
		screen.show();
		activity.findViewById(R.id.intro_game).performClick();
		// The first run jumps over the first coins and the second runs into them, so the two
		// scores differ and their order is known.
		int first = playUntilTheCatFalls(activity, screen, true);
		screen.frames(10);
		activity.findViewById(R.id.playAgagin_Button).performClick();
		int second = playUntilTheCatFalls(activity, screen, false);
		screen.hide();
		assertTrue(first < second);

		DbAdapter db = new DbAdapter(RuntimeEnvironment.getApplication());
		db.open();
		Cursor scores = db.getAllNotes(null);
		// Both falls saved a row, and the cursor is expected to list the higher score first.
		assertEquals(2, scores.getCount());
		scores.moveToFirst();
		assertEquals(second, scores.getInt(scores.getColumnIndex(DbAdapter.KEY_SCORE)));
		scores.moveToNext();
		assertEquals(first, scores.getInt(scores.getColumnIndex(DbAdapter.KEY_SCORE)));
		db.closeclose();

		// A newly opened activity must take the best stored score as its high_score.
		SurfaceAnimationView next = (SurfaceAnimationView) open().findViewById(R.id.ninjaCatFlySkyView);
		assertEquals(second, next.getThread().high_score);
	}

	@Test
	public void aPlayersLatestTimeIsReadBack() {
		DbAdapter db = new DbAdapter(RuntimeEnvironment.getApplication());
		db.open();
		// Rows for two names. The query for "player" must return that player's later time in
		// column 1, not the other name's even later one.
		db.saveScore(30, "player", "2026-12-01 10:00:00");
		db.saveScore(50, "player", "2026-12-02 10:00:00");
		db.saveScore(70, "other", "2026-12-03 10:00:00");
		Cursor latest = db.getUserDate(null, "player");
		assertTrue(latest.moveToFirst());
		assertEquals("2026-12-02 10:00:00", latest.getString(1));
		db.closeclose();
	}

	@Test
	public void highScoreIsZeroWithNoStoredScore() {
		SurfaceAnimationView view = (SurfaceAnimationView) open().findViewById(R.id.ninjaCatFlySkyView);
		assertEquals(0, view.getThread().high_score);
	}
}
