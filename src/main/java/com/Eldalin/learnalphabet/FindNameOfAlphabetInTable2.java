/*
 * Runs a sixteen-card memory game in which each of eight letter glyphs must be matched with the
 * card that shows its spelled name. onCreate builds the board with every card disabled and
 * schedules a timer whose first tick plays an intro sound on the UI thread. When that sound
 * completes, the cards are enabled, background music loops and, on difficulty 2, a countdown
 * starts. Touching a card only starts a flip-up animation; onAnimationEnd does the game work: it
 * writes the card face, records the first or second card, compares the two against the pairN
 * arrays, and either locks a match or hides a mismatch after the next flip-down ends. Touch
 * handling and animation ends share touchedCard, firstCard, secondCard, cardClicked,
 * lastPairMatched and matchCount, and each step relies on the values the previous one left. A
 * round ends when matchCount reaches 8, which shows the result panel and records progress in
 * shared preferences, or when the countdown finishes.
 */
package com.Eldalin.learnalphabet;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Acts as its own listener for card touches, button clicks, every animation it loads and the
 * countdown, so onAnimationEnd receives flip-up, flip-down and result-panel ends alike and must
 * tell them apart by comparing the animation object.
 */
public class FindNameOfAlphabetInTable2 extends Activity implements View.OnClickListener, View.OnTouchListener, Animation.AnimationListener, CountdownListener{
	
	ImageView starImageLeft, starImageCenter, starImageRight, homeButton, restartButton;
	RelativeLayout rootLayout;
	private RelativeLayout resultFooter;
	private RelativeLayout resultPanel;
	/**
	 * Number of matched pairs; reaching 8 means all 16 cards are matched and triggers the win path
	 * in onAnimationEnd.
	 */
	int matchCount=0;
	Animation panelAnimation;
	private Animation flipUpAnimation;
	/**
	 * True while the next revealed card is the first of a pair; revealing a first card sets it to
	 * false, and a second-card comparison or hiding the first card again sets it back to true.
	 */
	boolean cardClicked = true;
	private Animation flipDownAnimation;
	SoundPool soundPool;
	int loadedSoundIds[] = new int[10];
	/**
	 * touchedCard is set on every ACTION_DOWN and read when that card's flip-up ends; firstCard
	 * and secondCard hold the two cards being compared.
	 */
	TextView touchedCard, firstCard, secondCard;
	TextView boxOne,boxTwo,boxThree,boxFour,boxFive,boxSix,boxSeven,boxEight,boxNine,boxTen,boxEleven,
			 boxTwelve,boxThirteen,boxFourteen,boxFifteen,boxSixteen;
	/**
	 * Each pairN array holds the two cards whose faces match, one glyph and one name; for example,
	 * pair4 is boxFour (shinName) with boxThirteen (shinLetter). Order inside an array does not
	 * matter because the match test checks both orders.
	 */
	TextView[] pair1, pair2, pair3, pair4, pair5, pair6, pair7, pair8;
	/**
	 * Drives the intro; it is cancelled by the intro runnable itself, by onPause, by onBackPressed
	 * and by the header button.
	 */
	Timer introTimer;
	/**
	 * Set by onPause so onResume knows the intro timer was cancelled and may need to be scheduled
	 * again.
	 */
	boolean timerStopped = false;
	MediaPlayer mp, mp2;
	private boolean flag122 = true;
	private long lastPressTime = 0;
	/**
	 * Card faces: each letter string is shown on one card, and the name string with the same
	 * prefix is shown on its partner, as assigned in onAnimationEnd and paired in onCreate.
	 */
	String zadLetter= "ض";
	String taLetter= "ط";
	String shinName= "شین";
	String qafLetter= "ق";
	String ghainLetter= "غ";
	String jimLetter= "ج";
	String qafName= "قاف";
	String gafLetter= "گ";
	String jimName= "جیم";
	String zadName= "ضاد";
	String shinLetter= "ش";
	String zalName= "ذال";
	String taName= "طا";
	String gafName= "گاف";
	String ghainName= "غین";
	String zalLetter= "ذ";
	/**
	 * False only between a mismatched comparison and the next animation end that is not a flip-up,
	 * which turns both cards back over.
	 */
	boolean lastPairMatched=true;
	Random random = new Random();

	int[] dysflips = {2131034119, 2131034236, 2131034167, 2131034302, 2131034115, 2131034248, 2131034331, 2131034332};
	int[] flipsound = {2131034139, 2131034165, 2131034170, 2131034171, 2131034172, 2131034177, 2131034202, 2131034213,
			2131034265, 2131034344};
	/**
	 * Raw resource ids for the win sound; random.nextInt(winSoundIds.length) picks an index from 0
	 * to 3.
	 */
	int[] winSoundIds = {2131034332, 2131034331, 2131034248, 2131034115};
	Vibrator vibrator;
	
	CountdownTimer countdownTimer;
	
	
	/**
	 * Guards onCountdownFinished so the time-out panel is shown at most once.
	 */
	boolean countdownend = false;
	/**
	 * Stays 0 unless MoamamenuActivity.selectedLevel is 1 or 2; only the value 2 changes
	 * behaviour, by starting the countdown.
	 */
	int difficulty = 0;

	// plays the intro sound once, then enables the cards and starts the looping background music
	private Runnable introSoundRunnable = new Runnable() {
        // Posted to the UI thread by startIntroSound; it creates the intro player, starts it, and
        // then cancels introTimer so the 3000 ms period schedules no further runs.
        public void run() {
        	
    		mp = MediaPlayer.create(getApplicationContext(),R.raw.puzzle_win_sound_effect);
    		
    		mp.start();
    		// The completion listener is the only place in this class that enables the cards, so
    		// play cannot start until the intro has finished playing.
    		mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				
				@Override
				public void onCompletion(MediaPlayer mp) {
					// The countdown begins when the intro ends, not when the activity opens, and
					// only on difficulty 2.
					if(difficulty == 2){
						countdownTimer.start();
					}
					
					// Cards were disabled in onCreate; a View passes touches to its
					// OnTouchListener only while enabled, so this is the step that lets play
					// begin.
					boxOne.setEnabled(true);
					boxTwo.setEnabled(true);
					boxThree.setEnabled(true);
					boxFour.setEnabled(true);
					boxFive.setEnabled(true);
					boxSeven.setEnabled(true);
					boxSix.setEnabled(true);
					boxNine.setEnabled(true);
					boxTen.setEnabled(true);
					boxEleven.setEnabled(true);
					boxTwelve.setEnabled(true);
					boxThirteen.setEnabled(true);
					boxFourteen.setEnabled(true);
					boxEight.setEnabled(true);
					boxFifteen.setEnabled(true);
					boxSixteen.setEnabled(true);
	    			
	    				
	    				// Background music loops at the shared MainActivity.volume until onPause
	    				// pauses it or onDestroy releases it.
	    				mp2 = MediaPlayer.create(FindNameOfAlphabetInTable2.this, R.raw.all_bg);
						mp2.setLooping(true);
						mp2.setVolume(MainActivity.volume, MainActivity.volume);
						mp2.start();
						
						
	    			}
				
			});
			
