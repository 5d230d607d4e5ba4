/*
 * Builds a menu screen that lights up to three star images from a saved count, then wires four
 * buttons and a home icon to other screens. Two of the buttons open popups with the same two
 * entries, IDs 1 and 2. The chosen ID is written to the static selectedMode and to a static level
 * field of another activity before that game starts, so the launched screen can read it. All of
 * onCreate runs inside one try block, so an exception stops the remaining wiring and is only
 * printed.
 */
package com.Eldalin.learnalphabet;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;

import java.util.Random;

public class MoamayiMenu extends Activity {
	
   /**
    * Used only by the second popup, to choose between the two table activities.
    */
   Random  random = new Random();
   ImageView  medal1,medal2,medal3,star1,star2,star3;
   Button    practiceButton,game1Button,game2Button,writeButton;
	
	/**
	 * Static, so the last chosen mode (1 or 2) outlives this activity and is shared by every
	 * instance; it starts at 1.
	 */
	static int  selectedMode = 1;
    protected void onCreate(Bundle savedInstanceState) {
        try
        {
         super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_modal_menu);
        Typeface face = Typeface.createFromAsset(getAssets(), "BKoodkBd.ttf");
        medal1 = (ImageView)findViewById(R.id.imageView7);
        medal2 = (ImageView)findViewById(R.id.imageView8);
        medal3 = (ImageView)findViewById(R.id.imageView9);
        star1 = (ImageView)findViewById(R.id.imageView3);
        star2 = (ImageView)findViewById(R.id.imageView4);
        star3 = (ImageView)findViewById(R.id.imageView5);
        
        //set star images  
	  	 SharedPreferences pref = getSharedPreferences("key", MODE_PRIVATE);
	  	 // A missing preference yields 0, which lights no star. Values 1 to 3 light that many
	  	 // stars, star1 first; any other value, such as 5, leaves all three images unchanged.
	  	 int starCount = pref.getInt("findalphabetofwordactivity", 0); 
	  	if (starCount != 0){
	  		if (starCount == 1) {
		  		star1.setImageResource(R.drawable.star_yellow_shadow);
		  	  } else if (starCount == 2) {
		  		star1.setImageResource(R.drawable.star_yellow_shadow); 
		  		star2.setImageResource(R.drawable.star_yellow_shadow); 
		  	  } else if (starCount == 3) {
		  		star1.setImageResource(R.drawable.star_yellow_shadow); 
		  		star2.setImageResource(R.drawable.star_yellow_shadow);
		  		star3.setImageResource(R.drawable.star_yellow_shadow);
		  	  }
	  	  }
        
        practiceButton = (Button)findViewById(R.id.button5);
        game1Button = (Button)findViewById(R.id.button1);
        game2Button = (Button)findViewById(R.id.button2);
        writeButton = (Button)findViewById(R.id.button3);
        
        practiceButton.setTypeface(face);
        game1Button.setTypeface(face);
        game2Button.setTypeface(face);
        writeButton.setTypeface(face);
        
        // The same two entries are added to both popups; the listeners test their IDs 1 and 2, not
        // their position in the popup.
        final LetterItem  practice = new LetterItem(1, "تمرین", getResources().getDrawable(R.drawable.buttonimage));
 		final LetterItem  challenge = new LetterItem(2, "مسابقه",getResources().getDrawable(R.drawable.buttoniamge2));
        practice.setSelected(true);
 		challenge.setSelected(true);
 		
 		
 		final ActionPopup  popupGame1 = new ActionPopup(this, 0);
 		popupGame1.addEntry(practice);
 		popupGame1.addEntry(challenge);
 		
 		final ActionPopup  popupGame2 = new ActionPopup(this, 0);
 		popupGame2.addEntry(practice);
 		popupGame2.addEntry(challenge);

 		popupGame1.setItemListener(new OnPopupItemListener() {

 			public void onPopupItemSelected(ActionPopup  parent,int position, int itemId) {
 				if (itemId == 1) {
 					// Chained assignment: 1 is stored in PeidakonmenuActivity.level first and then
 					// copied into selectedMode. Both are set before startActivity, so the game
 					// screen sees the new level when it starts.
 					selectedMode = PeidakonmenuActivity.level = 1;
 					 
 					   	Intent i = new Intent(MoamayiMenu.this, FindalphabetofwordActivity.class);
    	                startActivity(i);
    	                
    	                 // Must follow startActivity so the slide animation applies to that
    	                 // transition.
    	                 overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
 					
 				}else if (itemId == 2) {
 					selectedMode = PeidakonmenuActivity.level = 2;
 					
 					   	Intent i = new Intent(MoamayiMenu.this, FindalphabetofwordActivity.class);
    	                startActivity(i);
    	                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
 				}
 				
 	            }
 	        });
 		
 		popupGame2.setItemListener(new OnPopupItemListener() {

 			public void onPopupItemSelected(ActionPopup parent,int position, int itemId) {
 				if (itemId == 1) {
 					selectedMode = MoamamenuActivity.selectedLevel = 1; 					
 					   // Each table activity has an even chance whatever the mode. The mode only
 					   // reaches them through MoamamenuActivity.selectedLevel, which they read.
 					   if (random.nextInt(2) == 0) {
 						   	Intent i = new Intent(MoamayiMenu.this, FindNameOfAlphabetInTable.class);
 		                    startActivity(i);
 					   }else{
 						   	Intent i = new Intent(MoamayiMenu.this, FindNameOfAlphabetInTable2.class);
 		                    startActivity(i);   
 					   }
    	                
    	                overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_left);
 					
 				} else if (itemId == 2) {
 					selectedMode = MoamamenuActivity.selectedLevel = 2;
 					   if (random.nextInt(2) == 0) {
 						   	Intent i = new Intent(MoamayiMenu.this, FindNameOfAlphabetInTable.class);
 		                    startActivity(i);
 					   }else{
 						   	Intent i = new Intent(MoamayiMenu.this, FindNameOfAlphabetInTable2.class);
 		                    startActivity(i);   
 					   }
    	                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
 				}
 		
  	            }
  	        });

