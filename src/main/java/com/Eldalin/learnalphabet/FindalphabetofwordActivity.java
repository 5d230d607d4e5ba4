/*
 * Runs a spell-the-picture game: each word shows a picture and eight letter buttons, and the
 * player must tap that word's letters in order. onCreate picks the mode and step delay from
 * PeidakonmenuActivity.level, shuffles word indices 0..4 into letterQueue and loads the first
 * word. A Timer then fires startIntro, and when the intro clip ends it starts the looping music,
 * the countdown in mode 2, the recurring nextLetterTask and the buttons. onClick tracks progress
 * in clickStep and, on a word's last letter, calls showNextLetterNow to load the next word at once
 * instead of waiting for the delayed task. finishRound, reached from nextLetterTask or the
 * countdown listener, shows the result panel, plays a sound and saves the best star level, while
 * the lifecycle methods pause, resume and rebuild the media objects.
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
import android.os.Handler;
import android.os.Vibrator;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Serves as the click handler for the eight choice buttons and the three star images, as the
 * listener for slideAnimation, and as the countdown listener that ends the round when time runs
 * out.
 */
public class FindalphabetofwordActivity extends Activity implements
		View.OnClickListener, Animation.AnimationListener, CountdownListener {
	Button choice1;
	Button choice2;
	Button choice3;
	Button choice4;
	Button choice5;
	Button choice6;
	Button choice7;
	Button choice8;
	ImageView nextButton;
	ImageView firstStar;
	ImageView secondStar;
	ImageView thirdStar;
	ImageView restartButton;
	ImageView letterImage;
	Timer timer;
	/**
	 * Set by the first finishRound call; later calls return early, so the result panel, sound and
	 * score save happen once even though both the countdown and nextLetterTask can call it.
	 */
	boolean timerStarted;
	/**
	 * Set in onPause; onResume schedules a new intro timer only when this is set and the intro
	 * clip has never been created.
	 */
	boolean timerStopped = false;
	/**
	 * Intro clip created by introTask; its completion starts the game, and tapping the background
	 * image replays it. It stays null until the intro first runs.
	 */
	MediaPlayer clickSound;
	MediaPlayer backgroundMusic;
	SoundPool soundPool;

	/**
	 * Stays 0 when finishRound takes its first branch, because only the later branches assign it.
	 */
	int starLevel;
	Animation slideAnimation;
	private RelativeLayout answerPanel;
	private RelativeLayout overlayPanel;
	CountdownTimer countdown;
	Vibrator vibrator;
	/**
	 * Position of the next expected letter in the current word; onClick accepts only the button
	 * for this position and resets it to 0 when the word is complete.
	 */
	int clickStep = 0;
	/**
	 * Number of words in the pool, matching the five cases 0..4 in loadLetterButtons; it is also
	 * the round length in mode 2 and the base for the countdown length and the star thresholds.
	 */
	int questionCount = 5;
	int selectedIndex = -1;
	/**
	 * Index 0..4 of the word on screen, taken from letterQueue; loadLetterButtons and onClick both
	 * branch on it.
	 */
	int currentLetter;
	Random random = new Random();
	String letterNames[] = { "و", "ه", "آ" };
	/**
	 * Only slot 1 is used: it holds the sample id of the most recently loaded sound, which the
	 * load-complete listeners play.
	 */
	int[] soundIds = new int[10];
	// Sounds played when a word has been spelled completely
	int[] answerSoundIds = { 2131034119, 2131034236, 2131034167, 2131034302,
			2131034115, 2131034116, 2131034267, 2131034120, 2131034208,
			2131034248, 2131034331, 2131034332 };

	int[] cheerSoundIds = { 2131034139, 2131034165, 2131034170, 2131034171,
			2131034172, 2131034177, 2131034202, 2131034213, 2131034265,
			2131034344 };
	// Sounds played when the round ends
	int[] correctSoundIds = { 2131034332, 2131034331, 2131034248, 2131034115 };
	/**
	 * Incremented by every loadLetterButtons call, including the first one in onCreate, so it
	 * counts words shown rather than words solved; nextLetterTask ends mode 2 once it reaches
	 * questionCount.
	 */
	int answeredCount = 0;
	/**
	 * Stays 0 when level is neither 1 nor 2; in that case nextLetterTask only reposts itself and
	 * the countdown never starts.
	 */
	int mode = 0;
	/**
	 * Increased only in mode 2, once for each word spelled to its last letter; finishRound maps
	 * the count to starLevel.
	 */
	int mistakeCount = 0;
	/**
	 * Milliseconds a word stays on screen before nextLetterTask replaces it: 60000 in mode 1 and
	 * 30000 in mode 2.
	 */
	int stepDelay = 60000;
	private int countdownSeconds = 120;

	int spareCount = 0;
	/**
	 * Refers to the same list object as letterPool, because shuffleLetters returns letterPool
	 * itself; removing the current word here also removes it from the pool.
	 */
	List<Integer> letterQueue;
	List<Integer> letterPool = new LinkedList<Integer>();

	Handler handler;
	/**
	 * Time of the last answer sound, used to skip a new one if a word is finished within 2 or 4
	 * seconds of it.
	 */
	private long lastSoundTime = 0;
	/**
	 * Set when onPause releases the SoundPool, so onResume knows to build a new one.
	 */
	private boolean soundPoolReleased = false;
	/**
	 * Moves to the next word and reposts itself every stepDelay, so a word the player does not
	 * finish is replaced when the delay runs out.
	 */
	Runnable nextLetterTask = new Runnable() {
		@Override
		public void run() {
			if (mode == 2) {
				// In mode 2 answeredCount reaches questionCount once the fifth word has been
				// shown, so the next run ends the round; the timerStarted guard keeps later runs
				// from repeating the result.
				if (answeredCount >= questionCount) {
					finishRound();
				}
				// Once the queue is empty in mode 2, no new word is loaded, but the task still
				// keeps reposting itself.
				if (letterQueue.size() > 0) {
					currentLetter = letterQueue.remove(0);
					Log.e("iterator 11111", "" + currentLetter);
					loadLetterButtons();
					clickStep = 0;

				}
			}
			if (mode == 1) {
				// Mode 1 never ends on its own: an empty queue is refilled with a fresh shuffle of
				// 0..4 and play continues.
				if (letterQueue.size() <= 0) {

					letterQueue = shuffleLetters();
					currentLetter = letterQueue.remove(0);
					loadLetterButtons();
					clickStep = 0;
				} else {
					currentLetter = letterQueue.remove(0);
					Log.e("iterator 11111", "" + currentLetter);
					loadLetterButtons();
					clickStep = 0;
				}
			}

			// Reposting here means every run, including the immediate ones from showNextLetterNow,
			// schedules the next change a full stepDelay later.
			handler.postDelayed(this, stepDelay);
		}
	};

	/**
	 * Runs on the UI thread through startIntro; it plays the intro clip and hands the game start
	 * to the clip's completion listener.
	 */
	private Runnable introTask = new Runnable() {
		public void run() {

			clickSound = MediaPlayer.create(getApplicationContext(),
					2131034219);
			clickSound.start();
			clickSound
					.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
						@Override
						public void onCompletion(MediaPlayer arg0) {
							// Only mode 2 is timed, and its countdown starts when the intro clip
							// ends, not when the screen opens.
							if (mode == 2) {
								countdown.start();
							}
							backgroundMusic = MediaPlayer.create(
									FindalphabetofwordActivity.this,
									2131034181);
							backgroundMusic.setLooping(true);
							backgroundMusic.setVolume(MainActivity.volume,
									MainActivity.volume);
							backgroundMusic.start();
							// The first word was already loaded in onCreate, so the first
							// automatic change comes one stepDelay after the intro ends.
							handler.postDelayed(nextLetterTask, stepDelay);
							// The buttons were disabled in onCreate, so no letter can be tapped
							// while the intro is playing.
							choice1.setClickable(true);
							choice2.setClickable(true);
							choice3.setClickable(true);
							choice4.setClickable(true);
							choice5.setClickable(true);
							choice6.setClickable(true);
							choice7.setClickable(true);
							choice8.setClickable(true);
						

						}
					});
			// Cancels the repeating Timer after this first run so the intro plays once; onPause
			// also cancels it if the screen is left before the intro runs.
			timer.cancel();

		}
	};

	/**
	 * All setup sits in one try block, so an exception is printed and swallowed and the screen is
	 * left only partly set up.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);
			setContentView(2130903084);
			Typeface myFont = Typeface.createFromAsset(getAssets(),
					"BKoodkBd.ttf");

			// The level chosen on the menu screen selects the mode; any other value keeps mode 0
			// and the 60000 ms default.
			if (PeidakonmenuActivity.level == 1) {
				mode = 1;
				stepDelay = 60000;

			} else if (PeidakonmenuActivity.level == 2) {
				mode = 2;
				stepDelay = 30000;
			}

			// Gives the whole round the time of questionCount steps, for example 5 × 30000 / 1000
			// = 150 seconds in mode 2 and 5 × 60000 / 1000 = 300 seconds otherwise.
			countdownSeconds = questionCount * stepDelay / 1000;
			ImageView bgImage = (ImageView) findViewById(R.id.alphabetview);
			bgImage.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					try {

						// Does nothing before the intro has created clickSound and never cuts off
						// a clip that is still playing; the finished player is released before a
						// new one replaces it.
						if (clickSound != null && !clickSound.isPlaying()) {
							clickSound.release();
							clickSound = MediaPlayer.create(getApplicationContext(),
									2131034219);
							clickSound.start();

						}
					} catch (Exception e) {

					}

				}

			});
			
			handler = new Handler();
			TextView countdownDisplay = (TextView) findViewById(R.id.Z);
			countdown = new CountdownTimer(countdownDisplay, countdownSeconds,
					this);
			countdown.setListener(this);

			countdownDisplay.setTypeface(myFont);

			answerPanel = (RelativeLayout) findViewById(R.id.listofletters);
			overlayPanel = (RelativeLayout) findViewById(R.id.invisible);
			// This activity is the animation's listener, but its three callbacks are empty.
			slideAnimation = AnimationUtils.loadAnimation(
					getApplicationContext(), 2130903184);
			slideAnimation.setAnimationListener(this);

			restartButton = (ImageView) findViewById(R.id.restart);
			restartButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Finishing and then starting the same intent gives a fresh instance with a
					// new queue, new counters and new timers.
					finish();
					startActivity(getIntent());

				}
			});

			thirdStar = (ImageView) findViewById(R.id.r);
			// The stars share the letter buttons' onClick; their ids match no choice button, so a
			// tap on one ends in the vibrate branch.
			thirdStar.setOnClickListener(this);
			secondStar = (ImageView) findViewById(R.id.l);
			secondStar.setOnClickListener(this);
			// assign listener for first star
			firstStar = (ImageView) findViewById(R.id.f);
			firstStar.setOnClickListener(this);

			ImageView homeButton = (ImageView) findViewById(R.id.home);
			homeButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Goes back to MainActivity, and FLAG_ACTIVITY_CLEAR_TOP removes the
					// activities above it from the stack.
					Intent mainActivityIntent = new Intent(
							getApplicationContext(), MainActivity.class);
					mainActivityIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(mainActivityIntent);

				}
			});

			vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
			choice1 = (Button) findViewById(R.id.choice1);
			choice3 = (Button) findViewById(R.id.choice3);
			choice2 = (Button) findViewById(R.id.choice2);
			choice4 = (Button) findViewById(R.id.choice4);
			choice5 = (Button) findViewById(R.id.choice5);
			choice6 = (Button) findViewById(R.id.choice6);
			choice7 = (Button) findViewById(R.id.choice7);
			choice8 = (Button) findViewById(R.id.choice8);
			
			choice2.setOnClickListener(this);
			choice1.setOnClickListener(this);
			choice4.setOnClickListener(this);
			choice5.setOnClickListener(this);
			choice3.setOnClickListener(this);
			choice6.setOnClickListener(this);
			choice7.setOnClickListener(this);
			choice8.setOnClickListener(this);
		
			// The buttons stay disabled until the intro clip completes and introTask's listener
			// enables them.
			choice1.setClickable(false);
			choice2.setClickable(false);
			choice3.setClickable(false);
			choice4.setClickable(false);
			choice5.setClickable(false);
			choice6.setClickable(false);
			choice7.setClickable(false);
			choice8.setClickable(false);
			choice1.setTypeface(myFont);
			choice2.setTypeface(myFont);
			choice3.setTypeface(myFont);
			choice4.setTypeface(myFont);
			choice5.setTypeface(myFont);
			choice6.setTypeface(myFont);
			choice7.setTypeface(myFont);
			choice8.setTypeface(myFont);
			timer = new Timer();
			// The first run comes after 2 seconds; the 3 second period matters only if introTask
			// has not yet cancelled the timer.
			timer.schedule(new TimerTask() {

				@Override
				public void run() {
					startIntro();

				}
			}, 2000, 3000);
			// Allows up to 10 simultaneous streams on the music stream; onResume builds the same
			// pool again after onPause releases it.
			soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);

			letterImage = (ImageView) findViewById(R.id.image);

			nextButton = (ImageView) findViewById(R.id.forward);

			// Leads to MainActivity in the same way as the home button.
			nextButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent mainActivityIntent = new Intent(
							getApplicationContext(), MainActivity.class);

					mainActivityIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(mainActivityIntent);

				}
			});

			// Builds the shuffled queue and shows its first word before the intro starts; this
			// first loadLetterButtons call sets answeredCount to 1.
			letterQueue = shuffleLetters();

			currentLetter = letterQueue.remove(0);
			loadLetterButtons();

		} catch (Exception ex) {
			// Handle any exceptions during onCreate
			ex.printStackTrace();
		}
	}

	@Override
	protected void onStop() {
		try {
			super.onStop();
			if (clickSound != null) {
				if (clickSound.isPlaying()) {
					clickSound.stop();
				}
			}
			// Drops the drawables of the root layout's direct ImageView children when the screen
			// is finishing. They are not set again here.
			RelativeLayout meinLayout = (RelativeLayout) findViewById(R.id.relativerootkosa);
			// isFinishing is part of the loop condition, so nothing is cleared when the screen is
			// only stopped and may come back.
			for (int i = 0; isFinishing() && i < meinLayout.getChildCount(); i++) {
				if (meinLayout.getChildAt(i) instanceof ImageView) {
					ImageView imageview = (ImageView) meinLayout.getChildAt(i);
					Log.e(getClass().getSimpleName(), "umad tuuu");
					imageview.setImageDrawable(null);
					imageview.setBackgroundResource(0);
				}
			}
		} catch (Exception e) {
		}

	}

	/**
	 * Resets all eight buttons to the unanswered background, then writes the current word's
	 * letters and picture; the button order onClick expects is fixed for each word. An index
	 * outside 0..4 only increments answeredCount and resets the backgrounds.
	 */
	public void loadLetterButtons() {

		answeredCount++;

		choice1.setBackgroundResource(2130903229);
		choice2.setBackgroundResource(2130903229);
		choice4.setBackgroundResource(2130903229);
		choice5.setBackgroundResource(2130903229);
		choice3.setBackgroundResource(2130903229);
		choice6.setBackgroundResource(2130903229);
		choice7.setBackgroundResource(2130903229);
		choice8.setBackgroundResource(2130903229);

		// onClick expects choice2, choice5, choice7 in that order.
		if (currentLetter == 0) {
			// word: آهو
			choice1.setText("ل");
			choice2.setText("آ");
			choice4.setText("غ");
			choice5.setText("ه");
			choice3.setText("ک");
			choice6.setText("گ");
			choice7.setText("و");
			choice8.setText("ق");
			letterImage.setImageResource(2130837590);

		}
		// onClick expects choice8, choice6, choice1, choice4 in that order.
		if (currentLetter == 1) {
			// word: کلاغ
			choice1.setText("ا");

			choice2.setText("ب");
			choice4.setText("غ");
			choice5.setText("ه");
			choice3.setText("ق");
			choice6.setText("ل");
			choice7.setText("و");
			choice8.setText("ک");

			letterImage.setImageResource(2130837750);
		}
		// onClick expects choice4, choice1, choice3, choice7, choice5 in that order.
		if (currentLetter == 2) {
			// word: پنجره
			choice1.setText("ن");

			choice2.setText("ب");
			choice4.setText("پ");
			choice5.setText("ه");
			choice3.setText("ج");
			choice6.setText("ل");
			choice7.setText("ر");
			choice8.setText("ک");

			letterImage.setImageResource(2130838051);
		}
		// onClick expects choice1, choice7, choice8, choice4, choice3 in that order.
		if (currentLetter == 3) {
			// word: خرگوش
			choice1.setText("خ");

			choice2.setText("ب");
			choice4.setText("و");
			choice5.setText("ه");
			choice3.setText("ش");
			choice6.setText("ز");
			choice7.setText("ر");
			choice8.setText("گ");

			letterImage.setImageResource(2130837961);
		}
		// onClick expects choice1, choice5, choice7, choice3, choice4, choice8 in that order.
		if (currentLetter == 4) {
			// word: خورشید
			choice1.setText("خ");

			choice2.setText("آ");
			choice4.setText("ی");
			choice5.setText("و");
			choice3.setText("ش");
			choice6.setText("ذ");
			choice7.setText("ر");
			choice8.setText("د");

			letterImage.setImageResource(2130838016);
		}
	}

	public void finishRound() {
		if (!timerStarted) {
			timerStarted = true;
		} else {
			return;
		}

		// With questionCount 5 the limits are 5 / 5 = 1, 5 / 2 = 2 and (int)(5 / 1.15) = 4, so
		// mistakeCount 0 leaves starLevel at 0, 1 gives 1, 2 or 3 give 2, and 4 or 5 give 3.
		if (mistakeCount < questionCount / 5) {
			firstStar.setBackgroundResource(2130838012);
			secondStar.setBackgroundResource(2130838013);
			thirdStar.setBackgroundResource(2130838012);
		} else if (mistakeCount < questionCount / 2) {
			firstStar.setBackgroundResource(2130838012);
			secondStar.setBackgroundResource(2130838013);
			thirdStar.setBackgroundResource(2130838007);
			starLevel = 1;
		} else if (mistakeCount < (int) (questionCount / 1.15)) {
			firstStar.setBackgroundResource(2130838012);
			secondStar.setBackgroundResource(2130838010);
			thirdStar.setBackgroundResource(2130838007);
			starLevel = 2;
		} else if (mistakeCount <= questionCount) {
			firstStar.setBackgroundResource(2130838007);
			secondStar.setBackgroundResource(2130838010);
			thirdStar.setBackgroundResource(2130838007);
			starLevel = 3;
		}
		// Stops the countdown, which matters when nextLetterTask ends the round before time runs
		// out.
		countdown.stop();
		answerPanel.setVisibility(View.VISIBLE);
		overlayPanel.setVisibility(View.VISIBLE);
		answerPanel.startAnimation(slideAnimation);

		// Play a random end-of-round sound
		soundIds[1] = soundPool.load(getApplicationContext(),
				correctSoundIds[random.nextInt(correctSoundIds.length)], 1);

		// The listener is set after the load is requested and plays whatever sample id soundIds[1]
		// holds when a load completes.
		soundPool
				.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
					@Override
					public void onLoadComplete(SoundPool arg0, int arg1,
							int arg2) {
						soundPool.play(soundIds[1], 100, 100, 1, 0, 1);
					}
				});

		// Disables every letter so the finished round cannot change clickStep or mistakeCount
		// again.
		choice1.setClickable(false);
		choice2.setClickable(false);
		choice3.setClickable(false);
		choice4.setClickable(false);
		choice5.setClickable(false);
		choice6.setClickable(false);
		choice7.setClickable(false);
		choice8.setClickable(false);

	

		// Speicher die ermittelten Werte
		SharedPreferences settings = getSharedPreferences("key", MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		// Stores the star level under this screen's key, keeping the best as the sibling games do.
		editor.putInt("findalphabetofwordactivity", Math.max(starLevel, settings.getInt("findalphabetofwordactivity", 0)));
		editor.commit();

	}

	/**
	 * Called when the countdown reaches its end; the timerStarted guard in finishRound makes it do
	 * nothing if nextLetterTask has already ended the round.
	 */
	@Override
	public void onCountdownFinished(CountdownTimer cTimer) {
		finishRound();
	}

	/**
	 * Removes the pending delayed run before running the task now, so only one future run stays
	 * queued and the new word gets a full stepDelay.
	 */
	private void showNextLetterNow() {
		handler.removeCallbacks(nextLetterTask);
		nextLetterTask.run();
	}

	/**
	 * Exceptions are swallowed here, so a failure partway through leaves the later release steps
	 * undone.
	 */
	@Override
	protected void onPause() {
		try {
			super.onPause();
			// The intro timer is cancelled while hidden and scheduled again in onResume if the
			// intro has not started.
			timer.cancel();
			timerStopped = true;
			if (clickSound != null) {
				if (clickSound.isPlaying()) {
					clickSound.pause();
				}
			}
			if (backgroundMusic != null) {
				if (backgroundMusic.isPlaying()) {
					backgroundMusic.pause();
				}
			}
			// A finishing screen releases its SoundPool here, since it will not be resumed.
			if (isFinishing()) {
				if (soundPool != null) {
					soundPool.release();
				}
			}
			Context mContext = getApplicationContext();
			ActivityManager activityManager = (ActivityManager) mContext
					.getSystemService(Context.ACTIVITY_SERVICE);
			// Asks for the top running task; when one is found, both branches release the pool and
			// soundPoolReleased tells onResume to build a new one.
			List<ActivityManager.RunningTaskInfo> runningTaskInfo = activityManager
					.getRunningTasks(1);

			if (!runningTaskInfo.isEmpty()) {
				soundPoolReleased = true;
				ComponentName componentInfo = runningTaskInfo.get(0).topActivity;
				if (!componentInfo.getPackageName().equals(
						mContext.getPackageName())) {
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
	protected void onResume() {
		super.onResume();
		try {
			// An intro clip paused before completing is resumed so that its completion starts
			// the game.
			if (clickSound != null && backgroundMusic == null) {
				clickSound.start();
			}
			if (backgroundMusic != null) {
				backgroundMusic.start();
			}
			// Builds a new pool to replace the one onPause released, keeping the same stream
			// settings as onCreate.
			if (soundPoolReleased) {
				soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
				soundPoolReleased = false;
			}
			// Applies only when the intro never ran: once clickSound exists, the intro clip is
			// resumed above instead of rescheduled.
			if (timerStopped && clickSound == null) {
				timerStopped = false;
				timer = new Timer();
				timer.schedule(new TimerTask() {
					@Override
					public void run() {
						startIntro();
					}
				}, 2000, 3000);
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Releases the background music and removes the pending word change, so nextLetterTask does
	 * not run after the screen is gone.
	 */
	@Override
	protected void onDestroy() {
		try {
			Log.e("sound status", "2");
			if (backgroundMusic != null) {
				backgroundMusic.release();
				backgroundMusic = null;
			}
			super.onDestroy();
			handler.removeCallbacks(nextLetterTask);
		} catch (Exception e) {
		}
	}

	/**
	 * Called from the Timer's background thread; runOnUiThread hands introTask to the UI thread,
	 * where the MediaPlayer is created and the views are changed.
	 */
	final void startIntro() {
		runOnUiThread(introTask);
	}

	/**
	 * A tap is accepted only when its button holds the next letter of the word on screen, as given
	 * by clickStep; an accepted tap marks the button and advances clickStep. A wrong button, a
	 * right button at the wrong step, or a repeated tap vibrates for 300 ms and leaves clickStep
	 * unchanged. The last letter plays an answer sound if the throttle allows, resets clickStep,
	 * counts the word in mode 2 and loads the next word at once.
	 */
	@Override
	public void onClick(View v) {
		Log.i("tu avallii", "tu avalii100000");
		if (currentLetter == 0) {
			if (v.getId() == R.id.choice2) {
				Log.i("tu avallii", "tu avalii");
				if (clickStep == 0) {
					Log.i("tu avallii", "tu avalii2222");
					choice2.setBackgroundResource(2130903222);
					clickStep++;

				} else {
					// Trigger vibration feedback if incorrect choice
					vibrator.vibrate(300);
				}

			} else if (v.getId() == R.id.choice5) {
				if (clickStep == 1) {
					choice5.setBackgroundResource(2130903222);

					clickStep++;

				} else {
					// Trigger vibration feedback if incorrect choice
					vibrator.vibrate(300);
				}

			} else if (v.getId() == R.id.choice7) {
				if (clickStep == 2) {
					choice7.setBackgroundResource(2130903222);
					clickStep++;

					// Word 0 uses a 2000 ms gap between answer sounds while the other words use
					// 4000 ms; for example, finishing at 1000 ms after a sound played at 0 skips
					// the sound, but the word still advances.
					if (System.currentTimeMillis() >= lastSoundTime + 2000) {
						lastSoundTime = System.currentTimeMillis();
						soundIds[1] = soundPool.load(getApplicationContext(),
								answerSoundIds[random.nextInt(12)], 1);
						soundPool
								.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
									@Override
									public void onLoadComplete(SoundPool arg0,
											int arg1, int arg2) {
										soundPool.play(soundIds[1], 100, 100,
												1, 0, 1);
									}
								});
					}
					clickStep = 0;

					// The word is counted only in mode 2, where finishRound turns the count into
					// stars.
					if (mode == 2) {
						mistakeCount++;

					}

					// Loads the next word immediately instead of waiting for the remaining
					// stepDelay.
					showNextLetterNow();

				} else {
					// Trigger vibration feedback if incorrect choice
					vibrator.vibrate(300);
				}
			} else { // Trigger vibration feedback if incorrect choice
				vibrator.vibrate(300);
			}
		}
		else if (currentLetter == 1) {
			if (v.getId() == R.id.choice8) {
				Log.i("tu avallii", "tu avalii");
				if (clickStep == 0) {
					Log.i("tu avallii", "tu avalii2222");
					choice8.setBackgroundResource(2130903222);
					clickStep++;

				} else {
					// Trigger vibration feedback if incorrect choice
					vibrator.vibrate(300);
				}

			} else if (v.getId() == R.id.choice6) {
				if (clickStep == 1) {
					choice6.setBackgroundResource(2130903222);
					clickStep++;

				} else {
					// Trigger vibration feedback if incorrect choice
					vibrator.vibrate(300);
				}
			} else if (v.getId() == R.id.choice1) {
				if (clickStep == 2) {
					choice1.setBackgroundResource(2130903222);
					clickStep++;

				} else {
					// Trigger vibration feedback if incorrect choice
					vibrator.vibrate(300);
				}

			} else if (v.getId() == R.id.choice4) {
				if (clickStep == 3) {
					choice4.setBackgroundResource(2130903222);
					clickStep++;

					// Words 1 to 4 throttle the answer sound to one every 4000 ms.
					if (System.currentTimeMillis() >= lastSoundTime + 4000) {
						lastSoundTime = System.currentTimeMillis();
						soundIds[1] = soundPool.load(getApplicationContext(),
								answerSoundIds[random.nextInt(12)], 1);
						soundPool
								.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
									@Override
									public void onLoadComplete(SoundPool arg0,
											int arg1, int arg2) {
										soundPool.play(soundIds[1], 100, 100,
												1, 0, 1);
									}
								});
					}
					clickStep = 0;

					if (mode == 2) {
						mistakeCount++;

					}

					showNextLetterNow();

				} else {
					// Trigger vibration feedback if incorrect choice
					vibrator.vibrate(300);
				}
			} else { // Trigger vibration feedback if incorrect
			vibrator.vibrate(300);
			}
		}

		else if (currentLetter == 2) {
			if (v.getId() == R.id.choice4) {
				Log.i("tu avallii", "tu avalii");
				if (clickStep == 0) {
					Log.i("tu avallii", "tu avalii2222");
					choice4.setBackgroundResource(2130903222);
					clickStep++;

				} else {
					// Trigger vibration feedback if incorrect choice
					vibrator.vibrate(300);
				}

			} else if (v.getId() == R.id.choice1) {
				if (clickStep == 1) {
					choice1.setBackgroundResource(2130903222);
					clickStep++;

				} else {
					// Trigger vibration feedback if incorrect choice
					vibrator.vibrate(300);
				}
			} else if (v.getId() == R.id.choice3) {
				if (clickStep == 2) {
					choice3.setBackgroundResource(2130903222);
					clickStep++;

				} else {
					// Trigger vibration feedback if incorrect choice
					vibrator.vibrate(300);
				}

			} else if (v.getId() == R.id.choice7) {
				if (clickStep == 3) {
					choice7.setBackgroundResource(2130903222);
					clickStep++;

				} else {
					// Trigger vibration feedback if incorrect choice
					vibrator.vibrate(300);
				}
			}

			else if (v.getId() == R.id.choice5) {
				if (clickStep == 4) {
					choice5.setBackgroundResource(2130903222);
					clickStep++;
					if (System.currentTimeMillis() >= lastSoundTime + 4000) {
						lastSoundTime = System.currentTimeMillis();
						soundIds[1] = soundPool.load(getApplicationContext(),
								answerSoundIds[random.nextInt(12)], 1);
						soundPool
								.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
									@Override
									public void onLoadComplete(SoundPool arg0,
											int arg1, int arg2) {
										soundPool.play(soundIds[1], 100, 100,
												1, 0, 1);
									}
								});
					}
					clickStep = 0;

					if (mode == 2) {
						mistakeCount++;

					}

					showNextLetterNow();

				} else {
					// Trigger vibration feedback if incorrect choice
					vibrator.vibrate(300);
				}
			} else { // Trigger vibration feedback if incorrect
			vibrator.vibrate(300);
			}
		}
		else if (currentLetter == 3) {
			if (v.getId() == R.id.choice1) {
				Log.i("tu avallii", "tu avalii");
				if (clickStep == 0) {
					Log.i("tu avallii", "tu avalii2222");
					choice1.setBackgroundResource(2130903222);
					clickStep++;

				} else {
					// Trigger vibration feedback if incorrect choice
					vibrator.vibrate(300);
				}

			} else if (v.getId() == R.id.choice7) {
				if (clickStep == 1) {
					choice7.setBackgroundResource(2130903222);
					clickStep++;

				} else {
					// Trigger vibration feedback if incorrect choice
					vibrator.vibrate(300);
				}
			} else if (v.getId() == R.id.choice8) {
				if (clickStep == 2) {
					choice8.setBackgroundResource(2130903222);
					clickStep++;

				} else {
					// Trigger vibration feedback if incorrect choice
					vibrator.vibrate(300);
				}

			} else if (v.getId() == R.id.choice4) {
				if (clickStep == 3) {
					choice4.setBackgroundResource(2130903222);
					clickStep++;

				} else {
					// Trigger vibration feedback if incorrect choice
					vibrator.vibrate(300);
				}
			}

			else if (v.getId() == R.id.choice3) {
				if (clickStep == 4) {
					choice3.setBackgroundResource(2130903222);
					clickStep++;
					if (System.currentTimeMillis() >= lastSoundTime + 4000) {
						lastSoundTime = System.currentTimeMillis();
						soundIds[1] = soundPool.load(getApplicationContext(),
								answerSoundIds[random.nextInt(12)], 1);
						soundPool
								.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
									@Override
									public void onLoadComplete(SoundPool arg0,
											int arg1, int arg2) {
										soundPool.play(soundIds[1], 100, 100,
												1, 0, 1);
									}
								});
					}
					clickStep = 0;

					if (mode == 2) {
						mistakeCount++;

					}
					showNextLetterNow();

				} else {
					// Trigger vibration feedback if incorrect choice
					vibrator.vibrate(300);
				}
			} else { // Trigger vibration feedback if incorrect
			vibrator.vibrate(300);
			}
		}
		else if (currentLetter == 4) {
			if (v.getId() == R.id.choice1) {
				Log.i("tu avallii", "tu avalii");
				if (clickStep == 0) {
					Log.i("tu avallii", "tu avalii2222");
					choice1.setBackgroundResource(2130903222);
					clickStep++;

				} else {
					// Trigger vibration feedback if incorrect choice
					vibrator.vibrate(300);
				}

			} else if (v.getId() == R.id.choice5) {
				if (clickStep == 1) {
					choice5.setBackgroundResource(2130903222);
					clickStep++;

				} else {
					// Trigger vibration feedback if incorrect choice
					vibrator.vibrate(300);
				}
			} else if (v.getId() == R.id.choice7) {
				if (clickStep == 2) {
					choice7.setBackgroundResource(2130903222);
					clickStep++;

				} else {
					// Trigger vibration feedback if incorrect choice
					vibrator.vibrate(300);
				}

			} else if (v.getId() == R.id.choice3) {
				if (clickStep == 3) {
					choice3.setBackgroundResource(2130903222);
					clickStep++;

				} else {
					// Trigger vibration feedback if incorrect choice
					vibrator.vibrate(300);
				}
			}

			else if (v.getId() == R.id.choice4) {
				if (clickStep == 4) {
					choice4.setBackgroundResource(2130903222);
					clickStep++;

				} else {
					// Trigger vibration feedback if incorrect choice
					vibrator.vibrate(300);
				}
			}

			else if (v.getId() == R.id.choice8) {
				if (clickStep == 5) {
					choice8.setBackgroundResource(2130903222);
					clickStep++;
					if (System.currentTimeMillis() >= lastSoundTime + 4000) {
						lastSoundTime = System.currentTimeMillis();
						soundIds[1] = soundPool.load(getApplicationContext(),
								answerSoundIds[random.nextInt(12)], 1);
						soundPool
								.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
									@Override
									public void onLoadComplete(SoundPool arg0,
											int arg1, int arg2) {
										soundPool.play(soundIds[1], 100, 100,
												1, 0, 1);
									}
								});
					}
					clickStep = 0;

					if (mode == 2) {
						mistakeCount++;

					}
					showNextLetterNow();

				} else {
					// Trigger vibration feedback if incorrect choice
					vibrator.vibrate(300);
				}
			} else { // Trigger vibration feedback if incorrect
			vibrator.vibrate(300);
			}
		}

	}

	/**
	 * Appends 0..questionCount-1 to letterPool and shuffles the whole list, returning that same
	 * list rather than a copy. It is called in onCreate and when mode 1 has emptied the queue, so
	 * in both cases the pool holds each index once.
	 */
	public List<Integer> shuffleLetters() {

		for (int i = 0; i < questionCount; i++) {
			letterPool.add(i);
		}
		Collections.shuffle(letterPool);
		return letterPool;
	}

	/**
	 * Inflates the menu resource into the options menu; returning true makes the menu shown.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(2131623953, menu);
		return true;
	}

	/**
	 * Required by AnimationListener; the result panel's slide needs no action at start, repeat or
	 * end.
	 */
	@Override
	public void onAnimationEnd(Animation arg0) {

	}

	@Override
	public void onAnimationRepeat(Animation arg0) {

	}

	@Override
	public void onAnimationStart(Animation arg0) {

	}
}
