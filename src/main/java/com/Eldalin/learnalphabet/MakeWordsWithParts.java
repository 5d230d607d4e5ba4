/*
 * Runs a word-building game in which each round puts four syllable pieces on four choice buttons,
 * and the player joins them into two words by tapping each word's first piece and then its second.
 * A Timer plays an intro clip after 2 seconds. When the clip completes, looping music starts, the
 * choices are enabled and runTick starts tickRunnable, which takes the next index from a shuffled
 * list and calls showNextRound every tickMs, or 3000 ms after a round is solved. The four click
 * handlers share the selection flags, the expected words and a single sound-throttle clock.
 * PeidakonmenuActivity.level sets the difficulty, which decides the tick length, whether rounds
 * repeat and whether the countdown runs. endGame shows the star result once and stores the best
 * star count in SharedPreferences.
 */
package com.Eldalin.learnalphabet;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.SoundPool;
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Its AnimationListener callbacks are empty. As CountdownListener it ends the game when the
 * countdown finishes.
 */
public class MakeWordsWithParts extends Activity implements OnClickListener, AnimationListener, CountdownListener{

	private RelativeLayout panelMain; 
	private RelativeLayout panelOverlay; 
	Animation slideAnim;
	/**
	 * firstSelected or secondSelected means the first piece of the first or second word is in its
	 * answer field and the tap for the second piece is awaited. At most one is true, because each
	 * branch that sets one requires the other to be false. roundSolved keeps a round from being
	 * scored twice.
	 */
	boolean firstSelected=false,secondSelected=false,timedOut=false,soundsEnabled=false,roundSolved=false;
	MediaPlayer player,effectPlayer;
	ImageView starImage1,starImage2,starImage3,homeButton,soundButton,restartButton;
	Handler handler;
	Random random = new Random();
	/**
	 * roundIndex picks a block in showNextRound. shownCount counts rounds shown. wordCount (35) is
	 * both the round limit and the size of each shuffle. difficulty is 0, 1 or 2. tickMs stays
	 * 8000 unless level is 1 or 2.
	 */
	int roundIndex = 0, shownCount = 0,wordCount = 35,lastIndex=-1,errorCount=0,difficulty=0,correctCount=0,tickMs=8000;
	List<Integer> usedIndexes = new ArrayList<Integer>();
	CountdownTimer countdownTimer;
	/**
	 * onCreate overwrites this with wordCount * tickMs / 1000 before the countdown is built.
	 */
	private int countdownValue = 120;
	Timer timer;
	/**
	 * onPause sets this after cancelling the intro timer, so that onResume knows a new timer may
	 * be needed.
	 */
	boolean timerStopped = false;
	Vibrator vibrator;
	List<Integer> shuffledWordIndices;
	/**
	 * buildShuffledList fills and returns this same list, so it is the same object as
	 * shuffledWordIndices and shrinks as tickRunnable removes indices.
	 */
	List<Integer> shuffleBag=new LinkedList<Integer>();
	/**
	 * soundIds slot 1 holds the sample for a correct piece or the end clip, and slot 2 the sample
	 * for a wrong tap. soundIdsForAnswering is the pool drawn from at random after a correct
	 * second piece.
	 */
	int[] soundIds=new int[10],soundIdsForAnswering={R.raw.dad,R.raw.mom,R.raw.pride,R.raw.sadness,R.raw.sister,R.raw.son,R.raw.teacher};
	/**
	 * The clip pool drawn from at random on a wrong tap.
	 */
	int[] soundIdsForCorrectnessCheckingUp={R.raw.ban6,R.raw.ban23,R.raw.ban29,R.raw.ban39,R.raw.ban4,R.raw.ban3,R.raw.ban13,R.raw.ban10,R.raw.ban41,R.raw.ban59};
	/**
	 * The clip pool drawn from at random when endGame runs.
	 */
	int[] soundIdsForCorrectnessCheckingDown={R.raw.warning_harp,R.raw.yes,R.raw.teacher,R.raw.aweome};
	SoundPool  soundPool;
	TextView choice1, choice2, choice3, choice4, answerFirst, answerSecond;
	int lastRoundNumber = 0;
	/**
	 * Set by the first endGame call. Later calls, which tickRunnable keeps making after the last
	 * round, then do nothing.
	 */
	boolean answerLocked = false;
	/**
	 * The time of the last tap sound. Every handler compares against it, so one sound delays the
	 * next one from any button.
	 */
	long lastSoundTime = 0;
	/**
	 * The stars earned, 0 to 3. It stays 0 when endGame falls in its lowest band.
	 */
	int starCount=0;
	/**
	 * Each is the text of a word's two pieces joined in tap order. tickRunnable sets them right
	 * after showNextRound.
	 */
	String expectedFirst, expectedSecond;
	 /**
	  * Two-element arrays that point into choice1 to choice4 in the order the pieces must be
	  * tapped. They are null until the first round is shown.
	  */
	 TextView[] firstHalfButtons, secondHalfButtons;


