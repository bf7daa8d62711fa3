package com.brirovik.BheemandGaneshaActionComic;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

//An activity to give user a choice of reading the book in mute(read alone) or read to me mode.
//The selection is passed using bundle so that its available across activities.
public class Instructions extends Activity {
	Button readToMe,readAlone;
	MediaPlayer[] player=new MediaPlayer[2];
	int[] voicefiles={R.raw.vo0,R.raw.voinst};
	CountDownTimer audiotimer;
	int i;
	  @Override
	  public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.instructions);
	    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
	    readToMe=findViewById(R.id.button1);
	    readAlone=findViewById(R.id.button2);
	    audioPlayer(i);
	    //Button click
	    readToMe.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Cancelling first stops a pending tick or onFinish from creating and starting a
				// new player after the choice is made.
				audiotimer.cancel();
				for(int t=0;t<2;t++){
					if(player[t]!=null){
						player[t].release();
						}
				}	
			    Bundle b=new Bundle();
			    //Boolean true is passed to StoryBookActivity when user chooses "Read to Me" option
			    b.putBoolean("value", true);
				Intent intent1 = new Intent(Instructions.this, StoryBookActivity.class);
				intent1.putExtras(b);
				startActivity(intent1);
			}
	    });
	    //Button click 	    
	    readAlone.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				audiotimer.cancel();
				for(int t=0;t<2;t++){
					if(player[t]!=null){
						player[t].release();
						}
				}	
			    Bundle b=new Bundle();
			    //Boolean false is passed to StoryBookActivity when user chooses "Read Alone" option
			    b.putBoolean("value", false);
				Intent intent2= new Intent(Instructions.this, StoryBookActivity.class);
				intent2.putExtras(b);
				startActivity(intent2);
			}
	    });
	  }
	  
	    private void audioPlayer(int i){
	    	// Releases players left from an earlier run before the timer creates new ones.
	    	for(int t=0;t<2;t++){
	    		if(player[t]!=null){
	    			player[t].release();
	    			}
	    	}	    	
			// Ticks come at the start and after 2000 ms; t never changes, so each tick plays
			// voicefiles[0]. onFinish at 4000 ms plays voicefiles[1].
			audiotimer =new CountDownTimer(4000, 2000) {
				  int t=0;
				@Override
				public void onTick(long millisUntilFinished) {
					// The second tick replaces the first player, so it is released first.
					if(player[t]!=null){
						player[t].release();
						}
					createMP(t);
					player[t].start();
				}
				
				@Override
				public void onFinish() {
					  createMP(1);
					    player[1].start();
				}
			}.start();	
	    }


	    public void createMP(int t){
	    	// MediaPlayer.create returns null if the resource cannot be prepared.
	    	player[t]=MediaPlayer.create(this, voicefiles[t]);
	    }

	    @Override
	    public void onDestroy() {
	        super.onDestroy();
	        // audiotimer is not null here because onCreate always starts it.
	        audiotimer.cancel();	
			for(int t=0;t<2;t++){
				if(player[t]!=null){
					player[t].release();
					}
			}	
	        unbindDrawables(findViewById(R.id.relativelayout));  	
	    }
	    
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
	    
}
