/*
 * Holds a sprite that either scrolls left in timed steps through nextMove or flips through frames
 * through nextFrame. The single-bitmap constructor sets only singleBitmaps and leaves bitmaps
 * unset, so nextFrame needs setBitmaps or the array constructor first. The array constructor in
 * turn leaves singleBitmaps unset.
 */
package com.SydeRio;

import android.graphics.Bitmap;

import java.util.Date;

public class HouseDraw
{

	protected float x;

	protected float y;

	protected Bitmap[] bitmaps;

	protected Bitmap singleBitmaps;

	protected long duration;

	protected boolean repeat;

	protected Long lastBitmapTime;

	protected int step;
	protected int house_type;

	public HouseDraw(float x, float y, Bitmap bitmap,int type,long duration) {
	
		this.x = x;
		this.y = y;
		this.singleBitmaps = bitmap;
		this.repeat = true;
		this.lastBitmapTime = null;
		this.duration=duration;
		this.house_type=type;
		this.step=0;
	}
	/**
	 * The first call only stamps the time and returns false. After that, a call made more than
	 * duration ms after the last move shifts x left by 4 pixels, restamps the time and returns
	 * true; any other call returns false.
	 */
	public boolean nextMove() 
	{	
		if (this.lastBitmapTime == null)
		{
			this.lastBitmapTime = new Date().getTime();
		
		}
		else 
		{
			long now =System.currentTimeMillis();
			if (now - this.lastBitmapTime <= duration) 
			{
				
			}
			else 
			{
				this.lastBitmapTime = now;
				x=x-4;
				return true;
			}
		}
		return false;
	}
	public HouseDraw(float x, float y, Bitmap[] bitmaps,
			long duration, boolean repeat,int mytype) 
	{

		this.x = x;
		this.y = y;
		this.bitmaps = bitmaps;
		this.duration = duration;
		this.repeat = repeat;
		this.lastBitmapTime = null;
		this.step = 0;
		this.house_type = mytype;
	}

	/**
	 * Frame step stays on screen until duration ms pass, and step advances only after that frame
	 * is returned. Running past the last frame restarts at frame 0 when repeat is set and returns
	 * null otherwise. It shares lastBitmapTime with nextMove, so using both on one object makes
	 * each restamp the other's timer.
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
