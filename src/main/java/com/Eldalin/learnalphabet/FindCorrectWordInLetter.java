/*
 * Runs a picture-to-word quiz in which each question shows one image and three word buttons, and
 * the player taps the matching word. onCreate reads the level, shuffles the 25 question indices
 * and shows the first question. A Timer then plays an intro, and the intro's completion starts
 * music and nextQuestionTask, which reposts itself every intervalMs. A correct tap animates the
 * button and calls advanceQuestion 2000 ms later; a wrong tap plays a sound and vibrates. In mode
 * 2 a countdown runs, and showResult turns correctCount into stars and saves the best score; mode
 * 1 reshuffles whenever the indices run out.
 */
package com.Eldalin.learnalphabet;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Menu;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.view.ViewHelper;
import com.nineoldandroids.view.ViewPropertyAnimator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Serves as click listener for the answer, home and star views, as the listener of slideAnimation,
 * and as the CountdownTimer listener that ends a timed round.
 */
public class FindCorrectWordInLetter extends Activity implements View.OnClickListener, Animation.AnimationListener, CountdownListener {
	TextView leftText, middleText, rightText; // the three buttons with word options
	/**
	 * Filled by getLocationOnScreen on every click with the question image's screen x and y; only
	 * a log line reads it.
	 */
	int[] imageLocation;
	ImageView questionImage; // holds the currently displayed question image
	/**
	 * Snapshots of the three buttons' x and y, taken when the round starts and again on each
	 * correct tap.
	 */
	Point leftTextPosition = new Point();
	Point middleTextPosition = new Point();
	Point rightTextPosition = new Point();

	/**
	 * Slide-in animation played on questionLayout when results are shown.
	 */
	Animation slideAnimation;
	MediaPlayer introSound, backgroundMusic;
	/**
	 * Time of the last feedback sound; a new correct or wrong sound is loaded only once 2000 ms
	 * have passed since it, so rapid taps stay silent though wrong taps still vibrate.
	 */
	private long lastSoundTime = 0L;
	/**
	 * Frame animations started on a correct tap; onClick stops them only when all three are
	 * non-null, and onStop drops them.
	 */
	AnimationDrawable  leftAnimation, middleAnimation, rightAnimation;
	Handler handler; // schedules the next question

	/**
	 * Picks sounds and prompts; the correct and wrong lists are indexed with nextInt(10), matching
	 * their ten entries each.
	 */
	Random random = new Random();
	/**
	 * Compared directly with the R.id constants in onClick, so showQuestion must store a view id
	 * here.
	 */
	int correctButtonId; // ID of the button that has the correct answer for the current question
	ImageView homeButton, restartButton;
	/**
	 * Incremented only when mode is 2, so mode 1 never scores.
	 */
	int correctCount = 0; // number of correct answers in mode 2
	private int offsetPx;
	/**
	 * Display size in pixels, read once in onCreate.
	 */
	int screenWidth, screenHeight;
	/**
	 * Index 0..24 of the question on screen; showQuestion maps it to the image, the words and the
	 * correct button.
	 */
	int currentWordIndex = 0;
	List<Integer> usedIndices = new ArrayList<Integer>();
	Vibrator vibrator;
	/**
	 * Also the size of each shuffle, the point where mode 2 stops, and the base of the star
	 * thresholds.
	 */
	int wordCount = 25; // number of questions in one round
	/**
	 * Overwritten in onCreate with 180000 for level 1 and 30000 for level 2; 8000 remains only for
	 * other levels.
	 */
	int intervalMs = 8000; // time between showing each question (ms)
	int spareCount = 0;

	private RelativeLayout questionLayout, answerLayout; // layouts for question display and answer buttons
	ImageView decorImage1, decorImage2, decorImage3;

	SoundPool soundPool;
	/**
	 * Only slots 1 and 2 are written: slot 1 holds the correct-answer or result sound, slot 2 the
	 * wrong-answer sound.
	 */
	int[] soundIds = new int[10]; // sample IDs loaded into the sound pool
	
	private int timeLimit = 120; // total allowed time in seconds for the round
	CountdownTimer countdown;
	boolean resultShown = false;
	int selectedIndex = -1;

	int unusedCounter = 0;
	/**
	 * Queue of question indices still to show; after createShuffledIndices it is the same list
	 * object as indexPool, so removing from one empties the other.
	 */
	List<Integer> shuffledIndices;
	/**
	 * Refilled and shuffled in place by createShuffledIndices; as a LinkedList, it keeps remove(0)
	 * cheap.
	 */
	List<Integer> indexPool = new LinkedList<Integer>();

	// sound resource lists for correct answers
	int[] correctSoundIds = new int[] 
			{ 
		2131034119, 2131034236, 2131034167, 2131034302,
		2131034115, 2131034116, 2131034267,
		2131034120, 2131034208, 2131034248
			};
	
