/*
 * Runs the game screen: it goes full screen, records the display size and scale in Game's static
 * fields, and hands the game-over, intro and button widgets to the SurfaceAnimationView. It also
 * seeds the drawing thread's high_score from the score database. An interstitial ad is requested
 * at start and shown as soon as it loads. Saved state flows through mSavedInstanceState:
 * onSaveInstanceState fills it from the thread's saveState, and onCreate (when restoring), onPause
 * and onStart pass it to the view with setSaved. onDestroy frees the thread's sound resources.
 */
package com.SydeRio;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class NinjaCatActivity extends Activity
{
	private SurfaceAnimationView newSurface;
	private Bundle mSavedInstanceState;
	private SQLiteDatabase mDb;	
	private DbAdapter ninjaCatDbHelper;
	private Cursor mDiaryCursor; 
	private DisplayMetrics dm;
	/**
	 * Cached drawing thread, filled from newSurface.getThread() by onPause, onSaveInstanceState or
	 * onDestroy.
	 */
	private DrawRunning nanjaCatDraw;
	private InterstitialAd mInterstitial;
	private View.OnFocusChangeListener onFocusC = new View.OnFocusChangeListener() 
	{
		@Override
		public void onFocusChange(View v, boolean hasFocus) {	
			Log.e("OnonFocusChange", "="+v+hasFocus);
		}	
	};
	/**
	 * Leaves mDiaryCursor on its first row so onCreate can read a score from it; onCreate must
	 * call this before touching mDiaryCursor. The cursor is moved only when it reports at least
	 * one column.
	 */
	private void PrepareData() {
		
		ninjaCatDbHelper=new DbAdapter(this);
		ninjaCatDbHelper.open();
		
		mDiaryCursor = ninjaCatDbHelper.getAllNotes(mDb);
		
		Log.d("mDiaryCursor", "="+mDiaryCursor);
		Log.d("mDiaryCursor", "="+mDiaryCursor.getColumnCount());
		if(mDiaryCursor!=null&&mDiaryCursor.getColumnCount()>0){
			mDiaryCursor.moveToFirst();
		}
		
		ninjaCatDbHelper.closeclose();
	}
	 @Override
	    public void onCreate(Bundle savedInstanceState) {
		 super.onCreate(savedInstanceState);
		 mSavedInstanceState = savedInstanceState;
		 requestWindowFeature(Window.FEATURE_NO_TITLE);
		 getWindow().setFlags(
	                 WindowManager.LayoutParams.FLAG_FULLSCREEN,  
	                 WindowManager.LayoutParams.FLAG_FULLSCREEN);
		 setContentView(R.layout.main);
		     	    
		 dm = new DisplayMetrics();
	     getWindowManager().getDefaultDisplay().getMetrics(dm);
	     // The screen's pixel size is published in Game's statics; a 720-pixel-wide screen gives a
	     // scale factor of 720 / 480 = 1.5.
	     Game.w = dm.widthPixels;
	     Game.h = dm.heightPixels;
	        // scale factor relative to a 480px-wide layout
	     Game.beishu = dm.widthPixels / 480f;
	     newSurface = (SurfaceAnimationView)findViewById(R.id.ninjaCatFlySkyView);
	     Log.e("nanjaCatDraw", "nanjaCatDraw="+nanjaCatDraw);
	     newSurface.setMyDialog((RelativeLayout) findViewById(R.id.done_game),
					(ImageButton)findViewById(R.id.playAgagin_Button),
					(ImageButton)findViewById(R.id.resume_Button),
					(RelativeLayout)findViewById(R.id.intro_game),
					(ImageButton)findViewById(R.id.pasue_Button));
	     PrepareData();
	     // An empty score table leaves high_score at whatever value the thread starts with.
	     // Otherwise the score column of the cursor's first row is copied in.
	     if (mDiaryCursor.getCount() > 0) {
	    	 newSurface.getThread().high_score = mDiaryCursor.getInt(mDiaryCursor.getColumnIndex(DbAdapter.KEY_SCORE));
	     }
	     
	     mInterstitial = new InterstitialAd(this);
	     mInterstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
	     // The ad is shown from the load callback, so it appears whenever loading finishes; a
	     // failed load is only logged.
	     mInterstitial.setAdListener(new AdListener(){
	    	@Override
	    	public void onAdLoaded() {
	    		super.onAdLoaded();
	    		Log.e("onAdLoaded", "onAdLoaded");
	    		mInterstitial.show();
	    	}
	    	@Override
	    	public void onAdFailedToLoad(int errorCode) {
	    		super.onAdFailedToLoad(errorCode);
	    		Log.e("NinjaCatActivityonAdFailedToLoad", "NinjaCatActivityonAdFailedToLoad");
	    	}
	    });
	     mInterstitial.loadAd(new AdRequest.Builder().build());
	     if (mSavedInstanceState == null) 
		{ 		
			Log.w(getClass().getName(), "SIS is null");
		}
		else
		{
			newSurface.setSaved(mSavedInstanceState);
			Log.w(getClass().getName(), "SIS is notnull");
		}
	     
	     newSurface.setOnFocusChangeListener(onFocusC);
	    }
	 @Override
	protected void onSaveInstanceState(Bundle outState) 
	{
			super.onSaveInstanceState(outState);
			Log.e(getClass().getName(), "nanjaCatDraw="+nanjaCatDraw);
			// Once onPause has cached the thread, this branch saves its state without touching
			// running. Only when no thread has been cached yet is it fetched here and stopped by
			// clearing running before saving.
			if (nanjaCatDraw != null)
			{
				mSavedInstanceState = nanjaCatDraw.saveState(outState);
			}
			else 
			{
				nanjaCatDraw = newSurface.getThread();
				nanjaCatDraw.running = false;
				mSavedInstanceState = nanjaCatDraw.saveState(outState); 
				Log.w(getClass().getName(), "SIS called");
			}
			 
		}
			
		@Override
		protected void onPause() 
		{

			super.onPause();
			Log.d(getClass().getName(), "onPause");		    
			nanjaCatDraw = newSurface.getThread();
			newSurface.setSaved(mSavedInstanceState);			
		}
		@Override
		protected void onResume() 
		{
			super.onResume();
		}
		@Override
		protected void onDestroy() 
		{
		    super.onDestroy();
		    Log.d(getClass().getName(), "onDestroy");		    
		    nanjaCatDraw = newSurface.getThread();
		    // BigSound is released only if set, while soundPool is released unconditionally.
		    if (nanjaCatDraw.BigSound != null) {
		    	nanjaCatDraw.BigSound.release();
		    }
		    nanjaCatDraw.soundPool.release();
		}
		
		@Override
		protected void onStop() 
		{
			super.onStop();
			Log.e(getClass().getName(), "onStop");
		}
		@Override
		protected void onRestart() 
		{
			super.onRestart();
			Log.e(getClass().getName(), "onRestart");
		}
		
		@Override
		protected void onStart() 
		{
			super.onStart();
			 Log.e(getClass().getName(), "onStart");		    	
			 newSurface.setSaved(mSavedInstanceState);
		}
}
