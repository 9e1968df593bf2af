/*
 * Hosts the game surface and gates its draw thread on three flags: the surface exists, the intro
 * has been tapped, and the game is not paused. startLoop starts a thread only when all three hold
 * and none is running, and stopLoop stops and joins it. The surface callbacks, the intro tap, the
 * pause message and resume set those flags and call these two methods. The runner reports a fall
 * or a pause back through the Handler, which shows the done panel with the matching button.
 * setMyDialog must run before any touch, since onTouchEvent reads the DrawRunning it creates.
 */
package com.SydeRio;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import java.util.Date;

/**
 * The game screen's surface. DrawRunning draws on a thread of its own while the surface exists,
 * the intro has been tapped away and the game is not paused; a tap steers the cat.
 */
public class SurfaceAnimationView extends SurfaceView implements SurfaceHolder.Callback {

	private DrawRunning drawRunning;
	private Thread drawThread;
	private Bundle saved;
	private boolean surfaceExists = false;
	private boolean started = false;
	private boolean paused = false;
	private RelativeLayout done;
	private ImageButton playAgain;
	private ImageButton resume;

	/** Type 3 is sent when the cat has fallen, type 5 after the pause button. */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			int type = msg.getData().getInt("type");
			if (type == 3) {
				// Unlike a pause, a fall does not stop the draw thread, so play again can reset
				// the same runner while its thread keeps going.
				saveScore();
				showDone(playAgain, resume);
			} else if (type == 5) {
				// paused is set before stopLoop, so a surface recreated meanwhile cannot restart
				// the loop until resume clears it.
				paused = true;
				stopLoop();
				showDone(resume, playAgain);
			}
		}
	};

	public SurfaceAnimationView(Context context, AttributeSet attrs) {
		super(context, attrs);
		getHolder().addCallback(this);
	}

	/** Made after NinjaCatActivity has stored the screen size in Game, which DrawRunning reads. */
	public void setMyDialog(RelativeLayout done, ImageButton playAgain, ImageButton resume,
			final RelativeLayout intro, ImageButton pause) {
		this.done = done;
		this.playAgain = playAgain;
		this.resume = resume;
		drawRunning = new DrawRunning(getHolder(), handler, getContext());
		intro.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The first cat is added and started is set before startLoop, which starts nothing
				// while started is false.
				intro.setVisibility(View.GONE);
				drawRunning.addNewCatAnimationDraw(runningCat());
				drawRunning.PlayBgSound();
				started = true;
				startLoop();
			}
		});
		pause.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// This only raises a flag for the draw thread; its type 5 message is what stops
				// the loop and shows the panel.
				drawRunning.pasueButtonState = true;
			}
		});
		resume.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				SurfaceAnimationView.this.done.setVisibility(View.GONE);
				// Clearing paused first lets startLoop start a new thread; if the surface is gone,
				// the start waits for surfaceCreated.
				paused = false;
				startLoop();
			}
		});
		playAgain.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The reset holds the holder's monitor, and the cat lists are cleared under the
				// runner's own monitor. A drawing thread that takes those same locks therefore
				// sees either the old run or the new one.
				synchronized (getHolder()) {
					drawRunning.score = 0;
					drawRunning.houseNum = 8;
					drawRunning.coinNum = 29;
					// Speed scales with Game.beishu like the positions here; at a beishu of 1 this
					// is 4.
					drawRunning.offSpeed = 4 * Game.beishu;
					drawRunning.cat_type = DrawRunning.CAT_TYPE_CAT_RUN;
					drawRunning.catBg_type = 1;
					synchronized (drawRunning) {
						drawRunning.catNewAnimationDraws.clear();
						drawRunning.catNewBuffers.clear();
					}
					drawRunning.initCoin();
					drawRunning.addNewCatAnimationDraw(runningCat());
				}
				drawRunning.PlayBgSound();
				SurfaceAnimationView.this.done.setVisibility(View.GONE);
			}
		});
	}

	public void setSaved(Bundle saved) {
		this.saved = saved;
	}

	public DrawRunning getThread() {
		return drawRunning;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// A down event moves RUN to JUMP. In a JUMP it moves to CHUGOU, plays sound 6 and adds a
		// thrown animation at x 125·beishu, 26·beishu above the cat. In ROTE it moves to CHUGOU
		// without the animation. Other types ignore the tap, and true is returned either way so
		// the view keeps receiving the gesture.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			if (drawRunning.cat_type == DrawRunning.CAT_TYPE_CAT_RUN) {
				drawRunning.cat_type = DrawRunning.CAT_TYPE_CAT_JUMP;
			} else if (drawRunning.cat_type == DrawRunning.CAT_TYPE_CAT_JUMP) {
				// Thrown as the spin branch of DrawRunning.drawCatNew throws it.
				drawRunning.cat_type = DrawRunning.CAT_TYPE_CAT_CHUGOU;
				drawRunning.play(6, 0);
				drawRunning.addAnimationDraw(new AnimationDraw(Game.beishu * 125,
						drawRunning.cat_y - Game.beishu * 26, drawRunning.piChuaiZiJump[0], -1, 1));
			} else if (drawRunning.cat_type == DrawRunning.CAT_TYPE_CAT_ROTE) {
				drawRunning.cat_type = DrawRunning.CAT_TYPE_CAT_CHUGOU;
			}
		}
		return true;
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		surfaceExists = true;
		startLoop();
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		surfaceExists = false;
		stopLoop();
	}

	/**
	 * Each new run starts its cat at (125, 216) times Game.beishu.
	 */
	private NewCatDraw runningCat() {
		return new NewCatDraw(Game.beishu * 125, Game.beishu * 216, drawRunning.ninjaCat,
				50, true, DrawRunning.CAT_TYPE_CAT_RUN);
	}

	private void startLoop() {
		// The null check keeps a second thread off the same runner. State from setSaved is applied
		// on the first start and then dropped, so later restarts keep the live state.
		if (surfaceExists && started && !paused && drawThread == null) {
			if (saved != null) {
				drawRunning.restoreState(saved);
				saved = null;
			}
			drawRunning.running = true;
			drawThread = new Thread(drawRunning);
			drawThread.start();
		}
	}

	private void stopLoop() {
		if (drawThread != null) {
			drawRunning.stopDrawing();
			boolean retry = true;
			while (retry) {
				try {
					drawThread.join();
					retry = false;
				} catch (InterruptedException e) {
				}
			}
			// Nulling the thread after the join lets startLoop start a fresh one later.
			drawThread = null;
		}
	}

	/**
	 * The first button is shown and the second hidden before the panel itself appears.
	 */
	private void showDone(ImageButton shown, ImageButton hidden) {
		shown.setVisibility(View.VISIBLE);
		hidden.setVisibility(View.GONE);
		done.setVisibility(View.VISIBLE);
	}

	/** The game has one local player and no name entry. */
	private void saveScore() {
		DbAdapter dbAdapter = new DbAdapter(getContext());
		dbAdapter.open();
		dbAdapter.saveScore(drawRunning.score, "player",
				DateFormat.format("yyyy-MM-dd kk:mm:ss", new Date()).toString());
		dbAdapter.closeclose();
	}
}
