/*
 * Runs the app end to end under Robolectric. It resolves the launcher intent, builds that
 * activity, shows its surface for 60 frames and saves a picture. Then it clicks Play, builds the
 * activity that click started, taps the intro, lets 180 frames run and saves a second picture.
 * Each activity class comes from its intent's component name.
 */
package com.SydeRio;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the program with Robolectric as its host: `mvn -q test -Dtest=StartGame`. Launches the
 * title screen as the launcher does, presses Play, taps the intro away and lets the run go, and
 * writes what the screen showed to target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowScreen.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartGame {

	@Test
	public void start() throws Exception {
		ShadowScreen.mediaInfo();
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// setup drives the activity through create, start and resume, as a launch would.
		Activity entry = Robolectric.buildActivity(activityOf(launch), launch).setup().get();
		System.out.println("Started " + launch.getComponent().getClassName());
		ShadowScreen.Screen entryScreen = ShadowScreen.of(entry.findViewById(R.id.entryNinjaCatFlySkyView));
		entryScreen.show();
		entryScreen.frames(60);
		write(entry, entryScreen, "entry.png");

		entry.findViewById(R.id.entry_game).performClick();
		Intent play = shadowOf(entry).getNextStartedActivity();
		Activity game = Robolectric.buildActivity(activityOf(play), play).setup().get();
		// Hiding joins the title's draw thread, so it has stopped before the game's frames run.
		entryScreen.hide();
		System.out.println("Play started " + play.getComponent().getClassName());
		SurfaceAnimationView view = (SurfaceAnimationView) game.findViewById(R.id.ninjaCatFlySkyView);
		ShadowScreen.Screen gameScreen = ShadowScreen.of(view);
		gameScreen.show();
		game.findViewById(R.id.intro_game).performClick();
		// frames returns fewer than 180 if drawing stops, for example after a fall. The count is
		// not checked, so the picture shows wherever the run stood.
		gameScreen.frames(180);
		write(game, gameScreen, "game.png");
		System.out.println("Score " + view.getThread().score + " after " + view.getThread().houseNum + " houses");
		gameScreen.hide();
	}

	@SuppressWarnings("unchecked")
	private static Class<? extends Activity> activityOf(Intent intent) throws ClassNotFoundException {
		// The named class is cast to an Activity unchecked; a class that cannot be found throws
		// ClassNotFoundException.
		return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
	}

	/** The surface's picture with the activity's views drawn over it. */
	private static void write(Activity activity, ShadowScreen.Screen screen, String name) throws Exception {
		// A mutable copy lets the view hierarchy be drawn over the surface's picture without
		// changing that picture.
		Bitmap shot = screen.picture().copy(Bitmap.Config.ARGB_8888, true);
		activity.findViewById(android.R.id.content).draw(new Canvas(shot));
		// The path is relative to the working directory, so under Maven the file lands in the
		// project's target/screens.
		File file = new File("target/screens", name);
		file.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(file);
		shot.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		System.out.println("Wrote " + file);
	}
}