	// sound resource lists for incorrect answers
	int[] wrongSoundIds = new int[] 
			{ 
		2131034139, 2131034165, 2131034170, 2131034171, 2131034172, 2131034177,
		2131034202, 2131034213, 2131034265, 2131034344};
	
	// sounds played when the round ends
	int[] promptSoundIds = new int[] 
			{
		2131034332, 2131034331, 2131034248, 2131034115
			};
	
	ImageView firstStar, secondStar, thirdStar; // star indicators on result screen
	/**
	 * Computed by showResult in mode 2 and saved to preferences only when higher than the stored
	 * value.
	 */
	int starLevel = 0; // star rating (0, 1, 2 or 3)
	/**
	 * Incremented by every showQuestion call, including the first one in onCreate; in mode 2,
	 * reaching wordCount triggers showResult.
	 */
	int questionsShown = 0; // how many questions have been shown so far

	/**
	 * Any level other than 1 or 2 leaves mode at 0, and nextQuestionTask then changes no question
	 * but keeps reposting itself.
	 */
	int mode; // 1 = endless loop of questions, 2 = timed and scored round
	/**
	 * Drives startRoundTask through postStartRound; cancelled after that task runs, and on pause,
	 * on back and by the back view.
	 */
	Timer timer; // top-level timer to start the round sequence
	/**
	 * Set by onPause so that onResume schedules a fresh Timer, since a cancelled Timer cannot be
	 * scheduled again.
	 */
	boolean timerStopped = false;

	/**
	 * Runnable used to advance to the next question.
	 * Behaviour depends on the current {@link #mode}.
	 */
	Runnable nextQuestionTask = new Runnable() {
		// Returning early also ends the self-reposting, so delayed advanceQuestion calls that
		// arrive after finish do nothing.
		public void run() {
			if (isFinishing()) {
				return;
			}
			// scored mode: after the last question show results
			if (mode == 2) {
				// Example: the question shown in onCreate makes 1, ticks 1 to 24 bring it to 25
				// and empty the queue, and tick 25 shows the results.
				if (questionsShown >= wordCount) {
					showResult();
				}
				// Mode 2 never refills the queue, so once all 25 are used, later ticks leave the
				// last question in place.
				if(shuffledIndices.size() > 0){
					currentWordIndex = shuffledIndices.remove(0);
					
					Log.e("iterator 11111", currentWordIndex+"");
					showQuestion();
					// Restores the three button backgrounds that a correct tap replaced with a
					// frame animation.
					leftText.setBackgroundResource(2130837616);
					middleText.setBackgroundResource(2130837615);
					rightText.setBackgroundResource(2130837614);
				}
			}
			// endless mode: reshuffle the questions once all were shown
			if (mode == 1) {
				leftText.setBackgroundResource(2130837616);
				middleText.setBackgroundResource(2130837615);
				rightText.setBackgroundResource(2130837614);
				
				if(shuffledIndices.size() > 0){
					currentWordIndex = shuffledIndices.remove(0);
					
					Log.e("iterator 11111", currentWordIndex+"");
					showQuestion();
				}else{
					// All indices are used, so the emptied list is refilled with 0..24 in a new
					// order, and mode 1 loops indefinitely.
					shuffledIndices = createShuffledIndices();
					currentWordIndex = shuffledIndices.remove(0);
					Log.e("iterator 11111", currentWordIndex+"");
					showQuestion();
				}
				
			}
			// schedule the next question after intervalMs milliseconds
			if (!resultShown) {
				// After results the buttons stay disabled, because showResult turned them off and
				// this branch no longer runs.
				leftText.setClickable(true);
				middleText.setClickable(true);
				rightText.setClickable(true);
			}
			// Reposting unconditionally keeps the loop alive even after results; only isFinishing
			// or removeCallbacks stops it.
			handler.postDelayed(this, intervalMs);
		}
	};

	/**
	 * Runnable started by {@link #timer} to kick off the round.
	 * It plays an introductory sound; when that completes it starts the
	 * looping music and the periodic {@link #nextQuestionTask}.
	 */
	private Runnable startRoundTask = new Runnable() {
		public void run() {
			// play the intro sound
			introSound = MediaPlayer.create(getApplicationContext(), 2131034235);
			introSound.start();
			introSound.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				public void onCompletion(MediaPlayer mp) {
					if (mode == 2) {
						// The countdown starts only after the intro, so the timeLimit seconds do
						// not include it.
						countdown.start();
					}
					// play a looping background music
					backgroundMusic = MediaPlayer.create(FindCorrectWordInLetter.this, 2131034184);
					backgroundMusic.setLooping(true);
					// Volume comes from the static setting on MainActivity.
					backgroundMusic.setVolume(MainActivity.volume, MainActivity.volume);
					backgroundMusic.start();

					// start the repeating question display timer
					handler.postDelayed(nextQuestionTask, intervalMs);

					leftText.setClickable(true);
					rightText.setClickable(true);
					middleText.setClickable(true);
				}

			});

	
			// Records each button's current x and y through ViewHelper.
			rightTextPosition.set((int)ViewHelper.getX(rightText), (int)ViewHelper.getY(rightText));
			leftTextPosition.set((int)ViewHelper.getX(leftText), (int)ViewHelper.getY(leftText));
			middleTextPosition.set((int)ViewHelper.getX(middleText), (int)ViewHelper.getY(middleText));

