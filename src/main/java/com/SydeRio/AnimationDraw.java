/*
 * Time-based sprite. Each nextFrame call picks a frame by the wall-clock time since the last frame
 * change. For types 9 and 10 it also nudges x or y one pixel on each change. Draw code reads the
 * frame and getX/getY every pass, and may change the protected fields directly.
 */
package com.SydeRio;

import android.graphics.Bitmap;

import java.util.Date;

public class AnimationDraw {

	protected Bitmap[] bitmaps;
	protected float x,y;
	protected Long lastBitmapTime;
	protected long duration;
	protected boolean repeat;
	protected int step;
	protected int type=0;
	protected int drawTime=0;

	public AnimationDraw(float x, float y, Bitmap[] bitmaps, long duration,boolean repeat,int mytype) {
		this.x = x;
		this.y = y;
		this.bitmaps = bitmaps;
		this.duration = duration;
		this.repeat = repeat;
		this.lastBitmapTime = null;
		this.step = 0;
		this.type=mytype;
	}
	
	public AnimationDraw(float x, float y, Bitmap bitmap, long duration,int mytype) {
		Bitmap[] bitmaps = new Bitmap[1];
		bitmaps[0] = bitmap;
		this.x = x;
		this.y = y;
		this.bitmaps = bitmaps;
		this.duration = duration;
		this.repeat = true;
		this.lastBitmapTime = null;
		this.step = 0;
		this.type=mytype;
	}

	public Bitmap nextFrame() {
		Bitmap nextFrame = null;
		// With repeat on, clearing the time makes the branch below restart at frame 0. With it
		// off, null tells the caller the animation is over.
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
				if(type==8){
					drawTime++;
				}
				else if(type==9){
					drawTime++;
					// Type 9 sways x by +1 on ticks 1-4 and -1 on ticks 5-14, then alternates in
					// blocks of 10 up to tick 80. That gives 40 steps each way, so x ends where it
					// began and then stays put.
					if((drawTime<5)||(drawTime>=15&&drawTime<25)||(drawTime>=35&&drawTime<45)
							||(drawTime>=55&&drawTime<65)||(drawTime>=75&&drawTime<=80)){
						x=x+1;
					}
					else if((drawTime>=5&&drawTime<15)||(drawTime>=25&&drawTime<35)||(drawTime>=45&&drawTime<55)
							||(drawTime>=65&&drawTime<75)){
						x=x-1;
					}
				}else if(type==10){
					drawTime++;
					
		        	// Type 10 bobs y without end. Resetting drawTime to -5 at 35 makes each
		        	// 40-tick cycle +1 for 10 ticks, -1 for 10, +1 for 10 and -1 for 10.
		        	if(drawTime==35){
		        		drawTime=-5;
		        	}
		        	
		    if((drawTime<5)||(drawTime>=15&&drawTime<25)||(drawTime>=35&&drawTime<40))
            {
                y=y+1;
            }
            else if((drawTime>=5&&drawTime<15)||(drawTime>=25&&drawTime<35))
            {
                y=y-1;
            }
				}
				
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
	



}
