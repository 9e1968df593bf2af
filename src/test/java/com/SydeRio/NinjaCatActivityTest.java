/*
 * Tests the game screen by stepping its draw thread through ShadowScreen. Each test opens
 * NinjaCatActivity and shows the surface, then clicks the intro or panel buttons, taps, or counts
 * frames while reading DrawRunning's fields. Helpers find the single cat across the drawn and
 * buffered lists, send a down event at (240, 160), and step until the done panel shows. The
 * asserted positions and speeds assume a Game.beishu of 1.
 */
package com.SydeRio;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The game screen, stepped frame by frame through SurfaceAnimationView as the activity joins it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowScreen.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NinjaCatActivityTest {

	private ActivityController<NinjaCatActivity> controller;
	private SurfaceAnimationView view;
	private DrawRunning game;
	private ShadowScreen.Screen screen;

	@Before
	public void openGameScreen() {
		ShadowScreen.mediaInfo();
		controller = Robolectric.buildActivity(NinjaCatActivity.class).setup();
		showSurface();
	}

	@After
	public void hideSurface() {
		// Hiding runs surfaceDestroyed, which joins the draw thread, so no thread from one test
		// runs into the next.
		screen.hide();
	}

	private void showSurface() {
		view = (SurfaceAnimationView) controller.get().findViewById(R.id.ninjaCatFlySkyView);
		// getThread returns the runner, not a Thread, and is non-null only once setMyDialog has
		// run.
		game = view.getThread();
		screen = ShadowScreen.of(view);
		screen.show();
	}

	private View find(int id) {
		return controller.get().findViewById(id);
	}

	private void tap() {
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 240, 160, 0));
	}

	/** The one cat on the screen, or the one that takes its place on the next frame. */
	private NewCatDraw cat() {
		// Between frames the cat may sit in catNewBuffers, so both lists are joined, and exactly
		// one cat must exist across them.
		List<NewCatDraw> cats = new ArrayList<NewCatDraw>(game.catNewAnimationDraws);
		cats.addAll(game.catNewBuffers);
		assertEquals(1, cats.size());
		return cats.get(0);
	}

	private void fall() throws InterruptedException {
		// Allows up to 500 frames. A step that draws other than one frame fails at once, because
		// drawing stopped before the panel appeared.
		for (int i = 0; i < 500 && find(R.id.done_game).getVisibility() != View.VISIBLE; i++) {
			assertEquals(1, screen.frames(1));
		}
		assertEquals(View.VISIBLE, find(R.id.done_game).getVisibility());
	}

	private HouseDraw firstTallHouse() {
		for (HouseDraw house : game.houseAnimationDraws) {
			if (house.house_type == 2) {
				return house;
			}
		}
		return null;
	}

	@Test
	public void runStartsWhenTheIntroIsTappedAndHousesScroll() throws Exception {
		assertEquals(View.VISIBLE, find(R.id.intro_game).getVisibility());
		// Before the intro tap startLoop has not started a thread, so no frame is drawn.
		assertEquals(0, screen.frames(1));
		assertTrue(game.catNewAnimationDraws.isEmpty());

		find(R.id.intro_game).performClick();
		assertEquals(View.GONE, find(R.id.intro_game).getVisibility());
		assertTrue(game.BigSound.isPlaying());
		// Read before any frame runs: ten frames at an offSpeed of 4 move the first house 40 to
		// the left.
		float firstHouse = game.houseBuffers.get(0).x;
		assertEquals(10, screen.frames(10));
		assertEquals(DrawRunning.CAT_TYPE_CAT_RUN, cat().type);
		assertEquals(125f, cat().x, 0f);
		assertEquals(216f, cat().y, 0f);
		assertEquals(firstHouse - 40, game.houseAnimationDraws.get(0).x, 0f);
	}

	@Test
	public void tapJumpsAndTheCatLandsOnARoof() throws Exception {
		find(R.id.intro_game).performClick();
		screen.frames(2);
		tap();
		assertEquals(DrawRunning.CAT_TYPE_CAT_JUMP, game.cat_type);
		float highest = 216;
		// i == 0 forces at least one frame, since the drawn cat may still be RUN right after the
		// tap. highest tracks the smallest y, which is the top of the jump.
		for (int i = 0; i < 60 && (i == 0 || cat().type != DrawRunning.CAT_TYPE_CAT_RUN); i++) {
			screen.frames(1);
			highest = Math.min(highest, cat().y);
		}
		assertEquals(DrawRunning.CAT_TYPE_CAT_RUN, cat().type);
		assertEquals(DrawRunning.CAT_TYPE_CAT_RUN, game.cat_type);
		assertEquals(216f, cat().y, 0f);
		assertTrue(highest < 150);
		assertEquals(View.GONE, find(R.id.done_game).getVisibility());
	}

	@Test
	public void coinsRaiseTheScoreByTheirValue() throws Exception {
		find(R.id.intro_game).performClick();
		// The score must go from 0 straight to 15, and the first value above 60 must be 80. This
		// proves a coin adds its whole value within a single frame.
		for (int i = 0; i < 60 && game.score == 0; i++) {
			screen.frames(1);
		}
		assertEquals(15, game.score);
		for (int i = 0; i < 120 && game.score <= 60; i++) {
			screen.frames(1);
		}
		assertEquals(80, game.score);
	}

	@Test
	public void hookCatchesATallHouseThenTheCatGlidesSpinsAndThrowsAgain() throws Exception {
		find(R.id.intro_game).performClick();
		// Runs until a type 2 house is within x 280, then jumps, and after 8 frames taps again to
		// throw (CHUGOU). The cat is then expected to reach HUAXING and ROTE within 30 frames
		// each.
		while (firstTallHouse() == null || firstTallHouse().x > 280) {
			assertEquals(1, screen.frames(1));
		}
		tap();
		screen.frames(8);
		tap();
		assertEquals(DrawRunning.CAT_TYPE_CAT_CHUGOU, game.cat_type);
		for (int i = 0; i < 30 && game.cat_type != DrawRunning.CAT_TYPE_CAT_HUAXING; i++) {
			screen.frames(1);
		}
		assertEquals(DrawRunning.CAT_TYPE_CAT_HUAXING, game.cat_type);
		for (int i = 0; i < 30 && game.cat_type != DrawRunning.CAT_TYPE_CAT_ROTE; i++) {
			screen.frames(1);
		}
		// Waits for the spin's drawTime to reach 20, so the next tap lands mid-spin.
		while (cat().drawTime < 20) {
			screen.frames(1);
		}
		assertEquals(DrawRunning.CAT_TYPE_CAT_ROTE, cat().type);

		// A tap in ROTE sets CHUGOU; one frame later the drawn cat is a JUMP draw with drawTime
		// 26.
		tap();
		assertEquals(DrawRunning.CAT_TYPE_CAT_CHUGOU, game.cat_type);
		screen.frames(1);
		assertEquals(DrawRunning.CAT_TYPE_CAT_JUMP, cat().type);
		assertEquals(26, cat().drawTime);
	}

	@Test
	public void theNinetiethHouseSpeedsTheRunUp() throws Exception {
		// Set before the intro tap, so the run starts two houses short of 90. The speed is 4 at
		// house 89 and must be 5 at house 90, with catBg_type 3.
		game.houseNum = 88;
		find(R.id.intro_game).performClick();
		float speedAt89 = 0;
		for (int i = 0; i < 200 && game.houseNum < 90; i++) {
			assertEquals(1, screen.frames(1));
			if (game.houseNum == 89) {
				speedAt89 = game.offSpeed;
			}
		}
		assertEquals(90, game.houseNum);
		assertEquals(4f, speedAt89, 0f);
		assertEquals(5f, game.offSpeed, 0f);
		assertEquals(3, game.catBg_type);
	}

	@Test
	public void fallSendsGameOverWithAgain() throws Exception {
		find(R.id.intro_game).performClick();
		fall();
		assertEquals(View.VISIBLE, find(R.id.playAgagin_Button).getVisibility());
		assertEquals(View.GONE, find(R.id.resume_Button).getVisibility());
		assertEquals(DrawRunning.CAT_TYPE_CAT_FALL, cat().type);
		assertFalse(game.canDoDraw);
		assertFalse(game.BigSound.isPlaying());
	}

	@Test
	public void pauseStopsTheRunAndResumeGoesOn() throws Exception {
		find(R.id.intro_game).performClick();
		// The pause click only sets a flag; on the next frame the thread sends type 5, and frames
		// idles the main looper so the panel shows.
		screen.frames(5);
		find(R.id.pasue_Button).performClick();
		assertEquals(1, screen.frames(1));
		assertEquals(View.VISIBLE, find(R.id.done_game).getVisibility());
		assertEquals(View.VISIBLE, find(R.id.resume_Button).getVisibility());
		assertEquals(View.GONE, find(R.id.playAgagin_Button).getVisibility());
		float house = game.houseAnimationDraws.get(0).x;
		// The thread was stopped and joined, so no frame is drawn and the house stays put.
		assertEquals(0, screen.frames(1));
		assertEquals(house, game.houseAnimationDraws.get(0).x, 0f);

		find(R.id.resume_Button).performClick();
		assertEquals(View.GONE, find(R.id.done_game).getVisibility());
		// Resume starts a new thread; three frames at speed 4 move the house 12.
		assertEquals(3, screen.frames(3));
		assertEquals(house - 12, game.houseAnimationDraws.get(0).x, 0f);
	}

	@Test
	public void playAgainStartsANewRun() throws Exception {
		find(R.id.intro_game).performClick();
		fall();
		screen.frames(10);
		find(R.id.playAgagin_Button).performClick();
		assertEquals(View.GONE, find(R.id.done_game).getVisibility());
		assertEquals(0, game.score);
		assertEquals(8, game.houseNum);
		assertEquals(29, game.coinNum);
		assertEquals(4f, game.offSpeed, 0f);
		assertEquals(DrawRunning.CAT_TYPE_CAT_RUN, game.cat_type);
		assertTrue(game.canDoDraw);
		assertTrue(game.BigSound.isPlaying());

		screen.frames(1);
		assertEquals(DrawRunning.CAT_TYPE_CAT_RUN, cat().type);
		assertEquals(216f, cat().y, 0f);
		assertEquals(8, game.houseAnimationDraws.size());
		assertEquals(-44f, game.houseAnimationDraws.get(0).x, 0f);
	}

	@Test
	public void stateComesBackAfterTheActivityIsRecreated() throws Exception {
		find(R.id.intro_game).performClick();
		while (game.houseNum < 10) {
			assertEquals(1, screen.frames(1));
		}
		int score = game.score;
		// Hiding joins the thread before recreate builds a new activity and view. The saved state
		// comes back only when startLoop runs on the intro tap, so houseNum reads 8 until then and
		// 10 after.
		screen.hide();
		controller.recreate();
		showSurface();
		assertEquals(8, game.houseNum);

		find(R.id.intro_game).performClick();
		assertEquals(10, game.houseNum);
		assertEquals(score, game.score);
		assertTrue(score > 0);
	}
}