			// Timer.cancel may be called from any thread, so cancelling from the UI-thread
			// runnable still stops the background timer.
			introTimer.cancel();	 
            
        }
    };
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Any exception during setup is caught and printed, leaving the activity partly
		// initialised instead of crashing.
		try{
		  	super.onCreate(savedInstanceState);
		  	 
		  	setContentView(R.layout.findwordactivity_layout);
		  	
		  	rootLayout = (RelativeLayout) findViewById(R.id.rl_root);
		  	
		  	// Any other level leaves difficulty at 0, which behaves like level 1 because only the
		  	// value 2 is tested.
		  	if (MoamamenuActivity.selectedLevel == 1)
				difficulty = 1;
			else if (MoamamenuActivity.selectedLevel == 2)
				difficulty = 2;		  	

		  	TextView timeTV = (TextView) findViewById(R.id.tv_time);
			// The timer writes into timeTV and reports back through onCountdownFinished; it is
			// created for every level but started only from the intro completion on difficulty 2.
			countdownTimer = new CountdownTimer(timeTV, 120, this);		
			countdownTimer.setListener(this);
		  	
			// One typeface loaded from assets is shared by the time display and all sixteen cards.
			Typeface tf = Typeface.createFromAsset(getAssets(),"BKoodkBd.ttf");
			
			timeTV.setTypeface(tf);
		  	
		  	resultPanel = (RelativeLayout)findViewById(R.id.rel_panelresult);
			resultFooter = (RelativeLayout) findViewById(R.id.rel_resultfooter);
		  	 
			vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		  	
		  	restartButton = (ImageView)findViewById(R.id.img_panelrestart);
		  	// Restart finishes this instance and relaunches it with the same intent, so the new
		  	// round runs a fresh onCreate with matchCount back at 0 and every card disabled.
		  	restartButton.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					finish();
					startActivity(getIntent());
				}
			});
		  	
		  	homeButton = (ImageView)findViewById(R.id.img_panelhome);
		  	// The home button and the three stars all use this activity's onClick, which acts only
		  	// on the home button.
		  	homeButton.setOnClickListener(this);
		  	
	        starImageLeft = (ImageView)findViewById(R.id.img_leftstar);
	        starImageLeft.setOnClickListener(this);
	        
	        starImageCenter = (ImageView)findViewById(R.id.img_centerstar);
	        starImageCenter.setOnClickListener(this);
	        
	        starImageRight = (ImageView)findViewById(R.id.img_rightstar);
	        starImageRight.setOnClickListener(this);
	       
			// The result panel animation also reports to onAnimationEnd, where it falls into the
			// branch that is not for flip-ups.
			panelAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.winresultedge_anim);
		
			panelAnimation.setAnimationListener(this);
		  	
	        ImageView headerImage = (ImageView)findViewById(R.id.img_header);
	        
	        // The header cancels the intro timer before leaving; FLAG_ACTIVITY_CLEAR_TOP brings an
	        // existing MainActivity forward and removes the activities above it in the task.
	        headerImage.setOnClickListener(new View.OnClickListener() {
	    	       
	           @Override  
	           public void onClick(View arg0) {
	        	   introTimer.cancel();
			  		Intent intent = new Intent(getApplicationContext(), MainActivity.class);
			  		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
		       }  
		   } );   
	        
	        ImageView soundHintImage = (ImageView)findViewById(R.id.img_soundHint);
	        
	        // Replays the intro only when a player exists and is idle, so before the first intro
	        // tick, while mp is still null, the button does nothing. The replacement player gets
	        // no completion listener, so replaying never re-runs the card-enabling step. Any
	        // exception is ignored.
	        soundHintImage.setOnClickListener(new View.OnClickListener() {
	    	       
	           @Override  
	           public void onClick(View arg0) {
	        	   try{
	        		   if (mp != null){
	        			   if (!mp.isPlaying()){
	        	        	  // The finished player is released before a new one takes its place
	        	        	  // in mp.
	        	        	  mp.release();
	        	        	  mp = MediaPlayer.create(getApplicationContext(), R.raw.puzzle_win_sound_effect);
	        	        	  mp.start();
	        		   }   }  }catch(Exception e){}
					
					}
		       });  
	        
	      // Up to 10 simultaneous streams on the music stream; onResume builds the pool again
	      // whenever onPause has released it and set the field to null.
	      soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
				
					loadedSoundIds[0] = soundPool.load(getApplicationContext(),R.raw.puzzle_win_sound_effect, 1);
					
					// Both flip animations report to this activity, and their end callbacks drive
					// all the reveal, compare and hide logic.
					flipUpAnimation = AnimationUtils.loadAnimation(this,R.anim.flipupdy);
					flipUpAnimation.setAnimationListener(this);

					flipDownAnimation = AnimationUtils.loadAnimation(this,R.anim.flipdownact23dy);
					flipDownAnimation.setAnimationListener(this);		
					
		               	
		    	    // Each card gets the touch listener, which only starts the flip-up; every game
		    	    // decision waits for that animation to end.
		    	    boxOne=(TextView)findViewById(R.id.tv_box1);
					boxOne.setOnTouchListener(this);
					boxTwo=(TextView)findViewById(R.id.tv_box2);
					boxTwo.setOnTouchListener(this);
					boxThree=(TextView)findViewById(R.id.tv_box3);
					boxThree.setOnTouchListener(this);
					boxFour=(TextView)findViewById(R.id.tv_box4);
					boxFour.setOnTouchListener(this);
					boxFive=(TextView)findViewById(R.id.tv_box5);
					boxFive.setOnTouchListener(this);
					boxSeven=(TextView)findViewById(R.id.tv_box7);
					boxSeven.setOnTouchListener(this);
					boxSix=(TextView)findViewById(R.id.tv_box6);
					boxSix.setOnTouchListener(this);
					boxNine=(TextView)findViewById(R.id.tv_box9);
					boxNine.setOnTouchListener(this);
					boxTen=(TextView)findViewById(R.id.tv_box10);
					boxTen.setOnTouchListener(this);
					boxEleven=(TextView)findViewById(R.id.tv_box11);
					boxEleven.setOnTouchListener(this);
					boxTwelve=(TextView)findViewById(R.id.tv_box12);
					boxTwelve.setOnTouchListener(this);
					boxThirteen=(TextView)findViewById(R.id.tv_box13);
					boxThirteen.setOnTouchListener(this);
					boxFourteen=(TextView)findViewById(R.id.tv_box14);
					boxFourteen.setOnTouchListener(this);
					boxEight=(TextView)findViewById(R.id.tv_box8);
					boxEight.setOnTouchListener(this);
					boxFifteen=(TextView)findViewById(R.id.tv_box15);
					boxFifteen.setOnTouchListener(this);
					boxSixteen=(TextView)findViewById(R.id.tv_box16);
					boxSixteen.setOnTouchListener(this);
					
					boxOne.setTypeface(tf);
					boxTwo.setTypeface(tf);
					boxThree.setTypeface(tf);
					boxFour.setTypeface(tf);
					boxFive.setTypeface(tf);
					boxSeven.setTypeface(tf);
					boxSix.setTypeface(tf);
					boxNine.setTypeface(tf);
					boxTen.setTypeface(tf);
					boxEleven.setTypeface(tf);
					boxTwelve.setTypeface(tf);
					boxThirteen.setTypeface(tf);
					boxFourteen.setTypeface(tf);
					boxEight.setTypeface(tf);
					boxFifteen.setTypeface(tf);
					boxSixteen.setTypeface(tf);
						      
					
					
					// Cards start disabled so nothing can be flipped before the intro finishes.
					boxOne.setEnabled(false);
					boxTwo.setEnabled(false);
					boxThree.setEnabled(false);
					boxFour.setEnabled(false);
					boxFive.setEnabled(false);
					boxSeven.setEnabled(false);
					boxSix.setEnabled(false);
					boxNine.setEnabled(false);
					boxTen.setEnabled(false);
					boxEleven.setEnabled(false);
					boxTwelve.setEnabled(false);
					boxThirteen.setEnabled(false);
					boxFourteen.setEnabled(false);
					boxEight.setEnabled(false);
					boxFifteen.setEnabled(false);
					boxSixteen.setEnabled(false);
					
					// Pairs tie each glyph card to its name card and mirror the faces set in
					// onAnimationEnd, for example boxOne (zadLetter) with boxNine (zadName) and
					// boxTwo (taLetter) with boxFifteen (taName). A face change there needs the
					// matching change here.
					pair1 = new TextView[] { boxOne, boxNine };
					pair2 = new TextView[] { boxTwo, boxFifteen };
					pair3 = new TextView[] { boxThree,boxTwelve };
					pair4 = new TextView[] { boxFour, boxThirteen };
					pair5 = new TextView[] { boxFive, boxTen };
					pair6 = new TextView[] { boxSix, boxFourteen };
					pair7 = new TextView[] { boxSixteen, boxEleven };
					pair8 = new TextView[] { boxEight, boxSeven };
					
					
					// The first tick comes after 1500 ms, then one every 3000 ms until
					// introSoundRunnable cancels the timer on its first run.
					introTimer = new Timer();
				
					
					introTimer.schedule(new TimerTask() {
					  
					   @Override
					   public void run() {
					   	 				startIntroSound();				 		
					}
					    
					   }, 1500,3000);
					

				} catch (Exception e) {
					e.printStackTrace();
				}

	}