			// Cancelling after the first run stops the 3000 ms repeat from creating another intro
			// player.
			timer.cancel();

		}
	};

	/**
	 * Called when the activity is first created. Initializes views, animations
	 * and game settings depending on the selected mode.
	 */
	protected void onCreate(Bundle savedInstanceState) {
		// Any exception during setup is printed and swallowed, which leaves the activity partly
		// initialised.
		try {
			super.onCreate(savedInstanceState);
			setContentView(2130903077);
			// read game mode from static field
			if (PeidakonmenuActivity.level == 1) {
				mode = 1;
				intervalMs = 180000;
			} else if (PeidakonmenuActivity.level == 2) {
				mode = 2;
				intervalMs = 30000;
				
			}
			// timeLimit is derived from the mode's interval and overrides the initializer of 120.
			// In mode 2 it is 30000 * 25 / 1000 = 750 seconds, in mode 1 it is 180000 * 25 / 1000
			// = 4500, and with any other level the interval stays 8000, giving 200.
			timeLimit = intervalMs * wordCount / 1000;
			// Created on the UI thread, so nextQuestionTask always runs there.
			handler = new Handler();
			TextView textView = (TextView) findViewById(R.id.clickTime);
			Typeface font = Typeface.createFromAsset(getAssets(), "BKoodkBd.ttf");
			// The countdown gets the label to draw into and the limit in seconds, and it reports
			// back through onCountdownFinished.
			countdown = new CountdownTimer(textView, timeLimit,this);
			countdown.setListener(this);
			textView.setTypeface(font);

			questionLayout = (RelativeLayout) findViewById(R.id.questionLayout);
			answerLayout = (RelativeLayout) findViewById(R.id.rl_4);
			// Its listener is this activity, whose animation callbacks are empty.
			slideAnimation = AnimationUtils.loadAnimation(getApplicationContext(), 2130903184);
			slideAnimation.setAnimationListener(this);
			homeButton = (ImageView) findViewById(R.id.father);
			homeButton.setOnClickListener(this);
			restartButton = (ImageView) findViewById(R.id.restart);
			restartButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Relaunching with the same intent creates a fresh activity, which reads
					// the level again and starts with a new shuffle and zero score.
					finish();
					startActivity(getIntent());
					
				}
			});
			ImageView repeatInstruction = (ImageView) findViewById(R.id.sound);
			repeatInstruction.setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {
					try {
						// Replays only when the intro is not playing; the new player has no
						// completion listener, so a replay never restarts the music, countdown or
						// question loop.
						if (introSound != null && !introSound.isPlaying()) {
							introSound.release();
							introSound = MediaPlayer.create(getApplicationContext(), 2131034235);
							introSound.start();
						}
					} catch (Exception e) {
						
					}

				}
			});
			/* initialize star and navigation buttons */
			thirdStar = (ImageView) findViewById(R.id.star3);
			// The star views share onClick, but their ids match no case there, so a tap only stops
			// frame animations and reads the image location.
			thirdStar.setOnClickListener(this);
			secondStar = (ImageView) findViewById(R.id.star2);
			secondStar.setOnClickListener(this);
			firstStar = (ImageView) findViewById(R.id.star1);
			firstStar.setOnClickListener(this);
			
			
			ImageView back = (ImageView) findViewById(R.id.back);
			back.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					// Stops the start Timer before leaving; FLAG_ACTIVITY_CLEAR_TOP returns to an
					// existing MainActivity in the task and closes the activities above it.
					timer.cancel();
					Intent intent = new Intent(getApplicationContext(), MainActivity.class);
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
				}
			});
			// Allows up to 10 simultaneous streams on the music stream; samples are loaded on
			// demand for each tap.
			soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);

			DisplayMetrics metrics = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(metrics);
			screenHeight = metrics.heightPixels;
			screenWidth = metrics.widthPixels;
			leftText = (TextView) findViewById(R.id.leftText);
			middleText = (TextView) findViewById(R.id.middleText);
			rightText = (TextView) findViewById(R.id.rightText);
			rightText.setTypeface(font);
			leftText.setTypeface(font);
			middleText.setTypeface(font);
			leftText.setOnClickListener(this);
			middleText.setOnClickListener(this);
			rightText.setOnClickListener(this);
			// The buttons stay disabled until the intro completes, so no answer counts before the
			// round begins.
			rightText.setClickable(false);
			leftText.setClickable(false);
			middleText.setClickable(false);
			timer = new Timer();
			// Fires first after 1500 ms on the Timer's background thread, then every 3000 ms until
			// startRoundTask cancels it.
			timer.schedule(new TimerTask() {

				@Override
				public void run() {
					postStartRound();

				}

			}, 1500, 3000);
			questionImage = (ImageView) findViewById(R.id.image);
			decorImage1 = (ImageView) findViewById(R.id.smile2);
			decorImage2 = (ImageView) findViewById(R.id.smile3);
			decorImage3 = (ImageView) findViewById(R.id.smile);
			// 15 dp in pixels, e.g. 30 px at a density of 2.0.
			offsetPx = dpToPx(15);
			imageLocation = new int[2];
			// Fills the shuffle and takes the first index, leaving 24 in the queue; the first
			// question is on screen before the intro plays.
			shuffledIndices = createShuffledIndices();
			currentWordIndex = shuffledIndices.remove(0);
			vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
			showQuestion();
			  // Starts one loaded Animation on all three buttons.
			  Animation anim = AnimationUtils.loadAnimation(this, 2130903243);
			  leftText.startAnimation(anim);
			  rightText.startAnimation(anim);
			  middleText.startAnimation(anim);
					// These listeners fire only for ViewPropertyAnimator animations on the
					// buttons, not for the view Animation started just above; when one ends, the
					// button's background is cleared.
					ViewPropertyAnimator.animate(leftText).setListener(new AnimatorListenerAdapter() {
			                @Override
			                public void onAnimationEnd(Animator animation) {
			                	leftText.setBackgroundResource(0);
			                }
			        });
			        ViewPropertyAnimator.animate(rightText).setListener(new AnimatorListenerAdapter() {
			                @Override
			                public void onAnimationEnd(Animator animation) {
			                	rightText.setBackgroundResource(0);
			                }
			        });
			        ViewPropertyAnimator.animate(middleText).setListener(new AnimatorListenerAdapter() {
			                @Override
			                public void onAnimationEnd(Animator animation) {
			                	middleText.setBackgroundResource(0);
			                }
			        });
		} catch (Exception e) {
			e.printStackTrace();
		}
	
	      
	}

	/**
	 * Pauses the intro and drops the frame animation references; the image cleanup below runs only
	 * when finishing.
	 */
	protected void onStop() {
		try {
		super.onStop();
		if (introSound != null && introSound.isPlaying()) {
			introSound.pause();
		}

		if (leftAnimation != null && rightAnimation != null && middleAnimation != null) {
			leftAnimation = null;
			rightAnimation = null;
			middleAnimation = null;
		}
		 RelativeLayout layout = (RelativeLayout) findViewById(R.id.test);	   
         // Only direct children are visited, so nested ImageViews keep their drawables.
         for (int i=0; isFinishing() && i<layout.getChildCount(); i++) { // unbind drawables of the direct image children when finishing
             if (layout.getChildAt(i) instanceof ImageView ) {
                 ImageView imageViewChild = (ImageView)layout.getChildAt(i);
                 Log.e(FindCorrectWordInLetter.this.getClass().getSimpleName(),"umad tuuu");
                 imageViewChild.setImageDrawable(null);
                 imageViewChild.setBackgroundResource(0);
          
             }
         }
		}catch (Exception e) {
		}
		   
	}

	/**
	 * Cancels the start Timer so the intro is not launched after leaving.
	 */
	public void onBackPressed() {
		super.onBackPressed();
		timer.cancel();
		finish();
	}

	/**
	 * Updates UI with the current question's image and answer options.
	 * The layout of options changes based on {@link #currentWordIndex}.
	 */
	public void showQuestion() {
		// Counted before the lookup, so an index outside 0..24 still counts while the previous
		// question stays on screen.
		questionsShown++;
		// Each branch sets the image, the three words and the correct button; e.g. index 1 marks
		// middleText correct and index 2 marks rightText.
		if (currentWordIndex == 0) {
			questionImage.setImageResource(2130837591);
			leftText.setText("هواپیما");
			middleText.setText("سفینه");
			rightText.setText("هلیکوپتر");
			correctButtonId = leftText.getId();
		} else if (currentWordIndex == 1) {
			questionImage.setImageResource(2130837838);
			leftText.setText("آچار");
			middleText.setText("چکش");
			rightText.setText("پیچ");
			correctButtonId = middleText.getId();
		} else if (currentWordIndex == 2) {
			questionImage.setImageResource(2130837599);
			leftText.setText("مار");
			middleText.setText("ملخ");
			rightText.setText("تمساح");
			correctButtonId = rightText.getId();
		} else if (currentWordIndex == 3) {
			questionImage.setImageResource(2130837651);
			leftText.setText("خرس");
			middleText.setText("سگ");
			rightText.setText("گرگ");
			correctButtonId = leftText.getId();
		} else if (currentWordIndex == 4) {
			questionImage.setImageResource(2130837791);
			leftText.setText("نهنگ");
			middleText.setText("دلفین");
			rightText.setText("ماهی");
			correctButtonId = rightText.getId();
		} else if (currentWordIndex == 5) {
			questionImage.setImageResource(2130838048);
			leftText.setText("خربزه");
			middleText.setText("هندوانه");
			rightText.setText("انار");
			correctButtonId = middleText.getId();
		} else if (currentWordIndex == 6) {
			questionImage.setImageResource(2130838003);
			leftText.setText("چنگال");
			middleText.setText("چاقو");
			rightText.setText("قاشق");
			correctButtonId = rightText.getId();
		} else if (currentWordIndex == 7) {
			questionImage.setImageResource(2130837610);
			leftText.setText("پسته");
			middleText.setText("بادام");
			rightText.setText("انجیر");
			correctButtonId = middleText.getId();
		} else if (currentWordIndex == 8) {
			questionImage.setImageResource(2130837748);
			leftText.setText("موز");
			middleText.setText("خیار");
			rightText.setText("ذرت");
			correctButtonId = rightText.getId();
		} else if (currentWordIndex == 9) {
			questionImage.setImageResource(2130837776);
			leftText.setText("فیل");
			middleText.setText("گاو");
			rightText.setText("خرس");
			correctButtonId = leftText.getId();
		} else if (currentWordIndex == 10) {
			questionImage.setImageResource(2130837776);
			leftText.setText("فیل");
			middleText.setText("گاو");
			rightText.setText("خرس");
			correctButtonId = leftText.getId();
		} else if (currentWordIndex == 11) {
			questionImage.setImageResource(2130837687);
			leftText.setText("پروانه");
			middleText.setText("کبوتر");
			rightText.setText("کرم");
			correctButtonId = leftText.getId();
		} else if (currentWordIndex == 12) {
			questionImage.setImageResource(2130837859);
			leftText.setText("نوشابه");
			middleText.setText("کیک");
			rightText.setText("بستنی");
			correctButtonId = rightText.getId();
		} else if (currentWordIndex == 13) {
			questionImage.setImageResource(2130837894);
			leftText.setText("قاشق");
			middleText.setText("ذره بین");
			rightText.setText("چنگال");
			correctButtonId = middleText.getId();
		} else if (currentWordIndex == 14) {
			questionImage.setImageResource(2130838017);
			leftText.setText("جارو");
			middleText.setText("آچار");
			rightText.setText("چکش");
			correctButtonId = leftText.getId();
		} else if (currentWordIndex == 15) {
			questionImage.setImageResource(2130838038);
			leftText.setText("گل");
			middleText.setText("سبزه");
			rightText.setText("درخت");
			correctButtonId = rightText.getId();
		} else if (currentWordIndex == 16) {
			questionImage.setImageResource(2130837873);
			leftText.setText("کشاورز");
			middleText.setText("باغبان");
			rightText.setText("خیاط");
			correctButtonId = rightText.getId();
		} else if (currentWordIndex == 17) {
			questionImage.setImageResource(2130837853);
			leftText.setText("مرغ");
			middleText.setText("جوجه");
			rightText.setText("عقاب");
			correctButtonId = leftText.getId();
		} else if (currentWordIndex == 18) {
			questionImage.setImageResource(2130837846);
			leftText.setText("جوجه");
			middleText.setText("جوجه تیغی");
			rightText.setText("خرگوش");
			correctButtonId = middleText.getId();
		} else if (currentWordIndex == 19) {
			questionImage.setImageResource(2130837892);
			leftText.setText("ببر");
			middleText.setText("پلنگ");
			rightText.setText("شیر");
			correctButtonId = rightText.getId();
		} else if (currentWordIndex == 20) {
			questionImage.setImageResource(2130837600);
			leftText.setText("هلو");
			middleText.setText("انار");
			rightText.setText("گوجه");
			correctButtonId = middleText.getId();
		} else if (currentWordIndex == 21) {
			questionImage.setImageResource(2130838035);
			leftText.setText("کشتی");
			middleText.setText("ماشین");
			rightText.setText("قطار");
			correctButtonId = rightText.getId();
		} else if (currentWordIndex == 22) {
			questionImage.setImageResource(2130838001);
			leftText.setText("صابون");
			middleText.setText("پاک کن");
			rightText.setText("شامپو");
			correctButtonId = leftText.getId();
		}
		else if (currentWordIndex == 23) {
			questionImage.setImageResource(2130837601);
			leftText.setText("انار");
			middleText.setText("سیب");
			rightText.setText("پرتقال");
			correctButtonId = middleText.getId();
		}
		else if (currentWordIndex == 24) {
			questionImage.setImageResource(2130837831);
			leftText.setText("گوزن");
			middleText.setText("اسب");
			rightText.setText("زرافه");
			correctButtonId = rightText.getId();
		}
	}

	/**
	 * Displays the result popup and plays a closing sound. Called when the
	 * round finishes or the countdown ends.
	 */
	public void showResult() {
		// The guard keeps the countdown and the last tick from both scoring, playing and saving.
		if (resultShown) {
			return;
		}
		resultShown = true;
		if (mode == 2) {
			// determine how many stars the player earned
			if (correctCount < wordCount / 5) {
				firstStar.setBackgroundResource(2130838012);
				secondStar.setBackgroundResource(2130838013);
				thirdStar.setBackgroundResource(2130838012);
			} else if (correctCount < wordCount / 2) {
				firstStar.setBackgroundResource(2130838012);
				secondStar.setBackgroundResource(2130838013);
				thirdStar.setBackgroundResource(2130838007);
				starLevel = 1;
			} else if (correctCount < (int) (wordCount / 1.15)) {
				firstStar.setBackgroundResource(2130838012);
				secondStar.setBackgroundResource(2130838010);
				thirdStar.setBackgroundResource(2130838007);
				starLevel = 2;
			} else if (correctCount <= wordCount) {
				firstStar.setBackgroundResource(2130838007);
				secondStar.setBackgroundResource(2130838010);
				thirdStar.setBackgroundResource(2130838007);
				starLevel = 3;
			}
			countdown.stop();
		}
		// Reveals both layouts and slides the question layout in with slideAnimation.
		questionLayout.setVisibility(View.VISIBLE);
		answerLayout.setVisibility(View.VISIBLE);
		questionLayout.startAnimation(slideAnimation);
		// Plays a random closing sound from the load-complete listener, because a SoundPool sample
		// cannot play until loading ends; the listener set here replaces any earlier one on the
		// pool.
		soundIds[1] = soundPool.load(getApplicationContext(), promptSoundIds[random.nextInt(promptSoundIds.length)], 1);
		soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {

			public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
				soundPool.play(soundIds[1], 100, 100, 1, 0, 1);
			}
		});
		leftText.setClickable(false);
		rightText.setClickable(false);
		middleText.setClickable(false);
		if (mode == 2) {
			// store the number of stars in shared preferences if better than before
			SharedPreferences sp = getSharedPreferences("key", Context.MODE_PRIVATE);
			int points = sp.getInt("findcorrectwordinletter", 0);
			if (points < starLevel) {
				SharedPreferences.Editor editor = sp.edit();
				editor.putInt("findcorrectwordinletter", starLevel);
				editor.commit();
			}
		}
	}

	/**
	 * Shows the result when the countdown finishes.
	 */
	@Override
	public void onCountdownFinished(CountdownTimer timer) {
		showResult();
	}
	
	/**
	 * Move directly to the next question depending on the current mode.
	 * This cancels the pending nextQuestionTask and runs it immediately.
	 */
	final void advanceQuestion() {
		// Removing the pending post before running keeps a single chain of ticks, since run
		// reposts itself; e.g. in mode 2 a correct tap 10 s into the interval shows the next
		// question at 12 s, and the next tick comes 30 s after that.
		handler.removeCallbacks(nextQuestionTask);
		nextQuestionTask.run();
	}
	
	/**
	 * Pauses the audio, releases the sound pool when finishing, and ignores any exception.
	 */
	protected void onPause() {
		try {
		super.onPause();
		// The timer is cancelled while hidden and scheduled again in onResume if the round has not
		// started.
		timer.cancel();
		timerStopped = true;
		if (introSound != null && introSound.isPlaying()) {
			introSound.pause();

		}
		if( backgroundMusic != null && backgroundMusic.isPlaying()){
		backgroundMusic.pause();
		}
		if(isFinishing() && soundPool != null){
			soundPool.release();
			
		}
			
		Context context = getApplicationContext();

	    ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

	    List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(1);

	    if (isFinishing() && !taskInfo.isEmpty()) {

	        ComponentName topActivity = taskInfo.get(0).topActivity;

	        if (topActivity.getPackageName().equals(context.getPackageName())) {

	        	if(soundPool != null){
	        		soundPool.release();
	        		
	        	}

	        }else{
	        	if(soundPool != null){
	        		soundPool.release();
	        		
	        	}
	        }
	    }
		// Calls releaseSound on the countdown on every pause, not only when finishing.
		countdown.releaseSound();
		}catch (Exception e) {
		}
	}
	
	protected void onResume() {
		try {
		super.onResume();
		// An intro paused before it completed is resumed, so its completion starts the round.
		if (introSound != null && backgroundMusic == null) {
			introSound.start();
		}
		// Resumes music that onPause paused.
		if( backgroundMusic != null && !backgroundMusic.isPlaying()){
		backgroundMusic.start();
		}
		// A new Timer is needed only while no intro player exists, i.e. the round never started;
		// the first onResume after onCreate skips this because timerStopped is still false.
		if (timerStopped && introSound == null) {
			timerStopped = false;
			timer = new Timer();
			timer.schedule(new TimerTask() {
				@Override
				public void run() {
					postStartRound();
				}
			}, 1500, 3000);
		}
		}catch (Exception e) {
		}
	}
	
	/**
	 * Releases the players and the sound pool and stops the question loop; delayed advanceQuestion
	 * posts on other handlers remain, but nextQuestionTask returns once the activity is finishing.
	 */
	protected void onDestroy() {
		try{

		Log.e("sound status", "2");
		if( backgroundMusic != null){
		backgroundMusic.release();
		backgroundMusic = null;
		}
		// Removing the callback ends the repeating question loop.
		handler.removeCallbacks(nextQuestionTask);
		if (introSound != null) {
			introSound.release();
			introSound = null;
		}
		if (soundPool != null) {
			soundPool.release();
		}
		super.onDestroy();

		}catch (Exception e) {
		}
	}

	/**
	 * Runs the startRoundTask on the UI thread.
	 * Used by the top-level timer, which calls from a background thread.
	 */
	final void postStartRound() {
		runOnUiThread(startRoundTask);
	}
	
	/**
	 * Appends 0..wordCount-1 to indexPool and shuffles it in place, returning the same list; the
	 * pool is empty in onCreate and when mode 1 drains the queue, so each batch holds each index
	 * once.
	 */
	public List<Integer> createShuffledIndices() {
		for (int i = 0; i < wordCount; i++) {
			indexPool.add(Integer.valueOf(i));
		}
		Collections.shuffle(indexPool);
		return indexPool;
	}
	
	
	/**
	 * Returning false means the inflated menu is not shown.
	 */
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(2131623947, menu);
		return false;
	}

	/**
	 * Handles clicks on the answer buttons, plays appropriate sound and
	 * animation depending on whether the selected answer is correct.
	 */
	public void onClick(View v) {
		// Home does not return; its id matches no switch case, so only the location read and the
		// animation stop follow.
		if (v.getId() == homeButton.getId()) {
			Intent intent = new Intent(getApplicationContext(), MainActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
		}
		// Reads the image's screen position into imageLocation, which only the right-button log
		// uses.
		questionImage.getLocationOnScreen(imageLocation);
		// Stops running frame animations, but only once every button has had one started.
		if (leftAnimation != null && rightAnimation != null && middleAnimation != null) {
			leftAnimation.stop();
			rightAnimation.stop();
			middleAnimation.stop();

		}
		switch (v.getId()) {
		case R.id.leftText:
			// On a correct answer the button plays its frame animation and all buttons are
			// disabled, so a second tap cannot count twice; the next question comes 2000 ms later.
			if (R.id.leftText == correctButtonId) {
				
				rightTextPosition.set((int)ViewHelper.getX(rightText), (int)ViewHelper.getY(rightText));
				leftTextPosition.set((int)ViewHelper.getX(leftText), (int)ViewHelper.getY(leftText));
				middleTextPosition.set((int)ViewHelper.getX(middleText), (int)ViewHelper.getY(middleText));
				Log.e("correct pos", (int)ViewHelper.getX(leftText) + " " + (int)ViewHelper.getY(leftText));
				leftText.setBackgroundResource(2130903188);
				leftText.setText("");
				// The background set just above is a frame animation resource, so getBackground
				// returns an AnimationDrawable.
				leftAnimation = (AnimationDrawable) leftText.getBackground();
				leftAnimation.start();
				leftText.setClickable(false);
				middleText.setClickable(false);
				rightText.setClickable(false);
				// e.g. a correct tap 1500 ms after a wrong one still animates and scores but stays
				// silent.
				if (System.currentTimeMillis() >= lastSoundTime + 2000) {
					lastSoundTime = System.currentTimeMillis();
					soundIds[1] = soundPool.load(getApplicationContext(), correctSoundIds[random.nextInt(10)], 1);
					soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {

						public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
							soundPool.play(soundIds[1], 100, 100, 1, 0, 1);
						}
					});
				}
				if (mode == 2) {
					correctCount++;
				}
				// A new UI-thread Handler delays advanceQuestion by 2000 ms; onDestroy does not
				// remove this post, and the isFinishing check in nextQuestionTask covers that
				// case.
				new Handler().postDelayed(new Runnable() {

					public void run() {
						advanceQuestion();

					}
				}, 2000);
			} else {
				// Wrong answers leave all buttons clickable, so the player can keep trying until
				// the right word or the next tick.
				Log.e("clic status green", leftText.isClickable() + "");
				if (System.currentTimeMillis() >= lastSoundTime + 2000) {
					lastSoundTime = System.currentTimeMillis();
					soundIds[2] = soundPool.load(getApplicationContext(), wrongSoundIds[random.nextInt(10)], 1);
					soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {

						public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
							soundPool.play(soundIds[2], 100, 100, 1, 0, 1);
						}
					});
				}
				// Vibrates for 300 ms on every wrong tap, even when the sound is throttled.
				vibrator.vibrate(300);
			}
			break;
		case R.id.middleText:
			// Same flow as the left button, using the middle button's frame animation resource.
			if (R.id.middleText == correctButtonId) {
				Log.e("correct pos", (int)ViewHelper.getX(middleText) + " " + (int)ViewHelper.getY(middleText));
				rightTextPosition.set((int)ViewHelper.getX(rightText), (int)ViewHelper.getY(rightText));
				leftTextPosition.set((int)ViewHelper.getX(leftText), (int)ViewHelper.getY(leftText));
				middleTextPosition.set((int)ViewHelper.getX(middleText), (int)ViewHelper.getY(middleText));
			

				middleText.setBackgroundResource(2130903190);
				middleText.setText("");
				middleAnimation = (AnimationDrawable) middleText.getBackground();
				middleAnimation.start();
				leftText.setClickable(false);
				middleText.setClickable(false);
				rightText.setClickable(false);
				if (System.currentTimeMillis() >= lastSoundTime + 2000) {
					lastSoundTime = System.currentTimeMillis();
					soundIds[1] = soundPool.load(getApplicationContext(), correctSoundIds[random.nextInt(10)], 1);
					soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {

						public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
							soundPool.play(soundIds[1], 100, 100, 1, 0, 1);
						}
					});
				}
				if (mode == 2) {
					correctCount++;
				}
				new Handler().postDelayed(new Runnable() {

					public void run() {
						advanceQuestion();

					}
				}, 2000);
			} else {
				Log.e("clic status yellow", middleText.isClickable() + "");
				if (System.currentTimeMillis() >= lastSoundTime + 2000) {
					lastSoundTime = System.currentTimeMillis();
					soundIds[2] = soundPool.load(getApplicationContext(), wrongSoundIds[random.nextInt(10)], 1);
					soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {

						public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
							soundPool.play(soundIds[2], 100, 100, 1, 0, 1);
						}
					});
				}
				vibrator.vibrate(300);
			}
			break;
		case R.id.rightText:

			// Same flow as the left button, using the right button's frame animation resource.
			if (R.id.rightText == correctButtonId) {
				Log.e("correct pos", (int)ViewHelper.getX(rightText) + " " + (int)ViewHelper.getY(rightText));
			

				rightTextPosition.set((int)ViewHelper.getX(rightText), (int)ViewHelper.getY(rightText));
				leftTextPosition.set((int)ViewHelper.getX(leftText), (int)ViewHelper.getY(leftText));
				middleTextPosition.set((int)ViewHelper.getX(middleText), (int)ViewHelper.getY(middleText));
				Log.e("image loc ", questionImage.getWidth() + "," + questionImage.getHeight() + "   "
						+ imageLocation[0] + "," + imageLocation[1]);

				rightText.setBackgroundResource(2130903189);
				rightText.setText("");
				rightAnimation = (AnimationDrawable) rightText.getBackground();
				rightAnimation.start();
				leftText.setClickable(false);
				middleText.setClickable(false);
				rightText.setClickable(false);
				if (System.currentTimeMillis() >= lastSoundTime + 2000) {
					lastSoundTime = System.currentTimeMillis();
					soundIds[1] = soundPool.load(getApplicationContext(), correctSoundIds[random.nextInt(10)], 1);
					soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {

						public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
							soundPool.play(soundIds[1], 100, 100, 1, 0, 1);
						}
					});
				}
				if (mode == 2) {
					correctCount++;
				}
				new Handler().postDelayed(new Runnable() {

					public void run() {
						advanceQuestion();

					}
				}, 2000);
			} else {
				Log.e("clic status red", rightText.isClickable() + "");
				if (System.currentTimeMillis() >= lastSoundTime + 2000) {
					lastSoundTime = System.currentTimeMillis();
					soundIds[2] = soundPool.load(getApplicationContext(), wrongSoundIds[random.nextInt(10)], 1);
					soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {

						public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
							soundPool.play(soundIds[2], 100, 100, 1, 0, 1);
						}
					});
				}

				vibrator.vibrate(300);
			}
			break;
		}
	}

	/**
	 * Callbacks for slideAnimation; no step depends on when it starts, repeats or ends.
	 */
	public void onAnimationEnd(Animation animation) {

	}

	public void onAnimationRepeat(Animation animation) {

	}

	public void onAnimationStart(Animation animation) {

	}

	/**
	 * Converts dp to pixels with the current display metrics and truncates; e.g. 15 dp at density
	 * 1.5 gives 22.5, returned as 22.
	 */
	private int dpToPx(int dp) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getApplicationContext()
				.getResources().getDisplayMetrics());
	}
}
