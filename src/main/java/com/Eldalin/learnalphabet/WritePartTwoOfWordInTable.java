/*
 * Runs a spelling exercise in which three word buttons each show a word and the child types, on an
 * on-screen letter keyboard, a run of letters taken from each word into the matching input field.
 * nextWordTask picks the next of 17 words from a shuffled pool, fills the buttons and answers
 * through showCurrentWord, and reposts itself so the word changes on its own every three minutes.
 * The check button compares the three inputs with the stored answers, marks wrong fields and plays
 * a random praise or error clip from a SoundPool. A Timer starts the spoken intro once, and when
 * the intro ends a looping background track begins; the lifecycle methods pause, resume and
 * release these players.
 */
package com.Eldalin.learnalphabet;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The activity is its own click, focus and touch listener for the inputs and the keyboard, so the
 * handlers below branch on which view fired.
 */
public class WritePartTwoOfWordInTable extends Activity implements View.OnClickListener, View.OnFocusChangeListener, View.OnTouchListener {
	private EditText firstInput, secondInput, thirdInput;
	/**
	 * Exactly one of these flags is true at a time and it picks the input that key presses and
	 * backspace act on; the first input starts as the target.
	 */
	private boolean firstFocused = true, secondFocused = false, thirdFocused = false;
	private RelativeLayout firstPanel, secondPanel;
	/**
	 * Filled in bindViews; indexes 0 to 35 map to the letter keys, and the sizing methods address
	 * keys by these indexes rather than by layout position.
	 */
	private Button[] keyButtons = new Button[36];

	/**
	 * keyWidth is recomputed by each sizing method for its own row; screenWidth is the display
	 * width in pixels, set in bindViews.
	 */
	private int keyWidth, screenWidth;
	private Button spaceButton, backspaceButton, nextButton, checkButton, firstChoiceButton, secondChoiceButton, thirdChoiceButton;
	private Button hidePanelsButton;
	Handler handler;
	MediaPlayer mediaPlayer;
	MediaPlayer backgroundPlayer;
	Random random = new Random();
	/**
	 * Index of the word now shown, 0 to 16, as chosen by nextWordTask.
	 */
	int currentWordIndex = 0;
	List<Integer> unusedIndexes = new ArrayList<Integer>();
	/**
	 * Must match the number of branches in showCurrentWord (indexes 0 to 16); a larger value would
	 * pick indexes that change no text.
	 */
	int wordCount = 17;
	/**
	 * Words still to show in this round; after the first run it is the same list object as
	 * indexPool.
	 */
	List<Integer> pendingIndexes;
	int sentinelIndex = -1;
	int unusedCounter = 0;
	String expectedFirst, expectedSecond, expectedThird;
	/**
	 * Refilled by shuffleIndexes only once it is empty, because nextWordTask removes items from it
	 * through pendingIndexes.
	 */
	List<Integer> indexPool = new LinkedList<Integer>();
	/**
	 * Set per field by a check and kept across checks until all three are true or a new word is
	 * shown.
	 */
	boolean firstCorrect = false, secondCorrect = false, thirdCorrect = false;

	SoundPool soundPool;
	/**
	 * Only slot 1 (praise clip) and slot 2 (error clip) are used, each holding the id of the
	 * latest loaded sample.
	 */
	int[] soundIds = new int[10];
	int[] correctSoundResIds = {
			R.raw.ok1, R.raw.rabtesadayes,
			R.raw.hooreytarinat, R.raw.tashvightchival,
			R.raw.echpagh, R.raw.echpagh1,
			R.raw.damatebesalamati, R.raw.faleh,
			R.raw.barmodel, R.raw.klas };
	int[] wrongSoundResIds = {
			R.raw.itoon, R.raw.eshtbahekardi,
			R.raw.mogheesh, R.raw.ghdkr,
			R.raw.dnabtt, R.raw.samati,
			R.raw.pafsh, R.raw.pkna,
			R.raw.tossedanegar, R.raw.tossetasader};
	/**
	 * 1000 * 60 * 3 = 180000 ms between automatic word changes.
	 */
	int refreshDelayMs = 1000 * 60 * 3; //per three minutes
	/**
	 * Time of the last clip played; clips that finish loading within 2000 ms of it are not played.
	 */
	protected long lastSoundTime = 0;
	Timer timer;
	/**
	 * Set in onPause so onResume knows the intro timer was cancelled and may need scheduling
	 * again.
	 */
	boolean timerStopped = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
 
			try {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.writeparttwoofwordintable);
			handler = new Handler();
			timer = new Timer();

			// First run after 2000 ms, then every 3000 ms, but startSoundTask cancels the timer on
			// its first run, so the intro starts once.
			timer.schedule(new TimerTask() {
				@Override
				public void run() {
					startSoundOnUi();
				}
			}, 2000, 3000);

