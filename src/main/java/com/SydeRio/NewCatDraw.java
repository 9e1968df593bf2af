/*
 * Animates a cat sprite by cycling its bitmap array on a timer, stepping frames the same way as
 * the other draw classes. Its position is fixed at construction and only read through getX and
 * getY.
 */
package com.SydeRio;

import android.graphics.Bitmap;

import java.util.Date;

public class NewCatDraw 
{
	protected float x;
	
	
	protected float y;
	
	
	protected Bitmap[] bitmaps;
	
	protected long duration;
	
	protected  boolean repeat;
	
	
	protected Long lastBitmapTime;
	
	protected int step;
	
	/**
	 * Defaults to 1; only the single-bitmap constructor keeps that value, since the other
	 * constructors pass a type.
	 */
	protected int type = 1;
	
	/**
	 * Set only by the seven-argument constructor; otherwise it stays 0.
	 */
	protected int drawTime = 0;
	
	protected int upOrDown = 1;
	
	public NewCatDraw(float x, float y, Bitmap bitmap,long duration) {
		Bitmap[] bitmaps = {bitmap};
		this.x = x;
		this.y = y;
		this.bitmaps = bitmaps;
		this.duration = duration;
		this.repeat = true;
		this.lastBitmapTime = null;
		this.step = 0;
	}
	

	
	public NewCatDraw(float x, float y, Bitmap[] bitmaps,
			long duration, boolean repeat,int my_type) 
	{
		
		this.x = x;
		this.y = y;
		this.bitmaps = bitmaps;
		this.duration = duration;
		this.repeat = repeat;
		this.lastBitmapTime = null;
		this.step = 0;
		this.type = my_type;
	}


	public NewCatDraw(float x, float y, Bitmap[] bitmaps, long duration,
			boolean repeat, int my_type, int mydrawTime) 
	{
		
		this.x = x;
		this.y = y;
		this.bitmaps = bitmaps;
		this.duration = duration;
		this.repeat = repeat;
		this.lastBitmapTime = null;
		this.step = 0;
		this.type = my_type;
		this.drawTime = mydrawTime;
	}
	/**
	 * Returns null only once a non-repeating animation has passed its last frame. A repeating one
	 * clears the timestamp at that point, so the next branch restarts from frame 0.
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
			
			if (now - this.lastBitmapTime <= this.duration) {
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
