/*
 * Render loop for the title-screen cat. run keeps locking the surface canvas, painting the
 * background and stepping each queued animation until stopDrawing clears running. New animations
 * go into buffers under a lock and join the live list at the start of the next frame, so a state
 * change can add its successor while the list is being iterated. The cat moves from walk (type 1)
 * to jump (type 2) to spin (type 3), and each stage replaces itself with the next.
 */
package com.SydeRio;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Handler;
import android.view.SurfaceHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class EntryDrawRunning implements Runnable{

private SurfaceHolder surfaceHolder;
private List<AnimationDraw> animationDraws;
/**
 * Pending animations, guarded by synchronized(this) and emptied into animationDraws by doDraw.
 */
private List<AnimationDraw> buffers;
private Handler mHandler;
private boolean running ;
private Context gameContext;
private Bitmap background;

public Bitmap[] ninjaCat;
public Bitmap[] ninjaCat_Rote;
public Bitmap[] ninjaCatJump;


/**
 * Reads Game.beishu, Game.w and Game.h as they are at construction. Sprites are scaled to 30 by 26
 * times beishu, and the background to the full screen.
 */
public EntryDrawRunning(SurfaceHolder surfaceHolder,Handler mHandler,Context context) {
	this.surfaceHolder = surfaceHolder;
	this.mHandler = mHandler;
	this.gameContext = context;
	this.animationDraws = new ArrayList<AnimationDraw>();
	this.buffers = new ArrayList<AnimationDraw>();
	
	ninjaCat = new Bitmap[5];
	ninjaCat[0] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(gameContext.getResources(), 
			R.drawable.cat1), (int)(30*Game.beishu), (int)(26*Game.beishu), true);
	ninjaCat[1] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(gameContext.getResources(), 
			R.drawable.cat2), (int)(30*Game.beishu), (int)(26*Game.beishu), true);
	ninjaCat[2] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(gameContext.getResources(), 
			R.drawable.cat3), (int)(30*Game.beishu), (int)
			(26*Game.beishu), true);
	ninjaCat[3] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(gameContext.getResources(), 
			R.drawable.cat4), (int)(30*Game.beishu), (int)(26*Game.beishu), true);
	ninjaCat[4] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(gameContext.getResources(), 
			R.drawable.cat5), (int)(30*Game.beishu), (int)(26*Game.beishu), true);
	
	
	ninjaCat_Rote = new Bitmap[8];
	ninjaCat_Rote[0] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(gameContext.getResources(), 
			R.drawable.cat_rote1), (int)(30*Game.beishu), (int)(26*Game.beishu), true);
	ninjaCat_Rote[1] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(gameContext.getResources(), 
			R.drawable.cat_rote2), (int)(30*Game.beishu), (int)(26*Game.beishu), true);
	ninjaCat_Rote[2] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(gameContext.getResources(), 
			R.drawable.cat_rote3), (int)(30*Game.beishu), (int)
			(26*Game.beishu), true);
	ninjaCat_Rote[3] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(gameContext.getResources(), 
			R.drawable.cat_rote4), (int)(30*Game.beishu), (int)(26*Game.beishu), true);
	ninjaCat_Rote[4] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(gameContext.getResources(), 
			R.drawable.cat_rote5), (int)(30*Game.beishu), (int)(26*Game.beishu), true);
	ninjaCat_Rote[5] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(gameContext.getResources(), 
			R.drawable.cat_rote6), (int)(30*Game.beishu), (int)
			(26*Game.beishu), true);
	ninjaCat_Rote[6] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(gameContext.getResources(), 
			R.drawable.cat_rote7), (int)(30*Game.beishu), (int)(26*Game.beishu), true);
	ninjaCat_Rote[7] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(gameContext.getResources(), 
			R.drawable.cat_rote8), (int)(30*Game.beishu), (int)(26*Game.beishu), true);
	
	ninjaCatJump = new Bitmap[1];
	ninjaCatJump[0] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(gameContext.getResources(), 
			R.drawable.cat_jump), (int)(30*Game.beishu), (int)(26*Game.beishu), true);
	
	background = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(gameContext.getResources(), 
			R.drawable.first_bg), Game.w, Game.h, true);
	
	
	
	// Seeds the loop with a walking cat at (260, 80), scaled by beishu.
	addAnimationDraw(new AnimationDraw(260*Game.beishu, 80*Game.beishu, ninjaCat, 50, true, 1));
	
	running = true;
}

