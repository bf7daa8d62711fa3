/*
 * Presents the story as 31 slides paged with previous and next buttons, optionally playing a
 * narration clip for each slide. launchGame reads the read-to-me flag from the launching intent,
 * shows the first slide and wires the buttons. The listeners change count and then call
 * nextDisplay or previousDisplay, which move i, set the slide image and, in read-to-me mode, play
 * the matching clip through audioPlayer. count and i are shared page counters that stay equal
 * after the first page, ranging from 1 to 31; audioPlayer, onUserLeaveHint and onDestroy release
 * the players held in the player array.
 */
package com.brirovik.BheemandGaneshaActionComic;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

//This activity chooses between the two modes of reading the book and displays images and audio in two different ways.
public class StoryBookActivity extends Activity {

	ImageView imageView,previous,next;
	Button play;
	/**
	 * count is the page number the buttons move; i indexes images, voicefiles and player. Both
	 * start at 0, and launchGame moves them to 1.
	 */
	int count = 0,i=0,image;
	/**
	 * Boxed flag from the intent; it is unboxed in each if(readToMe) test.
	 */
	Boolean readToMe;
	ImageView home;
	/**
	 * Indexes 0 and 1 both hold slide_1, so the 1-based page number indexes the array directly:
	 * page 31 uses images[31], which is slide_31.
	 */
	int[] images={R.drawable.slide_1,R.drawable.slide_1,R.drawable.slide_2,R.drawable.slide_3,R.drawable.slide_4,
			R.drawable.slide_5,R.drawable.slide_6,R.drawable.slide_7,R.drawable.slide_8,R.drawable.slide_9,
			R.drawable.slide_10,R.drawable.slide_11,R.drawable.slide_12,R.drawable.slide_13,R.drawable.slide_14,
			R.drawable.slide_15,R.drawable.slide_16,R.drawable.slide_17,R.drawable.slide_18,R.drawable.slide_19,
			R.drawable.slide_20,R.drawable.slide_21,R.drawable.slide_22,R.drawable.slide_23,R.drawable.slide_24,
			R.drawable.slide_25,R.drawable.slide_26,R.drawable.slide_27,R.drawable.slide_28,R.drawable.slide_29,
			R.drawable.slide_30,R.drawable.slide_31};
	/**
	 * Laid out like images: index n is the clip for page n, with a duplicate at index 0.
	 */
	int[] voicefiles={R.raw.vo1,R.raw.vo1,R.raw.vo2, R.raw.vo3, R.raw.vo4, R.raw.vo5,R.raw.vo6,R.raw.vo7,R.raw.vo8,R.raw.vo9,R.raw.vo10,
			R.raw.vo11, R.raw.vo12, R.raw.vo13, R.raw.vo14, R.raw.vo15, R.raw.vo16 , R.raw.vo17, R.raw.vo18, R.raw.vo19, R.raw.vo20,
			R.raw.vo21, R.raw.vo22, R.raw.vo23, R.raw.vo24, R.raw.vo25, R.raw.vo26, R.raw.vo27, R.raw.vo28, R.raw.vo29,R.raw.vo30,
			R.raw.vo31};
	/**
	 * One slot per index; audioPlayer fills only the slot for the current page.
	 */
	MediaPlayer[] player=new MediaPlayer[32];
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        setContentView(R.layout.activity_main);
        launchGame();

    }
    
    private void launchGame(){
        imageView =findViewById(R.id.imageview);
        play =findViewById(R.id.play);
        previous =findViewById(R.id.previous);
        next =findViewById(R.id.next);
        
        //Store value giver by the user in Instruction Activity ie whether the user wants to read to me or read alone
        readToMe= getIntent().getExtras().getBoolean("value");
        // The play button is shown here and hidden again in the branch below, so the first page
        // appears with only the arrows, and mainDisplay then hides previous.
        play.setVisibility(View.VISIBLE);
        play.setBackgroundResource(R.drawable.play);
        previous.setVisibility(View.GONE);
        next.setVisibility(View.GONE);
        // count is 0 on creation, so this branch runs: it shows images[0], raises count to 1, and
        // mainDisplay(1) moves i to 1, showing slide_1 and starting vo1 in read-to-me mode.
        if(count<=31){
        	previous.setVisibility(View.VISIBLE);
        	next.setVisibility(View.VISIBLE);
        	if(player[i]!=null){
    			player[i].release();
    		}   
        	imageView.setImageResource(images[i]);
            play.setVisibility(View.GONE);
        	count++;
        	mainDisplay(count);
        }
        else
        {
        	Intent intent = new Intent(StoryBookActivity.this, StoryBookActivity.class);
        	startActivity(intent);
        	finish();
        	}
        
        //The user is sent to the previous slide when the previous button is clicked
        previous.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Both arrows are made visible first because the display methods only hide them at
				// the ends; stepping back from page 31 relies on this to bring next back.
				previous.setVisibility(View.VISIBLE);
				next.setVisibility(View.VISIBLE);
				play.setVisibility(View.GONE);
				// The decrement comes before the call so previousDisplay gets the new page: on
				// page 5, count becomes 4 and i drops from 5 to 4.
				count--;
				previousDisplay(count);
			}
	    });
        
        //The user is sent to the next slide when the next button is clicked
        next.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				previous.setVisibility(View.VISIBLE);
				next.setVisibility(View.VISIBLE);
				play.setVisibility(View.GONE);
				// From page 30, count becomes 31 and case 31 of nextDisplay hides next, so the
				// user cannot page past the last slide.
				count++;
				nextDisplay(count);				
			}
	    });
    }

    /**
     * Each branch raises i by one so it keeps tracking count; case 1 hides previous on the first
     * page, case 31 hides next on the last page, and the default case shows previous.
     */
    protected void nextDisplay(int count) {
    	System.out.println("inside next display");
			switch (count) {
			case 1:
				play.setVisibility(View.GONE);
    			previous.setVisibility(View.GONE);
				i++;
				if(readToMe){
	    			audioPlayer(i);
	    		}
				imageView.setImageResource(images[i]);
				break;

			case 31:
    			play.setVisibility(View.GONE);
    			previous.setVisibility(View.VISIBLE);
    			next.setVisibility(View.GONE);
    			i++;
				if(readToMe){
					audioPlayer(i);
					}
    			imageView.setImageResource(images[i]);
				break;
				
			default:
    			previous.setVisibility(View.VISIBLE);
    			play.setVisibility(View.GONE);
    				i++;
    				if(readToMe){
    					audioPlayer(i);
    					}
					imageView.setImageResource(images[i]);
				break;
		}
	}
    
    //For each image there is an audio to represent the art
    private void audioPlayer(int i){
		// Releases every player created so far so that only one clip plays; the slots are not
		// cleared, so released players stay in the array and are released again on later calls.
		for(int t=0;t<32;t++){
			if(player[t]!=null){
				player[t].release();
				}
		}	    	
			// A fresh player is created for the page each time, so returning to a page replays its
			// clip from the start.
			createMP(i);
			player[i].start();
    }

    /**
     * Moves i down by one to mirror nextDisplay; reaching page 1 hides previous. Showing next
     * again is left to the click listener, which has already done it.
     */
    protected void previousDisplay(int count) {
    	System.out.println("inside previous display");
			switch (count) {
				case 1:
	    			play.setVisibility(View.GONE);
	    			previous.setVisibility(View.GONE);
	    			i--;
	    			if(readToMe){
	        			audioPlayer(i);
	        		}
	    			imageView.setImageResource(images[i]);
					break;
					
				case 31:
	    			play.setVisibility(View.GONE);
	    			previous.setVisibility(View.VISIBLE);
	    			next.setVisibility(View.GONE);
	    			i--;
					if(readToMe){
						audioPlayer(i);
						}
	    			imageView.setImageResource(images[i]);
					break;
					
				default:
	    			play.setVisibility(View.GONE);
	    			previous.setVisibility(View.VISIBLE);
	    				i--;
	    				if(readToMe){
	    					audioPlayer(i);
	    					}
						imageView.setImageResource(images[i]);
					break;
			}
	}

    public void createMP(int t){
    	player[t]=MediaPlayer.create(this, voicefiles[t]);
    }
    
    /**
     * Called once from launchGame with count 1: case 1 moves i from 0 to 1, plays vo1 when reading
     * aloud, shows slide_1 and hides previous.
     */
    protected void mainDisplay(int count) {
		System.out.println("inside main Display");
			switch (count) {
			case 1:
				i++;
				if(readToMe){
	    			audioPlayer(i);
	    		}
				
				imageView.setImageResource(images[i]);
				previous.setVisibility(View.GONE);
    			play.setVisibility(View.GONE);
				break;
			
			case 31:
    			previous.setVisibility(View.VISIBLE);
    			next.setVisibility(View.GONE);
    			play.setVisibility(View.GONE);
    			i++;
				if(readToMe){
					audioPlayer(i);
					}
				imageView.setImageResource(images[i]);
				break;
			
				default:
	    			previous.setVisibility(View.VISIBLE);
	    			play.setVisibility(View.GONE);
    				i++;
    				if(readToMe){
    					audioPlayer(i);
    					}
						imageView.setImageResource(images[i]);
					break;
			}
	}
    
    //On leaving the activity the resources are deallocated
    @Override
    public void onUserLeaveHint() {
        super.onUserLeaveHint();
		// Releases the players without finishing the activity, so no clip plays after the user
		// returns until they page again and audioPlayer creates a new one.
		for(int t=0;t<32;t++){
			if(player[t]!=null){
    			player[t].release();
    			}
			}
    	}
    
    @Override
    public void onDestroy() {
        super.onDestroy();
		// Uses the same release loop as audioPlayer, then strips the view tree the same way the
		// Animation activity does.
		for(int t=0;t<32;t++){
			if(player[t]!=null){
    			player[t].release();
    			}
			}	
        unbindDrawables(findViewById(R.id.relativelayout));  	
    }
    
    /**
     * Depth-first: clears each background drawable's callback, recurses into the children, then
     * empties each group.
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
  
}
