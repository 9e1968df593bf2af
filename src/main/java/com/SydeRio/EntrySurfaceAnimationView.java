/*
 * Runs the title-screen animation on a background thread tied to the surface's lifetime.
 * surfaceCreated builds a fresh EntryDrawRunning with the holder and a Handler, then starts a
 * thread on it. surfaceDestroyed stops that runner and blocks until its thread ends.
 */
package com.SydeRio;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * The title screen's surface: while it exists, EntryDrawRunning draws the walking, jumping and
 * spinning cat on a thread of its own.
 */
public class EntrySurfaceAnimationView extends SurfaceView implements SurfaceHolder.Callback {

	private EntryDrawRunning entryDrawRunning;
	private Thread drawThread;

	public EntrySurfaceAnimationView(Context context, AttributeSet attrs) {
		super(context, attrs);
		getHolder().addCallback(this);
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		entryDrawRunning = new EntryDrawRunning(holder, new Handler(), getContext());
		drawThread = new Thread(entryDrawRunning);
		drawThread.start();
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		entryDrawRunning.stopDrawing();
		boolean retry = true;
		// An interrupt is swallowed and the join retried, so this returns only once the draw
		// thread has ended and no longer touches the holder.
		while (retry) {
			try {
				drawThread.join();
				retry = false;
			} catch (InterruptedException e) {
			}
		}
	}
}