@Override
public void run() {
	while(running){
		synchronized (surfaceHolder) {
			Canvas canvas = null;
			try{
				// lockCanvas returns null while the surface is not available, so that frame is
				// skipped. The finally block posts any locked canvas even if drawing throws.
				canvas = surfaceHolder.lockCanvas(null);
				if(canvas != null){
					doDraw(canvas );
				}
			}finally{
				if(canvas != null){
					surfaceHolder.unlockCanvasAndPost(canvas);
				}
			}
		}
		
	}
}

private void doDraw(Canvas canvas ) {
	
	
	
	if(background != null){	
		canvas.drawBitmap(background, 0, 0, null);		
	}
	synchronized (this) {
		if(buffers.isEmpty()==false){
			this.animationDraws.addAll(buffers);
			buffers.clear();
		}
	}
	if(this.animationDraws.isEmpty()==false){
		Iterator<AnimationDraw> iterator = animationDraws.iterator();
		while(iterator.hasNext()){
			AnimationDraw bombDraw = iterator.next();	
			Bitmap b = bombDraw.nextFrame();
			
			// Only a finished non-repeating animation yields null, and it is dropped; all
			// animations created here repeat.
			if(b==null){
				iterator.remove();
				continue;
			}
			if(bombDraw.type==1){
				bombDraw.x=bombDraw.x+2;
				// Walking moves 2 pixels per frame. With beishu 1 the cat starts at 260 and first
				// passes 360 at 362, where it turns into a jump.
				if(bombDraw.x>360&&bombDraw.x<380){
					addAnimationDraw(new AnimationDraw(bombDraw.x, bombDraw.y, this.ninjaCatJump, 50, true, 2));
					iterator.remove();
					continue;
				}
				else if(bombDraw.x>550){
					bombDraw.x=260;
				}
				
			}
			else if(bombDraw.type==2){
				bombDraw.x=bombDraw.x+2;
				bombDraw.y=bombDraw.y-2;
				
				// From (362, 80) the jump rises diagonally for 10 frames to (382, 60), then hands
				// over to the spin at 10 ms per frame.
				if(bombDraw.x>380){
					addAnimationDraw(new AnimationDraw(bombDraw.x, bombDraw.y, this.ninjaCat_Rote, 10, true, 3));
					iterator.remove();
					continue;
				}
				
			}
			else if(bombDraw.type==3){
				// The spin climbs for 14 frames, from (382, 60) to (410, 32), then falls 2 pixels
				// per frame. Clamping to 80 makes the equality test hit even if y would skip past
				// it. The cat lands at (458, 80) as a walk again, which wraps at 552 back to 260.
				bombDraw.drawTime++;
				if(bombDraw.drawTime<15){
					bombDraw.x=bombDraw.x+2;
					bombDraw.y=bombDraw.y-2;
				}else {
					bombDraw.x=bombDraw.x+2;
					bombDraw.y=bombDraw.y+2;
					
					if(bombDraw.y>80){
						bombDraw.y=80;
					}
					if(bombDraw.y==80){
						
						addAnimationDraw(new AnimationDraw(bombDraw.x, bombDraw.y, this.ninjaCat, 50, true, 1));
						iterator.remove();
						continue;
					}
				}
			}
			// Removed or replaced animations skip this draw, so on the frame of a state change
			// only the background shows at that spot.
			canvas.drawBitmap(b, bombDraw.getX(), bombDraw.getY(), null);
			
		}
	}
	
}


/**
 * Can be called from doDraw itself or from another thread; the new animation shows from the next
 * frame on.
 */
public void addAnimationDraw(AnimationDraw bombDraw){
	synchronized (this) {
		buffers.add(bombDraw);
	}
}

public void stopDrawing() {
	this.running = false;
}



}