	/**
	 * Reads the level, sizes the countdown, schedules the intro and wires every button. The game
	 * itself does not start here but when the intro clip completes.
	 */
	@SuppressLint("NewApi")
	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// If setup throws, the exception is printed and the remaining steps are skipped.
		try{
			super.onCreate(savedInstanceState);
			setContentView(R.layout.activity_make_words);
			// Level 1 gives difficulty 1 with 60 s per round, and level 2 gives difficulty 2 with
			// 20 s. Any other level keeps difficulty 0 and 8 s.
			if (PeidakonmenuActivity.level == 1) {
				difficulty = 1;
				tickMs = 60000;
			} else if (PeidakonmenuActivity.level == 2) {
				difficulty = 2;
				tickMs = 20000;
			}
			// With 35 words this is 35 * 60000 / 1000 = 2100 at level 1, 700 at level 2 and 280
			// otherwise. It is the round time in seconds multiplied by the number of rounds.
			countdownValue = (wordCount * tickMs) / 1000;
			handler = new Handler();
			TextView tv = (TextView) findViewById(R.id.countdownTimer);
			// The countdown is created here but started only in the intro's completion listener,
			// and only for difficulty 2.
			countdownTimer = new CountdownTimer(tv, countdownValue, this);
			countdownTimer.setListener(this);
			// The same asset font is applied to the countdown, the four choices and both answer
			// fields.
			Typeface font = Typeface.createFromAsset(getAssets(), "BKoodkBd.ttf");
			tv.setTypeface(font);
			soundButton=(ImageView)findViewById(R.id.buttonHearVoice);
			soundButton.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					try{
						// The intro is replayed only when a player exists and is idle. Before
						// endTask creates the player, or while it is playing, the tap does
						// nothing. The old player is released before it is replaced.
						if(effectPlayer!=null && effectPlayer.isPlaying()==false)
						{
							effectPlayer.release();
							effectPlayer=MediaPlayer.create(getApplicationContext(),R.raw.phrase3);
						   effectPlayer.start();
						}
					}catch(Exception e){
					}
				}
			});
			// Play the intro after 2 seconds (the task cancels the timer)
			timer = new Timer();
			// endTask cancels this timer on its first run, so the 3000 ms period matters only if
			// that run is delayed longer than the period.
			timer.schedule(new TimerTask() {

				@Override
				public void run() {
					onTimerFired();
				}

			}, 2000L, 3000L);
			// Holds up to 10 streams on the music stream. Tap and end clips are loaded into it as
			// they are needed.
			soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
	
	
			panelMain = (RelativeLayout) findViewById(R.id.LinearLayoutMainContainer);
			panelOverlay = (RelativeLayout) findViewById(R.id.overlayPanel);
			// endGame plays this on panelMain. Its listener callbacks do nothing.
			slideAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide1);
			slideAnim.setAnimationListener(this);
	
			restartButton=(ImageView)findViewById(R.id.restartButton);
			restartButton.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					// Finishing and relaunching with the same intent gives a new instance, so
					// every field, the shuffle and the intro start over.
					finish();
					startActivity(getIntent());
				}
			});
			
			
			starImage3=(ImageView)findViewById(R.id.starForEnding3);
			// The star taps reach onClick, which acts only on homeButton's id.
			starImage3.setOnClickListener(this);
			
			starImage2=(ImageView)findViewById(R.id.starForEnding2);
			starImage2.setOnClickListener(this);
			
			starImage1=(ImageView)findViewById(R.id.starForEnding1);
			starImage1.setOnClickListener(this);
	
			homeButton=(ImageView)findViewById(R.id.homeButtonForEnd);
			homeButton.setOnClickListener(this);
	
			choice1 = (TextView) this.findViewById(R.id.choice1);
			choice2 = (TextView) this.findViewById(R.id.choice2);
			choice3 = (TextView) this.findViewById(R.id.choice3);
			choice4 = (TextView) this.findViewById(R.id.choice4);
			answerFirst = (TextView) this.findViewById(R.id.answer1);
			answerSecond = (TextView) this.findViewById(R.id.answer2);
	
			choice1.setTypeface(font);
			choice2.setTypeface(font);
			choice3.setTypeface(font);
			choice4.setTypeface(font);
			// The choices stay disabled until the intro completes, because their handlers read
			// firstHalfButtons, which is null until runTick shows the first round.
			choice1.setEnabled(false);
			choice2.setEnabled(false);
			choice3.setEnabled(false);
			choice4.setEnabled(false);
			answerFirst.setTypeface(font);
			answerSecond.setTypeface(font);
	
			// Holds 35 shuffled indices, 0 to 34, when created here.
			shuffledWordIndices = buildShuffledList();
	
			vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
	
			choice1.setOnClickListener(new OnClickListener() {
	
				@SuppressLint("NewApi")
				@Override
				public void onClick(View v) {
					// A word's first piece sets that word's flag and shows the piece. Its second
					// piece, tapped while the flag is set, writes the whole expected word. Any
					// other tap counts as wrong. Tapping the first piece again while its flag is
					// set just shows that piece again.
					if (!secondSelected && choice1 == firstHalfButtons[0]) {
						firstSelected = true;
						answerFirst.setText(firstHalfButtons[0].getText().toString());
					} else if (!firstSelected && choice1 == secondHalfButtons[0]) {
						secondSelected = true;
						answerSecond.setText(secondHalfButtons[0].getText().toString());
					} else if (firstSelected && choice1 == firstHalfButtons[1]) {
						// The first word's completion sound waits 2000 ms after the last tap
						// sound. The second word and wrong taps wait 4000 ms.
						if (System.currentTimeMillis() >= lastSoundTime + 2000) {
							lastSoundTime = System.currentTimeMillis();
							// load is asynchronous and returns a sample id at once. The listener
							// set next plays slot 1 when a load finishes, and each call replaces
							// the previous listener.
							soundIds[1] = soundPool.load(getApplicationContext(),
									soundIdsForAnswering[random.nextInt(soundIdsForAnswering.length)], 1);
							soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
								@Override
								public void onLoadComplete(SoundPool pool, int sampleId, int status) {
									soundPool.play(soundIds[1], 100, 100, 1, 0, 1f);
								}
							});
						}
						Log.e("tv1", "1");
						// Writes the full expected word instead of appending, then clears both
						// flags so the next tap starts a new selection.
						answerFirst.setText(expectedFirst);
						secondSelected = false;
						firstSelected = false;
					} else if (secondSelected && choice1 == secondHalfButtons[1]) {
						if (System.currentTimeMillis() >= lastSoundTime + 4000) {
							lastSoundTime = System.currentTimeMillis();
							soundIds[1] = soundPool.load(getApplicationContext(),
									soundIdsForAnswering[random.nextInt(soundIdsForAnswering.length)], 1);
							soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
								@Override
								public void onLoadComplete(SoundPool pool, int sampleId, int status) {
									soundPool.play(soundIds[1], 100, 100, 1, 0, 1f);
								}
							});
						}
						Log.e("tv1", "2");
						answerSecond.setText(expectedSecond);
						secondSelected = false;
						firstSelected = false;
					} else {
						if (System.currentTimeMillis() >= lastSoundTime + 4000) {
							lastSoundTime = System.currentTimeMillis();
							soundIds[2] = soundPool
									.load(getApplicationContext(),
											soundIdsForCorrectnessCheckingUp[random
													.nextInt(soundIdsForCorrectnessCheckingUp.length)],
											1);
							soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
								@Override
								public void onLoadComplete(SoundPool pool, int sampleId, int status) {
									soundPool.play(soundIds[2], 100, 100, 1, 0, 1f);
								}
							});
						}
						if (firstSelected) {
							answerFirst.setText(" ");
						} else if (secondSelected) {
							answerSecond.setText(" ");
						}
						secondSelected = false;
						firstSelected = false;
						// Vibrates 200 ms on every wrong tap, including taps that the sound
						// throttle silences.
						vibrator.vibrate(200);
					}
					// After every tap, an unsolved round counts as solved when both answer fields equal
					// the expected texts, ignoring case. The next round is then shown 3000 ms
					// later. Only difficulty 2 adds to correctCount.
					if (!roundSolved && answerFirst.getText().toString().equalsIgnoreCase(expectedFirst)
							&& answerSecond.getText().toString().equalsIgnoreCase(expectedSecond)) {
						// Marked solved before the delay, so further taps during the 3000 ms
						// neither score again nor post another runTick.
						roundSolved = true;
						if (difficulty == 2) {
							correctCount++;
						}
						// This new Handler is not the field, so runTick's removeCallbacks does
						// not cancel this delayed call.
						new Handler().postDelayed(new Runnable() {
							public void run() {
								Log.e("make wordswithparts", tickMs + "  1");
								runTick();
							}
						}, 3000);
					}
				}
			});
	
			ImageView mm = (ImageView) findViewById(R.id.MainpagebuttonForWordGame);
			mm.setOnClickListener(new OnClickListener() {
	
				@Override
				public void onClick(View v) {
					// Cancels an intro that has not yet started. With FLAG_ACTIVITY_CLEAR_TOP,
					// activities above an existing MainActivity in the task are closed.
					timer.cancel();
					Intent i = new Intent(getApplicationContext(), MainActivity.class);
					i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(i);
				}
			});
	
			choice2.setOnClickListener(new OnClickListener() {
	
				@SuppressLint("NewApi")
				@Override
				public void onClick(View v) {
					// Applies the same tap rules as choice1's handler to choice2.
					if (!secondSelected && choice2 == firstHalfButtons[0]) {
						firstSelected = true;
						answerFirst.setText(firstHalfButtons[0].getText().toString());
					} else if (!firstSelected && choice2 == secondHalfButtons[0]) {
						secondSelected = true;
						answerSecond.setText(secondHalfButtons[0].getText().toString());
					} else if (firstSelected && choice2 == firstHalfButtons[1]) {
						// As with choice1, the completion of the first word throttles at 2000 ms
						// and the other cases at 4000 ms.
						if (System.currentTimeMillis() >= lastSoundTime + 2000) {
							lastSoundTime = System.currentTimeMillis();
							soundIds[1] = soundPool.load(getApplicationContext(),
									soundIdsForAnswering[random.nextInt(soundIdsForAnswering.length)], 1);
							soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
								@Override
								public void onLoadComplete(SoundPool pool, int sampleId, int status) {
									soundPool.play(soundIds[1], 100, 100, 1, 0, 1f);
								}
							});
						}
						Log.e("tv2", "1");
						answerFirst.setText(expectedFirst);
						secondSelected = false;
						firstSelected = false;
					} else if (secondSelected && choice2 == secondHalfButtons[1]) {
						if (System.currentTimeMillis() >= lastSoundTime + 4000) {
							lastSoundTime = System.currentTimeMillis();
							soundIds[1] = soundPool.load(getApplicationContext(),
									soundIdsForAnswering[random.nextInt(soundIdsForAnswering.length)], 1);
							soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
								@Override
								public void onLoadComplete(SoundPool pool, int sampleId, int status) {
									soundPool.play(soundIds[1], 100, 100, 1, 0, 1f);
								}
							});
						}
						Log.e("tv2", "2");
						answerSecond.setText(expectedSecond);
						secondSelected = false;
						firstSelected = false;
					} else {
						if (System.currentTimeMillis() >= lastSoundTime + 4000) {
							lastSoundTime = System.currentTimeMillis();
							soundIds[2] = soundPool
									.load(getApplicationContext(),
											soundIdsForCorrectnessCheckingUp[random
													.nextInt(soundIdsForCorrectnessCheckingUp.length)],
											1);
							soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
								@Override
								public void onLoadComplete(SoundPool pool, int sampleId, int status) {
									soundPool.play(soundIds[2], 100, 100, 1, 0, 1f);
								}
							});
						}
						if (firstSelected) {
							answerFirst.setText(" ");
						} else if (secondSelected) {
							answerSecond.setText(" ");
						}
						secondSelected = false;
						firstSelected = false;
						vibrator.vibrate(200);
					}
					// The solve check, the difficulty 2 scoring and the separate delayed Handler
					// match choice1's handler.
					if (!roundSolved && answerFirst.getText().toString().equalsIgnoreCase(expectedFirst)
							&& answerSecond.getText().toString().equalsIgnoreCase(expectedSecond)) {
						roundSolved = true;
						if (difficulty == 2) {
							correctCount++;
						}
						new Handler().postDelayed(new Runnable() {
							public void run() {
								Log.e("make wordswithparts", tickMs + "  2");
								runTick();
							}
						}, 3000);
					}
				}
			});
	
			choice3.setOnClickListener(new OnClickListener() {
	
				@SuppressLint("NewApi")
				@Override
				public void onClick(View v) {
					// Applies the same tap rules as choice1's handler to choice3.
					if (!secondSelected && choice3 == firstHalfButtons[0]) {
						firstSelected = true;
						answerFirst.setText(firstHalfButtons[0].getText().toString());
					} else if (!firstSelected && choice3 == secondHalfButtons[0]) {
						secondSelected = true;
						answerSecond.setText(secondHalfButtons[0].getText().toString());
					} else if (firstSelected && choice3 == firstHalfButtons[1]) {
						if (System.currentTimeMillis() >= lastSoundTime + 2000) {
							lastSoundTime = System.currentTimeMillis();
							soundIds[1] = soundPool.load(getApplicationContext(),
									soundIdsForAnswering[random.nextInt(soundIdsForAnswering.length)], 1);
							soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
								@Override
								public void onLoadComplete(SoundPool pool, int sampleId, int status) {
									soundPool.play(soundIds[1], 100, 100, 1, 0, 1f);
								}
							});
						}
						Log.e("tv3", "1");
						answerFirst.setText(expectedFirst);
						secondSelected = false;
						firstSelected = false;
					} else if (secondSelected && choice3 == secondHalfButtons[1]) {
						if (System.currentTimeMillis() >= lastSoundTime + 4000) {
							lastSoundTime = System.currentTimeMillis();
							soundIds[1] = soundPool.load(getApplicationContext(),
									soundIdsForAnswering[random.nextInt(soundIdsForAnswering.length)], 1);
							soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
								@Override
								public void onLoadComplete(SoundPool pool, int sampleId, int status) {
									soundPool.play(soundIds[1], 100, 100, 1, 0, 1f);
								}
							});
						}
						Log.e("tv3", "2");
						answerSecond.setText(expectedSecond);
						secondSelected = false;
						firstSelected = false;
					} else {
						if (System.currentTimeMillis() >= lastSoundTime + 4000) {
							lastSoundTime = System.currentTimeMillis();
							soundIds[2] = soundPool
									.load(getApplicationContext(),
											soundIdsForCorrectnessCheckingUp[random
													.nextInt(soundIdsForCorrectnessCheckingUp.length)],
											1);
							soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
								@Override
								public void onLoadComplete(SoundPool pool, int sampleId, int status) {
									soundPool.play(soundIds[2], 100, 100, 1, 0, 1f);
								}
							});
						}
						if (firstSelected) {
							answerFirst.setText(" ");
						} else if (secondSelected) {
							answerSecond.setText(" ");
						}
						secondSelected = false;
						firstSelected = false;
						vibrator.vibrate(200);
					}
					// A round counts as solved only when both fields match, whichever button made
					// the last tap.
					if (!roundSolved && answerFirst.getText().toString().equalsIgnoreCase(expectedFirst)
							&& answerSecond.getText().toString().equalsIgnoreCase(expectedSecond)) {
						roundSolved = true;
						if (difficulty == 2) {
							correctCount++;
						}
						new Handler().postDelayed(new Runnable() {
							public void run() {
								Log.e("make wordswithparts", tickMs + "  3");
								runTick();
							}
						}, 3000);
					}
				}
			});
	
			choice4.setOnClickListener(new OnClickListener() {
	
				@SuppressLint("NewApi")
				@Override
				public void onClick(View v) {
					// Applies the same tap rules as choice1's handler to choice4.
					if (!secondSelected && choice4 == firstHalfButtons[0]) {
						firstSelected = true;
						answerFirst.setText(firstHalfButtons[0].getText().toString());
					} else if (!firstSelected && choice4 == secondHalfButtons[0]) {
						secondSelected = true;
						answerSecond.setText(secondHalfButtons[0].getText().toString());
					} else if (firstSelected && choice4 == firstHalfButtons[1]) {
						if (System.currentTimeMillis() >= lastSoundTime + 2000) {
							lastSoundTime = System.currentTimeMillis();
							soundIds[1] = soundPool.load(getApplicationContext(),
									soundIdsForAnswering[random.nextInt(soundIdsForAnswering.length)], 1);
							soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
								@Override
								public void onLoadComplete(SoundPool pool, int sampleId, int status) {
									soundPool.play(soundIds[1], 100, 100, 1, 0, 1f);
								}
							});
						}
						Log.e("tv4", "1");
						answerFirst.setText(expectedFirst);
						secondSelected = false;
						firstSelected = false;
					} else if (secondSelected && choice4 == secondHalfButtons[1]) {
						if (System.currentTimeMillis() >= lastSoundTime + 4000) {
							lastSoundTime = System.currentTimeMillis();
							soundIds[1] = soundPool.load(getApplicationContext(),
									soundIdsForAnswering[random.nextInt(soundIdsForAnswering.length)], 1);
							soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
								@Override
								public void onLoadComplete(SoundPool pool, int sampleId, int status) {
									soundPool.play(soundIds[1], 100, 100, 1, 0, 1f);
								}
							});
						}
						Log.e("tv4", "2");
						answerSecond.setText(expectedSecond);
						secondSelected = false;
						firstSelected = false;
					} else {
						if (System.currentTimeMillis() >= lastSoundTime + 4000) {
							lastSoundTime = System.currentTimeMillis();
							soundIds[2] = soundPool
									.load(getApplicationContext(),
											soundIdsForCorrectnessCheckingUp[random
													.nextInt(soundIdsForCorrectnessCheckingUp.length)],
											1);
							soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
								@Override
								public void onLoadComplete(SoundPool pool, int sampleId, int status) {
									soundPool.play(soundIds[2], 100, 100, 1, 0, 1f);
								}
							});
						}
						if (firstSelected) {
							answerFirst.setText(" ");
						} else if (secondSelected) {
							answerSecond.setText(" ");
						}
						secondSelected = false;
						firstSelected = false;
						// This handler vibrates for 300 ms. The other three vibrate for 200 ms.
						vibrator.vibrate(300);
					}
					if (!roundSolved && answerFirst.getText().toString().equalsIgnoreCase(expectedFirst)
							&& answerSecond.getText().toString().equalsIgnoreCase(expectedSecond)) {
						roundSolved = true;
						if (difficulty == 2) {
							correctCount++;
						}
						new Handler().postDelayed(new Runnable() {
							public void run() {
								Log.e("make wordswithparts", tickMs + "  4");
								runTick();
							}
						}, 3000);
					}
				}
			});
		}catch(Exception e){e.printStackTrace();}
	}
	
	/**
	 * When the activity is finishing, clears the images and backgrounds of the direct ImageView
	 * children of mainLayout. Nested views are not visited.
	 */
	protected void onStop(){
		try{
		super.onStop();

		// Pausing keeps the player, so onResume can restart it.
		if (effectPlayer != null && effectPlayer.isPlaying()) {
			effectPlayer.pause();
		}
		

		// The loop's isFinishing() test means nothing is cleared when the activity only stops
		// without finishing.
		RelativeLayout layout = (RelativeLayout) findViewById(R.id.mainLayout);
		// Release the images held by the layout's image views
		for (int i = 0; isFinishing() && i < layout.getChildCount(); i++) {
			if (layout.getChildAt(i) instanceof ImageView) {
				ImageView imageViewTmp = (ImageView) layout.getChildAt(i);
				Log.e(this.getClass().getSimpleName(), "umad tuuu");
				imageViewTmp.setImageDrawable(null);
				imageViewTmp.setBackgroundResource(0);
			}
		}
	}catch(Exception ex){}
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// super.onBackPressed already finishes the activity. Cancelling the timer stops an intro
		// that is still scheduled.
		timer.cancel();
		finish();
	}

	@Override
	public void onClick(View v) {
		// The star images also route here, but only the home button's id starts MainActivity.
		if (v.getId() == homeButton.getId()) {
			Intent i = new Intent(getApplicationContext(), MainActivity.class);
			i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(i);
		}
	}

	@Override
	public void onAnimationStart(Animation animation) {

	}

	@Override
	public void onAnimationEnd(Animation animation) {

	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

/**
 * Runs once because of answerLocked. It scores, stops the countdown, shows the result panel and
 * saves the best score.
 */
public void endGame()
	{
		if (!answerLocked) {
			answerLocked = true;
		// With wordCount 35, the bands are 0 to 7 correct for no star (35/5 = 7), 8 to 16 for one
		// star (below 35/2 = 17), 17 to 29 for two, and 30 to 35 for three.
		if(correctCount <= wordCount/5)
		{
			starImage1.setBackgroundResource(R.drawable.blackstar);
		       starImage2.setBackgroundResource(R.drawable.triangle);
		       starImage3.setBackgroundResource(R.drawable.blackstar);
		}
		
		else if(correctCount < wordCount/2)
		{
			 
		    
		        starImage1.setBackgroundResource(R.drawable.blackstar);
		       starImage2.setBackgroundResource(R.drawable.triangle);
		       starImage3.setBackgroundResource(R.drawable.star);
		       starCount=1;
		}
		else if(correctCount < (int)((wordCount/1.15)))
		{
			 
		    
		        starImage1.setBackgroundResource(R.drawable.blackstar);
		       starImage2.setBackgroundResource(R.drawable.star2);
		       starImage3.setBackgroundResource(R.drawable.star);
		       starCount=2;
		}
		else if(correctCount <= wordCount)
		{
			 
		    
		        starImage1.setBackgroundResource(R.drawable.star);
		       starImage2.setBackgroundResource(R.drawable.star2);
		       starImage3.setBackgroundResource(R.drawable.star);
		       
		       starCount=3;
		}
		// Stops the countdown so that endGame reached by running out of rounds is not followed by
		// a second finish.
		countdownTimer.stop();
		panelMain.setVisibility(View.VISIBLE);
		panelOverlay.setVisibility(View.VISIBLE);
		panelMain.startAnimation(slideAnim);

		lastSoundTime = System.currentTimeMillis();
		// Plays a random clip from the end pool once its sample has loaded.
		soundIds[1] = soundPool.load(getApplicationContext(), soundIdsForCorrectnessCheckingDown[random.nextInt(soundIdsForCorrectnessCheckingDown.length)], 1);
		soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
			@Override
			public void onLoadComplete(SoundPool pool, int sampleId, int status) {
				soundPool.play(soundIds[1], 100, 100, 1, 0, 1f);
			}
		});
		
		
		// Disables the choices so no further taps change the answers or the score.
		choice1.setEnabled(false);
		choice2.setEnabled(false);
		choice3.setEnabled(false);
		choice4.setEnabled(false);
		
		// The stored value is replaced only when this game earned more stars. commit writes it
		// synchronously.
		SharedPreferences sharedPref=getSharedPreferences("key",Context.MODE_PRIVATE);
		int starNumber=sharedPref.getInt("makewordswithparts",0);
		if(starNumber<starCount)
		{
			SharedPreferences.Editor editor=sharedPref.edit();
			editor.putInt("makewordswithparts",starCount);
			editor.commit();
		}
		}
	}
	
	@Override
	public void onCountdownFinished(CountdownTimer timer) {
		endGame();
	}

	/**
	 * Removes any pending tick and runs one now, so the next automatic round comes tickMs after
	 * this call. For example, with level 1's 60 s ticks, a round solved 10 s in triggers runTick
	 * at 13 s, and the round after that arrives at 73 s instead of at 60 s.
	 */
	final void runTick() {
		Log.e("make wordswithparts", String.valueOf(tickMs));
		handler.removeCallbacks(tickRunnable);
		tickRunnable.run();
	}

	// Timer loop
	private Runnable tickRunnable = new Runnable() {
		public void run() {
			// Check if we finished round
			if (difficulty != 1) {
				// After 35 rounds, difficulties 0 and 2 end the game. The loop keeps posting
				// itself, and answerLocked turns the repeat endGame calls into no-ops.
				if (shownCount >= wordCount) {
					endGame();
				}
			} else if (difficulty == 1) {
				// Difficulty 1 refills the drained list, so rounds cycle without limit. The
				// countdown is started only for difficulty 2.
				if (shuffledWordIndices.size() <= 0) {
					shuffledWordIndices = buildShuffledList();
				}
			}
			
				// Once the list is empty at difficulty 0 or 2, no further round is shown.
				if (shuffledWordIndices.size() > 0) {
					// Takes the next shuffled index from the front. Each index appears once per
					// shuffle.
					roundIndex = shuffledWordIndices.remove(0);
					showNextRound();
					roundSolved = false;
					// Must follow showNextRound, because it reads the halves and texts that call
					// has just assigned.
					expectedFirst = firstHalfButtons[0].getText().toString() + firstHalfButtons[1].getText().toString();
					expectedSecond = secondHalfButtons[0].getText().toString()
							+ secondHalfButtons[1].getText().toString();
				}
			// Run again after tickMs
			handler.postDelayed(this, tickMs);
		}
	};


	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.make_words, menu);
		// Returning false keeps the options menu from being shown, although it was inflated.
		return false;
	}

	public void showNextRound() {
		// tickRunnable compares this count with wordCount before each round.
		shownCount++; // Count of rounds played
		// Each block sets the four piece texts, clears both answer fields and assigns the halves
		// in tap order. For example, round 0 expects choice3's text followed by choice1's, then
		// choice4's followed by choice2's.
		if (roundIndex == 0) {
			choice1.setText("نوم");
			choice2.setText("شن");
			choice3.setText("خا");
			choice4.setText("رو");
			answerFirst.setText("");
			answerSecond.setText("");
			firstHalfButtons = new TextView[] { choice3, choice1 };
			secondHalfButtons = new TextView[] { choice4, choice2 };
		}
		if (roundIndex == 1) {
			choice1.setText("عر");
			choice2.setText("نز");
			choice3.setText("دیک");
			choice4.setText("شا");
			answerFirst.setText("");
			answerSecond.setText("");
			firstHalfButtons = new TextView[] { choice2, choice3 };
			secondHalfButtons = new TextView[] { choice4, choice1 };
		}

		if (roundIndex == 2) {
			choice1.setText("نا");
			choice2.setText("لو");
			choice3.setText("بیا");
			choice4.setText("مه");
			answerFirst.setText("");
			answerSecond.setText("");
			firstHalfButtons = new TextView[] { choice2, choice3 };
			secondHalfButtons = new TextView[] { choice1, choice4 };
		}
		if (roundIndex == 3) {
			choice1.setText("شا");
			choice2.setText("خه");
			choice3.setText("صو");
			choice4.setText("رت");
			answerFirst.setText("");
			answerSecond.setText("");
			firstHalfButtons = new TextView[] { choice1, choice2 };
			secondHalfButtons = new TextView[] { choice3, choice4 };
		}
		
		if (roundIndex == 4) {
			choice1.setText("تر");
			choice2.setText("کو");
			choice3.setText("زود");
			choice4.setText("چک");
			answerFirst.setText("");
			answerSecond.setText("");
			firstHalfButtons = new TextView[] { choice3, choice1 };
			secondHalfButtons = new TextView[] { choice2, choice4 };
		}
		
		if (roundIndex == 5) {
			choice1.setText("خور");
			choice2.setText("خوا");
			choice3.setText("هر");
			choice4.setText("شید");
			answerFirst.setText("");
			answerSecond.setText("");
			firstHalfButtons = new TextView[] { choice1, choice4 };
			secondHalfButtons = new TextView[] { choice2, choice3 };
		}
		
		if (roundIndex == 6) {
			choice1.setText("آ");
			choice2.setText("دی");
			choice3.setText("واز");
			choice4.setText("شا");
			answerFirst.setText("");
			answerSecond.setText("");
			firstHalfButtons = new TextView[] { choice4, choice2 };
			secondHalfButtons = new TextView[] { choice1, choice3 };
		}
		
		if (roundIndex == 7) {
			choice1.setText("هی");
			choice2.setText("با");
			choice3.setText("ما");
			choice4.setText("لا");
			answerFirst.setText("");
			answerSecond.setText("");
			firstHalfButtons = new TextView[] { choice3, choice1 };
			secondHalfButtons = new TextView[] { choice2, choice4 };
		}
		
		if (roundIndex == 8) {
			choice1.setText("ژا");
			choice2.setText("ژیک");
			choice3.setText("ما");
			choice4.setText("کت");
			answerFirst.setText("");
			answerSecond.setText("");
			firstHalfButtons = new TextView[] { choice1, choice4 };
			secondHalfButtons = new TextView[] { choice3, choice2 };
		}
		if (roundIndex == 9) {
			choice1.setText("نوم");
			choice2.setText("شن");
			choice3.setText("خا");
			choice4.setText("رو");
			answerFirst.setText("");
			answerSecond.setText("");
			firstHalfButtons = new TextView[] { choice3, choice1 };
			secondHalfButtons = new TextView[] { choice4, choice2 };
		}
		if (roundIndex == 10) {
			choice1.setText("ژیم");
			choice2.setText("یی");
			choice3.setText("دا");
			choice4.setText("ر");
			answerFirst.setText("");
			answerSecond.setText("");
			firstHalfButtons = new TextView[] { choice3, choice2 };
			secondHalfButtons = new TextView[] { choice4, choice1 };
		}

		if (roundIndex == 11) {
			choice1.setText("هد");
			choice2.setText("یه");
			choice3.setText("ور");
			choice4.setText("زش");
			answerFirst.setText("");
			answerSecond.setText("");
			firstHalfButtons = new TextView[] { choice1, choice2 };
			secondHalfButtons = new TextView[] { choice3, choice4 };
		}

		if (roundIndex == 12) {
			choice1.setText("ما");
			choice2.setText("بو");
			choice3.setText("شهر");
			choice4.setText("سر");
			answerFirst.setText("");
			answerSecond.setText("");
			firstHalfButtons = new TextView[] { choice2, choice3 };
			secondHalfButtons = new TextView[] { choice4, choice1 };
		}

		if (roundIndex == 13) {
			choice1.setText("ما");
			choice2.setText("تا");
			choice3.setText("گر");
			choice4.setText("ریخ");
			answerFirst.setText("");
			answerSecond.setText("");
			firstHalfButtons = new TextView[] { choice3, choice1 };
			secondHalfButtons = new TextView[] { choice2, choice4 };
		}

		if (roundIndex == 14) {
			choice1.setText("با");
			choice2.setText("می");
			choice3.setText("زی");
			choice4.setText("نا");
			answerFirst.setText("");
			answerSecond.setText("");
			firstHalfButtons = new TextView[] { choice3, choice1 };
			secondHalfButtons = new TextView[] { choice2, choice4 };
		}

		if (roundIndex == 15) {
			choice1.setText("مز");
			choice2.setText("رنگ");
			choice3.setText("قر");
			choice4.setText("خوش");
			answerFirst.setText("");
			answerSecond.setText("");
			firstHalfButtons = new TextView[] { choice3, choice1 };
			secondHalfButtons = new TextView[] { choice4, choice2 };
		}

		if (roundIndex == 16) {
			choice1.setText("ریل");
			choice2.setText("گو");
			choice3.setText("کار");
			choice4.setText("خود");
			answerFirst.setText("");
			answerSecond.setText("");
			firstHalfButtons = new TextView[] { choice2, choice1 };
			secondHalfButtons = new TextView[] { choice4, choice3 };
		}

		if (roundIndex == 17) {
			choice1.setText("سو");
			choice2.setText("زار");
			choice3.setText("راخ");
			choice4.setText("با");
			answerFirst.setText("");
			answerSecond.setText("");
			firstHalfButtons = new TextView[] { choice1, choice3 };
			secondHalfButtons = new TextView[] { choice4, choice2 };
		}

		if (roundIndex == 18) {
			choice1.setText("نه");
			choice2.setText("ار");
			choice3.setText("شا");
			choice4.setText("دک");
			answerFirst.setText("");
			answerSecond.setText("");
			firstHalfButtons = new TextView[] { choice3, choice1 };
			secondHalfButtons = new TextView[] { choice2, choice4 };
		}

		if (roundIndex == 19) {
			choice1.setText("شا");
			choice2.setText("ما");
			choice3.setText("خر");
			choice4.setText("خه");
			answerFirst.setText("");
			answerSecond.setText("");
			firstHalfButtons = new TextView[] { choice1, choice4 };
			secondHalfButtons = new TextView[] { choice3, choice2 };
		}

		if (roundIndex == 20) {
			choice1.setText("خا");
			choice2.setText("گوش");
			choice3.setText("خر");
			choice4.setText("نه");
			answerFirst.setText("");
			answerSecond.setText("");
			firstHalfButtons = new TextView[] { choice3, choice2 };
			secondHalfButtons = new TextView[] { choice1, choice4 };
		}

		if (roundIndex == 21) {
			choice1.setText("در");
			choice2.setText("چا");
			choice3.setText("لا");
			choice4.setText("با");
			answerFirst.setText("");
			answerSecond.setText("");
			firstHalfButtons = new TextView[] { choice2, choice1 };
			secondHalfButtons = new TextView[] { choice4, choice3 };
		}

		if (roundIndex == 22) {
			choice1.setText("سا");
			choice2.setText("ران");
			choice3.setText("را");
			choice4.setText("با");
			answerFirst.setText("");
			answerSecond.setText("");
			firstHalfButtons = new TextView[] { choice1, choice3 };
			secondHalfButtons = new TextView[] { choice4, choice2 };
		}

		if (roundIndex == 23) {
			choice1.setText("مر");
			choice2.setText("سا");
			choice3.setText("دم");
			choice4.setText("لم");
			answerFirst.setText("");
			answerSecond.setText("");
			firstHalfButtons = new TextView[] { choice1, choice3 };
			secondHalfButtons = new TextView[] { choice2, choice4 };
		}

		if (roundIndex == 24) {
			choice1.setText("هو");
			choice2.setText("آ");
			choice3.setText("یا");
			choice4.setText("در");
			answerFirst.setText("");
			answerSecond.setText("");
			firstHalfButtons = new TextView[] { choice2, choice1 };
			secondHalfButtons = new TextView[] { choice4, choice3 };
		}

		if (roundIndex == 25) {
			choice1.setText("قر");
			choice2.setText("آ");
			choice3.setText("مز");
			choice4.setText("بی");
			answerFirst.setText("");
			answerSecond.setText("");
			firstHalfButtons = new TextView[] { choice1, choice3 };
			secondHalfButtons = new TextView[] { choice2, choice4 };
		}

		if (roundIndex == 26) {
			choice1.setText("لو");
			choice2.setText("چه");
			choice3.setText("آ");
			choice4.setText("مور");
			answerFirst.setText("");
			answerSecond.setText("");
			firstHalfButtons = new TextView[] { choice3, choice1 };
			secondHalfButtons = new TextView[] { choice4, choice2 };
		}

		if (roundIndex == 27) {
			choice1.setText("لا");
			choice2.setText("دک");
			choice3.setText("کو");
			choice4.setText("نه");
			answerFirst.setText("");
			answerSecond.setText("");
			firstHalfButtons = new TextView[] { choice1, choice4 };
			secondHalfButtons = new TextView[] { choice3, choice2 };
		}

		if (roundIndex == 28) {
			choice1.setText("غر");
			choice2.setText("جه");
			choice3.setText("لا");
			choice4.setText("جو");
			answerFirst.setText("");
			answerSecond.setText("");
			firstHalfButtons = new TextView[] { choice3, choice1 };
			secondHalfButtons = new TextView[] { choice4, choice2 };
		}

		if (roundIndex == 29) {
			choice1.setText("سه");
			choice2.setText("کا");
			choice3.setText("با");
			choice4.setText("هوش");
			answerFirst.setText("");
			answerSecond.setText("");
			firstHalfButtons = new TextView[] { choice3, choice4 };
			secondHalfButtons = new TextView[] { choice2, choice1 };
		}

		if (roundIndex == 30) {
			choice1.setText("مح");
			choice2.setText("مه");
			choice3.setText("سن");
			choice4.setText("دی");
			answerFirst.setText("");
			answerSecond.setText("");
			firstHalfButtons = new TextView[] { choice1, choice3 };
			secondHalfButtons = new TextView[] { choice2, choice4 };
		}

		if (roundIndex == 31) {
			choice1.setText("لی");
			choice2.setText("سه");
			choice3.setText("کا");
			choice4.setText("وان");
			answerFirst.setText("");
			answerSecond.setText("");
			firstHalfButtons = new TextView[] { choice1, choice4 };
			secondHalfButtons = new TextView[] { choice3, choice2 };
		}

		if (roundIndex == 32) {
			choice1.setText("طه");
			choice2.setText("نق");
			choice3.setText("مود");
			choice4.setText("مح");
			answerFirst.setText("");
			answerSecond.setText("");
			firstHalfButtons = new TextView[] { choice2, choice1 };
			secondHalfButtons = new TextView[] { choice4, choice3 };
		}

		if (roundIndex == 33) {
			choice1.setText("به");
			choice2.setText("گر");
			choice3.setText("زن");
			choice4.setText("بور");
			answerFirst.setText("");
			answerSecond.setText("");
			firstHalfButtons = new TextView[] { choice2, choice1 };
			secondHalfButtons = new TextView[] { choice3, choice4 };
		}

		if (roundIndex == 34) {
			choice1.setText("شی");
			choice2.setText("پن");
			choice3.setText("که");
			choice4.setText("شه");
			answerFirst.setText("");
			answerSecond.setText("");
			firstHalfButtons = new TextView[] { choice2, choice3 };
			secondHalfButtons = new TextView[] { choice1, choice4 };
		}
		
	}

	final void onTimerFired() {
		// Moves the work from the Timer's background thread onto the UI thread.
		runOnUiThread(endTask);
	}

	/**
	 * Plays the intro and, when it completes, starts the game. It then cancels the Timer so the
	 * intro is not scheduled again.
	 */
	private Runnable endTask = new Runnable() {
		public void run() {
			effectPlayer = MediaPlayer.create(getApplicationContext(), R.raw.phrase3);
			effectPlayer.start();
			effectPlayer.setOnCompletionListener(new OnCompletionListener() {

				@Override
				public void onCompletion(MediaPlayer mp) {
					// Only difficulty 2 runs the countdown. The other levels end only by running
					// out of rounds, or, for difficulty 1, do not end in the code shown here.
					if (difficulty == 2) {
						countdownTimer.start();
					}
					
					// The looping background music takes its volume, on both channels, from
					// MainActivity.volume.
					player = MediaPlayer.create(MakeWordsWithParts.this, R.raw.patrotism5);
					player.setLooping(true);
					player.setVolume(MainActivity.volume, MainActivity.volume);
					player.start();
					// Shows the first round and starts the tick loop. The choices are enabled
					// after this, once firstHalfButtons is set.
					runTick();
					choice1.setEnabled(true);
					choice2.setEnabled(true);
					choice3.setEnabled(true);
					choice4.setEnabled(true);
				}
			});
			timer.cancel();
		}
	};

	/**
	 * Appends 0 to wordCount - 1 to shuffleBag and shuffles the whole list. It does not clear the
	 * list first, so it is called only when the list is empty, at creation and in difficulty 1's
	 * refill.
	 */
	public List<Integer> buildShuffledList() {
		for (int i = 0; i < wordCount; i++) {
			shuffleBag.add(i);
		}
		Collections.shuffle(shuffleBag);
		return shuffleBag;
	}

	@Override
	protected void onPause() {
		try {
			super.onPause();
			// The intro timer is cancelled while hidden and scheduled again in onResume if the
			// intro has not started.
			timer.cancel();
			// Lets onResume tell a timer cancelled here apart from the first resume after
			// onCreate, when timerStopped is still false.
			timerStopped = true;
			if (effectPlayer != null && effectPlayer.isPlaying()) {
				effectPlayer.pause();
			}
			// The music is only paused here. onDestroy releases it.
			if ((player != null) && player.isPlaying())
				player.pause();
			// The pool is released only when the activity is finishing. A pause that merely hides
			// the activity keeps it.
			if (isFinishing() && (soundPool != null)) {
				soundPool.release();
			}
			Context context = getApplicationContext();
			ActivityManager activityManager = (ActivityManager) context
					.getSystemService(Context.ACTIVITY_SERVICE);
			List<ActivityManager.RunningTaskInfo> taskInfo = activityManager
					.getRunningTasks(1);
			// When finishing and the task list is not empty, both branches release the pool.
			if (!taskInfo.isEmpty() && isFinishing()) {
				ComponentName topActivity = taskInfo.get(0).topActivity;
				if (!topActivity.getPackageName().equals(
						context.getPackageName()) && (soundPool != null)) {
					soundPool.release();
				} else {
					if (soundPool != null) {
						soundPool.release();
					}
				}
			}
			countdownTimer.releaseSound();
		} catch (Exception e) {
		}
	}
	@Override
	protected void onResume() {
		super.onResume();
		try {
			// An intro paused before it completed is resumed, so its completion starts the game.
			if (effectPlayer != null && player == null) {
				effectPlayer.start();
			}
			// Music paused in onPause starts again.
			if ((player != null) && !player.isPlaying())
				player.start();
			// Reschedules only if the intro was never created. A cancelled java.util.Timer cannot
			// accept new tasks, so a new one is made with the same 2000 ms delay as in onCreate.
			if (timerStopped && effectPlayer == null) {
				timerStopped = false;
				timer = new Timer();
				timer.schedule(new TimerTask() {
					@Override
					public void run() {
						onTimerFired();
					}
				}, 2000L, 3000L);
			}
		} catch (Exception e) {
		}
	}
	@Override
	protected void onDestroy() {
		try {
			Log.e("sound status","2");
			// The looping music player is released here; onPause only pauses it.
			if (player != null)
			{
				player.release();
				player = null;
			}
			super.onDestroy();
			// Stops the tick loop so no round is shown after the activity is destroyed.
			handler.removeCallbacks(tickRunnable);
			if (effectPlayer != null)
			{
				effectPlayer.release();
				effectPlayer = null;
			}
			// Releases the sound pool, which onPause releases only when finishing.
			if (soundPool != null)
				soundPool.release();
		} 
		catch(Exception e){}
		}

}
