/*
 * Plays its frames once, drawn 100 pixels left of and above the given point.
 */
package com.SydeRio;

import android.graphics.Bitmap;

public class BombAnimationDraw extends AnimationDraw{
	
	public BombAnimationDraw(float x,float y ,Bitmap[] bitmaps,long duration){
		super(x-100,y-100,bitmaps,duration,false,0);
	}
	
}
