/*
 * Steps through an array of bitmaps on a timer and returns the frame to draw at a fixed position,
 * which callers read through getX and getY. The single-bitmap constructor wraps its bitmap in a
 * one-element array and always repeats.
 */
package com.SydeRio;

import android.graphics.Bitmap;

import java.util.Date;

public class HouseAndCoinAnimationDraw {
	protected float x;

	protected float y;

	protected Bitmap[] bitmaps;

	protected long duration;

	protected boolean repeat;

	protected Long lastBitmapTime;

	protected int step;
	protected int type = 0;
	protected int pichuaiziTime = 0;

	public HouseAndCoinAnimationDraw(float x, float y, Bitmap bitmap,long duration,int mytype) {
		Bitmap[] bitmaps = {bitmap};
		this.x = x;
		this.y = y;
		this.bitmaps = bitmaps;
		this.duration = duration;
		this.repeat = true;
		this.lastBitmapTime = null;
		this.step = 0;
		this.type = mytype;
	}
	

	
	public HouseAndCoinAnimationDraw(float x, float y, Bitmap[] bitmaps,
			long duration, boolean repeat,int mytype) 
	{

		this.x = x;
		this.y = y;
		this.bitmaps = bitmaps;
		this.duration = duration;
		this.repeat = repeat;
		this.lastBitmapTime = null;
		this.step = 0;
		this.type = mytype;
	}

	/**
	 * With 3 frames and duration 100, the first call stamps the time and returns frame 0, and
	 * calls within 100 ms also return frame 0. The first call past 100 ms still returns frame 0
	 * but moves step to 1. Once step reaches 3, a repeating animation restarts at frame 0 and a
	 * non-repeating one returns null.
	 */
	public Bitmap nextFrame()
	{

		if (this.step >= bitmaps.length && !repeat) 
		{
			return null;
		}
		else if (this.step >= bitmaps.length && repeat) 
		{
			this.lastBitmapTime = null;
		}
		if (this.lastBitmapTime == null)
		{
			this.lastBitmapTime = new Date().getTime();
			this.step = 0;
			return bitmaps[step];
		}
		else 
		{
			long now =System.currentTimeMillis();
			
			if (now - this.lastBitmapTime <= this.duration) 
			{
				return bitmaps[this.step];
			}
			else {
				this.lastBitmapTime = now;
				return bitmaps[this.step++];
			}
		}
	}
	
	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

}
