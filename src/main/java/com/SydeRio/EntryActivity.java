/*
 * Title screen. On creation it records the screen size and scale into Game and shifts the play
 * button for wider screens. It also prepares background music, one click sound and an interstitial
 * ad that shows itself once loaded. Music plays between onResume and onPause. Tapping play stops
 * the music, plays the click, opens NinjaCatActivity and finishes this screen.
 */
package com.SydeRio;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.HashMap;

public class EntryActivity extends Activity{
	
	private ImageButton playButton;
	
	public SoundPool soundPool;   
	/**
	 * Maps this class's own sound keys to SoundPool ids; key 1 is the click loaded in onCreate.
	 */
	public HashMap<Integer, Integer> soundPoolMap;
	
	
	MediaPlayer	BigSound;  
	float streamVolume;
	

	private InterstitialAd mInterstitial;
	private EntrySurfaceAnimationView newSurface;
	
	private EntryDrawRunning nanjaCatDraw;
	private DisplayMetrics dm;  
	private float width = 480;
	
	 
   /**
    * Releases any earlier player and makes a fresh one, so each resume starts the loop from the
    * beginning. If creation fails, it tries once more and leaves that second player unstarted.
    */
   public void PlayBgSound(){
		if(BigSound != null){
			BigSound.release();
		}
		BigSound = MediaPlayer.create(EntryActivity.this,R.raw.snd_titlebg);
		if(BigSound != null){
			if(!BigSound.isPlaying()){
				BigSound.setVolume(0.8f, 0.8f);
				BigSound.setLooping(true);
				BigSound.start();
			}
		}else{
			BigSound = MediaPlayer.create(EntryActivity.this, R.raw.snd_titlebg);
			
		}
	}
   
   
   public void StopBgSound(){
		if (BigSound != null){
			if (BigSound.isPlaying()){
				BigSound.stop();
			}
		}
	}
   
   
   /**
    * uLoop 0 plays the sound once. Volume is the music stream's level over its maximum as measured
    * in onCreate; for example, 6 of 15 gives 0.4.
    */
   public void play(int sound, int uLoop) {   
	 	soundPool.play(soundPoolMap.get(sound), streamVolume, streamVolume, 1,uLoop, 1f);   
	}
   
   
    @Override
    public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
				 WindowManager.LayoutParams.FLAG_FULLSCREEN); 
		newSurface = (EntrySurfaceAnimationView) this.findViewById(R.id.entryNinjaCatFlySkyView);
		
		dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		Game.w = dm.widthPixels;
		Game.h = dm.heightPixels;
		// Scale factor against a 480-pixel-wide layout, so 720 pixels gives 1.5. The drawing code
		// multiplies sprite sizes and start positions by it.
		Game.beishu = (float)dm.widthPixels/480;
		setContentView(R.layout.entry);
		
		
		width = dm.widthPixels;
		Log.e("width", "="+width); 
		Log.e("width", "="+width/480); 
		playButton = (ImageButton)findViewById(R.id.entry_game);
		if(width==480){
			Log.e("width", "=480.0true");
			
		}else{
			// Moves the button right by the growth of its 275-pixel offset plus 10. For example,
			// width 800 gives (int)183.33 + 10 = 193 pixels of left padding, with 100 pixels on
			// top.
			playButton.setPadding((int)(width/480*275-275)+10, 100, 0, 0);
		}
		playButton.setOnClickListener(enter_game);
 		
		
		BigSound = MediaPlayer.create(EntryActivity.this, R.raw.snd_titlebg);
		if(BigSound != null){
			BigSound.setVolume(1, 1);
		}
		
		// Allows up to 100 simultaneous streams on the music stream.
		soundPool = new SoundPool(100, AudioManager.STREAM_MUSIC, 100);   
		soundPoolMap = new HashMap<Integer, Integer>();   
		AudioManager mgr = (AudioManager)EntryActivity.this.getSystemService(Context.AUDIO_SERVICE);   
		streamVolume = mgr.getStreamVolume(AudioManager.STREAM_MUSIC)
				/ (float) mgr.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		soundPoolMap.put(1, soundPool.load(this, R.raw.snd_ropecatch, 1));
		
		mInterstitial = new InterstitialAd(this);
		mInterstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
		// The ad is shown as soon as it finishes loading. A load failure is only logged.
		mInterstitial.setAdListener(new AdListener() {  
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
    }
    
    
    /**
     * Stops and releases the music player and frees the sound pool; neither can be used after
     * this.
     */
    protected void onDestroy() {
		super.onDestroy();
		StopBgSound();
		if(BigSound != null){
			BigSound.release();
		}
		soundPool.release();
		Log.e(this.getClass().getName(), "onDestroy");
	}
    
    protected void onPause() {
		super.onPause();
		StopBgSound();
		Log.e(this.getClass().getName(), "onPause");
	}
    
    protected void onResume() {
		super.onResume();
		Log.e(this.getClass().getName(), "onResume");
		PlayBgSound();
	}
    
    private android.view.View.OnClickListener enter_game = new android.view.View.OnClickListener() {		
		@Override
		public void onClick(View v) {
			StopBgSound();
			play(1,0);
			Intent intent = new Intent();
			intent.setClass(EntryActivity.this, NinjaCatActivity.class);
			startActivity(intent);
			finish();
		}
	};
	
	private android.view.View.OnClickListener div_pro = new android.view.View.OnClickListener() {
		@Override
		public void onClick(View v) {			
			Uri uri = Uri
					.parse("market://details?id=com.CowboyBebop");
			Intent it = new Intent(Intent.ACTION_VIEW, uri);
			startActivity(it);

		}
	};
	
	private android.view.View.OnClickListener taiqiu_pro = new android.view.View.OnClickListener() {
		@Override
		public void onClick(View v) {			
			Uri uri = Uri
					.parse("market://details?id=com.bn.d2.bill");
			Intent it = new Intent(Intent.ACTION_VIEW, uri);
			startActivity(it);

		}
	};
    
}
