/*
 * Shows the second page of letter buttons, whose letter screens open only when
 * MainActivity.premium is true; otherwise a long toast appears. Swipes and the two arrow images
 * move to AlphabetList or AlphabetList3Activity and finish this page, and the main image returns
 * to MainActivity. Music follows isActive: onResume clears it and calls MusicManager.play, onPause
 * pauses the music while it is still false, and page moves set it true so music carries on. Letter
 * taps, the main image and back release the player.
 */
package com.Eldalin.learnalphabet;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

public class AlphabetList2Activity extends Activity implements OnClickListener {
	Button letterTeButton;
	Button letterSe3Button;
	Button letterDeButton;
	Button letterJimButton;
	Button letterHejimiButton;
	Button letterKheButton;
	Button letterZaalButton;
	Button letterCheButton;
	Intent nextIntent;
	/**
	 * Set true in onCreate but cleared by every onResume, so only a handler run after the last
	 * resume decides what onPause does.
	 */
	boolean isActive = false;
    ImageView nextImage,homeImage;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Any setup exception is caught and dropped without a log, leaving later listeners unset.
		try{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_alphabet_list2);
		isActive = true;
		homeImage=(ImageView)findViewById(R.id.home_image_view);
		nextImage=(ImageView)findViewById(R.id.forward_image);
		
		letterTeButton=(Button) findViewById(R.id.letter_te_button);
		letterSe3Button=(Button) findViewById(R.id.letter_se_3_button);
		letterDeButton=(Button) findViewById(R.id.letter_de_button);
		letterJimButton=(Button) findViewById(R.id.letter_jim_button);
		letterHejimiButton=(Button) findViewById(R.id.letter_Hejimi_button);
		letterKheButton=(Button) findViewById(R.id.letter_khe_button);
		letterZaalButton=(Button) findViewById(R.id.letter_zaal_button);
		letterCheButton=(Button) findViewById(R.id.letter_che_button);
		letterTeButton.setOnClickListener(this);
		letterSe3Button.setOnClickListener(this);
		letterDeButton.setOnClickListener(this);
		letterJimButton.setOnClickListener(this);
		letterHejimiButton.setOnClickListener(this);
		letterKheButton.setOnClickListener(this);
		letterZaalButton.setOnClickListener(this);
		letterCheButton.setOnClickListener(this);
		
		 ((RelativeLayout) findViewById(R.id.mainlayout)).setOnTouchListener(new SwipeTouchListener(getApplicationContext()) {
			 @Override
			 public void onSwipeRight() {
				 // Right swipe returns to the first page sliding left to right; isActive is set
				 // before leaving so music keeps playing, and finish drops this page from the back
				 // stack.
				 isActive = true;
				 	
				 Intent intent = new Intent(AlphabetList2Activity.this,AlphabetList.class);
				 startActivity(intent);
				 overridePendingTransition(R.anim.slide_in_left,
				     R.anim.slide_out_right);
				 finish();
				   
			    }
			@Override
			public void onSwipeLeft() {
				// Left swipe moves on to the third page with a right-to-left slide.
				isActive = true;
				 Intent intent = new Intent(AlphabetList2Activity.this,AlphabetList3Activity.class);
				 startActivity(intent);
				 overridePendingTransition(R.anim.slide_in_right,
				     R.anim.slide_out_left); 
				 finish();
			    }

			  });
		
