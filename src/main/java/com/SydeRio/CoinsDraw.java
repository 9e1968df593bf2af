/*
 * Sprite that can both scroll left and cycle frames on a timer. nextMove and nextFrame share
 * lastBitmapTime, so calling both on one object makes each reset the other's clock. nextFrame uses
 * the same restart-or-stop rules as AnimationDraw, with no movement types.
 */
package com.SydeRio;

import android.graphics.Bitmap;

import java.util.Date;

public class CoinsDraw {

	protected Bitmap[] bitmaps;
	protected Bitmap singleBitmaps;
	protected float x,y;
	protected Long lastBitmapTime;
	protected long duration;
	protected boolean repeat;
	protected int step;
	protected int coins_type;

	public CoinsDraw(float x, float y, Bitmap[] bitmaps, long duration,boolean repeat,int mytype) {
		this.x = x;
		this.y = y;
		this.bitmaps = bitmaps;
		this.duration = duration;
		this.repeat = repeat;
		this.lastBitmapTime = null;
		this.step = 0;
		this.coins_type=mytype;
	}
	
	/**
	 * This form leaves bitmaps null, so setBitmaps must come before any nextFrame call. Until then
	 * singleBitmaps holds the one image.
	 */
	public CoinsDraw(float x, float y,Bitmap bitmap ,int type,long duration) {
	
		this.x = x;
		this.y = y;
		this.singleBitmaps = bitmap;
		this.repeat = true;
		this.lastBitmapTime = null;
		this.duration = duration;
		this.coins_type = type;
		this.step = 0;
	}

	public boolean nextMove() {
		boolean isMoving =false ;
		// The first call only starts the clock and reports no move. Each later call that finds
		// more than duration ms passed shifts x 4 pixels left and returns true. For example, with
		// duration 30 polled every 16 ms, calls at 32 and 64 ms move, so it moves on every second
		// call.
		if(lastBitmapTime == null){
			lastBitmapTime =  new Date().getTime();
		}else{
			long nowTime = System.currentTimeMillis();
			if(nowTime - lastBitmapTime > duration){
				lastBitmapTime = nowTime;
				x=x-4;
				isMoving =true;
			}
		}
		
		return isMoving;
	}
	
	
	
	
	public Bitmap nextFrame() {
		Bitmap nextFrame = null;
		if (step >= bitmaps.length){
			if (repeat == false){
				return nextFrame;
			}else{
				lastBitmapTime = null;
			}
		}
		if (lastBitmapTime == null) {
			lastBitmapTime = new Date().getTime();
			step = 0;
			nextFrame = bitmaps[0];
		} else {
			long nowTime = System.currentTimeMillis();
			if (nowTime - lastBitmapTime > duration) {
					lastBitmapTime = nowTime;
					nextFrame = bitmaps[step++];
			} else {
				nextFrame = bitmaps[step];
			}
		}
		return nextFrame;
	}
	
	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	
	public Bitmap[] getBitmaps() {
		return bitmaps;
	}

	public void setBitmaps(Bitmap[] bitmaps) {
		this.bitmaps = bitmaps;
	}

	public void setX(float x) {
		this.x = x;
	}
	
	public void setY(float y) {
		this.y = y;
	}

	public Bitmap getSingleBitmaps() {
		return singleBitmaps;
	}

	public void setSingleBitmaps(Bitmap singleBitmaps) {
		this.singleBitmaps = singleBitmaps;
	}
	
	


	
}