/**
 * Pauses the intro and, when the activity is finishing, drops drawables from the direct ImageView
 * children of the root layout; any exception is ignored.
 */
@Override
	protected void onStop() {
	
		try{
		super.onStop();
		 
		 if (mp != null){
	    	if (mp.isPlaying()){
	    		mp.pause();  
	    	}
		 }
				
		// The layout is looked up by a raw numeric id instead of an R constant.
		RelativeLayout rl_main=(RelativeLayout)findViewById(2131558498);
		 // When finishing, only direct ImageView children are cleared; views inside nested layouts
		 // keep their images.
		 for(int i=0; isFinishing() && i<rl_main.getChildCount(); i++){
			 View child = rl_main.getChildAt(i);
			 if(child instanceof ImageView){
				
				 ImageView v = (ImageView)rl_main.getChildAt(i);
				
				  Log.e(this.getClass().getSimpleName(), "umad tuuu");
				  v.setImageDrawable(null);
				  v.setBackgroundResource(0);
				 
			 }
		 }
			 
			
		}catch(Exception e){}
	}

/**
 * The default back handling finishes the activity; cancelling the intro timer afterwards stops a
 * pending first tick from starting the intro after leaving.
 */
@Override
public void onBackPressed() {

	super.onBackPressed();
	
	introTimer.cancel();
      
      finish();
}

@Override
protected void onPause(){
	
// Exceptions anywhere in the pause work are swallowed, so a failure partway through silently skips
// the remaining steps, including releasing the countdown sound.
try{
	super.onPause();
	// The intro timer is cancelled while hidden and scheduled again in onResume if the intro has
	// not started.
	introTimer.cancel();
	timerStopped = true;

	if (mp != null){
    	if (mp.isPlaying()){
    		mp.pause();  
    	}
	}
	if (mp2 != null){
    	if (mp2.isPlaying()){
    		mp2.pause();  
    	}
	}
			if (isFinishing()){
				 if (soundPool != null){
					
				  soundPool.release();
				  }
				}
			 
			 // Whenever the running-task list is not empty, both branches release the pool and the
			 // field is set to null, so onResume builds a new one. An empty list leaves soundPool
			 // as it was.
			 Context context = getApplicationContext();
		        ActivityManager am = (ActivityManager)context.getSystemService(ACTIVITY_SERVICE);
		        List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(1);

		        if (!taskInfo.isEmpty()) {
		            ComponentName topActivity = taskInfo.get(0).topActivity;
		            if (!topActivity.getPackageName().equals(context.getPackageName())) {
		                // Your app is no longer on top
		            	if (soundPool != null)
		            		soundPool.release();
		            } else {
		                // Your app is on top
		            	if (soundPool != null)
		            	soundPool.release();
		            }
		            soundPool = null;
		        }
	      
	      // Lets the countdown free its own sound; this runs on every pause, not only when
	      // finishing.
	      countdownTimer.releaseSound();
		  
}catch(Exception e){} 
}


