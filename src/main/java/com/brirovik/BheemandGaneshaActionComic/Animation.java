/*
 * Shows a timed splash sequence of four full-screen logo frames, then opens the Instructions
 * activity and finishes itself. onCreate fixes landscape orientation and calls launchGame, which
 * picks the 960x540 or 480x320 image set from the display metrics and calls one of the two animate
 * methods. Each animate method builds an AnimationDrawable, starts it through a posted Starter,
 * and runs an 8000 ms CountDownTimer whose onFinish opens Instructions. The animation and timer
 * fields are shared with onUserLeaveHint and onDestroy, which stop and cancel them if the user
 * leaves early.
 */
package com.brirovik.BheemandGaneshaActionComic;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public class Animation extends Activity{
	
	ImageView cast_view_anim;
	DisplayMetrics displayMetrics;
	int margin_left,margin_top,width,height,t=0;
	/**
	 * Set by whichever animate method runs; launchGame always calls one of them from onCreate, so
	 * it is non-null by the time onUserLeaveHint or onDestroy use it.
	 */
	public AnimationDrawable animation;
	/**
	 * Kept in a field so leaving the activity can cancel it before onFinish launches Instructions.
	 */
	CountDownTimer timer_animation;
	ImageView animationimage;
	
	  
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.animation);
	    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
	    launchGame();
	    
	}
	
	private void launchGame(){
		
	    displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		//Checking the resolution of the screen
		if(displayMetrics.widthPixels==800 && displayMetrics.heightPixels==444){
			animateCastBheemLarge();
		}
		else if(displayMetrics.densityDpi==120 || displayMetrics.densityDpi==240){
			animateCastBheemSmall();
		}
		else{
			animateCastBheemLarge();
		}
	}
	
	public void animateCastBheemLarge(){
		// Four frames of 2000 ms each make an 8000 ms cycle, matching the timer below, so one-shot
		// playback reaches the last frame as the timer ends.
		animation = new AnimationDrawable();
        //GG logo
		animation.addFrame(getResources().getDrawable(R.drawable.gg_logo_960_540),2000);
        //In association with
		animation.addFrame(getResources().getDrawable(R.drawable.in_assoiation_960_540),2000);
   
        //Tigris logo
		animation.addFrame(getResources().getDrawable(R.drawable.tigris_logo960x540),2000);
		
		//Presents
        animation.addFrame(getResources().getDrawable(R.drawable.presents_960_540),2000);
        
        cast_view_anim = findViewById(R.id.imageview);
        cast_view_anim.setImageDrawable(animation);
        
        // start() is posted to the view rather than called directly, so it runs after onCreate
        // returns and the drawable is attached to the window.
        cast_view_anim.post(new Starter());
        animation.setOneShot(true);
        // The 1000 ms tick does nothing; only onFinish matters, firing after 8000 ms.
        timer_animation =new CountDownTimer(8000, 1000) {	
    		@Override
    		public void onTick(long millisUntilFinished) {
    			
    		}
    		@Override
    		public void onFinish() {
    	        cast_view_anim.setVisibility(View.INVISIBLE);
    			animation.stop();	
    			
    	        // Create a new Intent to launch the Instructions Screen
    	        Intent intent = new Intent(Animation.this,Instructions.class);

    	        // Start the Instructions Activity
    	        startActivity(intent);
    	        // Detaches drawable callbacks and empties the layout before finish, so the view
    	        // tree no longer references the frame drawables.
    	        unbindDrawables(findViewById(R.id.relativelayout));
    	        //This finishes the splashscreen activity thus saving resources
    	        finish();
    			
    		}
    	}.start();
		}
	
	public void animateCastBheemSmall(){
		animation = new AnimationDrawable();
        //GG logo
        animation.addFrame(getResources().getDrawable(R.drawable.gg_logo_480_320),2000);
        //In association with
        animation.addFrame(getResources().getDrawable(R.drawable.in_assoiation_480_320),2000);
        //Tigris logo
        animation.addFrame(getResources().getDrawable(R.drawable.tigris_logo_480x320),2000);
        //Presents
        animation.addFrame(getResources().getDrawable(R.drawable.presents_480_320),2000);
		
        cast_view_anim = findViewById(R.id.imageview);
        cast_view_anim.setImageDrawable(animation);
        cast_view_anim.post(new Starter());
        // Unlike the large set, this animation loops; the 8000 ms timer ends the sequence, by
        // which time the four 2000 ms frames have played once.
        animation.setOneShot(false);
        timer_animation =new CountDownTimer(8000, 1000) {	
    		@Override
    		public void onTick(long millisUntilFinished) {
    			
    		}
    		@Override
    		public void onFinish() {
    	        cast_view_anim.setVisibility(View.INVISIBLE);
    			animation.stop();	
    			unbindDrawables(findViewById(R.id.relativelayout));
    	        // Create a new Intent to launch the Instructions Screen
    	        Intent intent = new Intent(Animation.this,Instructions.class);
    	        // Start the Instructions Activity
    	        startActivity(intent);
    	        //This finishes the splashscreen activity thus saving resources
    	        finish();
    			
    		}
    	}.start();
	}
	
	
    /**
     * Runnable posted onto the image view; it starts whichever AnimationDrawable the field holds
     * when it runs.
     */
    class Starter implements Runnable{
    	@Override
    	public void run() {
    		animation.start();		
    	}
      }
    
    //Stops the animation and the timer and finishes this activity when the user leaves it
    @Override
    public void onUserLeaveHint() {
        super.onUserLeaveHint();
        animation.stop();
        if(timer_animation!=null)
        	timer_animation.cancel();
        // Because the timer is cancelled, onFinish never runs, so leaving during the splash ends
        // it without opening Instructions.
        finish();   
    }
    
    /**
     * Walks the view tree depth-first: it clears each background drawable's callback and recurses
     * into children before removeAllViews empties each group; a leaf view only has its background
     * cleared.
     */
    private void unbindDrawables(View view) {
        if (view.getBackground() != null) {
        view.getBackground().setCallback(null);
       }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                unbindDrawables(((ViewGroup) view).getChildAt(i));
            }
            ((ViewGroup) view).removeAllViews();
        }
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
     	// Stop and cancel run again here even when onFinish has already stopped the animation and
     	// the timer has expired.
     	animation.stop();
    	if(timer_animation!=null)
    		timer_animation.cancel();
        // onFinish already did this pass, so on the normal path the layout is empty and only the
        // root is visited.
        unbindDrawables(findViewById(R.id.relativelayout));
     	
    }
	
}
