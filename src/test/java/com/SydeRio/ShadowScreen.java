package com.SydeRio;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;

import java.util.ArrayList;
import java.util.List;

/**
 * The host's part of a start, which Robolectric lacks and a device has (test code, used with
 * {@code @Config(shadows = ShadowScreen.class)}): a display behind each SurfaceView, whose holder
 * draws into a Bitmap a frame at a time at a screen's pace and calls its callbacks when the run
 * shows or hides the surface, and media info for the raw sounds.
 */
@Implements(SurfaceView.class)
public class ShadowScreen extends ShadowSurfaceView {

	private final Screen screen = new Screen();

	@Implementation
	protected SurfaceHolder getHolder() {
		// Every SurfaceView's holder is its Screen, so the callback the view adds in its
		// constructor lands here.
		return screen;
	}

	/** The display behind a SurfaceView of the running app. */
	public static Screen of(View surfaceView) {
		ShadowScreen shadow = Shadow.extract(surfaceView);
		return shadow.screen;
	}

	/** A device decodes the raw sounds; here every data source is a one-second sound. */
	public static void mediaInfo() {
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
	}

	public static class Screen implements SurfaceHolder {
		private static final long FRAME_MILLIS = 16;
		private final List<Callback> callbacks = new ArrayList<Callback>();
		private Bitmap picture;
		private boolean created;
		private int permits;
		private int posted;
		private long lastFrame;

		/** The surface is there: surfaceCreated and surfaceChanged, as a window that shows. */
		public void show() {
			// A new bitmap on each show, of Game.w by Game.h, so Game must already hold the screen
			// size.
			picture = Bitmap.createBitmap(Game.w, Game.h, Bitmap.Config.ARGB_8888);
			synchronized (this) {
				created = true;
			}
			// A copy is walked, since a callback may add or remove callbacks.
			for (Callback callback : new ArrayList<Callback>(callbacks)) {
				callback.surfaceCreated(this);
				callback.surfaceChanged(this, PixelFormat.RGBA_8888, Game.w, Game.h);
			}
		}

		/** The surface goes: surfaceDestroyed, as a window that is hidden. */
		public void hide() {
			synchronized (this) {
				created = false;
				// Wakes any thread waiting here so it sees that the surface has gone.
				notifyAll();
			}
			for (Callback callback : new ArrayList<Callback>(callbacks)) {
				callback.surfaceDestroyed(this);
			}
		}

		/**
		 * Lets the drawing thread draw up to count frames, one a screen refresh, and delivers
		 * what it sent to the main thread after each. Returns how many were drawn: fewer when
		 * nothing draws on this surface.
		 */
		public int frames(int count) throws InterruptedException {
			for (int drawn = 0; drawn < count; drawn++) {
				// Keeps frames at least 16 ms apart, about 60 a second.
				Thread.sleep(Math.max(0, lastFrame + FRAME_MILLIS - System.currentTimeMillis()));
				synchronized (this) {
					int before = posted;
					// One permit: exactly one lockCanvas succeeds for each frame.
					permits = 1;
					notifyAll();
					// A frame that has begun is waited for; a frame that nothing takes up in a
					// second means that nothing draws here.
					long end = System.currentTimeMillis() + 1000;
					// A permit untaken for a second ends the wait; once taken, the post is waited
					// for up to 31 seconds.
					while (posted == before && (permits == 0 || System.currentTimeMillis() < end)
							&& System.currentTimeMillis() < end + 30000) {
						wait(10);
					}
					permits = 0;
					if (posted == before) {
						return drawn;
					}
				}
				lastFrame = System.currentTimeMillis();
				// Delivers what the drawing thread sent, such as game over or pause, before frames
				// returns.
				ShadowLooper.idleMainLooper();
			}
			return count;
		}

		public Bitmap picture() {
			return picture;
		}

		@Override
		public synchronized Canvas lockCanvas(Rect dirty) {
			// Waits at most 10 ms for a permit, then gives null, so the drawing loop must handle a
			// null canvas.
			if (permits == 0 && created) {
				try {
					wait(10);
				} catch (InterruptedException e) {
					return null;
				}
			}
			if (permits == 0 || !created) {
				return null;
			}
			permits = 0;
			return new Canvas(picture);
		}

		@Override
		public Canvas lockCanvas() {
			return lockCanvas(null);
		}

		@Override
		public synchronized void unlockCanvasAndPost(Canvas canvas) {
			posted++;
			notifyAll();
		}

		@Override
		public void addCallback(Callback callback) {
			callbacks.add(callback);
		}

		@Override
		public void removeCallback(Callback callback) {
			callbacks.remove(callback);
		}

		@Override
		public boolean isCreating() {
			return false;
		}

		@Override
		public void setType(int type) {
		}

		@Override
		public void setFixedSize(int width, int height) {
		}

		@Override
		public void setSizeFromLayout() {
		}

		@Override
		public void setFormat(int format) {
		}

		@Override
		public void setKeepScreenOn(boolean screenOn) {
		}

		@Override
		public Rect getSurfaceFrame() {
			return new Rect(0, 0, Game.w, Game.h);
		}

		@Override
		public Surface getSurface() {
			// There is no real Surface behind this holder.
			return null;
		}
	}
}