@Override
protected void onResume() {
	super.onResume();
	// Rebuilds the pool released in onPause and loads the intro sample into slot 0 again.
	if (soundPool == null){
		soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
		loadedSoundIds[0] = soundPool.load(getApplicationContext(),R.raw.puzzle_win_sound_effect, 1);
	}
	// An intro paused before it completed is resumed, so its completion enables the cards.
	if (mp != null && mp2 == null){
		mp.start();
	}
	// mp2 exists only after the intro has completed, so background music resumes only for a round
	// that was already playable.
	if (mp2 != null && !mp2.isPlaying()){
		mp2.start();
	}
	// mp is null only if the intro never began, so the cancelled timer is replaced. On the first
	// resume after onCreate, timerStopped is still false, which avoids scheduling a second timer.
	if (timerStopped && mp == null){
		timerStopped = false;
		introTimer = new Timer();
		introTimer.schedule(new TimerTask() {
			@Override
			public void run() {
				startIntroSound();
			}
		}, 1500,3000);
	}
}

@Override
protected void onDestroy() {
	try{
	Log.e("sound status", "2");
	// Both players are released here; mp is also paused in onStop and onPause.
	if(mp != null){
		// Each player is set to null after release, so later null checks do not reach a released
		// player.
		mp.release();
		mp = null;
	}
	if(mp2 != null){
		mp2.release();
		mp2 = null;
	}
	
	super.onDestroy();
	}catch(Exception e){}
}

/**
 * Only ACTION_DOWN matters: it records the card and restarts the flip-up on it. Returning false
 * leaves the event unconsumed, so the view's own touch handling still runs.
 */
@Override
public boolean onTouch(View v, MotionEvent event) {
	if (event.getAction() == MotionEvent.ACTION_DOWN) {
		
		touchedCard = (TextView)v;
		touchedCard.clearAnimation();
		touchedCard.setAnimation(flipUpAnimation);
		touchedCard.startAnimation(flipUpAnimation);
	}
	
	return false;
}

/**
 * Called from the Timer's background thread, so the intro is posted to the UI thread, where the
 * MediaPlayer is created and the views are updated.
 */
