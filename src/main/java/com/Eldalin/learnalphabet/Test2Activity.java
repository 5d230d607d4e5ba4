/*
 * Runs a timed letter-matching round. Each of fifteen letter layouts puts six images on six card
 * buttons, and two of those cards, named in pairIds, form the correct pair; the player taps two
 * cards to guess it. onCreate shuffles the letter order and shows the first layout with the cards
 * disabled. A Timer then keeps asking startMusicRunnable to play the intro clip until the activity
 * is not paused; when the clip ends, looping music starts, the cards are enabled and
 * advanceRunnable moves to the next letter every letterIntervalMs. A correct pair runs FadeAway,
 * which reposts advanceRunnable early, and in level 2 a countdown runs and finishRound turns
 * matchedPairs into a saved star rating, while level 1 reshuffles and loops forever.
 */
package com.Eldalin.learnalphabet;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningTaskInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.SoundPool;
import android.media.SoundPool.OnLoadCompleteListener;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorInflater;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.view.ViewPropertyAnimator;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class Test2Activity extends Activity  implements OnClickListener, AnimationListener, CountdownListener {

	Animation panelAnimation;
	Timer timer;
	private RelativeLayout overlayLayout;
	private RelativeLayout footerLayout;
	ImageView restartView, starLeft, starMiddle, starRight, homeView;
	SoundPool soundPool;
	MediaPlayer backgroundMusic,clipPlayer;
	/**
	 * Ids of the two card buttons that form the correct pair for the current letter;
	 * updateCardImages sets it and onClick compares both tapped ids against it in either order.
	 */
	int[] pairIds;
	ImageButton clickedButton, card1, card2, card3, card4, card5, card6;
	CountdownTimer countdown;
	Animation hideAnimation;
	ImageView lastClickedImage;
	boolean soundAllowed = true;
	boolean isLocked = false;
	boolean firstSlotHit,secondSlotHit,isDone = false,doNothing = false;

	Handler uiHandler;
	/**
	 * flipCount is 0 before the first tap of a guess and 1 after it; currentLetter is the layout
	 * index, 0 to 14, that updateCardImages draws.
	 */
	int flipCount = 0, currentLetter;
	List<Integer> shuffledLetters;
	boolean pairReady = false;
	/**
	 * Ids of the first and second tapped cards of the current guess, compared with pairIds once
	 * pairReady turns true.
	 */
	int firstCardId = 0, secondCardId = 0;

	/**
	 * Backing list that shuffleLetters fills and returns; shuffledLetters is this same list
	 * object, so removing from one removes from the other.
	 */
	List<Integer> indexPool = new LinkedList<Integer>();

	int letterCount = 15;
	int noLetter = -1;
	Random random = new Random();
	boolean letterLoaded=false;
	/**
	 * Only slot 1 (match sound) and slot 2 (mismatch sound) are written, each holding the
	 * SoundPool sample id of the sound loaded last.
	 */
	int[] soundIds = new int[10];
	int difficulty = 0;
	int matchedPairs = 0;
	int totalSeconds = 60;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		try {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_test2);
		
		// Level 1 gives 60 s per letter and level 2 gives 30 s; any other level keeps difficulty 0
		// and the 10 s default, and advanceRunnable then takes neither branch and never reposts.
		if(MoamamenuActivity.selectedLevel == 1){
			difficulty = 1;
			letterIntervalMs = 60000;
		}
		else if(MoamamenuActivity.selectedLevel == 2){
			difficulty = 2;
			letterIntervalMs = 30000;
		}
		
		// Round length in seconds for the countdown, e.g. level 2: 15 × 30000 / 1000 = 450, level
		// 1: 900, otherwise 150; the countdown is only started in level 2.
		totalSeconds = (letterCount * letterIntervalMs)/1000;
		
		uiHandler = new Handler();
		
		TextView counterView = (TextView)findViewById(R.id.countdown_title);
		countdown = new CountdownTimer(counterView, totalSeconds, this);
		countdown.setListener(this);
		
 		Typeface font = Typeface.createFromAsset(getAssets(), "BKoodkBd.ttf");
 		counterView.setTypeface(font);
		
		overlayLayout = (RelativeLayout) findViewById(R.id.starsLayout);
		footerLayout = (RelativeLayout) findViewById(R.id.starsLayoutFooter);

		panelAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slidein);
		panelAnimation.setAnimationListener(this);
		restartView = (ImageView)findViewById(R.id.restart);
		restartView.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
				// Restarts the round by finishing and relaunching this activity with the same
				// intent, so all state is rebuilt from onCreate.
				finish();
				startActivity(getIntent());				
			}
		});
		starRight = (ImageView)findViewById(R.id.starRight);
		starRight.setOnClickListener(this);
		starMiddle = (ImageView)findViewById(R.id.starMiddle);
		starMiddle.setOnClickListener(this);
		starLeft = (ImageView)findViewById(R.id.starLeft);
		starLeft.setOnClickListener(this);
		homeView = (ImageView)findViewById(R.id.home);
		homeView.setOnClickListener(this);

		shuffledLetters = shuffleLetters();

		// The first letter is taken here so the cards have images before the intro clip ends;
		// advanceRunnable takes every later one.
		currentLetter = shuffledLetters.remove(0);

		hideAnimation = AnimationUtils.loadAnimation(this, R.anim.down_to_left);

		ImageView homeButton = (ImageView) findViewById(R.id.goHomeButton);
		homeButton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Cancelling stops any pending intro-clip retry before returning; CLEAR_TOP
				// removes activities above an existing MainActivity in the task.
				timer.cancel();
				Intent i = new Intent(getApplicationContext(), MainActivity.class);
				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(i);
				
			}
		});
			
		
		ImageView voiceSettings = (ImageView)findViewById(R.id.voiceSetting);
		voiceSettings.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				
				
				try {
					// Replays the intro clip only if it was created before and is not playing now;
					// before startMusicRunnable first runs, the tap does nothing, and any
					// exception is swallowed.
					if ((clipPlayer != null)) {
						if(!clipPlayer.isPlaying()){
							clipPlayer.release();
							clipPlayer = MediaPlayer.create(getApplicationContext(), 2131034313);
							clipPlayer.start();
						}
					}
				} catch (Exception e) {
				}
			}
		});

		// Up to 10 sounds at once; onPause releases this pool and onResume builds a new one.
		soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);

		card1 = (ImageButton) findViewById(R.id.test2card1);
		card2 = (ImageButton) findViewById(R.id.test2card2);
		card3 =(ImageButton) findViewById(R.id.test2card3);
		card4 =(ImageButton) findViewById(R.id.test2card4);
		card5 =(ImageButton) findViewById(R.id.test2card5);
		card6 =(ImageButton) findViewById(R.id.test2card6);
		
		updateCardImages();
		
		card1.setOnClickListener(this);
		card2.setOnClickListener(this);
		card3.setOnClickListener(this);
		card4.setOnClickListener(this);
		card5.setOnClickListener(this);
		card6.setOnClickListener(this);
		
		// Cards stay disabled until the intro clip ends and the completion listener in
		// startMusicRunnable enables them.
		card1.setClickable(false);
		card2.setClickable(false);
		card3.setClickable(false);
		card4.setClickable(false);
		card5.setClickable(false);
		card6.setClickable(false);

		// The task fires 2 s after start and then every 3 s; each run hands startMusicRunnable to
		// the UI thread, which cancels the timer only once it really starts the clip, so a paused
		// activity retries 3 s later.
		TimerTask doAsynchronousTask = new TimerTask() {
			
			@Override
			public void run() {
				 startBackgroundMusic();
			} 
		};
		
		timer = new Timer();
		timer.schedule(doAsynchronousTask,2000,3000);

			
		
	}catch (Exception e) {
		// Any exception during setup is only printed, leaving the activity with whatever fields
		// were assigned before it.
		e.printStackTrace();
	}
	}
	
	
	
	@Override
	protected void onStop() {
		try{
		super.onStop();
		if ((clipPlayer != null)) {
			if(clipPlayer.isPlaying()){
				clipPlayer.stop();
			}
		}
		// This is the backgroundHear layout, not the starsLayout field. Its image views have their
		// drawables and backgrounds cleared when the activity stops while finishing.
		RelativeLayout overlayLayout  = (RelativeLayout) findViewById(R.id.backgroundHear);
		for (int i = 0; isFinishing() && i < overlayLayout.getChildCount(); i++) {
	        if (overlayLayout.getChildAt(i) instanceof ImageView) {
	            ImageView child = (ImageView)overlayLayout.getChildAt(i);
	            Log.e(getClass().getSimpleName(), "umad tuuu");
	            child.setImageDrawable(null);
	            child.setBackgroundResource(0);
	        }
	    }

		}catch (Exception e) {
		}
	}
	@Override
	public void onBackPressed() {
		
		super.onBackPressed();
		// Cancelling keeps a pending intro-clip retry from starting sound after leaving.
		timer.cancel();
		finish();
		
	}
	
	/**
	 * Called once from onCreate and then by advanceRunnable for each new letter; runCounter counts
	 * these calls, which advanceRunnable uses in level 2 to tell that every letter was shown.
	 */
	public void updateCardImages() {
		
		runCounter++;
		Log.e("runcounter in fill views", ""+runCounter);
		// Resetting the guess state drops a half-made guess when the letter changes, so a tap on
		// the old layout never pairs with a tap on the new one.
		pairReady=false;
		flipCount=0;
		// Each branch sets all six images and the pair for one letter index; an index outside 0 to
		// 14 changes nothing, so the previous layout and pair stay. Every pairIds set here names
		// two different cards.
		if (currentLetter == 0) {
			card1.setImageResource(2130837965);
			card2.setImageResource(2130838016);
			card3.setImageResource(R.drawable.cc640);
			card4.setImageResource(2130837870);
			card5.setImageResource(2130837610);
			card6.setImageResource(2130837612);
			pairIds = new int[]{R.id.test2card3, R.id.test2card5};
			letterLoaded = true;
		} else if (currentLetter == 1) {
			card1.setImageResource(2130837691);
			card2.setImageResource(2130837892);
			card3.setImageResource(2130837776);
			card4.setImageResource(2130837611);
			card5.setImageResource(2130837671);
			card6.setImageResource(2130837678);
			pairIds = new int[]{R.id.test2card3, R.id.test2card4};
			letterLoaded = true;
		} else if (currentLetter == 2) {
			card1.setImageResource(2130837966);
			card2.setImageResource(2130837961);
			card3.setImageResource(R.drawable.zain640);
			card4.setImageResource(2130837910);
			card5.setImageResource(2130837892);
			card6.setImageResource(2130838009);
			pairIds = new int[]{R.id.test2card2, R.id.test2card4};
			letterLoaded = true;
		} else if (currentLetter == 3) {
			card1.setImageResource(R.drawable.ali640);
			card2.setImageResource(2130837978);
			card3.setImageResource(R.drawable.zain640);
			card4.setImageResource(2130837836);
			card5.setImageResource(R.drawable.ha640);
			card6.setImageResource(2130837790);
			pairIds = new int[]{R.id.test2card1, R.id.test2card4};
			letterLoaded = true;
		} else if (currentLetter == 4) {
			card1.setImageResource(R.drawable.sheen640);
			card2.setImageResource(2130837991);
			card3.setImageResource(2130837892);
			card4.setImageResource(2130837961);
			card5.setImageResource(2130837692);
			card6.setImageResource(2130837897);
			pairIds = new int[]{R.id.test2card3, R.id.test2card4};
			letterLoaded = true;
			
		} else if (currentLetter == 5) {
			card1.setImageResource(2130837953);
			card2.setImageResource(R.drawable.calo640);
			card3.setImageResource(2130837771);	
			card4.setImageResource(R.drawable.ha640);
			card5.setImageResource(2130837989);
			card6.setImageResource(2130837691);
			pairIds = new int[]{R.id.test2card3, R.id.test2card6};
			letterLoaded = true;
			
		} else if (currentLetter == 6) {
			card1.setImageResource(2130837978);
			card2.setImageResource(2130837611);
			card3.setImageResource(2130837802);	
			card4.setImageResource(R.drawable.sad640);
			card5.setImageResource(2130837810);
			card6.setImageResource(2130837591);
			pairIds = new int[]{R.id.test2card3, R.id.test2card5};
			letterLoaded = true;
		} else if (currentLetter == 7) {
			card1.setImageResource(2130837692);
			card2.setImageResource(2130837804);
			card3.setImageResource(R.drawable.zain640);	
			card4.setImageResource(2130837885);
			card5.setImageResource(R.drawable.sein640);
			card6.setImageResource(2130838016);
			pairIds = new int[]{R.id.test2card1, R.id.test2card5};
			letterLoaded = true;
		}  
		else if (currentLetter == 8) {
			card1.setImageResource(R.drawable.meem640);
			card2.setImageResource(2130838000);
			card3.setImageResource(2130837590);	
			card4.setImageResource(2130837789);
			card5.setImageResource(2130837610);
			card6.setImageResource(2130837895);
			pairIds = new int[]{R.id.test2card2, R.id.test2card5};
			letterLoaded = true;
		} 
		else if (currentLetter == 9) {
			card1.setImageResource(R.drawable.shaa640);
			card2.setImageResource(2130837961);
			card3.setImageResource(2130837599);	
			card4.setImageResource(2130837776);
			card5.setImageResource(2130837754);
			card6.setImageResource(2130837853);
			pairIds = new int[]{R.id.test2card1, R.id.test2card5};
			letterLoaded = true;
		} 
		else if (currentLetter == 10) {
			card1.setImageResource(R.drawable.ain640);
			card2.setImageResource(R.drawable.jeem640);
			card3.setImageResource(2130837651);	
			card4.setImageResource(2130837897);
			card5.setImageResource(2130837678);
			card6.setImageResource(R.drawable.waw640);
			pairIds = new int[]{R.id.test2card3, R.id.test2card4};
			letterLoaded=true;
		}
		else if (currentLetter == 11) {
			card1.setImageResource(R.drawable.daad640);
			card2.setImageResource(R.drawable.cha640);
			card3.setImageResource(R.drawable.zaa640);	
			card4.setImageResource(2130837836);
			card5.setImageResource(R.drawable.taa640);
			card6.setImageResource(R.drawable.waw640);
			pairIds = new int[]{R.id.test2card3, R.id.test2card6};
			letterLoaded=true;
		}
		else if (currentLetter == 12) {
			card1.setImageResource(R.drawable.byaa640);
			card2.setImageResource(R.drawable.hamza640);
			card3.setImageResource(2130837949);	
			card4.setImageResource(R.drawable.al640);
			card5.setImageResource(2130837646);
			card6.setImageResource(2130837856);
			pairIds = new int[]{R.id.test2card3, R.id.test2card4};
			letterLoaded = true;
		}
		else if (currentLetter == 13) {
			card1.setImageResource(2130837900);
			card2.setImageResource(2130837939);
			card3.setImageResource(2130838017);	
			card4.setImageResource(2130837821);
			card5.setImageResource(2130838051);
			card6.setImageResource(2130837612);
			pairIds = new int[]{R.id.test2card2, R.id.test2card6};
			letterLoaded = true;
		}
		else if (currentLetter == 14) {
			card1.setImageResource(2130837966);
			card2.setImageResource(R.drawable.til640);
			card3.setImageResource(2130837936);	
			card4.setImageResource(2130837692);
			card5.setImageResource(R.drawable.alo640);
			card6.setImageResource(R.drawable.oo640);
			pairIds = new int[]{R.id.test2card2, R.id.test2card4};
			letterLoaded = true;
		}
		
	}
	
	/**
	 * Returns early while paused so the clip is not started in the background; the timer is
	 * cancelled only after a real start, so a skipped run is retried on the next tick.
	 */
	private Runnable startMusicRunnable = new Runnable() { 
        @Override 
        public void run() { 
        	if (isPaused) {
        		return;
        	}
        	clipPlayer = MediaPlayer.create(getApplicationContext(), 2131034313);
        	clipPlayer.start();
        	  clipPlayer.setOnCompletionListener(new OnCompletionListener() {

        		@Override
        		public void onCompletion(MediaPlayer mp) {
        			// In level 2 the countdown starts only now, so the intro clip does not use up
        			// round time.
        			if (difficulty == 2) {
        				Log.e("test2", totalSeconds+" , 222222222");
        				countdown.start();
        			}
        			backgroundMusic = MediaPlayer.create(Test2Activity.this, R.raw.card_chimnee_play);
						
						backgroundMusic.setLooping(true);
        				backgroundMusic.setVolume(MainActivity.volume, MainActivity.volume);
        				backgroundMusic.start();
        				Log.e("handlers", "after complete media");
        				// First scheduling of the letter advance; advanceRunnable reposts itself
        				// from here on, so this post is what starts letters changing.
        				uiHandler.postDelayed(advanceRunnable, letterIntervalMs);
        			card1.setClickable(true);
        			card2.setClickable(true);
        			card3.setClickable(true);
        			card4.setClickable(true);
        			card5.setClickable(true);
        			card6.setClickable(true);
        		}
        	});
        	
			timer.cancel();
        	
        } 
	}; 
	
	/**
	 * Called from the Timer thread; runOnUiThread is needed because the runnable touches
	 * MediaPlayer and the card views.
	 */
	final void startBackgroundMusic() { 
        runOnUiThread(startMusicRunnable); 
	} 
	
	/**
	 * Per-letter display time in ms; onCreate overrides it by level before totalSeconds is derived
	 * from it.
	 */
	int letterIntervalMs=10000;
	boolean canFlip = true;
	/**
	 * Time of the last match or mismatch sound, used to keep those sounds at least 2000 ms apart.
	 */
	protected long lastSoundTime = 0;

	/**
	 * One of these is picked at random for each correct pair; mismatchSounds works the same way
	 * for wrong guesses.
	 */
	int[] matchSounds = new int[] {
			R.raw.bravo_array,
			2131034236,
			2131034167,
			R.raw.perfect,
			2131034115,
			R.raw.excellent,
			R.raw.omazing,
			R.raw.cso104ball,
			R.raw.choice_correct,
			2131034248
		
	};

	int[] mismatchSounds = new int[] {
			R.raw.art1_wrong,
			R.raw.choice_wrong,
			R.raw.c_siwrong,
			R.raw.csomemoryanswerd,
			R.raw.csomemorycard,
			R.raw.csosorry_across,
			R.raw.om_try_again,
			R.raw.ok_try_again,
			R.raw.sb_tryagain,
			R.raw.trl_yourendofstory
	};
	
	/**
	 * Plays the match animation on one card of a correct pair; onClick calls it for both cards one
	 * right after the other.
	 */
	public void FadeAway(View viewthis) {
		
		Log.e("fade away", "umad tu fade away");
		// play a random match sound at most once every two seconds
		if (soundAllowed) {
			// soundAllowed is set false after the first call and only onClick sets it true again,
			// so the second card of the same pair plays no sound. E.g. a match at 5000 ms with the
			// last sound at 4000 ms: 5000 < 6000, so this pair is silent.
			if(System.currentTimeMillis() >= lastSoundTime + 2000){
				lastSoundTime = System.currentTimeMillis();
				
				soundIds[1] = soundPool.load(
						getApplicationContext(), matchSounds[random.nextInt(matchSounds.length)],
						1);
				// SoundPool loads asynchronously, so playback waits for this listener, which plays
				// the sample id stored in soundIds[1].
				soundPool.setOnLoadCompleteListener(new OnLoadCompleteListener() {
					@Override
					public void onLoadComplete(SoundPool pool, int sampleId, int status) {
						soundPool.play(soundIds[1], 100, 100, 1,
								0, 1f);
					}
				});
			}
			soundAllowed = false;
		}

		// Shrink and fade run together; the restore step below waits for the longer of the two.
		AnimatorSet shrinkAnim = (AnimatorSet) AnimatorInflater.loadAnimator(this,R.anim.test2_match_shrink);
		Animator fadeAnim = AnimatorInflater.loadAnimator(this,R.anim.test2_match_alphadown);
		
		AnimatorSet animator = new AnimatorSet();
		animator.play(shrinkAnim).with(fadeAnim);
		
		animator.setTarget(viewthis);
		animator.start();
		
		// After the fade, fades the card back in, restores it and re-enables all cards, which
		// onClick disabled when the pair matched.
		new Handler().postDelayed(new Runnable() {

	          @Override
	          public void run() {
	        	  AnimatorSet fadeAnim = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.anim.test2_match_alphaup);
	        	  Animator restoreAnim = AnimatorInflater.loadAnimator(getApplicationContext(), 2130903181);
	      		AnimatorSet animator = new AnimatorSet();
	      		animator.play(fadeAnim).with(restoreAnim);
	      		
	      		animator.setTarget(viewthis);
	      		animator.start();	
				
	      		card1.setClickable(true);
	    		card2.setClickable(true);
	    		card3.setClickable(true);
	    		card4.setClickable(true);
	    		card5.setClickable(true);
	    		card6.setClickable(true);
	      		canFlip=false;
	         		
	         		
	          }
	     },Math.max(fadeAnim.getDuration(), shrinkAnim.getDuration()));
		
		// Replaces the pending per-letter timeout with one that fires when the fade ends, so a
		// solved letter moves on early; the second FadeAway call for the pair removes the first
		// call's post, leaving a single advance.
		uiHandler.removeCallbacks(advanceRunnable);
		uiHandler.postDelayed(advanceRunnable, Math.max(fadeAnim.getDuration(), shrinkAnim.getDuration()));
		
	}

	/**
	 * Appends 0 to letterCount − 1 and shuffles; it is only called while the list is empty, so the
	 * result holds each index once, 15 entries for letterCount 15.
	 */
	public List<Integer> shuffleLetters() {
		
		for (int i = 0; i < letterCount; i++) {
			indexPool.add(i);			
		}
		
		Collections.shuffle(indexPool);
		return indexPool;
	}

	int tapCount=0;
	int[] bonusIds = new int[]{
			R.raw.samao,
			R.raw.saying_bravo,
			2131034248,
			2131034115
	};
	int runCounter =0;
	/**
	 * Shows the next letter and reposts itself letterIntervalMs later; FadeAway also posts it
	 * early after a match.
	 */
	Runnable advanceRunnable = new Runnable() {
		public void run() {

			Log.e("runcounter in run", ""+runCounter);
			// Level 2 shows each letter once. When the list is empty and updateCardImages has run
			// letterCount times (once in onCreate plus 14 here), the round ends instead of
			// reposting.
			if (difficulty == 2) {
				if (shuffledLetters.size() > 0) {

					currentLetter = shuffledLetters.remove(0);
					Log.e("iterator 11111", currentLetter + ","
							+ shuffledLetters.size());
					updateCardImages(); 
					
					uiHandler.postDelayed(this, letterIntervalMs);
				} else if (runCounter >= letterCount) {
					Log.e("run","1");
					finishRound();
				}
			}else if (difficulty == 1){

				// Level 1 never ends: an empty list is refilled and reshuffled and play goes on.
				if (shuffledLetters.size() > 0) {

					currentLetter = shuffledLetters.remove(0);


					Log.e("iterator 11111", currentLetter + ","
							+ shuffledLetters.size());
					updateCardImages();
					uiHandler.postDelayed(this, letterIntervalMs);
				} else {
					// endless mode: reshuffle and start over
					shuffledLetters = shuffleLetters();

					currentLetter = shuffledLetters.remove(0);

					updateCardImages(); 

					uiHandler.postDelayed(this, letterIntervalMs);


				}

			}

		}

	};

	int tempSoundId;
	/**
	 * Reached from the countdown and from advanceRunnable after the last letter; roundFinished
	 * lets only the first call act.
	 */
	public void finishRound(){
		if (!roundFinished) {
			roundFinished = true;
			
			// With letterCount 15 the bounds are 15/5 = 3, 15/2 = 7 and (int)(15/1.15) = 13, so
			// 0–3 matched pairs give 0 stars, 4–6 give 1, 7–12 give 2 and 13–15 give 3; a count
			// above letterCount takes no branch and leaves starCount as it was.
			if (difficulty==2) {

				// star rating from the number of matched pairs
				if (matchedPairs <= letterCount / 5) {
					starLeft.setBackgroundResource(R.drawable.starleft);
					starMiddle.setBackgroundResource(R.drawable.starbig);
					starRight.setBackgroundResource(R.drawable.starleft);
				} else if (matchedPairs < letterCount / 2) {
					starLeft.setBackgroundResource(R.drawable.starleft);
					starMiddle.setBackgroundResource(R.drawable.starbig);
					
						starRight.setBackgroundResource(R.drawable.starmiddle);
						starCount=1;
					
				} else if (matchedPairs < (int) (letterCount / 1.15)) {
					starLeft.setBackgroundResource(R.drawable.starleft);
					starMiddle.setBackgroundResource(R.drawable.starbigfull);
					
						starRight.setBackgroundResource(R.drawable.starmiddle);
						starCount=2;
					
				} else if (matchedPairs <= letterCount) {
					starLeft.setBackgroundResource(R.drawable.starmiddle);
					starMiddle.setBackgroundResource(R.drawable.starbigfull);
					
						starRight.setBackgroundResource(R.drawable.starmiddle);
						starCount=3;
					
				}
				
				countdown.stop();
			}
				
				// Shows the result panel with its slide-in animation and disables the cards, for
				// every level.
				overlayLayout.setVisibility(View.VISIBLE);
				footerLayout.setVisibility(View.VISIBLE);
				overlayLayout.startAnimation(panelAnimation);
				card1.setClickable(false);
				card2.setClickable(false);
				card3.setClickable(false);
				card4.setClickable(false);
				card5.setClickable(false);
				card6.setClickable(false);
				if(difficulty==2){
				// Keeps the best result only: a lower star count never overwrites a higher one
				// stored under "test2activity"; commit writes synchronously.
				SharedPreferences sh = getSharedPreferences("key", MODE_PRIVATE);
				if (sh.getInt("test2activity", 0) < starCount) {
					SharedPreferences.Editor e = sh.edit();
					e.putInt("test2activity", starCount);
					e.commit();
				}
				}
			
		}

	}
	
	@Override
	public void onCountdownFinished(CountdownTimer mCountdownTimer) {
		finishRound();
		
	}

	/**
	 * Set by finishRound so a second end trigger is ignored.
	 */
	boolean roundFinished=false;
	/**
	 * isPaused is checked by startMusicRunnable and tells onResume the SoundPool was released;
	 * clipPaused records that onPause paused the intro clip, so onResume restarts only a clip it
	 * paused.
	 */
	boolean isPaused = false, clipPaused = false;
	@Override
	protected void onResume() {
		try {
			super.onResume();
			// onPause released the pool, so a fresh one is needed before sounds can load again.
			if (isPaused) {
				soundPool.release();
				soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
			}
			isPaused = false;
			if (clipPaused && clipPlayer != null) {
				clipPaused = false;
				clipPlayer.start();
			}
			// Background music restarts whenever it exists and is not playing, since onPause
			// paused it.
			if (backgroundMusic != null && !backgroundMusic.isPlaying()) {
				backgroundMusic.start();
			}
		} catch (Exception e) {
		}
	}
	@Override
	protected void onPause() {
		// Exceptions anywhere here are swallowed, so a failed release does not stop the pause.
		try {

			super.onPause();
			// Set first so startMusicRunnable does not start the clip while the activity is in the
			// background.
			isPaused = true;

			if ((clipPlayer != null)) {
				if(clipPlayer.isPlaying()){
					clipPlayer.pause();
					clipPaused = true;
				}
			}

			if ((backgroundMusic != null)) {
				if(backgroundMusic.isPlaying()){
					backgroundMusic.pause();
				}
			}


			if (isFinishing() && soundPool != null) {
				soundPool.release();

			}

			Context mContext = getApplicationContext();


			ActivityManager am = (ActivityManager) mContext
					.getSystemService(Context.ACTIVITY_SERVICE);
			// Both branches below release the pool, so it is released on every pause where the
			// running-task list is non-empty, not only when finishing; onResume rebuilds it.
			List<RunningTaskInfo> taskInfo = am.getRunningTasks(1);
			if (!taskInfo.isEmpty()) {
				ComponentName topActivity = taskInfo.get(0).topActivity;
				if (!topActivity.getPackageName().equals(
						mContext.getPackageName())) {
					// The user opened a different app.
					if (soundPool != null) {
						soundPool.release();
					}

				} else {
					if (soundPool != null) {
						soundPool.release();
					}
				}
			}
			countdown.releaseSound();
		} catch (Exception e) {
		}

	}
    
	@Override
	protected void onDestroy() {
		try {
			Log.e("sound status", "2");
			// Cancels the intro-clip retries and any pending letter advance so neither runs after
			// the activity is gone.
			timer.cancel();
			uiHandler.removeCallbacks(advanceRunnable);
			if ((clipPlayer != null)) {
				clipPlayer.release();
				clipPlayer = null;
			}
			if ((backgroundMusic != null)) {
				backgroundMusic.release();
				backgroundMusic = null;
			}

			super.onDestroy();
			countdown.stop();
		} catch (Exception e) {
		}

	}
	/**
	 * Stars earned this round, set by finishRound in level 2 and saved if higher than the stored
	 * best.
	 */
	int starCount=0;



	@Override
	public void onAnimationEnd(Animation animation) {


	}

	@Override
	public void onAnimationRepeat(Animation animation) {


	}

	@Override
	public void onAnimationStart(Animation animation) {


	}

	@Override
	public void onClick(View v) {

		// Dispatches on the exact runtime class name: views of class ImageView are only
		// remembered, views of class ImageButton are treated as cards; a subclass of either
		// matches neither branch.
		if(v.getClass().getName().equalsIgnoreCase("android.widget.ImageView")){
			lastClickedImage = (ImageView)v;

		}
		else if(v.getClass().getName().equalsIgnoreCase("android.widget.ImageButton")){
			clickedButton = (ImageButton)v;
		 	ViewPropertyAnimator.animate(clickedButton).setDuration(1000L);
			// highlight the tapped card and remember it as first or second of the guess
			if (flipCount < 2) {

				// All three branches brighten the tapped card by 50 and record it as first or
				// second tap the same way; whether it belongs to the pair is judged only once two
				// taps are in.
				if (clickedButton.getId() == pairIds[0]) {
					Log.e("first0", "first0");
					firstSlotHit = true;
					clickedButton = (ImageButton)v;
					Bitmap originalBitmap = ((BitmapDrawable)clickedButton.getDrawable())
							.getBitmap();
					clickedButton.setImageBitmap((adjustBrightness(originalBitmap,
							0)));
					clickedButton.setImageBitmap((adjustBrightness(originalBitmap,
							50)));
					// With flipCount 1 this tap completes the guess, raising pairReady and
					// resetting flipCount; with flipCount 0 it becomes the first card.
					if (flipCount + 1 == 2) {
						pairReady = true;
						flipCount = 0;
						secondCardId = clickedButton.getId();
					} else {
						firstCardId = clickedButton.getId();
						flipCount++;
					}
				} else if (clickedButton.getId() == pairIds[1]) {
					Bitmap originalBitmap = ((BitmapDrawable)clickedButton.getDrawable())
							.getBitmap();
					clickedButton.setImageBitmap((adjustBrightness(originalBitmap,
							0)));
					clickedButton.setImageBitmap((adjustBrightness(originalBitmap,
							50)));
					secondSlotHit = true;

					if (flipCount + 1 == 2) {
						pairReady = true;
						flipCount = 0;
						secondCardId = clickedButton.getId();
					} else {
						firstCardId = clickedButton.getId();
						flipCount++;
					}
				} else {

					firstSlotHit = true;
					clickedButton = (ImageButton)v;
					Bitmap originalBitmap = ((BitmapDrawable)clickedButton.getDrawable())
							.getBitmap();
					clickedButton.setImageBitmap((adjustBrightness(originalBitmap,
							0)));
					clickedButton.setImageBitmap((adjustBrightness(originalBitmap,
							50)));
					if (flipCount + 1 == 2) {
						pairReady = true;
						flipCount = 0;
						secondCardId = clickedButton.getId();
					} else {
						firstCardId = clickedButton.getId();
						flipCount++;
					}

				}
			}
			if(pairReady) {
				// The two ids may come in either order; tapping the same card twice gives equal
				// ids, which never match because each pairIds holds two different cards.
				if ((firstCardId == pairIds[0] && secondCardId == pairIds[1])||(firstCardId == pairIds[1] && secondCardId == pairIds[0])) {
					matchedPairs++;
			
						// Lets the first FadeAway call for this pair play a sound.
						soundAllowed = true;
						
					
					
					canFlip = true;
					ViewPropertyAnimator.animate(findViewById(pairIds[1])).rotationY(360f);
					ViewPropertyAnimator.animate(findViewById(pairIds[0])).rotationY(360f);

					Log.e("after rotation", "1");

					// FadeAway starts only after the rotation's duration, so the spin is seen
					// before the cards shrink.
					new Handler().postDelayed(new Runnable() {

						@Override
						public void run() {

					FadeAway(findViewById(pairIds[0]));
					FadeAway(findViewById(pairIds[1]));

				}
					},ViewPropertyAnimator.animate(findViewById(pairIds[1])).getDuration());

					// Cards stay disabled until the delayed runnable in FadeAway re-enables them,
					// so no new guess starts mid-animation.
					card1.setClickable(false);
					card2.setClickable(false);
					card3.setClickable(false);
					card4.setClickable(false);
					card5.setClickable(false);
					card6.setClickable(false);

				} else {
					// wrong pair: darken both cards, vibrate and play a random mismatch sound
					clickedButton = ( ImageButton)findViewById(firstCardId);
					// The drawable is already the +50 copy from the tap, so the -50 here takes it
					// back to its brightness before the tap. Examples: 100 → 150 → 100, and
					// 230 → 255 → 205 after clamping.
					Bitmap originalBitmap = ((BitmapDrawable)clickedButton.getDrawable())
							.getBitmap();
					clickedButton.setImageBitmap((adjustBrightness(originalBitmap,
							0)));
					clickedButton.setImageBitmap((adjustBrightness(originalBitmap,
							-50)));
					clickedButton = ( ImageButton)findViewById(secondCardId);
					Bitmap secondBitmap = ((BitmapDrawable)clickedButton.getDrawable())
							.getBitmap();
					clickedButton.setImageBitmap((adjustBrightness(secondBitmap,
							0)));
					clickedButton.setImageBitmap((adjustBrightness(secondBitmap,
							-50)));
					// Vibrates for 200 ms on a wrong guess.
					Vibrator vibrator = (Vibrator)getSystemService(VIBRATOR_SERVICE);
					vibrator.vibrate(200);

					// The mismatch sound loads at once but plays only if 2000 ms have passed since
					// lastSoundTime when loading completes, e.g. last sound at 10000 ms and load
					// done at 11500 ms gives silence.
					soundIds[2] = soundPool.load(
							getApplicationContext(), mismatchSounds[random.nextInt(mismatchSounds.length)],
							1);
					soundPool.setOnLoadCompleteListener(new OnLoadCompleteListener() {

								@Override
								public void onLoadComplete(
										SoundPool pool, int sampleId, int status) {
									if(System.currentTimeMillis() >= lastSoundTime + 2000){
										lastSoundTime = System.currentTimeMillis();
										
										soundPool.play(soundIds[2], 100, 100, 1,
												0, 1f);
									}

								}
							});
				}
				// Clears the guess whether it matched or not, so the next tap starts a new pair.
				pairReady = false;
				flipCount = 0;
			}
		}
		
		// Runs for any clicked view, apart from the class check above.
		if (v.getId()==homeView.getId()) {	
			Intent i = new Intent(getApplicationContext(), MainActivity.class);
			i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(i);
		}

	}

	/**
	 * Returns a new bitmap of the same size and config, with value added to each red, green and
	 * blue channel and clamped to 0–255 while alpha is kept; e.g. value 50 on (A 128, R 10, G 200,
	 * B 240) gives (128, 60, 250, 255). Works one pixel at a time, so cost grows with width ×
	 * height.
	 */
	public Bitmap adjustBrightness(Bitmap src, int value){
	    int width = src.getWidth();
	    int height = src.getHeight();

	    Bitmap bitmapResult = Bitmap.createBitmap(width, height, src.getConfig());

	    int A, R, G, B;

	    for(int x = 0; x < width; x++){
	        for(int y = 0; y < height; y++){
	            int color = src.getPixel(x, y);
	            A = Color.alpha(color);
	            R = Color.red(color);
	            G = Color.green(color);
	            B = Color.blue(color);
	            R = R + value > 255 ? 255 : (R + value < 0 ? 0 : R + value) ;
	            G = G + value > 255 ? 255 : (G + value < 0 ? 0 : G + value) ;
	            B = B + value > 255 ? 255 : (B + value < 0 ? 0 : B + value) ;

	            bitmapResult.setPixel(x, y, Color.argb(A, R, G, B));

	        }
	    }

	    return bitmapResult;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.activity_test2, menu);
		// Returning false means the inflated options menu is not shown.
		return false;
	}



}
