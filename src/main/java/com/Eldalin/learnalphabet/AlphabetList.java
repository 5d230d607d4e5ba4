/*
 * Shows the first page of letter buttons and routes the user onward from it. A letter button
 * stores its trimmed label in the static selectedLetter and opens that letter's picture screen.
 * Swiping left or tapping the logo moves to AlphabetList2Activity, while swiping right or tapping
 * the forward or main image returns to MainActivity. The isActive flag and the MusicManager calls
 * decide whether background music outlives this screen: moves to the second page keep it true,
 * while paths to MainActivity, a letter screen or back clear it and release the player.
 */
package com.Eldalin.learnalphabet;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.Menu;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class AlphabetList extends Activity implements OnClickListener {
	Button letterA1Button;
	Button letterE1Button;
	Button letterBeFore1Button;
	Button letterO1Button;
	Button letterOo1Button;
	Button letterEe1Button;
	Button letterPe1Button;
	Button letterShowButton;
	Intent nextIntent;
	Typeface tf;
	/**
	 * Static so other screens can read which label was tapped; AlphabetList2Activity writes it
	 * too, and it keeps the last value until another tap overwrites it.
	 */
	public static String selectedLetter="";
	/**
	 * Starts true; onPause pauses the music only when this is false.
	 */
	boolean isActive = true ;
    ImageView nextImage;
    ImageView logoImage;
    ImageView backImage;
    private int textSizePx;
    boolean touchNavigated = false;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// All setup shares one try block, so a missing view or font asset prints a stack trace and
		// leaves the listeners after it unset instead of crashing.
		try{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_alphabet_list) ;
		// Loaded from the app assets and applied only to the first and o letter buttons below.
		tf= Typeface.createFromAsset(getAssets(), "BKoodkBd.ttf");
		textSizePx = dpToPx(10);
		letterA1Button=(Button) findViewById(R.id.letter_a_1_button);
		letterE1Button=(Button) findViewById(R.id.letter_e_1_button);
		letterO1Button=(Button) findViewById(R.id.letter_o_1_button);
		letterShowButton=(Button) findViewById(R.id.lettershow_button);
		letterOo1Button=(Button) findViewById(R.id.letter_oo_1_button);
		letterEe1Button=(Button) findViewById(R.id.letter_ee_1_button);
		letterBeFore1Button=(Button) findViewById(R.id.letter_be_1_button);
		 letterPe1Button=(Button) findViewById(R.id.letter_pe_1_button);
		 logoImage=(ImageView)findViewById(R.id.home_image_view);
		 nextImage=(ImageView)findViewById(R.id.forward_image);
		 letterA1Button.setOnClickListener(this);
		 letterE1Button.setOnClickListener(this);
		 letterO1Button.setOnClickListener(this);
		 letterShowButton.setOnClickListener(this);
		 letterOo1Button.setOnClickListener(this);
		 letterEe1Button.setOnClickListener(this);
		 letterBeFore1Button.setOnClickListener(this);
		 letterPe1Button.setOnClickListener(this);
		 letterA1Button.setTypeface(tf);
		 letterO1Button.setTypeface(tf);
		 ((RelativeLayout) findViewById(R.id.mainlayout)).setOnTouchListener(new SwipeTouchListener(getApplicationContext()) {
			 @Override
			 public void onSwipeRight() {
				// Swiping right clears isActive and releases the player before leaving; CLEAR_TOP
				// brings back an existing MainActivity in the task and closes the activities above
				// it, this one included.
				touchNavigated = true;
				 isActive = false;
				   MusicManager.release();
				 Intent intent = new Intent(getApplicationContext(),MainActivity.class);
				    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				 startActivity(intent);
			    }
			@Override
			public void onSwipeLeft() {
				// Swiping left keeps isActive true so music survives the pause, opens the second
				// page sliding in from the right, and finishes this page so it leaves the back
				// stack.
				touchNavigated = true;
				isActive = true;
				 nextIntent = new Intent(AlphabetList.this,
					         AlphabetList2Activity.class);
					     startActivity(nextIntent);
					     overridePendingTransition(R.anim.slide_in_right,
					         R.anim.slide_out_left); 
					     finish();
			    }
			  });
		 backImage =(ImageView)findViewById(R.id.main_image_view);
		logoImage.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Tapping the logo does the same as a left swipe.
				isActive = true;
				nextIntent = new Intent(AlphabetList.this,
				         AlphabetList2Activity.class);
				     startActivity(nextIntent);
				     overridePendingTransition(R.anim.slide_in_right,
				         R.anim.slide_out_left); 
				     finish();
			}
		});
		
		nextImage.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Same route as a right swipe: flag cleared, player released, MainActivity brought
				// forward with CLEAR_TOP.
				isActive = false;
				MusicManager.release();
				
				
				 Intent intent = new Intent(getApplicationContext(),MainActivity.class);
				    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				    startActivity(intent);
			}
		});
		backImage.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Same route home as the forward image.
				isActive = false;
				MusicManager.release();
				 Intent intent = new Intent(getApplicationContext(),MainActivity.class);
				    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				    startActivity(intent);
			}
		});
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Scales by the display density and truncates, e.g. 10 dp at density 2.75 gives 27.5, cast to
	 * 27 px.
	 */
	private int dpToPx(int dp) {
	    return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getApplicationContext().getResources().getDisplayMetrics());
	}
	private Runnable emptyTask = new Runnable() {
        @Override
        public void run() {
           
        }
     };
  
     @Override
 	protected void onPause() {
 		super.onPause();

 		// music keeps playing while moving between the letter lists
 		if (!isActive) MusicManager.pause();
 	}

 	@Override
 	protected void onResume() {
 		super.onResume();
 		// Runs on every return to this screen, so coming back from a letter screen that released
 		// the player calls MusicManager.play again.
 		MusicManager.play(this, 0);
 	}



 	@Override
	 public boolean onCreateOptionsMenu(Menu menu) {
	 getMenuInflater().inflate(R.menu.alphabet_list, menu);
	 // Returning false keeps the menu from being shown.
	 return false;
	 }
    @Override
    public void onBackPressed() { 
     	
     	 // super runs first, then the flag is cleared and the player released, so the onPause that
     	 // follows sees isActive false.
     	 super.onBackPressed(); 
     	 isActive = false;
     	 MusicManager.release();
     	
     	 }
    @Override
	public void onClick(View view) {
    	   Log.e("in alphabet list","7");
    	// The label is read and stored before the switch, so selectedLetter changes even for an id
    	// the switch does not handle.
    	Button b = (Button)findViewById(view.getId()); 
    	selectedLetter=b.getText().toString().trim();
    	 Log.e("alphabettt  ",selectedLetter);
	    
	  	  // Each case clears isActive, releases the player and opens that letter's screen sliding
	  	  // right to left; unlike page moves this page is not finished, so back returns here.
	  	  switch (view.getId()){
	      case R.id.letter_a_1_button: 
	                isActive = false;
	                MusicManager.release();
	               nextIntent = new Intent(AlphabetList.this,
	                   Showpicturea1.class);
	               startActivity(nextIntent);
	               overridePendingTransition(R.anim.slide_in_right,
	                   R.anim.slide_out_left);
	             
	           break;
	           
	           case R.id.letter_oo_1_button:
	        	   isActive = false;
	               MusicManager.release();
	          	 nextIntent = new Intent(AlphabetList.this,
	               Showpictureoo1.class);
	           startActivity(nextIntent);
	           overridePendingTransition(R.anim.slide_in_right,
	               R.anim.slide_out_left);
	         
	       break;    
	           case R.id.letter_ee_1_button:
	        	   isActive = false;
	               MusicManager.release();
	          	 nextIntent = new Intent(AlphabetList.this,
	               Showpictureee1.class);
	           startActivity(nextIntent);
	           overridePendingTransition(R.anim.slide_in_right,
	               R.anim.slide_out_left);
	         
	       break;
	           case R.id.letter_e_1_button:
	        	   isActive = false;
	               MusicManager.release();
	          nextIntent = new Intent(AlphabetList.this,
	               Showpicturee1.class);
	           startActivity(nextIntent);
	           overridePendingTransition(R.anim.slide_in_right,
	               R.anim.slide_out_left);
	          
	           break;
	           case R.id.letter_be_1_button:
	        	   isActive = false;
	               MusicManager.release();
	          	 nextIntent = new Intent(AlphabetList.this,
	          			 ShowPicture_be_1.class);
	           startActivity(nextIntent);
	           overridePendingTransition(R.anim.slide_in_right,
	               R.anim.slide_out_left);
	         
	       break;     
	           case R.id.letter_o_1_button:
	        	   isActive = false;
	               MusicManager.release();
	          nextIntent = new Intent(AlphabetList.this,
	               Showpictureo1.class);
	           startActivity(nextIntent);
	           overridePendingTransition(R.anim.slide_in_right,
	               R.anim.slide_out_left);
	           
	           break;
	           case R.id.letter_pe_1_button:
	        	   isActive = false;
	               MusicManager.release();
	          nextIntent = new Intent(AlphabetList.this,
	        		 Show_picture_pe_1.class);
	           startActivity(nextIntent);
	           overridePendingTransition(R.anim.slide_in_right,
	               R.anim.slide_out_left);
	        
	           break;   
	           case R.id.lettershow_button:
	        	   isActive = false;
	               MusicManager.release();
	          nextIntent = new Intent(AlphabetList.this,
	        		  ShowPicture.class);
	           startActivity(nextIntent);
	           overridePendingTransition(R.anim.slide_in_right,
	               R.anim.slide_out_left);
	          
	       break;
	           // Any other id opens nothing.
	           default:
	       	  		}
		}
}