final void startIntroSound() 
{    
		runOnUiThread(introSoundRunnable);
}

	
	


  
	  /**
	   * Shows the result panel without setting the star images, unlike the win path, and disables
	   * every card; the countdownend flag turns repeated calls into no-ops.
	   */
	  @Override
	public void onCountdownFinished(CountdownTimer counter) {
		  
		Log.e("countdownend", "1");
		if (!countdownend){
		  Log.e("countdownend", "2");
		  countdownend = true;
		  resultPanel.setVisibility(View.VISIBLE);
			resultFooter.setVisibility(View.VISIBLE);
			resultPanel.startAnimation(panelAnimation);
			boxOne.setEnabled(false);
			boxTwo.setEnabled(false);
			boxThree.setEnabled(false);
			boxFour.setEnabled(false);
			boxFive.setEnabled(false);
			boxSeven.setEnabled(false);
			boxSix.setEnabled(false);
			boxNine.setEnabled(false);
			boxTen.setEnabled(false);
			boxEleven.setEnabled(false);
			boxTwelve.setEnabled(false);
			boxThirteen.setEnabled(false);
			boxFourteen.setEnabled(false);
			boxEight.setEnabled(false);
			boxFifteen.setEnabled(false);
			boxSixteen.setEnabled(false);
		}
	}
	


	/**
	 * Inflates the menu but returns false, which tells Android not to display it.
	 */
	@Override
		public boolean onCreateOptionsMenu(Menu menu) {
			getMenuInflater().inflate(R.menu.activity_firstpair_pair, menu);
			return false;
		}
		
		/**
		 * Every animation this activity listens to ends here. A flip-up end with cardClicked true
		 * reveals the touched card as firstCard. With cardClicked false, it either turns the same
		 * card back or reveals secondCard and compares the two. Any other animation end, including
		 * flip-down and the result panel, hides both cards when a mismatch is pending.
		 */
		@Override
		public void onAnimationEnd(Animation animation) {
			
			
			if (animation == flipUpAnimation) {
				
				Log.e("pair", "avale animation");
				
				if(cardClicked){
					
					firstCard = touchedCard;
					
					// Exactly one of these id checks matches because the 16 ids are distinct, so
					// cardClicked toggles to false only once. Each branch sets the card's face
					// text and background, then plays flip-down on it.
					if (firstCard.getId() == boxOne.getId()) {
						
						boxOne.setBackgroundResource(R.drawable.down_card23);
						boxOne.setText(zadLetter);
						firstCard.clearAnimation();
						firstCard.setAnimation(flipDownAnimation);
						firstCard.startAnimation(flipDownAnimation);
						cardClicked = !cardClicked;
					
					} 
					// For example, touching boxSeven shows ghainLetter here, and its partner
					// boxEight shows ghainName.
					if (firstCard.getId() == boxSeven.getId()) {
						
						boxSeven.setBackgroundResource(R.drawable.down_card23);
						boxSeven.setText(ghainLetter);
						firstCard.clearAnimation();
						firstCard.setAnimation(flipDownAnimation);
						firstCard.startAnimation(flipDownAnimation);
						cardClicked = !cardClicked;
					
					}
					
					if (firstCard.getId() == boxTwo.getId()) {
						
						boxTwo.setBackgroundResource(R.drawable.down_card23);
						boxTwo.setText(taLetter);
						firstCard.clearAnimation();
						firstCard.setAnimation(flipDownAnimation);
						firstCard.startAnimation(flipDownAnimation);
						cardClicked = !cardClicked;
					
					}
					if (firstCard.getId() == boxEight.getId()) {
						
						boxEight.setBackgroundResource(R.drawable.down_card23);
						boxEight.setText(ghainName);
						firstCard.clearAnimation();
						firstCard.setAnimation(flipDownAnimation);
						firstCard.startAnimation(flipDownAnimation);
						cardClicked = !cardClicked;
					
					}
					if (firstCard.getId() == boxThree.getId()) {
						
						boxThree.setBackgroundResource(R.drawable.down_card23);
						boxThree.setText(jimLetter);
						firstCard.clearAnimation();
						firstCard.setAnimation(flipDownAnimation);
						firstCard.startAnimation(flipDownAnimation);
						cardClicked = !cardClicked;
					
					} if (firstCard.getId() == boxTwelve.getId()) {
						
						boxTwelve.setBackgroundResource(R.drawable.down_card23);
						boxTwelve.setText(jimName);
						firstCard.clearAnimation();
						firstCard.setAnimation(flipDownAnimation);
						firstCard.startAnimation(flipDownAnimation);
						cardClicked = !cardClicked;
					
					}
					if (firstCard.getId() == boxFour.getId()) {
						
						boxFour.setBackgroundResource(R.drawable.down_card23);
						boxFour.setText(shinName);
						firstCard.clearAnimation();
						firstCard.setAnimation(flipDownAnimation);
						firstCard.startAnimation(flipDownAnimation);
						cardClicked = !cardClicked;
					
					}
					
					if (firstCard.getId() == boxFourteen.getId()) {
						
						boxFourteen.setBackgroundResource(R.drawable.down_card23);
						boxFourteen.setText(zalName);
						firstCard.clearAnimation();
						firstCard.setAnimation(flipDownAnimation);
						firstCard.startAnimation(flipDownAnimation);
						cardClicked = !cardClicked;
					
					}
					if (firstCard.getId() == boxFive.getId()) {
						
						boxFive.setBackgroundResource(R.drawable.down_card23);
						boxFive.setText(qafLetter);
						firstCard.clearAnimation();
						firstCard.setAnimation(flipDownAnimation);
						firstCard.startAnimation(flipDownAnimation);
						cardClicked = !cardClicked;
					
					}
					if (firstCard.getId() == boxTen.getId()) {
						
						boxTen.setBackgroundResource(R.drawable.down_card23);
						boxTen.setText(qafName);
						firstCard.clearAnimation();
						firstCard.setAnimation(flipDownAnimation);
						firstCard.startAnimation(flipDownAnimation);
						cardClicked = !cardClicked;
					
					}
					if (firstCard.getId() == boxSix.getId()) {
						
						boxSix.setBackgroundResource(R.drawable.down_card23);
						boxSix.setText(zalLetter);
						firstCard.clearAnimation();
						firstCard.setAnimation(flipDownAnimation);
						firstCard.startAnimation(flipDownAnimation);
						cardClicked = !cardClicked;
					
					}
					
					if (firstCard.getId() == boxFifteen.getId()) {
						
						boxFifteen.setBackgroundResource(R.drawable.down_card23);
						boxFifteen.setText(taName);
						firstCard.clearAnimation();
						firstCard.setAnimation(flipDownAnimation);
						firstCard.startAnimation(flipDownAnimation);
						cardClicked = !cardClicked;
					
					}
					if (firstCard.getId() == boxSixteen.getId()) {
						
						boxSixteen.setBackgroundResource(R.drawable.down_card23);
						boxSixteen.setText(gafName);
						firstCard.clearAnimation();
						firstCard.setAnimation(flipDownAnimation);
						firstCard.startAnimation(flipDownAnimation);
						cardClicked = !cardClicked;
					
					}
					if (firstCard.getId() == boxEleven.getId()) {
						
						boxEleven.setBackgroundResource(R.drawable.down_card23);
						boxEleven.setText(gafLetter);
						firstCard.clearAnimation();
						firstCard.setAnimation(flipDownAnimation);
						firstCard.startAnimation(flipDownAnimation);
						cardClicked = !cardClicked;
					
					}
					if (firstCard.getId() == boxNine.getId()) {
						
						boxNine.setBackgroundResource(R.drawable.down_card23);
						boxNine.setText(zadName);
						firstCard.clearAnimation();
						firstCard.setAnimation(flipDownAnimation);
						firstCard.startAnimation(flipDownAnimation);
						cardClicked = !cardClicked;
					
					}
					if (firstCard.getId() == boxThirteen.getId()) {
						
						boxThirteen.setBackgroundResource(R.drawable.down_card23);
						boxThirteen.setText(shinLetter);
						firstCard.clearAnimation();
						firstCard.setAnimation(flipDownAnimation);
						firstCard.startAnimation(flipDownAnimation);
						cardClicked = !cardClicked;
					
					}
				
				}else if (touchedCard == firstCard) {
					
					Log.e("pair", "hamun kart dobare click shod");
					
					
					if (firstCard.getText().toString() == "") {
						
						if (firstCard.getId() == boxOne.getId()) {
							
							boxOne.setBackgroundResource(R.drawable.down_card23);
							boxOne.setText("ن");
							firstCard.clearAnimation();
							firstCard.setAnimation(flipDownAnimation);
							firstCard.startAnimation(flipDownAnimation);
						
						} 
						if (firstCard.getId() == boxSeven.getId()) {
							
							boxSeven.setBackgroundResource(R.drawable.down_card23);
							boxSeven.setText(ghainLetter);
							firstCard.clearAnimation();
							firstCard.setAnimation(flipDownAnimation);
							firstCard.startAnimation(flipDownAnimation);
						
						}
						
						if (firstCard.getId() == boxTwo.getId()) {
							
							boxTwo.setBackgroundResource(R.drawable.down_card23);
							boxTwo.setText(taLetter);
							firstCard.clearAnimation();
							firstCard.setAnimation(flipDownAnimation);
							firstCard.startAnimation(flipDownAnimation);
						
						}
						if (firstCard.getId() == boxEight.getId()) {
							
							boxEight.setBackgroundResource(R.drawable.down_card23);
							boxEight.setText(ghainName);
							firstCard.clearAnimation();
							firstCard.setAnimation(flipDownAnimation);
							firstCard.startAnimation(flipDownAnimation);
						
						}
						if (firstCard.getId() == boxThree.getId()) {
							
							boxThree.setBackgroundResource(R.drawable.down_card23);
							boxThree.setText(jimLetter);
							firstCard.clearAnimation();
							firstCard.setAnimation(flipDownAnimation);
							firstCard.startAnimation(flipDownAnimation);
						
						} if (firstCard.getId() == boxTwelve.getId()) {
							
							boxTwelve.setBackgroundResource(R.drawable.down_card23);
							boxTwelve.setText(jimName);
							firstCard.clearAnimation();
							firstCard.setAnimation(flipDownAnimation);
							firstCard.startAnimation(flipDownAnimation);
						
						}
						if (firstCard.getId() == boxFour.getId()) {
							
							boxFour.setBackgroundResource(R.drawable.down_card23);
							boxFour.setText(shinName);
							firstCard.clearAnimation();
							firstCard.setAnimation(flipDownAnimation);
							firstCard.startAnimation(flipDownAnimation);
						
						}
						
						if (firstCard.getId() == boxFourteen.getId()) {
							
							boxFourteen.setBackgroundResource(R.drawable.down_card23);
							boxFourteen.setText(zalName);
							firstCard.clearAnimation();
							firstCard.setAnimation(flipDownAnimation);
							firstCard.startAnimation(flipDownAnimation);
						
						}
						if (firstCard.getId() == boxFive.getId()) {
							
							boxFive.setBackgroundResource(R.drawable.down_card23);
							boxFive.setText(qafLetter);
							firstCard.clearAnimation();
							firstCard.setAnimation(flipDownAnimation);
							firstCard.startAnimation(flipDownAnimation);
						
						}
						if (firstCard.getId() == boxTen.getId()) {
							
							boxTen.setBackgroundResource(R.drawable.down_card23);
							boxTen.setText(qafName);
							firstCard.clearAnimation();
							firstCard.setAnimation(flipDownAnimation);
							firstCard.startAnimation(flipDownAnimation);
						
						}
						if (firstCard.getId() == boxSix.getId()) {
							
							boxSix.setBackgroundResource(R.drawable.down_card23);
							boxSix.setText(zalLetter);
							firstCard.clearAnimation();
							firstCard.setAnimation(flipDownAnimation);
							firstCard.startAnimation(flipDownAnimation);
						
						}
						
						if (firstCard.getId() == boxFifteen.getId()) {
							
							boxFifteen.setBackgroundResource(R.drawable.down_card23);
							boxFifteen.setText(taName);
							firstCard.clearAnimation();
							firstCard.setAnimation(flipDownAnimation);
							firstCard.startAnimation(flipDownAnimation);
						
						}
						if (firstCard.getId() == boxSixteen.getId()) {
							
							boxSixteen.setBackgroundResource(R.drawable.down_card23);
							boxSixteen.setText(gafName);
							firstCard.clearAnimation();
							firstCard.setAnimation(flipDownAnimation);
							firstCard.startAnimation(flipDownAnimation);
						
						}
						if (firstCard.getId() == boxEleven.getId()) {
							
							boxEleven.setBackgroundResource(R.drawable.down_card23);
							boxEleven.setText(gafLetter);
							firstCard.clearAnimation();
							firstCard.setAnimation(flipDownAnimation);
							firstCard.startAnimation(flipDownAnimation);
						
						}
						if (firstCard.getId() == boxNine.getId()) {
							
							boxNine.setBackgroundResource(R.drawable.down_card23);
							boxNine.setText(zadName);
							firstCard.clearAnimation();
							firstCard.setAnimation(flipDownAnimation);
							firstCard.startAnimation(flipDownAnimation);
						
						}
						if (firstCard.getId() == boxThirteen.getId()) {
							
							boxThirteen.setBackgroundResource(R.drawable.down_card23);
							boxThirteen.setText(shinLetter);
							firstCard.clearAnimation();
							firstCard.setAnimation(flipDownAnimation);
							firstCard.startAnimation(flipDownAnimation);
						
						}
					}
					else {
						// The usual path for an already revealed card: it clears the face,
						// restores the other background and sets cardClicked back to true, so the
						// next touch starts a new pair.
						cardClicked = !cardClicked;
						
						firstCard.setBackgroundResource(R.drawable.up_card23);
						firstCard.setText("");
						firstCard.clearAnimation();
						firstCard.setAnimation(flipDownAnimation);
						firstCard.startAnimation(flipDownAnimation);
						
					}
					
				}else{
				// A different card was touched while a first card is waiting, so it is revealed
				// and then compared.
				secondCard = touchedCard;
				
				 if (secondCard.getId() == boxOne.getId()) {
						
						boxOne.setBackgroundResource(R.drawable.down_card23);
						boxOne.setText(zadLetter);
						secondCard.clearAnimation();
						secondCard.setAnimation(flipDownAnimation);
						secondCard.startAnimation(flipDownAnimation);
					
					} 
					if (secondCard.getId() == boxSeven.getId()) {
						
						boxSeven.setBackgroundResource(R.drawable.down_card23);
						boxSeven.setText(ghainLetter);
						secondCard.clearAnimation();
						secondCard.setAnimation(flipDownAnimation);
						secondCard.startAnimation(flipDownAnimation);
					
					}
					
					if (secondCard.getId() == boxTwo.getId()) {
						
						boxTwo.setBackgroundResource(R.drawable.down_card23);
						boxTwo.setText(taLetter);
						secondCard.clearAnimation();
						secondCard.setAnimation(flipDownAnimation);
						secondCard.startAnimation(flipDownAnimation);
					
					}
					if (secondCard.getId() == boxEight.getId()) {
						
						boxEight.setBackgroundResource(R.drawable.down_card23);
						boxEight.setText(ghainName);
						secondCard.clearAnimation();
						secondCard.setAnimation(flipDownAnimation);
						secondCard.startAnimation(flipDownAnimation);
					
					}
					if (secondCard.getId() == boxThree.getId()) {
						
						boxThree.setBackgroundResource(R.drawable.down_card23);
						boxThree.setText(jimLetter);
						secondCard.clearAnimation();
						secondCard.setAnimation(flipDownAnimation);
						secondCard.startAnimation(flipDownAnimation);
					
					} if (secondCard.getId() == boxTwelve.getId()) {
						
						boxTwelve.setBackgroundResource(R.drawable.down_card23);
						boxTwelve.setText(jimName);
						secondCard.clearAnimation();
						secondCard.setAnimation(flipDownAnimation);
						secondCard.startAnimation(flipDownAnimation);
					
					}
					if (secondCard.getId() == boxFour.getId()) {
						
						boxFour.setBackgroundResource(R.drawable.down_card23);
						boxFour.setText(shinName);
						secondCard.clearAnimation();
						secondCard.setAnimation(flipDownAnimation);
						secondCard.startAnimation(flipDownAnimation);
					
					}
					
					if (secondCard.getId() == boxFourteen.getId()) {
						
						boxFourteen.setBackgroundResource(R.drawable.down_card23);
						boxFourteen.setText(zalName);
						secondCard.clearAnimation();
						secondCard.setAnimation(flipDownAnimation);
						secondCard.startAnimation(flipDownAnimation);
					
					}
					if (secondCard.getId() == boxFive.getId()) {
						
						boxFive.setBackgroundResource(R.drawable.down_card23);
						boxFive.setText(qafLetter);
						secondCard.clearAnimation();
						secondCard.setAnimation(flipDownAnimation);
						secondCard.startAnimation(flipDownAnimation);
					
					}
					if (secondCard.getId() == boxTen.getId()) {
						
						boxTen.setBackgroundResource(R.drawable.down_card23);
						boxTen.setText(qafName);
						secondCard.clearAnimation();
						secondCard.setAnimation(flipDownAnimation);
						secondCard.startAnimation(flipDownAnimation);
					
					}
					if (secondCard.getId() == boxSix.getId()) {
						
						boxSix.setBackgroundResource(R.drawable.down_card23);
						boxSix.setText(zalLetter);
						secondCard.clearAnimation();
						secondCard.setAnimation(flipDownAnimation);
						secondCard.startAnimation(flipDownAnimation);
					
					}
					
					if (secondCard.getId() == boxFifteen.getId()) {
						
						boxFifteen.setBackgroundResource(R.drawable.down_card23);
						boxFifteen.setText(taName);
						secondCard.clearAnimation();
						secondCard.setAnimation(flipDownAnimation);
						secondCard.startAnimation(flipDownAnimation);
					
					}
					if (secondCard.getId() == boxSixteen.getId()) {
						
						boxSixteen.setBackgroundResource(R.drawable.down_card23);
						boxSixteen.setText(gafName);
						secondCard.clearAnimation();
						secondCard.setAnimation(flipDownAnimation);
						secondCard.startAnimation(flipDownAnimation);
					
					}
					if (secondCard.getId() == boxEleven.getId()) {
						
						boxEleven.setBackgroundResource(R.drawable.down_card23);
						boxEleven.setText(gafLetter);
						secondCard.clearAnimation();
						secondCard.setAnimation(flipDownAnimation);
						secondCard.startAnimation(flipDownAnimation);
					
					}
					if (secondCard.getId() == boxNine.getId()) {
						
						boxNine.setBackgroundResource(R.drawable.down_card23);
						boxNine.setText(zadName);
						secondCard.clearAnimation();
						secondCard.setAnimation(flipDownAnimation);
						secondCard.startAnimation(flipDownAnimation);
					
					}
					if (secondCard.getId() == boxThirteen.getId()) {
						
						boxThirteen.setBackgroundResource(R.drawable.down_card23);
						boxThirteen.setText(shinLetter);
						secondCard.clearAnimation();
						secondCard.setAnimation(flipDownAnimation);
						secondCard.startAnimation(flipDownAnimation);
					
					}
				
				// True when the two ids form any pairN in either order. For example, firstCard
				// boxFifteen and secondCard boxTwo satisfy pair2[1] then pair2[0]. A card compared
				// with itself cannot reach here because that case is handled above.
				if (firstCard.getId() == pair1[0].getId()
						&& secondCard.getId() == pair1[1].getId() || firstCard.getId() == pair1[1].getId()
						&& secondCard.getId() == pair1[0].getId() || firstCard.getId() == pair2[0].getId()
						&& secondCard.getId() == pair2[1].getId() || firstCard.getId() == pair2[1]
						.getId()
						&& secondCard.getId() == pair2[0].getId() || firstCard.getId() == pair3[0]
						.getId()
						&& secondCard.getId() == pair3[1].getId() || firstCard.getId() == pair3[1]
						.getId()
						&& secondCard.getId() == pair3[0].getId() || firstCard.getId() == pair4[0]
						.getId()
						&& secondCard.getId() == pair4[1].getId() || firstCard.getId() == pair4[1]
						.getId()
						&& secondCard.getId() == pair4[0].getId() || firstCard.getId() == pair5[0]
						.getId()
						&& secondCard.getId() == pair5[1].getId() || firstCard.getId() == pair5[1]
						.getId()
						&& secondCard.getId() == pair5[0].getId() || firstCard.getId() == pair6[1]
						.getId()
						&& secondCard.getId() == pair6[0].getId() || firstCard.getId() == pair6[0]
						.getId()
						&& secondCard.getId() == pair6[1].getId() || firstCard.getId() == pair7[0]
						.getId()
						&& secondCard.getId() == pair7[1].getId() || firstCard.getId() == pair7[1]
						.getId()
						&& secondCard.getId() == pair7[0].getId() || firstCard.getId() == pair8[1]
						.getId()
						&& secondCard.getId() == pair8[0].getId() || firstCard.getId() == pair8[0]
						.getId()
						&& secondCard.getId() == pair8[1].getId()) {
					
					matchCount= matchCount + 1;
					
					// Eight matches cover all 16 cards, so the round is won.
					if(matchCount == 8){

						// Loads a random win sound into slot 1 and plays it from the load-complete
						// callback, because SoundPool.load returns before the sample is ready.
						loadedSoundIds[1] = soundPool.load(getApplicationContext(),winSoundIds[random.nextInt(winSoundIds.length)], 1);
						soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {

							@Override
							public void onLoadComplete(SoundPool pool, int sampleId,
									int status) {

								// A loop count of 0 plays the sample once, at the normal rate of
								// 1.
								soundPool.play(loadedSoundIds[1], 100, 100, 1, 0, 1);

							}

						});

						resultPanel.setVisibility(View.VISIBLE);
						resultFooter.setVisibility(View.VISIBLE);	
						
						SharedPreferences sharedPreferences = getSharedPreferences("key", MODE_PRIVATE);
		    	    	// Progress only moves up: a stored value below 3 becomes 3, and a value of
		    	    	// 3 or more is left as is, so 1 becomes 3 while 4 stays 4.
		    	    	if (sharedPreferences.getInt("findnameofalphabetintable", 0)< 3) {
		    	    		SharedPreferences.Editor edit = sharedPreferences.edit();
		    	    		edit.putInt("findnameofalphabetintable", 3);
		    	    		edit.commit();
		    			}
						
						
						// The win path sets all three star images; the time-out path leaves them
						// unchanged.
						starImageRight.setBackgroundResource(R.drawable.num_anim7);					
						starImageCenter.setBackgroundResource(R.drawable.num_anim10);					
						starImageLeft.setBackgroundResource(R.drawable.num_anim7);
						
						resultPanel.startAnimation(panelAnimation);
						
						boxOne.setEnabled(false);
						boxTwo.setEnabled(false);
						boxThree.setEnabled(false);
						boxFour.setEnabled(false);
						boxFive.setEnabled(false);
						boxSeven.setEnabled(false);
						boxSix.setEnabled(false);
						boxNine.setEnabled(false);
						boxTen.setEnabled(false);
						boxEleven.setEnabled(false);
						boxTwelve.setEnabled(false);
						boxThirteen.setEnabled(false);
						boxFourteen.setEnabled(false);
						boxEight.setEnabled(false);
						boxFifteen.setEnabled(false);
						boxSixteen.setEnabled(false);
						// The countdown is stopped on every win, including levels where it was
						// never started.
						countdownTimer.stop();
						
								
					}
					
					Log.e("pair", "hardo joftan");
					
					// Matched cards stay disabled, so touches no longer reach them and they remain
					// face up for the rest of the round.
					firstCard.setEnabled(false);
					secondCard.setEnabled(false);
					
					// A match leaves lastPairMatched true, so the flip-down that follows does not turn the
					// matched cards back.
					cardClicked = true;
					
					lastPairMatched=true;
					
				} else  {
					
					// Mismatch: cardClicked returns to true for the next pair, and lastPairMatched false
					// tells the flip-down end handler to hide both cards.
					vibrator.vibrate(100);
					
					Log.e("pair", "joft nistan");
					
					// The second card's reveal is repeated here, which restarts its flip-down;
					// hiding both cards waits for that animation to end.
					if (secondCard.getId() == boxOne.getId()) {
						
						boxOne.setBackgroundResource(R.drawable.down_card23);
						boxOne.setText(zadLetter);
						secondCard.clearAnimation();
						secondCard.setAnimation(flipDownAnimation);
						secondCard.startAnimation(flipDownAnimation);
					
					} 
					if (secondCard.getId() == boxSeven.getId()) {
						
						boxSeven.setBackgroundResource(R.drawable.down_card23);
						boxSeven.setText(ghainLetter);
						secondCard.clearAnimation();
						secondCard.setAnimation(flipDownAnimation);
						secondCard.startAnimation(flipDownAnimation);
					
					}
					
					if (secondCard.getId() == boxTwo.getId()) {
						
						boxTwo.setBackgroundResource(R.drawable.down_card23);
						boxTwo.setText(taLetter);
						secondCard.clearAnimation();
						secondCard.setAnimation(flipDownAnimation);
						secondCard.startAnimation(flipDownAnimation);
					
					}
					if (secondCard.getId() == boxEight.getId()) {
						
						boxEight.setBackgroundResource(R.drawable.down_card23);
						boxEight.setText(ghainName);
						secondCard.clearAnimation();
						secondCard.setAnimation(flipDownAnimation);
						secondCard.startAnimation(flipDownAnimation);
					
					}
					if (secondCard.getId() == boxThree.getId()) {
						
						boxThree.setBackgroundResource(R.drawable.down_card23);
						boxThree.setText(jimLetter);
						secondCard.clearAnimation();
						secondCard.setAnimation(flipDownAnimation);
						secondCard.startAnimation(flipDownAnimation);
					
					} if (secondCard.getId() == boxTwelve.getId()) {
						
						boxTwelve.setBackgroundResource(R.drawable.down_card23);
						boxTwelve.setText(jimName);
						secondCard.clearAnimation();
						secondCard.setAnimation(flipDownAnimation);
						secondCard.startAnimation(flipDownAnimation);
					
					}
					if (secondCard.getId() == boxFour.getId()) {
						
						boxFour.setBackgroundResource(R.drawable.down_card23);
						boxFour.setText(shinName);
						secondCard.clearAnimation();
						secondCard.setAnimation(flipDownAnimation);
						secondCard.startAnimation(flipDownAnimation);
					
					}
					
					if (secondCard.getId() == boxFourteen.getId()) {
						
						boxFourteen.setBackgroundResource(R.drawable.down_card23);
						boxFourteen.setText(zalName);
						secondCard.clearAnimation();
						secondCard.setAnimation(flipDownAnimation);
						secondCard.startAnimation(flipDownAnimation);
					
					}
					if (secondCard.getId() == boxFive.getId()) {
						
						boxFive.setBackgroundResource(R.drawable.down_card23);
						boxFive.setText(qafLetter);
						secondCard.clearAnimation();
						secondCard.setAnimation(flipDownAnimation);
						secondCard.startAnimation(flipDownAnimation);
					
					}
					if (secondCard.getId() == boxTen.getId()) {
						
						boxTen.setBackgroundResource(R.drawable.down_card23);
						boxTen.setText(qafName);
						secondCard.clearAnimation();
						secondCard.setAnimation(flipDownAnimation);
						secondCard.startAnimation(flipDownAnimation);
					
					}
					if (secondCard.getId() == boxSix.getId()) {
						
						boxSix.setBackgroundResource(R.drawable.down_card23);
						boxSix.setText(zalLetter);
						secondCard.clearAnimation();
						secondCard.setAnimation(flipDownAnimation);
						secondCard.startAnimation(flipDownAnimation);
					
					}
					
					if (secondCard.getId() == boxFifteen.getId()) {
						
						boxFifteen.setBackgroundResource(R.drawable.down_card23);
						boxFifteen.setText(taName);
						secondCard.clearAnimation();
						secondCard.setAnimation(flipDownAnimation);
						secondCard.startAnimation(flipDownAnimation);
					
					}
					if (secondCard.getId() == boxSixteen.getId()) {
						
						boxSixteen.setBackgroundResource(R.drawable.down_card23);
						boxSixteen.setText(gafName);
						secondCard.clearAnimation();
						secondCard.setAnimation(flipDownAnimation);
						secondCard.startAnimation(flipDownAnimation);
					
					}
					if (secondCard.getId() == boxEleven.getId()) {
						
						boxEleven.setBackgroundResource(R.drawable.down_card23);
						boxEleven.setText(gafLetter);
						secondCard.clearAnimation();
						secondCard.setAnimation(flipDownAnimation);
						secondCard.startAnimation(flipDownAnimation);
					
					}
					if (secondCard.getId() == boxNine.getId()) {
						
						boxNine.setBackgroundResource(R.drawable.down_card23);
						boxNine.setText(zadName);
						secondCard.clearAnimation();
						secondCard.setAnimation(flipDownAnimation);
						secondCard.startAnimation(flipDownAnimation);
					
					}
					if (secondCard.getId() == boxThirteen.getId()) {
						
						boxThirteen.setBackgroundResource(R.drawable.down_card23);
						boxThirteen.setText(shinLetter);
						secondCard.clearAnimation();
						secondCard.setAnimation(flipDownAnimation);
						secondCard.startAnimation(flipDownAnimation);
					
					}
									
					cardClicked = true;
					lastPairMatched=false;
				}
				}
				
			}else if(cardClicked && lastPairMatched==false){
				
				// The pending mismatch is cleared first so later animation ends, such as the panel
				// or another flip-down, do not hide cards again. Both cards then get the other
				// background and empty text.
				lastPairMatched=true;
				secondCard.setBackgroundResource(R.drawable.up_card23);
				secondCard.setText("");
				
				firstCard.setBackgroundResource(R.drawable.up_card23);
				firstCard.setText("");
			
			}
					
	}
	


	/**
	 * Repeat and start events are not used; all the work happens when an animation ends.
	 */
	@Override
		public void onAnimationRepeat(Animation arg0) {
			
		}
		
		@Override
		public void onAnimationStart(Animation arg0) {
			
		}
		
		
		/**
		 * Only the home button has an action: it returns to MainActivity with
		 * FLAG_ACTIVITY_CLEAR_TOP like the header does, but without cancelling introTimer.
		 */
		@Override
		public void onClick(View v) {
			if (v.getId() == homeButton.getId()){
				     Intent intent = new Intent(getApplicationContext(), MainActivity.class);
				  		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(intent);
			}
		}
		
		}