 		practiceButton.setOnClickListener(new OnClickListener() {

 			public void onClick(View v) {
 		
    	                
    	   // Practice opens its screen directly, with no mode choice and no static level written.
    	   Intent i = new Intent(MoamayiMenu.this, FillTableWithWords.class);
           startActivity(i);
           overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_left);
 				
 	            }
 	        });
        
        game1Button.setOnClickListener(new OnClickListener() {

            public void onClick(View v) {
          
            	// The popup is anchored to the tapped button.
            	popupGame1.show(v);
            }
        });    
        
        game2Button.setOnClickListener(new OnClickListener() {

            public void onClick(View v) {
          
            	popupGame2.show(v);
            }
        });
        
        writeButton.setOnClickListener(new OnClickListener() {

            public void onClick(View v) {
          
            	  Intent i = new Intent(MoamayiMenu.this, WriteNameOfImage.class);
            	     startActivity(i);
            	     overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });
		
        ImageView  mainMenuButton = (ImageView)findViewById(R.id.imageView2);
        mainMenuButton.setOnClickListener(new OnClickListener() {

            public void onClick(View v) {
            	 Intent myIntent = new Intent(getApplicationContext(), MainActivity.class);
                 // With CLEAR_TOP, if MainActivity is already in the task, the activities above
                 // it, this one included, are finished instead of a new copy being stacked.
                 myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                 startActivity(myIntent);
            }
          });
        }
        catch (Exception e)
        {
        	e.printStackTrace();
        }
       }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_moamayi_menu, menu);
        // Returning false keeps the options menu from being shown even though it was inflated.
        return false;
    }
}