			((ImageView) findViewById(R.id.homebut)).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Stops a pending intro; CLEAR_TOP returns to an existing MainActivity
					// instance in the task by closing the activities above it.
					timer.cancel();
					Intent myIntent = new Intent(getApplicationContext(),
							MainActivity.class);
					myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(myIntent);

				}
			});

			//Replays the intro sound when it is not already playing.
			((ImageView) findViewById(R.id.listen)).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					try {
						// Only acts once the intro has been started; the new player has no
						// completion listener, so replaying does not start the background track
						// again.
						if (mediaPlayer != null) {
							if (mediaPlayer.isPlaying() != true) {
								mediaPlayer.release();
								mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.startgametext);
								mediaPlayer.start();
							}
						}
					} catch (Exception e) {

					}
				}
			});

			//SoundPool must initialize
			soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);

			// bindViews must run before the sizing methods, since it reads screenWidth and finds
			// the buttons they resize.
			bindViews();
			sizeKeyRowA();
			sizeKeyRowB();
			sizeKeyRowC();
			sizeBottomRow();

			Typeface fontTypeface = Typeface.createFromAsset(getAssets(),
					"BKoodkBd.ttf");

			nextButton = (Button) findViewById(R.id.nextButton);
			checkButton = (Button) findViewById(R.id.checkButton);
			firstChoiceButton = (Button)findViewById(R.id.firstChoiceButton);
			secondChoiceButton = (Button)findViewById(R.id.secondChoiceButton);
			thirdChoiceButton = (Button)findViewById(R.id.thirdChoiceButton);

			firstInput = (EditText) findViewById(R.id.firstDynamicInput);
			// Each input gets the touch listener so a tap focuses it and opens the custom keyboard
			// instead of the system one.
			firstInput.setOnTouchListener(this);
			firstInput.setOnFocusChangeListener(this);
			firstInput.setOnClickListener(this);

			secondInput = (EditText) findViewById(R.id.secondDynamicInput);
			secondInput.setOnTouchListener(this);
			secondInput.setOnFocusChangeListener(this);
			secondInput.setOnClickListener(this);

			thirdInput = (EditText) findViewById(R.id.thirdDynamicInput);
			thirdInput.setOnTouchListener(this);
			thirdInput.setOnFocusChangeListener(this);
			thirdInput.setOnClickListener(this);

			secondChoiceButton.setTypeface(fontTypeface);
            firstChoiceButton.setTypeface(fontTypeface);
            thirdChoiceButton.setTypeface(fontTypeface);
			firstInput.setTypeface(fontTypeface);
			secondInput.setTypeface(fontTypeface);
			thirdInput.setTypeface(fontTypeface);
			checkButton.setOnClickListener(this);
			nextButton.setOnClickListener(this);

			firstPanel = (RelativeLayout) findViewById(R.id.firstPanel);
			secondPanel = (RelativeLayout) findViewById(R.id.secondPanel);

			thirdInput.setBackgroundResource(R.drawable.minituioptions);
			secondInput.setBackgroundResource(R.drawable.minituioptions);
			firstInput.setBackgroundResource(R.drawable.minituioptions);

			//generate first item in layout:
			nextWordTask.run();

			// Keeps the system keyboard hidden from the start, since input comes only from the
			// custom keys.
			adjustInputMode();
		} catch (Exception ex) {
			ex.printStackTrace();
 		}
 
	}

    @Override
    protected void onStop() {
        super.onStop();

        // Only a finishing activity drops its images; a plain stop keeps them for when it is shown
        // again.
        if (!isFinishing())
            return;

        // When stopped while finishing, drops the drawables of every direct ImageView child of
        // this layout so their bitmaps are not kept.
        RelativeLayout ll = (RelativeLayout)findViewById(R.id.WrapLayoutWrite);

        for (int i = 0; i<ll.getChildCount(); i++)
        {
            if(ll.getChildAt(i) instanceof ImageView)
            {
                ImageView iv = (ImageView)ll.getChildAt(i);

                Log.e(getClass().getSimpleName(),"umad tuuu");

                iv.setImageDrawable(null);
                iv.setBackgroundResource(0);

            }

        }
    }

    /**
     * Loads word set number currentWordIndex: three words on the choice buttons, the three
     * expected answers, and empty inputs. Each answer is a run of letters found inside the word on
     * the matching button, for example index 0 shows بادام and expects دام. An index outside 0 to
     * 16 matches no branch and leaves the previous word in place.
     */
    public  void showCurrentWord() {

		if (currentWordIndex == 0) // well, first word in the table
		{

			firstChoiceButton.setText("بادام");
			secondChoiceButton.setText("آمد");
			thirdChoiceButton.setText("آرامش");

			expectedFirst = "دام";
			expectedSecond = "مد";
			expectedThird = "را";

			firstInput.setText("");
			secondInput.setText("");
			thirdInput.setText("");

		} else if (currentWordIndex == 1)   // well, second word in the table
		{
            firstChoiceButton.setText("آرش");
            secondChoiceButton.setText("خانه");
            thirdChoiceButton.setText("اینجا");

			expectedFirst = "رش";
			expectedSecond = "نه";
			expectedThird = "جا";

            firstInput.setText("");
            secondInput.setText("");
            thirdInput.setText("");

		} else if (currentWordIndex == 2)   // well, third word in the table
		{

			firstChoiceButton.setText("قورباغه");
			secondChoiceButton.setText("نیما");
			thirdChoiceButton.setText("زرافه");

			expectedFirst = "با";
			expectedSecond = "ما";
			expectedThird = "را";

            firstInput.setText("");
            secondInput.setText("");
            thirdInput.setText("");

		} else if (currentWordIndex == 3)
		{

			firstChoiceButton.setText("آچار");
			secondChoiceButton.setText("تمساح");
			thirdChoiceButton.setText("جوجه");

			expectedFirst = "چار";
			expectedSecond = "ساح";
			expectedThird = "جه";


            firstInput.setText("");
            secondInput.setText("");
            thirdInput.setText("");

		} else if (currentWordIndex == 4)
		{

			firstChoiceButton.setText("میلاد");
			secondChoiceButton.setText("راکت");
			thirdChoiceButton.setText("آموزش");

			expectedFirst = "لاد";
			expectedSecond = "کت";
			expectedThird = "مو";


            firstInput.setText("");
            secondInput.setText("");
            thirdInput.setText("");

		} else if (currentWordIndex == 5)
		{

			firstChoiceButton.setText("لیوان");
			secondChoiceButton.setText("آشپز");
			thirdChoiceButton.setText("سوزن");

			expectedFirst = "وان";
			expectedSecond = "پز";
			expectedThird = "زن";

            firstInput.setText("");
            secondInput.setText("");
            thirdInput.setText("");

		} else if (currentWordIndex == 6)
		{
			firstChoiceButton.setText("نارنجی");
			secondChoiceButton.setText("قرمز");
			thirdChoiceButton.setText("پروانه");

			expectedFirst = "رن";
			expectedSecond = "مز";
			expectedThird = "وا";

            firstInput.setText("");
            secondInput.setText("");
            thirdInput.setText("");

		} else if (currentWordIndex == 7)
		{

			firstChoiceButton.setText("راه آهن");
			secondChoiceButton.setText("داور");
			thirdChoiceButton.setText("غواص");

			expectedFirst = "آ";
			expectedSecond = "ور";
			expectedThird = "واص";

            firstInput.setText("");
            secondInput.setText("");
            thirdInput.setText("");

		} else if (currentWordIndex == 8)
		{

			firstChoiceButton.setText("دوچرخه");
			secondChoiceButton.setText("صدف");
			thirdChoiceButton.setText("جوجه تیغی");

			expectedFirst = "چر";
			expectedSecond = "دف";
			expectedThird = "جه";

            firstInput.setText("");
            secondInput.setText("");
            thirdInput.setText("");

		}else if (currentWordIndex == 9)
		{


			firstChoiceButton.setText("عنکبوت");
			secondChoiceButton.setText("ماهی");
			thirdChoiceButton.setText("بشقاب");

			expectedFirst = "ک";
			expectedSecond = "هی";
			expectedThird = "قاب";

            firstInput.setText("");
            secondInput.setText("");
            thirdInput.setText("");

		}
		else if (currentWordIndex == 10)
		{

			firstChoiceButton.setText("لک لک");
			secondChoiceButton.setText("عینک");
			thirdChoiceButton.setText("کبوتر");

			expectedFirst = "لک";
			expectedSecond = "نک";
			expectedThird = "بو";

            firstInput.setText("");
            secondInput.setText("");
            thirdInput.setText("");

		}
		else if (currentWordIndex == 11)
		{


            firstChoiceButton.setText("آهو");
            secondChoiceButton.setText("خورشید");
            thirdChoiceButton.setText("صندوق");

			expectedFirst =    "هو";
			expectedSecond =   "شید";
			expectedThird =    "دوق";

            firstInput.setText("");
            secondInput.setText("");
            thirdInput.setText("");

		}
		else if (currentWordIndex == 12)
		{


            firstChoiceButton.setText("ناظم");
            secondChoiceButton.setText("کشاورز");
            thirdChoiceButton.setText("قاشق");

			expectedFirst = "ظم";
			expectedSecond = "شا";
			expectedThird = "شق";

            firstInput.setText("");
            secondInput.setText("");
            thirdInput.setText("");

		}
		else if (currentWordIndex == 13)
		{

            firstChoiceButton.setText("گوزن");
            secondChoiceButton.setText("کلاغ");
            thirdChoiceButton.setText("قوری");

			expectedFirst = "وزن";
			expectedSecond = "لاغ";
			expectedThird  = "ری";

            firstInput.setText("");
            secondInput.setText("");
            thirdInput.setText("");

		}
		else if (currentWordIndex ==14)
		{

            firstChoiceButton.setText("پنیر");
            secondChoiceButton.setText("حامد");
            thirdChoiceButton.setText("سینی");

			expectedFirst = "نیر";
			expectedSecond = "مد";
			expectedThird = "نی";

            firstInput.setText("");
            secondInput.setText("");
            thirdInput.setText("");

		}
		else if (currentWordIndex ==15)
		{

            firstChoiceButton.setText("لیوان");
            secondChoiceButton.setText("تقویم");
            thirdChoiceButton.setText("کارنامه");

			expectedFirst = "وان";
			expectedSecond = "ویم";
			expectedThird = "نا";

            firstInput.setText("");
            secondInput.setText("");
            thirdInput.setText("");
		}
		else if (currentWordIndex == 16)
		{


            firstChoiceButton.setText("پرده");
            secondChoiceButton.setText("قورباغه");
            thirdChoiceButton.setText("زباله");

			expectedFirst = "ده";
			expectedSecond = "با";
			expectedThird = "با";

            firstInput.setText("");
            secondInput.setText("");
            thirdInput.setText("");

		}

	}

	/**
	 * Cancels the intro timer, pauses whichever players are running and then frees the sound pool.
	 */
	@Override
	protected void onPause() {
		try {
			super.onPause();
			// The intro timer is cancelled while hidden and scheduled again in onResume if the
			// intro has not started.
			timer.cancel();
			timerStopped = true;

			if (mediaPlayer != null) {
				if (mediaPlayer.isPlaying()) {
					mediaPlayer.pause();
				}
			}



			if (backgroundPlayer != null) {
				if (backgroundPlayer.isPlaying()) {
					backgroundPlayer.pause();

				}
			}

			// Releases the pool when the activity is finishing, after both players are paused.
			if(isFinishing() && soundPool != null)
				soundPool.release(); //end release

            // getRunningTasks(1) returns the top task; whichever package owns it, both branches
            // release the pool and null it, so onResume builds a new one. If the list is empty the
            // pool is kept.
            Context context = getApplicationContext();
            ActivityManager am = (ActivityManager)context.getSystemService(ACTIVITY_SERVICE);
            List< ActivityManager.RunningTaskInfo > taskInfo = am.getRunningTasks(1);

            // checks whether the top task belongs to another application
            if (!taskInfo.isEmpty()) {
                if (!taskInfo.get(0).topActivity.getPackageName().equals(context.getPackageName())) {
                    if (soundPool != null) {
                        soundPool.release();
                        soundPool = null;
                    }
                }
                else if ( soundPool != null) {
                    soundPool.release();
                    soundPool = null;
                }
            }

        } catch (Exception e) {
		}
    }

	/**
	 * Rebuilds the sound pool when onPause released it, then restarts the intro or the background
	 * music, whichever was active.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		if (soundPool == null)
			soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
		// An intro paused before it completed is resumed, so its completion starts the music.
		if (mediaPlayer != null && backgroundPlayer == null)
			mediaPlayer.start();
		if (backgroundPlayer != null && !backgroundPlayer.isPlaying())
			backgroundPlayer.start();
		// A null mediaPlayer means the intro never started, so the one-shot timer is scheduled
		// again with the same 2000 ms delay.
		if (timerStopped && mediaPlayer == null) {
			timerStopped = false;
			timer = new Timer();
			timer.schedule(new TimerTask() {
				@Override
				public void run() {
					startSoundOnUi();
				}
			}, 2000, 3000);
		}
	}

	/**
	 * Removes the pending auto-advance post so nextWordTask stops reposting, then frees both media
	 * players.
	 */
	@Override
	protected void onDestroy() {
		try {
			Log.e("sound status", "2");

			if (handler != null)
				handler.removeCallbacks(nextWordTask);

			if (mediaPlayer != null) {
				mediaPlayer.release();
				mediaPlayer = null;
			}

			if (backgroundPlayer != null) {
				backgroundPlayer.release();
				backgroundPlayer = null;
			}

			super.onDestroy();

		} catch (Exception ex) {

		}

	}

	/**
	 * Timer tasks run on the timer's own thread, so the sound task is handed to the UI thread to
	 * create and start the player.
	 */
	final void startSoundOnUi() {
		runOnUiThread(startSoundTask);
	}

	/**
	 * Takes the next index from the shuffled list, refilling it when empty, then shows that word
	 * and schedules itself again. Example: if the shuffle gives [5, 0, 12, ...], word 5 shows with
	 * 16 left; after all 17 are used the next run reshuffles.
	 */
	private Runnable nextWordTask = new Runnable() {
		@Override
		public void run() {

			// The null case is only the first run; afterwards pendingIndexes refers to indexPool,
			// which is empty exactly when size is 0, so shuffleIndexes refills it without
			// duplicate indexes.
			if(pendingIndexes != null)
			{
				if(pendingIndexes.size() <= 0)
				{
					pendingIndexes = shuffleIndexes();
					currentWordIndex = pendingIndexes.remove(0);
				}
				else
				{
					currentWordIndex = pendingIndexes.remove(0);
				}
			}
			else
			{
				pendingIndexes = shuffleIndexes();
				currentWordIndex = pendingIndexes.remove(0);
			}

			Log.e("parttwo","ghable fill e run");

			// Cleared before the new word is shown so a field marked correct for the old word does
			// not count for the new one.
			firstCorrect = false;
			secondCorrect = false;
			thirdCorrect = false;

			showCurrentWord();

			// Each run posts one more run after refreshDelayMs, so callers that run it directly
			// first remove the pending post.
			handler.postDelayed(this, refreshDelayMs);
		}
	};

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.best_menu, menu);
		// Returning false means the inflated menu is not displayed.
		return false;
	}

	/**
	 * Plays the intro clip and cancels the timer on its first run. The mediaPlayer it sets stays
	 * non-null, which onResume and the listen button use to tell that the intro has started.
	 */
	private Runnable startSoundTask = new Runnable() {
		@Override
		public void run() {

			Log.e("aaaa", "bbbbbb");
			mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.startgametext);
			mediaPlayer.start();

			// The background track starts only once the intro finishes, loops, and uses the volume
			// held in MainActivity.
			mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mp) {
					backgroundPlayer = MediaPlayer.create(WritePartTwoOfWordInTable.this, R.raw.kids);
					backgroundPlayer.setLooping(true);
					backgroundPlayer.setVolume(MainActivity.volume, MainActivity.volume);
					backgroundPlayer.start();
				}
			});
			timer.cancel();
		}
	};

	/**
	 * Adds 0 to 16 to indexPool, shuffles it in place and returns the same list, not a copy.
	 * Called only when the pool is empty; called on a filled pool it would hold each index twice.
	 */
	public List<Integer> shuffleIndexes() {

		for (int i = 0; i < wordCount; i++) {
			indexPool.add(i);
		}

		Collections.shuffle(indexPool);
		return indexPool;
	}

	@Override
	public void onBackPressed() {
		// Cancelled on every back press, including one that only hides the keyboard panels.
		timer.cancel();

		// With the panels shown, back only hides them; a second press leaves the activity. If
		// firstPanel is null, back does nothing.
		if(firstPanel != null){
			if (firstPanel.isShown()) {
				hidePanels();
			} else {
				timer.cancel();
				super.onBackPressed();
				this.finish();
			}
		}

	}

	@Override
	public boolean onTouch(View view, MotionEvent arg1) {
		// Focus is requested by hand because returning true below consumes the touch, so the
		// field's own touch handling does not run.
		if (view == firstInput) {
			firstInput.requestFocus();

			adjustInputMode();
			showPanels();
		}
		if (view == secondInput) {
			secondInput.requestFocus();

			adjustInputMode();
			showPanels();
        }
		if (view == thirdInput) {
			thirdInput.requestFocus();

			adjustInputMode();
			showPanels();
		}
		// Consuming the event keeps the system keyboard and cursor handling out; the custom panels
		// are the only input.
		return true;
	}

	/**
	 * Handles the check and next buttons, the hide and backspace keys, and treats every other view
	 * as a letter key.
	 */
	@Override
	public void onClick(View view) {
		if (view == checkButton) {
			// Matching uses equalsIgnoreCase. A field found correct stays correct on later checks
			// even if its text is edited, until all three are correct together or the next word is
			// shown.
			if (firstInput.getText().toString().equalsIgnoreCase(expectedFirst)) {
				firstCorrect = true;
				firstInput.setBackgroundResource(R.drawable.minituioptions);
			}
			if (secondInput.getText().toString().equalsIgnoreCase(expectedSecond)) {
				secondCorrect = true;
				secondInput.setBackgroundResource(R.drawable.minituioptions);
			}
			if (thirdInput.getText().toString().equalsIgnoreCase(expectedThird)) {
				thirdCorrect = true;
				thirdInput.setBackgroundResource(R.drawable.minituioptions);
			}
			// A word is finished only when all three flags are true; they may have been set over
			// several checks.
			if (firstCorrect && secondCorrect && thirdCorrect) {
				firstCorrect = false;
				secondCorrect = false;
				thirdCorrect = false;
				thirdInput.setBackgroundResource(R.drawable.minituioptions);
				secondInput.setBackgroundResource(R.drawable.minituioptions);
				firstInput.setBackgroundResource(R.drawable.minituioptions);

				handler.removeCallbacks(nextWordTask); // keeps one auto-advance chain, as the sibling games do
				nextWordTask.run();

				// A random praise clip is loaded and then played from the load listener, since
				// SoundPool can only play a sample once loading ends.
				soundIds[1] = soundPool.load(getApplicationContext(), correctSoundResIds[random.nextInt(correctSoundResIds.length)], 1);
				soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
					@Override
					public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
						// Plays only when 2000 ms have passed since the last clip; e.g. a second
						// check 1500 ms after the first stays silent.
						if (System.currentTimeMillis() >= lastSoundTime + 2000) {
							lastSoundTime = System.currentTimeMillis();
							soundPool.play(soundIds[1], 100.0f, 100.0f, 1, 0, 1f);
						}
					}
				});
			} else {
				// Only fields not yet found correct get the error background; those already
				// correct keep the normal one.
				if (!firstCorrect) {
					firstInput.setBackgroundResource(R.drawable.minituioptionserror);
				}
				if (!secondCorrect) {
					secondInput.setBackgroundResource(R.drawable.minituioptionserror);
				}
				if (!thirdCorrect) {
					thirdInput.setBackgroundResource(R.drawable.minituioptionserror);
				}
				// Each load replaces the pool's one load listener, so the latest listener plays
				// whichever clip id its slot holds.
				soundIds[2] = soundPool.load(getApplicationContext(), wrongSoundResIds[random.nextInt(wrongSoundResIds.length)], 1);
				soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
					@Override
					public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
						if (System.currentTimeMillis() >= lastSoundTime + 2000) {
							lastSoundTime = System.currentTimeMillis();
							soundPool.play(soundIds[2], 100.0f, 100.0f, 1, 0, 1f);
						}
					}
				});
			}
		} else if (view == nextButton) {
			// Skips the word without checking; the flags are cleared inside nextWordTask.
			thirdInput.setBackgroundResource(R.drawable.minituioptions);
			secondInput.setBackgroundResource(R.drawable.minituioptions);
			firstInput.setBackgroundResource(R.drawable.minituioptions);

			handler.removeCallbacks(nextWordTask); // keeps one auto-advance chain, as the sibling games do
			nextWordTask.run();
		} else if (view == hidePanelsButton) {
			hidePanels();
		} else if (view == backspaceButton) {
			deleteLastChar(view);
		} else {
			// Letter keys, the space key and the inputs' own clicks land here; a view with no
			// String tag appends nothing.
			appendKeyTag(view);
		}
	}

	/**
	 * Only focus gains change the flags; a focus loss is ignored, so the flags keep naming the
	 * last input that gained focus.
	 */
	@Override
	public void onFocusChange(View view, boolean focus) {
		if (view == firstInput && focus) {
			firstFocused = true;
			secondFocused = false;
			thirdFocused = false;
		} else if (view == secondInput && focus) {
			secondFocused = true;
			firstFocused = false;
			thirdFocused = false;
		} else if (view == thirdInput && focus) {
			thirdFocused = true;
			firstFocused = false;
			secondFocused = false;
		}
	}

	// insert letter into edit text
	private void appendKeyTag(View view) {
		//get content based on tag
		if (firstFocused) {
			// The key's tag holds the text to insert, which is appended to the end of the input
			// chosen by the focus flags.
			String letterTag = (String) view.getTag();
			if (letterTag != null)
				firstInput.append(letterTag);
		} else if (secondFocused) {
			String letterTag = (String) view.getTag();
			if (letterTag != null)
				secondInput.append(letterTag);
		} else if (thirdFocused) {
			String letterTag = (String) view.getTag();
			if (letterTag != null)
				thirdInput.append(letterTag);
		}
	}

	/**
	 * Removes the last character of the focused input. Clearing and appending the shorter text
	 * leaves the cursor at the end; an empty field is left unchanged.
	 */
	private void deleteLastChar(View view) {
		if (firstFocused) {
			CharSequence current = firstInput.getText();
			if (current != null && current.length() > 0) {
				firstInput.setText("");
				firstInput.append(current.subSequence(0, current.length() - 1));
			}
		} else if (secondFocused) {
			CharSequence current = secondInput.getText();
			if (current != null && current.length() > 0) {
				secondInput.setText("");
				secondInput.append(current.subSequence(0, current.length() - 1));
			}
		} else if (thirdFocused) {
			CharSequence current = thirdInput.getText();
			if (current != null && current.length() > 0) {
				thirdInput.setText("");
				thirdInput.append(current.subSequence(0, current.length() - 1));
			}
		}
	}

	private void showPanels() {
		// Both panels make up the custom keyboard and are shown and hidden together.
		firstPanel.setVisibility(RelativeLayout.VISIBLE);
		secondPanel.setVisibility(RelativeLayout.VISIBLE);
	}

	private void hidePanels() {
		firstPanel.setVisibility(RelativeLayout.INVISIBLE);
		secondPanel.setVisibility(RelativeLayout.INVISIBLE);
	}

	/**
	 * ALWAYS_HIDDEN keeps the system keyboard closed while an input has focus.
	 */
	private void adjustInputMode() {
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
	}

	//dynamic sizing -begin
	private void sizeKeyRowA() {
		//calculate target width
		keyWidth = screenWidth / 13;
		// Top row: e.g. a 1080 px screen gives 1080 / 13 = 83, minus 15 = 68 px per key, with key
		// 22 at 71 px.
		keyWidth -= 15;
		//size key A1
		keyButtons[16].setWidth(keyWidth);
		//size key A2
		keyButtons[22].setWidth(keyWidth + 3);
		//size key A3
		keyButtons[4].setWidth(keyWidth);
		//size key A4
		keyButtons[17].setWidth(keyWidth);
		//size key A5
		keyButtons[19].setWidth(keyWidth);
		//size key A6
		keyButtons[24].setWidth(keyWidth);
		//size key A7
		keyButtons[20].setWidth(keyWidth);
		//size key A8
		keyButtons[8].setWidth(keyWidth);
		//size key A9
		keyButtons[14].setWidth(keyWidth);
		//size key A10
		keyButtons[15].setWidth(keyWidth);

		// setHeight takes pixels, so each key is 50 px tall whatever the screen density.
		keyButtons[16].setHeight(50);
		keyButtons[22].setHeight(50);
		keyButtons[4].setHeight(50);
		keyButtons[17].setHeight(50);
		keyButtons[19].setHeight(50);
		keyButtons[24].setHeight(50);
		keyButtons[20].setHeight(50);
		keyButtons[8].setHeight(50);
		keyButtons[14].setHeight(50);
		keyButtons[15].setHeight(50);
	}

	/**
	 * Second row uses a tenth of the width, e.g. 108 px on a 1080 px screen.
	 */
	private void sizeKeyRowB() {
		//calculate target width
		keyWidth = screenWidth / 10; //spread over 10 columns - 10/10
		//size key B1
		keyButtons[0].setWidth(keyWidth);
		//size key B2
		keyButtons[18].setWidth(keyWidth);
		//size key B3
		keyButtons[3].setWidth(keyWidth);
		//size key B4
		keyButtons[5].setWidth(keyWidth);
		//size key B5
		keyButtons[6].setWidth(keyWidth);
		//size key B6
		keyButtons[7].setWidth(keyWidth);
		//size key B7
		keyButtons[26].setWidth(keyWidth);
		//size key B8
		keyButtons[9].setWidth(keyWidth);
		//size key B9
		keyButtons[10].setWidth(keyWidth);
		//size key B10
		keyButtons[11].setWidth(keyWidth);

		keyButtons[26].setWidth(keyWidth);

		keyButtons[0].setHeight(50);
		keyButtons[18].setHeight(50);
		keyButtons[3].setHeight(50);
		keyButtons[5].setHeight(50);
		keyButtons[6].setHeight(50);
		keyButtons[7].setHeight(50);
		keyButtons[9].setHeight(50);
		keyButtons[10].setHeight(50);
		keyButtons[11].setHeight(50);
		keyButtons[26].setHeight(50);
	}

	/**
	 * Third row uses a twelfth of the width, e.g. 90 px on a 1080 px screen, and the backspace key
	 * shares this size.
	 */
	private void sizeKeyRowC() {
		//calculate target width
		keyWidth = screenWidth / 12; //spread over 12 columns
		//size key C1
		keyButtons[25].setWidth(keyWidth);
		//size key C2
		keyButtons[23].setWidth(keyWidth);
		//size key C3
		keyButtons[2].setWidth(keyWidth);
		//size key C4
		keyButtons[21].setWidth(keyWidth);
		//size key C5
		keyButtons[1].setWidth(keyWidth);
		//size key C6
		keyButtons[13].setWidth(keyWidth);
		//size key C7
		keyButtons[12].setWidth(keyWidth);
		//size key C8
		keyButtons[27].setWidth(keyWidth);
		//size key C9
		keyButtons[28].setWidth(keyWidth);
		//size backspace button
		backspaceButton.setWidth(keyWidth);

		keyButtons[25].setHeight(50);
		keyButtons[23].setHeight(50);
		keyButtons[2].setHeight(50);
		keyButtons[21].setHeight(50);
		keyButtons[1].setHeight(50);
		keyButtons[13].setHeight(50);
		keyButtons[12].setHeight(50);
		keyButtons[27].setHeight(50);
		keyButtons[28].setHeight(50);
		backspaceButton.setHeight(50);
	}

	/**
	 * Bottom row: space is four tenths of the width and the hide key is twice a key (keyWidth +
	 * keyWidth / 1), e.g. 432 and 216 px on a 1080 px screen. Keys 32 to 35 are not resized by any
	 * sizing method and keep their layout sizes.
	 */
	private void sizeBottomRow() {
		//calculate target width
		keyWidth = screenWidth / 10;
		//part 1 - space button
		spaceButton.setWidth(keyWidth * 4);
		spaceButton.setHeight(50);
		//part 2 - three keys
		keyButtons[29].setWidth(keyWidth);
		keyButtons[29].setHeight(50);
		keyButtons[30].setWidth(keyWidth);
		keyButtons[30].setHeight(50);
		keyButtons[31].setHeight(50);
		keyButtons[31].setWidth(keyWidth);
		hidePanelsButton.setWidth(keyWidth + keyWidth / 1);
		hidePanelsButton.setHeight(50);
	}

	//dynamic sizing -end
	private void bindViews() {
		// Reads the display width in pixels for the sizing methods, then looks up all 36 letter
		// keys plus the space and backspace keys.
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		screenWidth = metrics.widthPixels; //use for button sizing
		keyButtons[0] = (Button) findViewById(R.id.aButton);
		keyButtons[1] = (Button) findViewById(R.id.eButton);
		keyButtons[2] = (Button) findViewById(R.id.etButton);
		keyButtons[3] = (Button) findViewById(R.id.beButton);
		keyButtons[4] = (Button) findViewById(R.id.faButton);
		keyButtons[5] = (Button) findViewById(R.id.baButton);
		keyButtons[6] = (Button) findViewById(R.id.poButton);
		keyButtons[7] = (Button) findViewById(R.id.teButton);
		keyButtons[8] = (Button) findViewById(R.id.geButton);
		keyButtons[9] = (Button) findViewById(R.id.kafButton);
		keyButtons[10] = (Button) findViewById(R.id.lamButton);
		keyButtons[11] = (Button) findViewById(R.id.mimButton);
		keyButtons[12] = (Button) findViewById(R.id.zalButton);
		keyButtons[13] = (Button) findViewById(R.id.yeButton);
		keyButtons[14] = (Button) findViewById(R.id.datButton);
		keyButtons[15] = (Button) findViewById(R.id.ayinButton);
		keyButtons[16] = (Button) findViewById(R.id.aliphButton);
		keyButtons[17] = (Button) findViewById(R.id.beButton4);
		keyButtons[18] = (Button) findViewById(R.id.paButton);
		keyButtons[19] = (Button) findViewById(R.id.pehButton);
		keyButtons[20] = (Button) findViewById(R.id.wowButton);
		keyButtons[21] = (Button) findViewById(R.id.yayhoveiButton);
		keyButtons[22] = (Button) findViewById(R.id.oAliphButton);
		keyButtons[23] = (Button) findViewById(R.id.uButton);
		keyButtons[24] = (Button) findViewById(R.id.haButton);
		keyButtons[25] = (Button) findViewById(R.id.ooButton);
		keyButtons[26] = (Button) findViewById(R.id.seButton);
		keyButtons[27] = (Button) findViewById(R.id.sheButton);
		keyButtons[28] = (Button) findViewById(R.id.sadButton);
		keyButtons[29] = (Button) findViewById(R.id.tehButton);
		keyButtons[30] = (Button) findViewById(R.id.kehButton);
		keyButtons[31] = (Button) findViewById(R.id.shin40Button);
		keyButtons[32] = (Button) findViewById(R.id.ghafButton);
		keyButtons[33] = (Button) findViewById(R.id.sinButton);
		keyButtons[34] = (Button) findViewById(R.id.shenButton);
		keyButtons[35] = (Button) findViewById(R.id.qafButton);
		spaceButton = (Button) findViewById(R.id.spaceButton);
		backspaceButton = (Button) findViewById(R.id.backspaceButton);
		Typeface fontTypeface = Typeface.createFromAsset(getAssets(), "BKoodkBd.ttf");

		// Every key shares the activity as its click listener and gets the same asset font; a
		// missing layout id would make this loop throw, and onCreate's catch would end setup
		// there.
		for (int i = 0; i < keyButtons.length; i++) {
			keyButtons[i].setOnClickListener(this);
			keyButtons[i].setTypeface(fontTypeface);
		}

		spaceButton.setOnClickListener(this);
		backspaceButton.setOnClickListener(this);
		//hidePanelsButton
		hidePanelsButton = (Button) findViewById(R.id.hidePanelsButton);
		// Looked up last but before sizeBottomRow runs, which resizes it.
		hidePanelsButton.setOnClickListener(this);
	}
}
