/*
 * Runs the frame loop of a side-scrolling runner game on a SurfaceHolder. The constructor loads
 * and scales every sprite and sound once, then run() repeatedly locks a canvas and doDraw paints
 * the background, score, houses, cat, coins and effects. Houses and coins move left by offSpeed
 * each frame, and when they leave the screen they are replaced from two string-array resources
 * that initCoin reads as one-character-per-slot tables. The cat is a small state machine: cat_type
 * is the state being asked for, the active NewCatDraw's type is the current one, and the sprite
 * swaps itself for a new NewCatDraw when the two differ or when it lands or falls. Each entity
 * kind has an active list and a buffer list: add* methods append to the buffer under the object
 * lock, and the matching draw method moves buffered items into the active list at the start of the
 * next frame.
 */
package com.SydeRio;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.SurfaceHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class DrawRunning implements Runnable {
	/**
	 * Set to 2 when houseNum reaches a multiple of 25, to 3 at a multiple of 90 together with the
	 * speed-up, and to 4 when the cat falls. It is saved and restored with the other scalar state.
	 */
	public int catBg_type = 1;
	public static int CAT_TYPE_CAT_RUN = 1;
	public static int CAT_TYPE_CAT_JUMP = 2;
	public static int CAT_TYPE_CAT_FALL = 3;// 掉下去的时候
	public static int CAT_TYPE_CAT_HUAXING = 4;
	public static int CAT_TYPE_CAT_ROTE = 5;
	public static int CAT_TYPE_CAT_CHUGOU = 6;

	public int drawBgTime = 0;
	public String[] arr;

	public int cat_under_foot = 1;
	public int ninjaCatJumpTime = 0;

	/**
	 * Compared each frame in drawCatNew with the type of the active NewCatDraw. A mismatch, such
	 * as JUMP while running, makes the cat swap to a new NewCatDraw. Landing resets it to RUN and
	 * the fatal fall out of a jump or rotation sets it to FALL.
	 */
	public int cat_type = CAT_TYPE_CAT_RUN;
	/**
	 * Copied from the active NewCatDraw each frame. drawCoin tests pickups against it, and the
	 * rotation branch launches its hook animation 26*Game.beishu above it.
	 */
	public float cat_y = 190;
	public float cat_x;

	/**
	 * Subtracted from the x of every house, coin and scrolling effect on each frame, not per unit
	 * of time, because run() has no frame delay. It grows by Game.beishu every 90 houses.
	 */
	public float offSpeed = 4 * Game.beishu;

	public float coinPoint = 34 - 10;
	public float housePoint = -155;
	public float nowCoinOffset = 0;
	/**
	 * Index into coinState of the last coin column queued. Each departing column increments it
	 * before the next entry is read.
	 */
	public int coinNum = 25;

	public float nowHouseOffset = 0;
	/**
	 * Index into state_1 of the last house queued. drawHouse increments it before reading the next
	 * house type, and the speed-up thresholds and the banner marker also count from it.
	 */
	public int houseNum = 0;

	/**
	 * Grows by 15 or 20 per collected coin in drawCoin. doDraw copies it into high_score whenever
	 * it is larger.
	 */
	public int score = 0;
	public int high_score = 0;

	public Bitmap[] houseBitmaps;
	public Bitmap[] sliver_coin;
	public Bitmap[] gold_coin;
	public Bitmap[] houseHightBitmaps;
	public Bitmap[] piChuaiZiJump;

	private SurfaceHolder surfaceHolder;
	/**
	 * Walked by both drawBgCat and drawXiaoguo. New entries first go into buffers through
	 * addAnimationDraw, so adding during a walk never modifies the list being iterated.
	 */
	private List<AnimationDraw> animationDraws;
	private List<AnimationDraw> buffers;
	/**
	 * A state change adds the replacement sprite to catNewBuffers and removes the current entry
	 * through the iterator, so the replacement is drawn from the next frame on.
	 */
	public List<NewCatDraw> catNewAnimationDraws;
	public List<NewCatDraw> catNewBuffers;
	public List<HouseDraw> houseAnimationDraws;
	public List<HouseDraw> houseBuffers;
	public List<CoinsDraw> coinsAnimationDraws;
	public List<CoinsDraw> coinsBuffers;

	private Bitmap background;
	public Bitmap[] ninjaCat;
	public Bitmap[] catFall;
	public Bitmap[] ninjaCat_Fly;
	public Bitmap[] ninjaCat_Rote;
	public Bitmap[] explote;
	public Bitmap[] star_s;
	public Bitmap[] star_g;

	private Bitmap[] number_bitmap;

	public Bitmap[] ninjaCatJump;

	private Bitmap[] banner;

	/**
	 * Raised each time a house leaves the screen and cleared by whichever speed-up check fires
	 * first, so at most one of the two applies per house.
	 */
	boolean isSuDuUp = false;

	public Bitmap[] speed_up;

	MediaPlayer BigSound;

	/** Handle to the application context, used to e.g. fetch guis. */
	private Context gameContext;

	/** Keeps the draw loop in run() going while true */
	public boolean running = false;

	/**
	 * When false, houses and coins stop moving left. A fatal fall clears it so the scene freezes,
	 * and initCoin clears it while it rebuilds the lists.
	 */
	public boolean canDoDraw = true;

	public SoundPool soundPool;
	/**
	 * Maps the ids 1 to 11 passed to play() onto the sample ids that SoundPool.load returned in
	 * the constructor.
	 */
	public HashMap<Integer, Integer> soundPoolMap;
	/**
	 * Current music-stream volume as a fraction of its maximum, read once in the constructor. For
	 * example, 9 of 15 gives 0.6 for both channels of every play() call.
	 */
	float streamVolume;
	/**
	 * Receives every message that setState builds.
	 */
	private Handler mHandler;
	/**
	 * Consumed by doDraw: when it is true at the start of a frame, one mode-5 message is sent and
	 * the flag is cleared.
	 */
	public boolean pasueButtonState = false;
	/**
	 * House type per slot, flattened from the mission strings. A 1 makes a low house at y
	 * 230*Game.beishu that the cat can stand on, a 2 a full-height house at y 0 that the hook can
	 * catch, and a 0 a gap that is never drawn.
	 */
	private int[] state_1;
	public String[] coin_arr;
	/**
	 * One character per coin column, flattened from the coin strings in order. drawCoin and
	 * initCoin map each character to a coin height and colour.
	 */
	private String[] coinState;

	/**
	 * Releases any earlier player, then creates a fresh one that loops at 0.8 volume. Creating a
	 * new player is what lets music restart after StopBgSound, because a stopped MediaPlayer
	 * cannot start again until it is prepared. If create returns null, no music plays.
	 */
	public void PlayBgSound() {
		if (BigSound != null) {
			BigSound.release();
		}
		BigSound = MediaPlayer.create(gameContext, R.raw.snd_jungle);
		if (null == BigSound) {

		} else {
			BigSound.setVolume(0.8f, 0.8f);
			if (!BigSound.isPlaying()) {
				BigSound.setLooping(true);
				BigSound.start();
			}
		}
	}

	/**
	 * Stops the player only while it is playing. The player object is kept, and PlayBgSound
	 * replaces it to restart the music.
	 */
	public void StopBgSound() {
		if (BigSound != null && BigSound.isPlaying()) {
			BigSound.stop();
		}
	}

	/**
	 * sound must be one of the ids 1 to 11 registered in the constructor, because the map lookup
	 * is unboxed to int. uLoop goes straight to SoundPool, where 0 plays once and -1 repeats.
	 */
	public void play(int sound, int uLoop) {
		soundPool.play(soundPoolMap.get(sound), streamVolume, streamVolume, 1,
				uLoop, 1.0f);
	}

	/**
	 * Creates the active and buffer lists, loads the sound effects and the music player, and
	 * builds the first screen of coins and houses through initCoin before decoding and scaling the
	 * remaining sprites. Most images are scaled by Game.beishu, while the digit and speed-up
	 * images keep their resource size.
	 */
	public DrawRunning(SurfaceHolder surfaceHolder, Handler handler,
			Context context) {
		// get handles to some important objects
		this.surfaceHolder = surfaceHolder;
		animationDraws = new ArrayList<AnimationDraw>();
		buffers = new ArrayList<AnimationDraw>();
		catNewAnimationDraws = new ArrayList<NewCatDraw>();
		catNewBuffers = new ArrayList<NewCatDraw>();
		houseAnimationDraws = new ArrayList<HouseDraw>();
		houseBuffers = new ArrayList<HouseDraw>();
		coinsAnimationDraws = new ArrayList<CoinsDraw>();
		coinsBuffers = new ArrayList<CoinsDraw>();

		this.mHandler = handler;
		this.gameContext = context;

		soundPool = new SoundPool(200, AudioManager.STREAM_MUSIC, 200);
		soundPoolMap = new HashMap<Integer, Integer>();
		// This player only has its volume set here. PlayBgSound releases it and creates the one
		// that actually plays.
		BigSound = MediaPlayer.create(gameContext, R.raw.snd_jungle);
		BigSound.setVolume(1.0f, 1.0f);
		AudioManager am = (AudioManager) gameContext
				.getSystemService(Context.AUDIO_SERVICE);
		streamVolume = am.getStreamVolume(AudioManager.STREAM_MUSIC)
				/ (float) am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		// These ids are the numbers play() receives across this class, for example 7 on a fatal
		// fall, 9 on a speed-up and 10 when initCoin finishes.
		soundPoolMap.put(1, soundPool
				.load(gameContext, R.raw.snd_silvercoin, 1));
		soundPoolMap.put(2, soundPool.load(gameContext, R.raw.snd_goldcoin, 1));
		soundPoolMap.put(3, soundPool.load(gameContext, R.raw.snd_run, 1));
		soundPoolMap.put(4, soundPool.load(gameContext, R.raw.snd_ropeup, 1));
		soundPoolMap
				.put(5, soundPool.load(gameContext, R.raw.snd_jumpdown, 1));
		soundPoolMap.put(6, soundPool.load(gameContext, R.raw.snd_shoot, 1));
		soundPoolMap.put(7, soundPool.load(gameContext, R.raw.snd_gameover, 1));
		soundPoolMap.put(8, soundPool.load(gameContext, R.raw.snd_ropecatch, 1));
		soundPoolMap.put(9, soundPool.load(gameContext, R.raw.snd_speedup, 1));
		soundPoolMap.put(10, soundPool.load(gameContext, R.raw.snd_btn, 1));
		soundPoolMap.put(11, soundPool.load(gameContext, R.raw.snd_good, 1));

		// Both house images are 160*Game.beishu wide, while the ground and landing tests in
		// drawCatNew treat a house as spanning at most 145*Game.beishu.
		houseBitmaps = new Bitmap[1];
		houseBitmaps[0] = Bitmap.createScaledBitmap(BitmapFactory
				.decodeResource(gameContext.getResources(), R.drawable.house1),
				(int) (160 * Game.beishu), (int) (118 * Game.beishu), true);
		houseHightBitmaps = new Bitmap[1];
		houseHightBitmaps[0] = Bitmap.createScaledBitmap(BitmapFactory
				.decodeResource(gameContext.getResources(), R.drawable.house2),
				(int) (160 * Game.beishu), Game.h, true);

		piChuaiZiJump = new Bitmap[1];
		piChuaiZiJump[0] = Bitmap.createScaledBitmap(BitmapFactory
				.decodeResource(gameContext.getResources(),
						R.drawable.pichuaizi), (int) (30 * Game.beishu),
				(int) (30 * Game.beishu), true);

		sliver_coin = new Bitmap[1];
		sliver_coin[0] = Bitmap.createScaledBitmap(BitmapFactory
				.decodeResource(gameContext.getResources(), R.drawable.coin_s),
				(int) (20 * Game.beishu), (int) (20 * Game.beishu), true);
		gold_coin = new Bitmap[1];
		gold_coin[0] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(
				gameContext.getResources(), R.drawable.coin_g),
				(int) (20 * Game.beishu), (int) (20 * Game.beishu), true);
		// coinNum is set to 0 here so the field is not read with its declared value while initCoin
		// runs, then set to 29 so later coin spawns continue after the first 30 entries that
		// initCoin placed on screen.
		coinNum = 0;
		// Must come after the coin and house bitmaps above are created, because the coins and
		// houses it queues are built from those arrays.
		initCoin();
		coinNum = 29;
		Log.e("state_1[0]", "=" + state_1.length);
		background = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(
				gameContext.getResources(), R.drawable.bg_game), Game.w,
				Game.h, true);
		ninjaCat = new Bitmap[5];
		ninjaCat[0] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(
				gameContext.getResources(), R.drawable.cat1),
				(int) (60 * Game.beishu), (int) (52 * Game.beishu), true);
		ninjaCat[1] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(
				gameContext.getResources(), R.drawable.cat2),
				(int) (60 * Game.beishu), (int) (52 * Game.beishu), true);
		ninjaCat[2] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(
				gameContext.getResources(), R.drawable.cat3),
				(int) (60 * Game.beishu), (int) (52 * Game.beishu), true);
		ninjaCat[3] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(
				gameContext.getResources(), R.drawable.cat4),
				(int) (60 * Game.beishu), (int) (52 * Game.beishu), true);
		ninjaCat[4] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(
				gameContext.getResources(), R.drawable.cat5),
				(int) (60 * Game.beishu), (int) (52 * Game.beishu), true);

		catFall = new Bitmap[2];
		catFall[0] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(
				gameContext.getResources(), R.drawable.cat_fall1),
				(int) (60 * Game.beishu), (int) (52 * Game.beishu), true);
		catFall[1] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(
				gameContext.getResources(), R.drawable.cat_fall2),
				(int) (60 * Game.beishu), (int) (52 * Game.beishu), true);
		// Each of the nine flying images fills two consecutive slots of the 18.
		ninjaCat_Fly = new Bitmap[18];
		// -***************猫飞行开始**************
		ninjaCat_Fly[0] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(
				gameContext.getResources(), R.drawable.cat_fly1),
				(int) (60 * Game.beishu), (int) (52 * Game.beishu), true);
		ninjaCat_Fly[1] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(
				gameContext.getResources(), R.drawable.cat_fly1),
				(int) (60 * Game.beishu), (int) (52 * Game.beishu), true);
		ninjaCat_Fly[2] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(
				gameContext.getResources(), R.drawable.cat_fly2),
				(int) (60 * Game.beishu), (int) (52 * Game.beishu), true);
		ninjaCat_Fly[3] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(
				gameContext.getResources(), R.drawable.cat_fly2),
				(int) (60 * Game.beishu), (int) (52 * Game.beishu), true);
		ninjaCat_Fly[4] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(
				gameContext.getResources(), R.drawable.cat_fly3),
				(int) (60 * Game.beishu), (int) (52 * Game.beishu), true);
		ninjaCat_Fly[5] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(
				gameContext.getResources(), R.drawable.cat_fly3),
				(int) (60 * Game.beishu), (int) (52 * Game.beishu), true);
		ninjaCat_Fly[6] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(
				gameContext.getResources(), R.drawable.cat_fly4),
				(int) (60 * Game.beishu), (int) (52 * Game.beishu), true);
		ninjaCat_Fly[7] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(
				gameContext.getResources(), R.drawable.cat_fly4),
				(int) (60 * Game.beishu), (int) (52 * Game.beishu), true);
		ninjaCat_Fly[8] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(
				gameContext.getResources(), R.drawable.cat_fly5),
				(int) (60 * Game.beishu), (int) (52 * Game.beishu), true);
		ninjaCat_Fly[9] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(
				gameContext.getResources(), R.drawable.cat_fly5),
				(int) (60 * Game.beishu), (int) (52 * Game.beishu), true);
		ninjaCat_Fly[10] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(
				gameContext.getResources(), R.drawable.cat_fly6),
				(int) (60 * Game.beishu), (int) (52 * Game.beishu), true);
		ninjaCat_Fly[11] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(
				gameContext.getResources(), R.drawable.cat_fly6),
				(int) (60 * Game.beishu), (int) (52 * Game.beishu), true);
		ninjaCat_Fly[12] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(
				gameContext.getResources(), R.drawable.cat_fly7),
				(int) (60 * Game.beishu), (int) (52 * Game.beishu), true);
		ninjaCat_Fly[13] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(
				gameContext.getResources(), R.drawable.cat_fly7),
				(int) (60 * Game.beishu), (int) (52 * Game.beishu), true);
		ninjaCat_Fly[14] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(
				gameContext.getResources(), R.drawable.cat_fly8),
				(int) (60 * Game.beishu), (int) (52 * Game.beishu), true);
		ninjaCat_Fly[15] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(
				gameContext.getResources(), R.drawable.cat_fly8),
				(int) (60 * Game.beishu), (int) (52 * Game.beishu), true);
		ninjaCat_Fly[16] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(
				gameContext.getResources(), R.drawable.cat_fly9),
				(int) (60 * Game.beishu), (int) (52 * Game.beishu), true);
		ninjaCat_Fly[17] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(
				gameContext.getResources(), R.drawable.cat_fly9),
				(int) (60 * Game.beishu), (int) (52 * Game.beishu), true);

		// //**************猫飞行结束**************
		ninjaCat_Rote = new Bitmap[8];
		// -***************猫旋转开始**************
		ninjaCat_Rote[0] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(
				gameContext.getResources(), R.drawable.cat_rote1),
				(int) (40 * Game.beishu), (int) (40 * Game.beishu), true);
		ninjaCat_Rote[1] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(
				gameContext.getResources(), R.drawable.cat_rote2),
				(int) (40 * Game.beishu), (int) (40 * Game.beishu), true);
		ninjaCat_Rote[2] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(
				gameContext.getResources(), R.drawable.cat_rote3),
				(int) (40 * Game.beishu), (int) (40 * Game.beishu), true);
		ninjaCat_Rote[3] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(
				gameContext.getResources(), R.drawable.cat_rote4),
				(int) (40 * Game.beishu), (int) (40 * Game.beishu), true);
		ninjaCat_Rote[4] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(
				gameContext.getResources(), R.drawable.cat_rote5),
				(int) (40 * Game.beishu), (int) (40 * Game.beishu), true);
		ninjaCat_Rote[5] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(
				gameContext.getResources(), R.drawable.cat_rote6),
				(int) (40 * Game.beishu), (int) (40 * Game.beishu), true);
		ninjaCat_Rote[6] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(
				gameContext.getResources(), R.drawable.cat_rote7),
				(int) (40 * Game.beishu), (int) (40 * Game.beishu), true);
		ninjaCat_Rote[7] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(
				gameContext.getResources(), R.drawable.cat_rote8),
				(int) (40 * Game.beishu), (int) (40 * Game.beishu), true);
		// //**************猫旋转结束**************

		explote = new Bitmap[4];
		explote[0] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(
				gameContext.getResources(), R.drawable.explote_1),
				(int) (50 * Game.beishu), (int) (36 * Game.beishu), true);
		explote[1] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(
				gameContext.getResources(), R.drawable.explote_2),
				(int) (50 * Game.beishu), (int) (36 * Game.beishu), true);
		explote[2] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(
				gameContext.getResources(), R.drawable.explote_3),
				(int) (50 * Game.beishu), (int) (36 * Game.beishu), true);
		explote[3] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(
				gameContext.getResources(), R.drawable.explote_4),
				(int) (50 * Game.beishu), (int) (36 * Game.beishu), true);

		star_s = new Bitmap[4];
		star_s[0] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(
				gameContext.getResources(), R.drawable.star_s1),
				(int) (40 * Game.beishu), (int) (40 * Game.beishu), true);
		star_s[1] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(
				gameContext.getResources(), R.drawable.star_s2),
				(int) (40 * Game.beishu), (int) (40 * Game.beishu), true);
		star_s[2] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(
				gameContext.getResources(), R.drawable.star_s3),
				(int) (40 * Game.beishu), (int) (40 * Game.beishu), true);
		star_s[3] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(
				gameContext.getResources(), R.drawable.star_s4),
				(int) (40 * Game.beishu), (int) (40 * Game.beishu), true);

		star_g = new Bitmap[4];
		star_g[0] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(
				gameContext.getResources(), R.drawable.star_g1),
				(int) (40 * Game.beishu), (int) (40 * Game.beishu), true);
		star_g[1] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(
				gameContext.getResources(), R.drawable.star_g2),
				(int) (40 * Game.beishu), (int) (40 * Game.beishu), true);
		star_g[2] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(
				gameContext.getResources(), R.drawable.star_g3),
				(int) (40 * Game.beishu), (int) (40 * Game.beishu), true);
		star_g[3] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(
				gameContext.getResources(), R.drawable.star_g4),
				(int) (40 * Game.beishu), (int) (40 * Game.beishu), true);
		number_bitmap = new Bitmap[10];
		number_bitmap[0] = BitmapFactory.decodeResource(
				gameContext.getResources(), R.drawable.number0);
		number_bitmap[1] = BitmapFactory.decodeResource(
				gameContext.getResources(), R.drawable.number1);
		number_bitmap[2] = BitmapFactory.decodeResource(
				gameContext.getResources(), R.drawable.number2);
		number_bitmap[3] = BitmapFactory.decodeResource(
				gameContext.getResources(), R.drawable.number3);
		number_bitmap[4] = BitmapFactory.decodeResource(
				gameContext.getResources(), R.drawable.number4);
		number_bitmap[5] = BitmapFactory.decodeResource(
				gameContext.getResources(), R.drawable.number5);
		number_bitmap[6] = BitmapFactory.decodeResource(
				gameContext.getResources(), R.drawable.number6);
		number_bitmap[7] = BitmapFactory.decodeResource(
				gameContext.getResources(), R.drawable.number7);
		number_bitmap[8] = BitmapFactory.decodeResource(
				gameContext.getResources(), R.drawable.number8);
		number_bitmap[9] = BitmapFactory.decodeResource(
				gameContext.getResources(), R.drawable.number9);
		ninjaCatJump = new Bitmap[1];
		ninjaCatJump[0] = Bitmap.createScaledBitmap(BitmapFactory
				.decodeResource(gameContext.getResources(), R.drawable.cat_jump),
				(int) (52 * Game.beishu), (int) (52 * Game.beishu), true);

		// initCoin placed state_1 entries 0 to 7 as the first eight houses, so counting resumes at
		// 8. The first house to leave increments it to 9 and reads state_1[9].
		houseNum = 8;
		banner = new Bitmap[2];
		banner[0] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(
				gameContext.getResources(), R.drawable.banner),
				(int) (480 * Game.beishu), (int) (30 * Game.beishu), true);
		banner[1] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(
				gameContext.getResources(), R.drawable.banner_cat),
				(int) (30 * Game.beishu), (int) (26 * Game.beishu), true);

		speed_up = new Bitmap[1];
		speed_up[0] = BitmapFactory.decodeResource(gameContext.getResources(),
				R.drawable.speed_up);
	}

	/**
	 * Draws frames back to back without sleeping, so every speed and timer in this class is
	 * counted in frames. Holding the surfaceHolder lock for the whole frame keeps saveState,
	 * restoreState and setState calls from other threads out until the frame ends.
	 */
	public void run() {
		while (running) {
			synchronized (surfaceHolder) {
				Canvas c = null;
				try {
					// lockCanvas returns null while the surface is unavailable. The frame is then
					// skipped and the loop tries again at once.
					c = surfaceHolder.lockCanvas(null);
					if (null != c) {
						doDraw(c);
					}
				} finally {
					// Posting in finally releases the canvas even if doDraw throws, so the surface
					// is never left locked.
					if (c != null) {
						surfaceHolder.unlockCanvasAndPost(c);
					}
				}

			}
		}
	}

	/**
	 * Paints one frame. The call order is the layer order: effects of types 5 to 10 sit behind the
	 * houses, and the hook, explosion and speed-up effects are drawn over the coins.
	 */
	private void doDraw(Canvas canvas) {
		// Pause request: sends one mode-5 message and clears the flag so the message goes out only
		// once.
		if (pasueButtonState) {
			this.setState(5, "");
			pasueButtonState = false;

		}
		canvas.drawBitmap(background, 0, 0, null);
		canvas.drawBitmap(gold_coin[0], Game.beishu * 10, Game.beishu * 20, null);

		// Draws one digit image per character of the score, 15*Game.beishu apart. With Game.beishu
		// at 1, a score of 135 puts 1, 3 and 5 at x 35, 50 and 65, all at y 23.
		String a = "" + score;
		for (int i = 0; i < a.length(); i++) {
			String b = a.substring(i, i + 1);
			if ("0".equals(b)) {
				canvas.drawBitmap(number_bitmap[0], Game.beishu * 35
						+ i * 15 * Game.beishu, Game.beishu * 23, null);
			} else if ("1".equals(b)) {
				canvas.drawBitmap(number_bitmap[1], Game.beishu * 35
						+ i * 15 * Game.beishu, Game.beishu * 23, null);
			} else if ("2".equals(b)) {
				canvas.drawBitmap(number_bitmap[2], Game.beishu * 35
						+ i * 15 * Game.beishu, Game.beishu * 23, null);
			} else if ("3".equals(b)) {
				canvas.drawBitmap(number_bitmap[3], Game.beishu * 35
						+ i * 15 * Game.beishu, Game.beishu * 23, null);
			} else if ("4".equals(b)) {
				canvas.drawBitmap(number_bitmap[4], Game.beishu * 35
						+ i * 15 * Game.beishu, Game.beishu * 23, null);
			} else if ("5".equals(b)) {
				canvas.drawBitmap(number_bitmap[5], Game.beishu * 35
						+ i * 15 * Game.beishu, Game.beishu * 23, null);
			} else if ("6".equals(b)) {
				canvas.drawBitmap(number_bitmap[6], Game.beishu * 35
						+ i * 15 * Game.beishu, Game.beishu * 23, null);
			} else if ("7".equals(b)) {
				canvas.drawBitmap(number_bitmap[7], Game.beishu * 35
						+ i * 15 * Game.beishu, Game.beishu * 23, null);
			} else if ("8".equals(b)) {
				canvas.drawBitmap(number_bitmap[8], Game.beishu * 35
						+ i * 15 * Game.beishu, Game.beishu * 23, null);
			} else if ("9".equals(b)) {
				canvas.drawBitmap(number_bitmap[9], Game.beishu * 35
						+ i * 15 * Game.beishu, Game.beishu * 23, null);
			}
		}
		if (score > high_score) {
			high_score = score;
		}
		drawBgCat(canvas);
		drawHouse(canvas);
		drawCatNew(canvas);
		drawCoin(canvas);
		drawXiaoguo(canvas);
		canvas.drawBitmap(banner[0], Game.beishu * 2, Game.beishu * 290, null);
		// The marker slides along the banner by 0.8*Game.beishu per house passed. With Game.beishu
		// at 1 and houseNum at 100 it sits at x 82.
		canvas.drawBitmap(banner[1], Game.beishu * 2 + houseNum * 0.8f
				* Game.beishu, Game.beishu * 292, null);
	}

	/**
	 * Advances and draws the cat sprite. Each branch first moves the sprite for its state and may
	 * then replace it. The replacement goes through addNewCatAnimationDraw, and the current sprite
	 * is removed through the iterator followed by continue, so the old sprite is not drawn this
	 * frame and the new one appears on the next.
	 */
	public void drawCatNew(Canvas canvas) {
		// Merges the sprites queued since the last frame. The lock pairs with
		// addNewCatAnimationDraw, and the list itself is then walked without the lock.
		synchronized (this) {
			if (!catNewBuffers.isEmpty()) {
				catNewAnimationDraws.addAll(catNewBuffers);
				catNewBuffers.clear();
			}
		}
		if (!catNewAnimationDraws.isEmpty()) {
			Iterator<NewCatDraw> NewCatDrawIt = catNewAnimationDraws
					.iterator();
			while (NewCatDrawIt.hasNext()) {
				NewCatDraw newCat = NewCatDrawIt.next();
				Bitmap nextFrame = newCat.nextFrame();
				// Running: the sprite keeps its y. It either starts a jump when cat_type asks for
				// one or checks for ground under the cat.
				if (newCat.type == CAT_TYPE_CAT_RUN) {
					cat_y = newCat.y;
					if (cat_type == CAT_TYPE_CAT_JUMP) {
						addNewCatAnimationDraw(new NewCatDraw(Game.beishu * 125,
								newCat.y, ninjaCatJump, 10, true,
								CAT_TYPE_CAT_JUMP));
						NewCatDrawIt.remove();
						continue;
					} else {
						boolean isDown = true;
						// Ground exists when the cat's x lies strictly inside some type-1 house's
						// span, from its x to x+145*Game.beishu. Gaps (type 0) and tall houses
						// (type 2) do not hold the cat.
						for (int i = 0; i < houseAnimationDraws.size(); i++) {
							HouseDraw newhousepanduan = houseAnimationDraws
									.get(i);
							if (newCat.x > newhousepanduan.x
									&& newCat.x < newhousepanduan.x + Game.beishu
											* 145) {
								if (newhousepanduan.house_type == 1) {
									isDown = false;
								}
							}
						}
						// No ground: swaps to the falling sprite, freezes scrolling, sends the
						// mode-3 message, stops the music and plays sound 7.
						if (isDown) {
							addNewCatAnimationDraw(new NewCatDraw(Game.beishu * 125,
									newCat.y,
									catFall,
									50, true, CAT_TYPE_CAT_FALL));
							catBg_type = 4;
							canDoDraw = false;
							this.setState(3, "");
							this.StopBgSound();
							this.play(7, 0);// 掉下去的时候声音
							NewCatDrawIt.remove();
							continue;
						}
					}
				} else if (newCat.type == CAT_TYPE_CAT_JUMP) {
					// Jump arc by drawTime, counted after the increment so the first frame is 1.
					// Frames 1 to 7 rise 6*Game.beishu each (42 in total), 8 to 19 rise 3 each
					// (36), 20 to 22 hold, 23 to 29 sink 3 each (21), and from 30 on the cat sinks
					// 6 per frame. The arc advances only while cat_type is JUMP or CHUGOU.
					if (cat_type == CAT_TYPE_CAT_JUMP || cat_type == CAT_TYPE_CAT_CHUGOU) {
						newCat.drawTime++;
						if (newCat.drawTime < 8) {// 上升
							newCat.y = newCat.y - 6 * Game.beishu;
							cat_y = newCat.y;
						} else if (newCat.drawTime >= 8 && newCat.drawTime < 20) {// 勾到绳子中间

							newCat.y = newCat.y - 3 * Game.beishu;
							cat_y = newCat.y;
						} else if (newCat.drawTime >= 20 && newCat.drawTime < 23) {// 勾到绳子顶端

						} else if (newCat.drawTime >= 23 && newCat.drawTime < 30) {// 从绳子中间回来

							newCat.y = newCat.y + 3 * Game.beishu;
							cat_y = newCat.y;
						} else if (newCat.drawTime >= 30) {//滑出

							newCat.y = newCat.y + 6 * Game.beishu;
							cat_y = newCat.y;
						}
					} else if (cat_type == CAT_TYPE_CAT_HUAXING) {
						// The hook caught a tall house, and drawXiaoguo set HUAXING. The cat
						// switches to the swinging sprite at its current height.
						addNewCatAnimationDraw(new NewCatDraw(Game.beishu * 125,
								newCat.y,
								ninjaCat_Fly,
								10, true, CAT_TYPE_CAT_HUAXING));
						NewCatDrawIt.remove();
						continue;
					}
					// Landing is checked only below 216*Game.beishu, the y a running cat uses. The
					// landing span starts 20*Game.beishu inside the house, which is narrower than
					// the running check, so a jump that comes down at a house's left edge misses
					// it.
					if (newCat.y > 216 * Game.beishu) {
						boolean isDown = true;
						for (int i = 0; i < houseAnimationDraws.size(); i++) {
							HouseDraw newhousepanduan = houseAnimationDraws
									.get(i);
							if (newCat.x > newhousepanduan.x + Game.beishu
									* 20
									&& newCat.x < newhousepanduan.x
											+ Game.beishu * 145) {
								if (newhousepanduan.house_type == 1) {
									isDown = false;
								}
							}
						}
						// Landing: cat_type resets to RUN, and the running sprite restarts at
						// exactly 216*Game.beishu, whatever depth the jump reached.
						if (!isDown) {
							cat_type = CAT_TYPE_CAT_RUN;
							addNewCatAnimationDraw(new NewCatDraw(Game.beishu * 125,
									Game.beishu * 216,
									ninjaCat,
									50, true, CAT_TYPE_CAT_RUN));
							NewCatDrawIt.remove();
							continue;
						}else if (newCat.y > 300 * Game.beishu) {
							cat_type = CAT_TYPE_CAT_FALL;// 掉下去了。
							this.setState(3, "");
							this.StopBgSound();
							this.play(7, 0);// 掉下去的时候声音
							addNewCatAnimationDraw(new NewCatDraw(Game.beishu * 125,
									newCat.y,
									catFall,
									50, true, CAT_TYPE_CAT_FALL));
							catBg_type = 4;
							NewCatDrawIt.remove();
							canDoDraw = false;
							continue;
						}
					}
				} else if (newCat.type == CAT_TYPE_CAT_HUAXING) {
					// Swing: drawTime 1 to 11 sinks 3*Game.beishu per frame (33 in total), 12 to
					// 22 rises the same 33 back, and at 23 the sprite becomes the rotating one and
					// plays sound 11. The middle test below passes only at 23 or more, because
					// values under 12 are taken by the first branch.
					newCat.drawTime++;
					if (newCat.drawTime < 12) {
						newCat.y = newCat.y + 3 * Game.beishu;
						cat_y = newCat.y;
					} else if (newCat.drawTime < 12 || newCat.drawTime >= 23) {

						
						cat_type = CAT_TYPE_CAT_ROTE;

						addNewCatAnimationDraw(new NewCatDraw(Game.beishu * 125,
								newCat.y,
								ninjaCat_Rote,
								50, true, CAT_TYPE_CAT_ROTE));
						this.play(11, 0);
						NewCatDrawIt.remove();
						continue;
					} else if (newCat.drawTime >= 12 && newCat.drawTime < 23) {
						newCat.y = newCat.y - 3 * Game.beishu;
						cat_y = newCat.y;

					}

				} else if (newCat.type == CAT_TYPE_CAT_ROTE) {
					// Rotation: while upOrDown is 1, the cat rises 8*Game.beishu per frame until
					// it is above 50*Game.beishu. After that it sinks 6 per frame. The landing and
					// game-over checks below match the jump branch.
					newCat.drawTime++;
					if(newCat.upOrDown==1){
						newCat.y = newCat.y - 8 * Game.beishu;
						cat_y = newCat.y;
						if(newCat.y<50*Game.beishu){
							newCat.upOrDown=2;
						}
					}else{
						newCat.y = newCat.y + 6 * Game.beishu;
						cat_y = newCat.y;
					}
					if (cat_y > 216 * Game.beishu) {
						boolean isDown = true;
						for (int i = 0; i < houseAnimationDraws.size(); i++) {
							HouseDraw newhousepanduan = houseAnimationDraws
									.get(i);
							if (newCat.x > newhousepanduan.x + Game.beishu
									* 20
									&& newCat.x < newhousepanduan.x
											+ Game.beishu * 145) {
								if (newhousepanduan.house_type == 1) {
									isDown = false;
								}
							}
						}
						if (!isDown) {
							cat_type = CAT_TYPE_CAT_RUN;
							addNewCatAnimationDraw(new NewCatDraw(Game.beishu * 125,
									Game.beishu * 216,
									ninjaCat,
									50, true, CAT_TYPE_CAT_RUN));
							NewCatDrawIt.remove();
							continue;
						} else if (newCat.y > 300 * Game.beishu) {
							cat_type = CAT_TYPE_CAT_FALL;// 掉下去了。
							this.setState(3, "");
							this.StopBgSound();
							this.play(7, 0);// 掉下去的时候声音
							addNewCatAnimationDraw(new NewCatDraw(Game.beishu * 125,
									newCat.y,
									catFall,
									50, true, CAT_TYPE_CAT_FALL));
							catBg_type = 4;
							NewCatDrawIt.remove();
							canDoDraw = false;
							continue;
						}
					}
					// A CHUGOU request takes effect only once this sprite's drawTime is 20 or
					// more. It then fires a type-1 hook animation 26*Game.beishu above the cat,
					// plays sound 6 and switches to the jump sprite. Any other cat_type, including
					// a CHUGOU that arrives earlier, is reset to ROTE here on the same frame.
					if(cat_type==CAT_TYPE_CAT_CHUGOU&&newCat.drawTime>=20){
						this.play(6, 0);// 飞出的声音
						addAnimationDraw(new AnimationDraw(
								Game.beishu * 125,
								cat_y - Game.beishu* 26,
								piChuaiZiJump[0], -1, 1));
						addNewCatAnimationDraw(new NewCatDraw(Game.beishu * 125,
								newCat.y,
								ninjaCatJump,
								10, true, CAT_TYPE_CAT_JUMP, 26));
						NewCatDrawIt.remove();
						continue;
					}else{
						cat_type = CAT_TYPE_CAT_ROTE;
					}
				}else if (newCat.type == CAT_TYPE_CAT_FALL) {
					// Falling: for frames 1 to 24 the sprite drifts up 2*Game.beishu per frame but
					// is never placed above the 216*Game.beishu line, and from frame 25 it drops 6
					// per frame. Nothing here removes it, so it stays until nextFrame returns
					// null.
					newCat.drawTime++;
					if (newCat.drawTime < 25) {
						newCat.y = newCat.y - 2 * Game.beishu;
						if(newCat.y<216*Game.beishu){
							newCat.y=216*Game.beishu;
						}
					} else {
						newCat.y = newCat.y + 6 * Game.beishu;
					} 
				}
				// A null frame means the sprite's animation has ended, and the sprite is dropped.
				// Otherwise the frame is drawn centred on the position updated above.
				if (nextFrame == null) {
					NewCatDrawIt.remove();
				} else {
					canvas.drawBitmap(nextFrame, newCat.getX() - nextFrame.getWidth() / 2, newCat.getY() - nextFrame.getHeight() / 2, null);
				}
			}
		}
	}

	/**
	 * Moves, draws and replaces houses. The index loop steps back after each removal so that the
	 * next element, which shifts into the same index, is not skipped. Replacements go to
	 * houseBuffers and join the list on the next frame.
	 */
	public void drawHouse(Canvas canvas) {
		synchronized (this) {
			if (!houseBuffers.isEmpty()) {
				houseAnimationDraws.addAll(houseBuffers);
				houseBuffers.clear();
			}
		}
		if (!houseAnimationDraws.isEmpty()) {
			for (int houseNumNum = 0; houseNumNum < houseAnimationDraws.size(); houseNumNum++) {
				HouseDraw house = houseAnimationDraws.get(houseNumNum);

				Bitmap nextFrame = house.nextFrame();
				if (canDoDraw) {
					// Position moves before the frame is drawn or tested, and does not move at all
					// once canDoDraw is false.
					house.x -= offSpeed;
				}
				if (nextFrame == null) {
					houseAnimationDraws.remove(houseNumNum);
					houseNumNum--;
				} else {
					// A house that has gone 140*Game.beishu past the left edge is replaced by the
					// next state_1 slot, 960*Game.beishu to its right. Eight slots 120 apart span
					// 960: with offSpeed 4 and Game.beishu 1, the house from -40 leaves at -140
					// after 25 frames and reappears at 820, which is 120 past the former last
					// house, now at 700.
					if (house.x <= -140 * Game.beishu) {
						houseNum++;
						isSuDuUp = true;
						// houseNum 25, 50 and 75 set catBg_type to 2. houseNum 90, 180 and 270 add
						// one Game.beishu to offSpeed, play sound 9 and show the scrolling
						// speed-up image. At a common multiple such as 450 only the first check
						// runs, because it clears isSuDuUp.
						if (houseNum % 25 == 0 && isSuDuUp == true) {
							catBg_type = 2;
							isSuDuUp = false;
						}
						if (houseNum % 90 == 0 && isSuDuUp == true) {
							isSuDuUp = false;
							catBg_type = 3;
							// 加速!
							offSpeed += 1 * Game.beishu;
							this.play(9, 0);// 加速!
							addAnimationDraw(new AnimationDraw(
									Game.beishu * 550,
									Game.beishu * 130,
									speed_up, 20,
									true, 16));

						}
						// Types 1 and 0 reuse the low house image at y 230 and 25 times
						// Game.beishu, and type 2 uses the tall image at y 0. Any other value
						// drops the house with no replacement, which leaves one fewer slot on
						// screen from then on.
						if (state_1[houseNum] == 1) {
							Log.e("hou1", "hou1");
							Log.d("house.x", "=" + house.x);
							addHouseAnimationDraw(new HouseDraw(house.x
									+ Game.beishu * 960, Game.beishu * 230,
									houseBitmaps, 50,
									true, 1));
							houseAnimationDraws.remove(houseNumNum);
							houseNumNum--;
						} else if (state_1[houseNum] == 2) {
							Log.e("hou2", "hou2");
							Log.d("house.x", "=" + house.x);
							addHouseAnimationDraw(new HouseDraw(house.x
									+ Game.beishu * 960, Game.beishu * 0, houseHightBitmaps, 50, true, 2));
							houseAnimationDraws.remove(houseNumNum);
							houseNumNum--;
						} else if (state_1[houseNum] == 0) {
							Log.e("no", "no");
							Log.d("house.x", "=" + house.x);
							addHouseAnimationDraw(new HouseDraw(house.x
									+ Game.beishu * 960, Game.beishu * 25,
									houseBitmaps, 50, true, 0));
							houseAnimationDraws.remove(houseNumNum);
							houseNumNum--;
						} else {
							Log.e("wrong", "wrong");
							houseAnimationDraws.remove(houseNumNum);
							houseNumNum--;
						}
					} else if (house.house_type == 0) {// 如果是0空房子超出背景，不再画出

					} else {
						// Only type 1 and 2 houses reach here. Type 0 slots are skipped above but
						// still move and get replaced, so they keep the 120*Game.beishu spacing as
						// gaps.
						canvas.drawBitmap(nextFrame, house.getX(), house.getY(),
								null);

					}
				}
			}
		}
	}

	/**
	 * Moves, draws, collects and replaces coins with the same buffer-and-index pattern as
	 * drawHouse. Types 1 (silver) and 2 (gold) are drawn, scored and replaced. Types 3 and 4 are
	 * the extra coins of an M or Z column; they are drawn and scored but stay in the list when
	 * they leave the screen. Collecting turns 1 and 2 into 0, and 3 and 4 into 5 and 6, none of
	 * which are drawn.
	 */
	public void drawCoin(Canvas canvas) {
		synchronized (this) {
			if (!coinsBuffers.isEmpty()) {
				coinsAnimationDraws.addAll(coinsBuffers);
				coinsBuffers.clear();
			}
		}
		if (!coinsAnimationDraws.isEmpty()) {
			for (int coinlistNum = 0; coinlistNum < coinsAnimationDraws.size(); coinlistNum++) {
				CoinsDraw coin = coinsAnimationDraws.get(coinlistNum);
				Bitmap nextFrame = coin.nextFrame();
				if (canDoDraw) {
					coin.x -= offSpeed;
				}
				if (nextFrame == null) {
					coinsAnimationDraws.remove(coinlistNum);
					coinlistNum--;
				} else {
					if (coin.coins_type == 1 || coin.coins_type == 2
							|| coin.coins_type == 3 || coin.coins_type == 4) {
						canvas.drawBitmap(nextFrame, coin.x, coin.y, null);
					}
					// Pickup box: coin x strictly between 80 and 130 times Game.beishu, and y
					// between 36*Game.beishu above cat_y and 26 below it. With Game.beishu 1 and
					// cat_y 216, a coin at y 205 is caught, because 180 < 205 < 242.
					if (coin.x > Game.beishu * 80 && coin.x < Game.beishu * 130) {// 判断是否吃到钱
						if (coin.y > cat_y - Game.beishu * 36
								&& coin.y < cat_y + Game.beishu * 26) {
							// Silver scores 15 with sound 1 and gold scores 20 with sound 2, each
							// with a star effect at x 75*Game.beishu. The column extras of types 3
							// and 4 score the same amounts but play no sound.
							if (coin.coins_type == 1) {
								score += 15;
								this.play(1, 0);
								addAnimationDraw(new AnimationDraw(
										Game.beishu * 75, coin.y
												- Game.beishu * 10, star_s, 20,
										false, 5));
								// Type 0 stops the coin from being drawn or scored again, while it
								// keeps moving so that it can still trigger its column's
								// replacement.
								coin.coins_type = 0;
							} else if (coin.coins_type == 2) {

								score += 20;
								this.play(2, 0);
								addAnimationDraw(new AnimationDraw(
										Game.beishu * 75, coin.y
												- Game.beishu * 10, star_g, 20,
										false, 5));
								coin.coins_type = 0;
							} else if (coin.coins_type == 3) {

								score += 15;
								addAnimationDraw(new AnimationDraw(
										Game.beishu * 75, coin.y
												- Game.beishu * 10, star_s, 20,
										false, 5));
								coin.coins_type = 5;
							} else if (coin.coins_type == 4) {

								score += 20;
								addAnimationDraw(new AnimationDraw(
										Game.beishu * 75, coin.y
												- Game.beishu * 10, star_g, 20,
										false, 5));
								coin.coins_type = 6;
							}
						}
					}
					// Each column has exactly one coin of type 0, 1 or 2, and only that coin
					// advances coinNum, so one new column is queued for each column that leaves.
					// The new column appears 750*Game.beishu to the right, the width of the 30
					// columns that initCoin laid 25*Game.beishu apart.
					if (coin.x <= -85 * Game.beishu) {
						if (coin.coins_type == 3 || coin.coins_type == 4
								|| coin.coins_type == 5||coin.coins_type==6) {

						} else {
							coinNum++;
							if (coinState[coinNum].equals("1")) {
								// Digits 1 to 6 make silver coins at y 205, 187, 169, 151, 133 and
								// 115 times Game.beishu, 18 apart. Letters a to f make gold coins
								// at the same heights.
								addCoinAnimationDraw(new CoinsDraw(coin.x
										+ Game.beishu * 750, Game.beishu * 205,
										sliver_coin, 50, true, 1));
							} else if (coinState[coinNum].equals("2")) {
								addCoinAnimationDraw(new CoinsDraw(coin.x
										+ Game.beishu * 750, Game.beishu * 187,
										sliver_coin, 50, true, 1));
							} else if (coinState[coinNum].equals("3")) {
								addCoinAnimationDraw(new CoinsDraw(coin.x
										+ Game.beishu * 750, Game.beishu * 169,
										sliver_coin, 50, true, 1));
							} else if (coinState[coinNum].equals("4")) {
								addCoinAnimationDraw(new CoinsDraw(coin.x
										+ Game.beishu * 750, Game.beishu * 151,
										sliver_coin, 50, true, 1));
							} else if (coinState[coinNum].equals("5")) {
								addCoinAnimationDraw(new CoinsDraw(coin.x
										+ Game.beishu * 750, Game.beishu * 133,
										sliver_coin, 50, true, 1));
							} else if (coinState[coinNum].equals("6")) {
								addCoinAnimationDraw(new CoinsDraw(coin.x
										+ Game.beishu * 750, Game.beishu * 115,
										sliver_coin, 50, true, 1));
							} else if (coinState[coinNum].equals("a")) {
								addCoinAnimationDraw(new CoinsDraw(coin.x
										+ Game.beishu * 750, Game.beishu * 205,
										gold_coin, 50, true, 2));
							} else if (coinState[coinNum].equals("b")) {
								addCoinAnimationDraw(new CoinsDraw(coin.x
										+ Game.beishu * 750, Game.beishu * 187,
										gold_coin, 50, true, 2));
							} else if (coinState[coinNum].equals("c")) {
								addCoinAnimationDraw(new CoinsDraw(coin.x
										+ Game.beishu * 750, Game.beishu * 169,
										gold_coin, 50, true, 2));
							} else if (coinState[coinNum].equals("d")) {
								addCoinAnimationDraw(new CoinsDraw(coin.x
										+ Game.beishu * 750, Game.beishu * 151,
										gold_coin, 50, true, 2));
							} else if (coinState[coinNum].equals("e")) {
								addCoinAnimationDraw(new CoinsDraw(coin.x
										+ Game.beishu * 750, Game.beishu * 133,
										gold_coin, 50, true, 2));
							} else if (coinState[coinNum].equals("f")) {
								addCoinAnimationDraw(new CoinsDraw(coin.x
										+ Game.beishu * 750, Game.beishu * 115,
										gold_coin, 50, true, 2));
							}else if (coinState[coinNum].equals("Z")) { // 一个Z字形收集钱
								// Z and M build a vertical stack of four coins from y 187 up to
								// 133. Only the first coin of each stack has a type that triggers
								// a replacement.
								addCoinAnimationDraw(new CoinsDraw(coin.x
										+ Game.beishu * 750, Game.beishu * 187,
										gold_coin, 50, true, 2));
								addCoinAnimationDraw(new CoinsDraw(coin.x
										+ Game.beishu * 750, Game.beishu * 169,
										gold_coin, 50, true, 4));
								addCoinAnimationDraw(new CoinsDraw(coin.x
										+ Game.beishu * 750, Game.beishu * 151,
										gold_coin, 50, true, 4));
								addCoinAnimationDraw(new CoinsDraw(coin.x
										+ Game.beishu * 750, Game.beishu * 133,
										gold_coin, 50, true, 4));
							} else if (coinState[coinNum].equals("M")) {// 一个M字形收集钱
								addCoinAnimationDraw(new CoinsDraw(coin.x
										+ Game.beishu * 750, Game.beishu * 187,
										sliver_coin, 50, true, 1));
								addCoinAnimationDraw(new CoinsDraw(coin.x
										+ Game.beishu * 750, Game.beishu * 169,
										sliver_coin, 50, true, 3));
								addCoinAnimationDraw(new CoinsDraw(coin.x
										+ Game.beishu * 750, Game.beishu * 151,
										sliver_coin, 50, true, 3));
								addCoinAnimationDraw(new CoinsDraw(coin.x
										+ Game.beishu * 750, Game.beishu * 133,
										sliver_coin, 50, true, 3));
							}else {
								
								// Any other character queues a type-0 coin at y 170 that is never
								// drawn, so the column slot still exists and replacement
								// continues.
								addCoinAnimationDraw(new CoinsDraw(coin.x
										+ Game.beishu * 750, Game.beishu * 170,
										gold_coin, 50, true, 0));

							}
							// Only the departing coin of type 0, 1 or 2 is removed here. The extra
							// coins of its column stay in the list.
							coinsAnimationDraws.remove(coinlistNum);
							coinlistNum--;
						}
					}
				}
			}
		}
	}

	/**
	 * Draws only the effects whose type is 5 to 10, behind the houses. drawXiaoguo walks the same
	 * list later in the frame, also calls nextFrame on each entry, and draws the other types.
	 */
	public void drawBgCat(Canvas canvas) {
		synchronized (this) {
			if (!buffers.isEmpty()) {
				animationDraws.addAll(buffers);
				buffers.clear();
			}
		}

		if (!animationDraws.isEmpty()) {
			Iterator<AnimationDraw> AnimationDrawIt = animationDraws.iterator();
			while (AnimationDrawIt.hasNext()) {
				AnimationDraw Animation = AnimationDrawIt.next();
				// An entry whose nextFrame is null has finished and is removed here, before
				// drawXiaoguo sees it.
				Bitmap nextFrame = Animation.nextFrame();
				if (nextFrame == null) {
					AnimationDrawIt.remove();
				} else {

					if (Animation.type == 5 || Animation.type == 6
							|| Animation.type == 7 || Animation.type == 8
							|| Animation.type == 9 || Animation.type == 10) {
						canvas.drawBitmap(nextFrame, Animation.getX(),
								Animation.getY(), null);
					}
				}
			}
		}
	}

	/**
	 * Moves and draws the foreground effects. Type 1 is the thrown hook, which flies up and right,
	 * comes back, and can catch a tall house. Types 2, 3 and 16 move with the houses. Types 1 to 4
	 * and 16 are drawn.
	 */
	public void drawXiaoguo(Canvas canvas) {
		synchronized (this) {
			if (!buffers.isEmpty()) {
				animationDraws.addAll(buffers);
				buffers.clear();
			}
		}
		if (!animationDraws.isEmpty()) {
			Iterator<AnimationDraw> AnimationDrawIt = animationDraws.iterator();
			while (AnimationDrawIt.hasNext()) {
				AnimationDraw Animation = AnimationDrawIt.next();
				Bitmap nextFrame = Animation.nextFrame();
				if (nextFrame == null) {
					AnimationDrawIt.remove();
				} else {
					if (Animation.type == 1) {
						// Hook path: while drawTime is below 16, each frame moves the hook
						// 12*Game.beishu right and 12 up. From 16 to 25 it moves back by the same
						// steps, and at 26 it is removed without catching anything.
						if (Animation.drawTime < 16) {
							Animation.drawTime++;
							Animation.x += 12 * Game.beishu;
							Animation.y -= 12 * Game.beishu;
						} else if (Animation.drawTime >= 16
								&& Animation.drawTime < 26) {
							Animation.drawTime++;
							Animation.x -= 12 * Game.beishu;
							Animation.y += 12 * Game.beishu;
						} else {
							AnimationDrawIt.remove();
							continue;
						}
						// A catch needs the hook inside a type-2 house, between 20 and 120 times
						// Game.beishu past the house's x, with y strictly between 30 and 80 times
						// Game.beishu.
						for (int i = 0; i < houseAnimationDraws.size(); i++) {
							HouseDraw newhousepanduan = houseAnimationDraws
									.get(i);
							if (Animation.x > newhousepanduan.x + Game.beishu
									* 20
									&& Animation.x < newhousepanduan.x
											+ Game.beishu * 120) {
								if (Animation.y > Game.beishu * 30
										&& Animation.y < Game.beishu * 80) {
									// On a catch the hook queues a hook image and an explosion at
									// 5 left and 16 above it, plays sound 8 and sets cat_type to
									// HUAXING, which the jump branch of drawCatNew turns into the
									// swing.
									if (newhousepanduan.house_type == 2) {
										addAnimationDraw(new AnimationDraw(Animation.x,
												Animation.y,
												piChuaiZiJump[0], -1,
												2));
										this.play(8, 0);// 碰到房子或者要吃的另外一个地方都要换下啊
										addAnimationDraw(new AnimationDraw(Animation.x - 5
												* Game.beishu, Animation.y - 16
												* Game.beishu,
												explote, 100, false, 3));
										cat_type = CAT_TYPE_CAT_HUAXING;// 进入花姿状态
										AnimationDrawIt.remove();
									}
								}
							}
						}
					} else if (Animation.type == 2) {
						// These types move with the scenery at offSpeed, but unlike houses and
						// coins they keep moving when canDoDraw is false.
						Animation.x -= offSpeed;
					} else if (Animation.type == 3) {

						Animation.x -= offSpeed;
					}else if (Animation.type == 16) {

						Animation.x -= offSpeed;
					}
					if (Animation.type == 1 || Animation.type == 2
							|| Animation.type == 3 || Animation.type == 4
							|| Animation.type == 16) {
						canvas.drawBitmap(nextFrame, Animation.getX(),
								Animation.getY(), null);
					}
				}
			}
		}
	}

	/**
	 * Queues an effect that the next frame merges into animationDraws. It can be called from
	 * inside a draw loop because it only touches buffers.
	 */
	public void addAnimationDraw(AnimationDraw bomb) {
		synchronized (this) {
			buffers.add(bomb);
		}
	}

	/**
	 * Same buffering as addAnimationDraw, for cat sprites. drawCatNew calls it from inside its own
	 * iteration.
	 */
	public void addNewCatAnimationDraw(NewCatDraw newCat) {
		synchronized (this) {
			catNewBuffers.add(newCat);
		}
	}

	public void addHouseAnimationDraw(HouseDraw house) {
		synchronized (this) {
			houseBuffers.add(house);
		}
	}

	public void addCoinAnimationDraw(CoinsDraw coins) {
		synchronized (this) {
			coinsBuffers.add(coins);
		}
	}

	/**
	 * run() exits after it finishes the frame in progress.
	 */
	public void stopDrawing() {
		running = false;
	}

	/**
	 * Modes 1 to 5 each send one message with a different bundle; any other mode sends nothing,
	 * and message is not sent.
	 */
	public void setState(int mode, CharSequence message) {
		// doDraw reaches this while run() already holds the surfaceHolder lock on the same thread.
		// Java monitors are re-entrant, so the nested lock does not block.
		synchronized (surfaceHolder) {
			Bundle b = null;
			Message msg = null;
			// Mode 1 sends a message with an empty bundle. Mode 2 carries only dialog 4.
			if (mode == 1) {
				msg = mHandler.obtainMessage();
				b = new Bundle();
				msg.setData(b);
				mHandler.sendMessage(msg);
			} else if (mode == 2) {

				msg = mHandler.obtainMessage();
				b = new Bundle();
				b.putInt("dialog", 4);
				msg.setData(b);
				mHandler.sendMessage(msg);

			} else if (mode == 3) {

				// Mode 3 is sent from each fatal-fall path in drawCatNew and also carries the
				// hasCtach string and next 4. Modes 4 and 5 differ in type and send next 0, and
				// mode 5 is what doDraw sends for a pause request.
				msg = mHandler.obtainMessage();
				b = new Bundle();
				b.putString("hasCtach", "win");
				b.putInt("type", 3);
				b.putInt("dialog", 0);
				b.putInt("next", 4);
				b.putInt("playagain", 0);
				msg.setData(b);
				mHandler.sendMessage(msg);

			} else if (mode == 4) {

				msg = mHandler.obtainMessage();
				b = new Bundle();
				b.putInt("type", 4);
				b.putInt("dialog", 0);
				b.putInt("next", 0);
				b.putInt("playagain", 0);
				msg.setData(b);
				mHandler.sendMessage(msg);
			} else if (mode == 5) {
				Log.d("sendMessage", "5");
				msg = mHandler.obtainMessage();

				b = new Bundle();
				b.putInt("type", 5);
				b.putInt("dialog", 0);
				b.putInt("next", 0);
				b.putInt("playagain", 0);
				msg.setData(b);
				mHandler.sendMessage(msg);
			}
		}

	}

	/**
	 * Rebuilds the level from the mission and coinString resources. It flattens each resource into
	 * a one-character-per-slot array, clears the active coin and house lists, and queues the first
	 * 30 coin columns and first 8 houses into the buffers, where the next frame's draw methods
	 * pick them up. Scrolling is held off through canDoDraw until the method ends. coinNum and
	 * houseNum are left as they were, and the constructor sets both afterwards.
	 */
	public void initCoin() {
		canDoDraw = false;
		arr = gameContext.getResources().getStringArray(R.array.mission);
		
		coin_arr = gameContext.getResources().getStringArray(R.array.coinString);
		
		int coinNowWeizhi = 0;
		// The size is the first string's length times the number of strings, so every coinString
		// entry must be as long as the first. A longer entry overruns the array, and a shorter one
		// leaves null slots at the end.
		coinState = new String[coin_arr.length * coin_arr[0].length()];
		synchronized (coinState) {
			for (int i = 0; i < coin_arr.length; i++) {
				for (int j = 0; j < coin_arr[i].length(); j++) {
					coinState[coinNowWeizhi] = coin_arr[i].substring(j, j + 1);
					coinNowWeizhi++;

				}
			}

			synchronized (coinsAnimationDraws) {
				coinsAnimationDraws.clear();
			}
			// Places coin column i at x (-60 + 25*i)*Game.beishu, so columns 0 to 29 run from -60
			// to 665 times Game.beishu. This loop variable shadows the coinNum field, which keeps
			// whatever value it had.
			for (int coinNum = 0; coinNum < 30; coinNum++) {
				if (coinState[coinNum].equals("1")) {
					addCoinAnimationDraw(new CoinsDraw(-Game.beishu * 60
							+ coinNum * 25 * Game.beishu, Game.beishu * 205,
							sliver_coin, 50, true, 1));
				} else if (coinState[coinNum].equals("2")) {
					addCoinAnimationDraw(new CoinsDraw(-Game.beishu * 60
							+ coinNum * 25 * Game.beishu, Game.beishu * 187,
							sliver_coin, 50, true, 1));
				} else if (coinState[coinNum].equals("3")) {
					addCoinAnimationDraw(new CoinsDraw(-Game.beishu * 60
							+ coinNum * 25 * Game.beishu, Game.beishu * 169,
							sliver_coin, 50, true, 1));
				} else if (coinState[coinNum].equals("4")) {
					addCoinAnimationDraw(new CoinsDraw(-Game.beishu * 60
							+ coinNum * 25 * Game.beishu, Game.beishu * 151,
							sliver_coin, 50, true, 1));
				} else if (coinState[coinNum].equals("5")) {
					addCoinAnimationDraw(new CoinsDraw(-Game.beishu * 60
							+ coinNum * 25 * Game.beishu, Game.beishu * 133,
							sliver_coin, 50, true, 1));
				} else if (coinState[coinNum].equals("6")) {
					addCoinAnimationDraw(new CoinsDraw(-Game.beishu * 60
							+ coinNum * 25 * Game.beishu, Game.beishu * 115,
							sliver_coin, 50, true, 1));
				} else if (coinState[coinNum].equals("a")) {
					addCoinAnimationDraw(new CoinsDraw(-Game.beishu * 60
							+ coinNum * 25 * Game.beishu, Game.beishu * 205,
							gold_coin, 50, true, 2));
				} else if (coinState[coinNum].equals("b")) {
					addCoinAnimationDraw(new CoinsDraw(-Game.beishu * 60
							+ coinNum * 25 * Game.beishu, Game.beishu * 187,
							gold_coin, 50, true, 2));
				} else if (coinState[coinNum].equals("c")) {
					addCoinAnimationDraw(new CoinsDraw(-Game.beishu * 60
							+ coinNum * 25 * Game.beishu, Game.beishu * 169,
							gold_coin, 50, true, 2));
				} else if (coinState[coinNum].equals("d")) {
					addCoinAnimationDraw(new CoinsDraw(-Game.beishu * 60
							+ coinNum * 25 * Game.beishu, Game.beishu * 151,
							gold_coin, 50, true, 2));
				} else if (coinState[coinNum].equals("e")) {
					addCoinAnimationDraw(new CoinsDraw(-Game.beishu * 60
							+ coinNum * 25 * Game.beishu, Game.beishu * 133,
							gold_coin, 50, true, 2));
				} else if (coinState[coinNum].equals("f")) {
					addCoinAnimationDraw(new CoinsDraw(-Game.beishu * 60
							+ coinNum * 25 * Game.beishu, Game.beishu * 115,
							gold_coin, 50, true, 2));

				} else if (coinState[coinNum].equals("Z")) { // 一个Z字形收集钱
					addCoinAnimationDraw(new CoinsDraw(-Game.beishu * 60
							+ coinNum * 25 * Game.beishu, Game.beishu * 187,
							gold_coin, 50, true, 2));
					addCoinAnimationDraw(new CoinsDraw(-Game.beishu * 60
							+ coinNum * 25 * Game.beishu, Game.beishu * 169,
							gold_coin, 50, true, 4));
					addCoinAnimationDraw(new CoinsDraw(-Game.beishu * 60
							+ coinNum * 25 * Game.beishu, Game.beishu * 151,
							gold_coin, 50, true, 4));
					addCoinAnimationDraw(new CoinsDraw(-Game.beishu * 60
							+ coinNum * 25 * Game.beishu, Game.beishu * 133,
							gold_coin, 50, true, 4));
				} else if (coinState[coinNum].equals("M")) {// 一个M字形收集钱
					addCoinAnimationDraw(new CoinsDraw(-Game.beishu * 60
							+ coinNum * 25 * Game.beishu, Game.beishu * 187,
							sliver_coin, 50, true, 1));
					addCoinAnimationDraw(new CoinsDraw(-Game.beishu * 60
							+ coinNum * 25 * Game.beishu, Game.beishu * 169,
							sliver_coin, 50, true, 3));
					addCoinAnimationDraw(new CoinsDraw(-Game.beishu * 60
							+ coinNum * 25 * Game.beishu, Game.beishu * 151,
							sliver_coin, 50, true, 3));
					addCoinAnimationDraw(new CoinsDraw(-Game.beishu * 60
							+ coinNum * 25 * Game.beishu, Game.beishu * 133,
							sliver_coin, 50, true, 3));
				}else {
					addCoinAnimationDraw(new CoinsDraw(-Game.beishu * 60
							+ coinNum * 25 * Game.beishu, Game.beishu * 170,
							sliver_coin, 50, true, 0));
				}
			}
			int stateWeizhi = 0;
			// Same length rule as coinState. Each character must be a decimal digit, because
			// Integer.parseInt throws NumberFormatException on anything else.
			state_1 = new int[arr.length * arr[0].length()];
			for (int i = 0; i < arr.length; i++) {
				for (int j = 0; j < arr[i].length(); j++) {
					state_1[stateWeizhi] = Integer.parseInt(arr[i].substring(j,
							j + 1));
					stateWeizhi++;

				}
			}
			synchronized (houseAnimationDraws) {
				houseAnimationDraws.clear();
			}
			// Places the first eight houses at x (-40 + 120*i)*Game.beishu, from -40 to 800. Slot
			// values other than 1 and 2 become type-0 gaps here, whereas drawHouse drops such a
			// house.
			for (int i = 0; i < 8; i++) {
				if (state_1[i] == 1) {

					addHouseAnimationDraw(new HouseDraw(-Game.beishu * 40 + i * 120
							* Game.beishu, Game.beishu * 230, houseBitmaps, 50,
							true, 1));
				} else if (state_1[i] == 2) {

					addHouseAnimationDraw(new HouseDraw(-Game.beishu * 40 + i * 120
							* Game.beishu, Game.beishu * 0, houseHightBitmaps, 50,
							true, 2));
				} else {

					addHouseAnimationDraw(new HouseDraw(-Game.beishu * 40 + i * 120
							* Game.beishu, Game.beishu * 25, houseBitmaps, 50,
							true, 0));
				}
			}

			this.play(10, 0);
		}
		canDoDraw = true;
	}

	/**
	 * Copies the scalar game fields into outState and returns it. The house, coin, cat and effect
	 * lists and the level arrays are not saved. A null outState is returned unchanged.
	 */
	public Bundle saveState(Bundle outState) {
		synchronized (surfaceHolder) {
			if (outState != null) {
				outState.putInt("houseNum", houseNum);
				outState.putInt("score", score);
				outState.putInt("drawBgTime", drawBgTime);
				outState.putFloat("offSpeed", offSpeed);

				outState.putInt("cat_under_foot", cat_under_foot);
				outState.putInt("ninjaCatJumpTime", ninjaCatJumpTime);

				outState.putFloat("cat_y", cat_y);
				outState.putFloat("cat_x", cat_x);
				outState.putFloat("nowCoinOffset", nowCoinOffset);
				outState.putFloat("nowHouseOffset", nowHouseOffset);
				outState.putInt("catBg_type", catBg_type);
				outState.putInt("coinNum", coinNum);
				outState.putInt("cat_type", cat_type);

			}
			return outState;
		}
	}

	/**
	 * Reads the same keys back, so savedState must not be null. A missing key reads as 0, which
	 * for offSpeed stops all scrolling. Only fields change: the lists built by initCoin keep their
	 * current contents.
	 */
	public void restoreState(Bundle savedState) {
		synchronized (surfaceHolder) {
			houseNum = savedState.getInt("houseNum");
			score = savedState.getInt("score");
			drawBgTime = savedState.getInt("drawBgTime");
			offSpeed = savedState.getFloat("offSpeed");

			cat_under_foot = savedState.getInt("cat_under_foot");
			ninjaCatJumpTime = savedState.getInt("ninjaCatJumpTime");

			cat_y = savedState.getFloat("cat_y");
			cat_x = savedState.getFloat("cat_x");
			nowCoinOffset = savedState.getFloat("nowCoinOffset");
			nowHouseOffset = savedState.getFloat("nowHouseOffset");
			catBg_type = savedState.getInt("catBg_type");
			coinNum = savedState.getInt("coinNum");
			cat_type = savedState.getInt("cat_type");
		}
	}
}