		homeImage.setOnClickListener(new OnClickListener() {
	
			@Override
			public void onClick(View v) {
				// The home image goes to the third page, the same as a left swipe.
				isActive = true;
				 Intent intent = new Intent(AlphabetList2Activity.this,AlphabetList3Activity.class);
				 startActivity(intent);
				 overridePendingTransition(R.anim.slide_in_right,
				     R.anim.slide_out_left); 
				 finish();
			}
		});
		nextImage.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The forward image goes to the first page, the same as a right swipe.
				isActive = true;
				 Intent intent = new Intent(AlphabetList2Activity.this,AlphabetList.class);
					 startActivity(intent);
					 overridePendingTransition(R.anim.slide_in_left,
					     R.anim.slide_out_right);
					 finish();
			}
		});
		((ImageView) findViewById(R.id.main_image_view)).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
            	 // Clears the flag and releases the player, then CLEAR_TOP brings an existing
            	 // MainActivity forward and closes the activities above it.
            	 isActive = false;
					MusicManager.release();
					
					
					 Intent intent = new Intent(getApplicationContext(),MainActivity.class);
					    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					    startActivity(intent);
            }

            });
		}catch (Exception e) {
		}
		
	}
	
	private Runnable emptyTask = new Runnable() {
        @Override
        public void run() {
      	 Log.e("aaaa", "bbbbbb");
           
        }
     };
  
     @Override
 	protected void onPause() {
 		super.onPause();

 		if (!isActive) MusicManager.pause();
 	}
     @Override
     public void onBackPressed() { 
     	
    		 // super runs first, then the player is released and the flag ends false, so the
    		 // onPause that follows pauses nothing still held.
    		 super.onBackPressed(); 
    		 isActive = false;
    		 MusicManager.release();
    		 }
     @Override
 	protected void onResume() {
 		super.onResume();
 		// Overrides the true set in onCreate; unless a handler sets isActive before leaving, the
 		// next onPause pauses the music.
 		isActive = false;
 		MusicManager.play(this, 0);
 	}

 	@Override
 	public boolean onKeyDown(int keyCode, KeyEvent event) {
 		// Only the back key marks the activity active until the next resume.
 		// Back clears the flag again in onBackPressed.
 		if (keyCode == KeyEvent.KEYCODE_BACK) isActive = true;
 		return super.onKeyDown(keyCode, event);
 	}

 	@Override
 	protected void onDestroy() {
 		super.onDestroy();
 	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.alphabet_list2, menu);
		// Returning true shows the menu, unlike the first list page.
		return true;
	}
	
	@Override
	public void onClick(View view) {
	    	// these letters are only open to premium users
	    	if(MainActivity.premium==true) 
	    	{
	    	// The tapped label is written to the shared AlphabetList.selectedLetter only after the
	    	// premium check, so a refused tap leaves the previous selection in place.
	    	Button b = (Button)findViewById(view.getId()); 
	    	AlphabetList.selectedLetter=b.getText().toString().trim();
		    
		  	  // Each case clears isActive, releases the player and opens that letter's screen
		  	  // sliding right to left without finishing this page, so back returns here.
		  	  switch (view.getId()){
		      case R.id.letter_te_button: 
		                isActive = false;
		                MusicManager.release();
		               nextIntent = new Intent(AlphabetList2Activity.this,
		            		  ShowPictureTe1Activity.class);
		               startActivity(nextIntent);
		               overridePendingTransition(R.anim.slide_in_right,
		                   R.anim.slide_out_left);
		             
		           break;
		           case R.id.letter_se_3_button: 
		                isActive = false;
		                MusicManager.release();
		               nextIntent = new Intent(AlphabetList2Activity.this,
		            		   ShowPictureSe3noghte2Activity.class);
		               startActivity(nextIntent);
		               overridePendingTransition(R.anim.slide_in_right,
		                   R.anim.slide_out_left);
		             
		           break;   
		           case R.id.letter_de_button: 
		                isActive = false;
		                MusicManager.release();
		               nextIntent = new Intent(AlphabetList2Activity.this,
		            		   ShowPictureDe1Activity.class);
		               startActivity(nextIntent);
		               overridePendingTransition(R.anim.slide_in_right,
		                   R.anim.slide_out_left);
		             
		           break;  
		           case R.id.letter_jim_button: 
		                isActive = false;
		                MusicManager.release();
		               nextIntent = new Intent(AlphabetList2Activity.this,
		            		   ShowPictureJim1Activity.class);
		               startActivity(nextIntent);
		               overridePendingTransition(R.anim.slide_in_right,
		                   R.anim.slide_out_left);
		             
		           break;  
		           case R.id.letter_Hejimi_button: 
		                isActive = false;
		                MusicManager.release();
		               nextIntent = new Intent(AlphabetList2Activity.this,
		            		   ShowPictureHejimi2Activity.class);
		               startActivity(nextIntent);
		               overridePendingTransition(R.anim.slide_in_right,
		                   R.anim.slide_out_left);
		             
		           break;
		           case R.id.letter_khe_button: 
		                isActive = false;
		                MusicManager.release();
		               nextIntent = new Intent(AlphabetList2Activity.this,
		            		   ShowPictureKhe1Activity.class);
		               startActivity(nextIntent);
		               overridePendingTransition(R.anim.slide_in_right,
		                   R.anim.slide_out_left);
		             
		           break;  
		           case R.id.letter_zaal_button: 
		                isActive = false;
		                MusicManager.release();
		               nextIntent = new Intent(AlphabetList2Activity.this,
		            		   ShowPictureZaal2Activity.class);
		               startActivity(nextIntent);
		               overridePendingTransition(R.anim.slide_in_right,
		                   R.anim.slide_out_left);
		             
		           break;  
		           case R.id.letter_che_button: 
		                isActive = false;
		                MusicManager.release();
		               nextIntent = new Intent(AlphabetList2Activity.this,
		            		   ShowPicture_che_1.class);
		               startActivity(nextIntent);
		               overridePendingTransition(R.anim.slide_in_right,
		                   R.anim.slide_out_left);
		             
		           break;  
		           // Any other id does nothing.
		           default:
		       	  		}
		       	  	
		       	  	  }
		       	  else{
		       		// A refused tap only shows a fixed long toast; isActive and the music stay as
		       		// they were.
		       		int duration = Toast.LENGTH_LONG;

		       		Toast toast = Toast.makeText(getApplicationContext(), "\u062f\u0633\u062a\u0631\u0633\u06cc \u0628\u0647 \u0627\u06cc\u0646 \u0628\u062e\u0634 \u0645\u062e\u0635\u0648\u0635 \u06a9\u0627\u0631\u0628\u0631 \u0637\u0644\u0627\u06cc\u06cc \u0645\u06cc \u0628\u0627\u0634\u062f", duration);
		       		toast.show();
		       		}
		  	  }
		
		
	}
