/*
 * Runs one round of a matching game with twelve words and six letter labels: onCreate picks one of
 * six themes through pickUniqueIndex, fills the labels, and builds cellGroup arrays that tie each
 * word cell to two answer cells. One-shot global layout listeners record each cell's screen
 * position, a touch listener set on the root layout takes the touches, and isTouchInside hit-tests
 * a screen point against a view with a margin. A Timer started in onCreate calls scheduleRefresh
 * from its own thread, which sets refreshStarted and posts refreshRunnable to the UI thread;
 * onPause cancels the timer and onResume builds a new one only while no tick has fired. startRound
 * runs once, showing the panels and loading a random sample into soundPool, after which the replay
 * button can play it. effectPlayer, bgmPlayer and soundPool are paused in onPause and released in
 * onDestroy, with soundPool also released earlier when the activity is finishing or another
 * package's task is on top.
 */
package com.Eldalin.learnalphabet;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Menu;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.Timer;

/**
 * Serves as the home button's click listener and as the slide animation's listener, whose three
 * callbacks do nothing.
 */
public class FillTableWithWords extends Activity implements OnClickListener, Animation.AnimationListener {

	/**
	 * Theme indices already returned by pickUniqueIndex; it belongs to the instance, so each new
	 * activity starts with it empty and its first pick can be any index.
	 */
	Set<Integer> usedIndices = new HashSet<Integer>();
	Timer refreshTimer;
	/**
	 * onPause sets refreshTimerStopped and the first timer tick sets refreshStarted; onResume
	 * reschedules only when the first is true and the second false.
	 */
	boolean refreshTimerStopped = false, refreshStarted = false;
	TextView wordLabel0, wordLabel1, wordLabel2, wordLabel3, wordLabel4, wordLabel5, wordLabel6, wordLabel7, wordLabel8,
			wordLabel9, wordLabel10, wordLabel11;
	TextView letterLabel0, letterLabel1, letterLabel2, letterLabel3, letterLabel4, letterLabel5;
	View wordCell0, wordCell1, wordCell2, wordCell3, wordCell4, wordCell5, wordCell6, wordCell7, wordCell8, wordCell9,
			wordCell10, wordCell11;
	View answerCell0, answerCell1, answerCell2, answerCell3, answerCell4, answerCell5, answerCell6, answerCell7,
			answerCell8, answerCell9, answerCell10, answerCell11;
	/**
	 * Number of themes pickUniqueIndex draws from, 0 to 5; onCreate has a branch for each, and an
	 * index without one would leave the labels at their layout text and every cellGroup null.
	 */
	int indexCount = 6;
	int lastIndex = -1;
	Random random = new Random();
	/**
	 * Hit-test slack in pixels, 10 dp converted in onCreate; isTouchInside widens each side of a
	 * view by this much.
	 */
	private int touchMargin;
	/**
	 * onResume starts effectPlayer rather than bgmPlayer when a tick has fired and bgmPlayer is
	 * still null; both are paused in onPause and released and nulled in onDestroy.
	 */
	MediaPlayer effectPlayer, bgmPlayer;
	boolean draggingGroup0, draggingGroup1, draggingGroup2, draggingGroup3, draggingGroup4, draggingGroup5,
			draggingGroup6, draggingGroup7, draggingGroup8;
	boolean placedGroup0 = false, placedGroup1 = false, placedGroup2 = false, placedGroup3 = false,
			placedGroup4 = false, placedGroup5 = false, placedGroup6 = false, placedGroup7 = false, placedGroup8 = false,
			placedGroup9 = false, placedGroup10 = false, placedGroup11 = true;
	/**
	 * Slot 1 holds the latest word sound, and from startRound on the end sound, which the replay
	 * button plays. Slot 2 holds the latest wrong-drop sound.
	 */
	int[] soundIds = new int[10];

	int[] wordSoundIds = { 2131034119, 2131034236, 2131034167, 2131034302, 2131034115, 2131034116,
			2131034267, 2131034120, 2131034208, 2131034248 };
	int[] successSoundIds = { 2131034165, 2131034171, 2131034172, 2131034213, 2131034344 };
	/**
	 * startRound loads a random entry of this four-element array, index 0 to 3 from
	 * random.nextInt(4), as a SoundPool resource id.
	 */
	int[] errorSoundIds = { 2131034332, 2131034331, 2131034248, 2131034115 };

	/**
	 * Screen pixel positions of the answer cells, each written once by that cell's layout
	 * listener, as FillTableWithWords$10 and $11 do for cells 7 and 8; they read 0 until the first
	 * layout pass.
	 */
	int answerCell7X, answerCell7Y, answerCell8X, answerCell8Y;
	/**
	 * Set once by startRound and never cleared in this class; it makes later startRound calls
	 * no-ops and lets the replay button play soundIds[1].
	 */
	boolean soundLoading = false;
	int answerCell0X, answerCell0Y, answerCell1X, answerCell1Y, answerCell2X;
	int wordCell3Y, wordCell4X, wordCell4Y, wordCell5X, wordCell5Y, wordCell6X, wordCell6Y, wordCell7X, wordCell7Y,
			wordCell8X, wordCell8Y, wordCell9X, wordCell9Y, wordCell10X, wordCell10Y, wordCell11X, wordCell11Y;
	int answerCell2Y, answerCell3X, answerCell3Y, answerCell4X, answerCell4Y, answerCell5X, answerCell5Y, answerCell6X,
			answerCell6Y;
	ImageView replayButton, homeButton, optionButton1, optionButton2, optionButton3;
	protected long lastEventTime = 0;

	Animation slideAnimation;
	private RelativeLayout panelLayout, secondPanelLayout;

	int answerCell9X, answerCell9Y, answerCell10X, answerCell10Y, answerCell11X, answerCell11Y, wordCell0X, wordCell0Y,
			wordCell1X, wordCell1Y, wordCell2X, wordCell2Y, wordCell3X;
	SoundPool soundPool;
	/**
	 * Built per theme in onCreate: element 0 is the word cell, elements 1 and 2 are answerCellN
	 * and answerCellN+6, where letterLabelN shows the word's first letter.
	 */
	View[] cellGroup0, cellGroup1, cellGroup2, cellGroup3, cellGroup4, cellGroup5, cellGroup6, cellGroup7, cellGroup8,
			cellGroup9, cellGroup10, cellGroup11;
	Point[] pointGroup0, pointGroup1, pointGroup2, pointGroup3, pointGroup4, pointGroup5, pointGroup6, pointGroup7,
			pointGroup8, pointGroup9, pointGroup10, pointGroup11;
	/**
	 * Theme from pickUniqueIndex, 0 to 5; selects the words, the letters and the cell grouping in
	 * onCreate.
	 */
	int themeIndex;
	boolean draggingGroup9, draggingGroup10, draggingGroup11, targetFilled0, targetFilled1, targetFilled2, targetFilled3,
			targetFilled4, targetFilled5, targetFilled6, targetFilled7, targetFilled8, targetFilled9, targetFilled10,
			targetFilled11;

	/**
	 * Views are looked up before the theme branches because each cellGroup array copies the
	 * references present when it is built. Everything runs inside one try, so an exception, such
	 * as a word cell that is not a TextView, skips the rest of the setup, including the root touch
	 * listener, and is only printed.
	 */
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);
			setContentView(2130903076);

			homeButton = (ImageView) findViewById(R.id.homeButton);
			homeButton.setOnClickListener(this);

			Typeface typeFace = Typeface.createFromAsset(getAssets(), "BKoodkBd.ttf");
			touchMargin = dpToPx(10);

			RelativeLayout layout = (RelativeLayout) findViewById(R.id.rootLayout);

			// Chosen before any label is filled; with usedIndices empty on a new activity, this is
			// uniform over 0 to 5.
			themeIndex = pickUniqueIndex();

			// Back-home and info play it from the first moment, before the intro replaces it.
			effectPlayer = MediaPlayer.create(getApplicationContext(), 2131034209);
			refreshTimer = new Timer();
			// The first tick comes after 2 seconds, then one every 3 seconds, on the Timer's own
			// thread; the task forwards to the UI thread. onBackPressed and onPause cancel this timer.
			refreshTimer.schedule(new FillTableWithWords$1(this), 2000, 3000);

			ImageView backHomeButton = (ImageView) findViewById(R.id.backHomeButton);
			backHomeButton.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View arg0) {
					effectPlayer.start();
					// With FLAG_ACTIVITY_CLEAR_TOP, if a FillTable activity is already in the
					// task, the activities above it are finished.
					Intent intent = new Intent(getApplicationContext(), FillTable.class);
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					// finish() only marks this activity to close once the handler returns, so the
					// startActivity call below still runs from it.
					finish();
					startActivity(intent);
				}
			});

			// Allows up to 10 simultaneous streams, played on the music stream. Each sample plays
			// when its load completes.
			soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
			soundPool.setOnLoadCompleteListener(new FillTableWithWords$24(this));

			panelLayout = (RelativeLayout) findViewById(R.id.panelLayout);
			secondPanelLayout = (RelativeLayout) findViewById(R.id.secondPanelLayout);

			// Loaded once and reused each time startRound plays it on panelLayout; this activity
			// receives its callbacks.
			slideAnimation = AnimationUtils.loadAnimation(getApplicationContext(), 2130903184);
			slideAnimation.setAnimationListener(this);

			replayButton = (ImageView) findViewById(R.id.replayButton);
			replayButton.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View arg0) {
					// soundLoading turns true only in startRound, so until then the button is
					// silent; afterwards soundIds[1] holds the id from load and plays at full
					// volume on both sides, once (loop 0), at rate 1, and a tap before loading
					// finishes may give no sound.
					if (soundLoading) {
						soundPool.play(soundIds[1], 1f, 1f, 1, 0, 1f);
					}
				}
			});

			ImageView infoButton = (ImageView) findViewById(R.id.infoButton);
			infoButton.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View arg0) {
					effectPlayer.start();
					Intent intent = new Intent(getApplicationContext(), TutorialFillTable.class);
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					finish();
					startActivity(intent);
				}
			});

			// The options: hear the intro again, play again, and go home.
			optionButton1 = (ImageView) findViewById(R.id.optionButton1);
			optionButton1.setOnClickListener(new FillTableWithWords$12(this));
			optionButton2 = (ImageView) findViewById(R.id.optionButton2);
			optionButton2.setOnClickListener(new FillTableWithWords$23(this));
			optionButton3 = (ImageView) findViewById(R.id.optionButton3);
			optionButton3.setOnClickListener(new FillTableWithWords$26(this));

			((ImageView) findViewById(R.id.homeButton)).setOnClickListener(this);

			wordCell0 = findViewById(R.id.wordCell0);
			// Each listener stores its cell's screen position on the first layout pass and removes
			// itself, so it runs only once. The word cells' positions are their drag homes.
			wordCell0.getViewTreeObserver().addOnGlobalLayoutListener(new FillTableWithWords$27(this));

		
			wordCell1 = findViewById(R.id.wordCell1);
			wordCell1.getViewTreeObserver().addOnGlobalLayoutListener(new FillTableWithWords$28(this));

			wordCell2 = findViewById(R.id.wordCell2);
			wordCell2.getViewTreeObserver().addOnGlobalLayoutListener(new FillTableWithWords$29(this));

			wordCell3 = findViewById(R.id.wordCell3);
			wordCell3.getViewTreeObserver().addOnGlobalLayoutListener(new FillTableWithWords$30(this));

			wordCell4 = findViewById(R.id.wordCell4);
			wordCell4.getViewTreeObserver().addOnGlobalLayoutListener(new FillTableWithWords$31(this));

			wordCell5 = findViewById(R.id.wordCell5);
			wordCell5.getViewTreeObserver().addOnGlobalLayoutListener(new FillTableWithWords$2(this));
			answerCell0 = findViewById(R.id.answerCell0);
			answerCell0.getViewTreeObserver().addOnGlobalLayoutListener(new FillTableWithWords$3(this));

			answerCell1 = findViewById(R.id.answerCell1);
			answerCell1.getViewTreeObserver().addOnGlobalLayoutListener(new FillTableWithWords$4(this));

			answerCell2 = findViewById(R.id.answerCell2);
			// answerCell2's listener also slides the last word into it as a demo move, which is why
			// placedGroup11 starts true.
			answerCell2.getViewTreeObserver().addOnGlobalLayoutListener(new FillTableWithWords$5(this));

			answerCell3 = findViewById(R.id.answerCell3);
			answerCell3.getViewTreeObserver().addOnGlobalLayoutListener(new FillTableWithWords$6(this));

			answerCell4 = findViewById(R.id.answerCell4);
			answerCell4.getViewTreeObserver().addOnGlobalLayoutListener(new FillTableWithWords$7(this));

			answerCell5 = findViewById(R.id.answerCell5);
			answerCell5.getViewTreeObserver().addOnGlobalLayoutListener(new FillTableWithWords$8(this));

			answerCell6 = findViewById(R.id.answerCell6);
			answerCell6.getViewTreeObserver().addOnGlobalLayoutListener(new FillTableWithWords$9(this));

			answerCell7 = findViewById(R.id.answerCell7);
			answerCell7.getViewTreeObserver().addOnGlobalLayoutListener(new FillTableWithWords$10(this));

			answerCell8 = findViewById(R.id.answerCell8);
			answerCell8.getViewTreeObserver().addOnGlobalLayoutListener(new FillTableWithWords$11(this));

			answerCell9 = findViewById(R.id.answerCell9);
			answerCell9.getViewTreeObserver().addOnGlobalLayoutListener(new FillTableWithWords$13(this));

			answerCell10 = findViewById(R.id.answerCell10);
			answerCell10.getViewTreeObserver().addOnGlobalLayoutListener(new FillTableWithWords$14(this));

			answerCell11 = findViewById(R.id.answerCell11);
			answerCell11.getViewTreeObserver().addOnGlobalLayoutListener(new FillTableWithWords$15(this));

			wordCell6 = findViewById(R.id.wordCell6);
			wordCell6.getViewTreeObserver().addOnGlobalLayoutListener(new FillTableWithWords$16(this));

			wordCell7 = findViewById(R.id.wordCell7);
			wordCell7.getViewTreeObserver().addOnGlobalLayoutListener(new FillTableWithWords$17(this));

			wordCell8 = findViewById(R.id.wordCell8);
			wordCell8.getViewTreeObserver().addOnGlobalLayoutListener(new FillTableWithWords$18(this));

			wordCell9 = findViewById(R.id.wordCell9);
			wordCell9.getViewTreeObserver().addOnGlobalLayoutListener(new FillTableWithWords$19(this));

			wordCell10 = findViewById(R.id.wordCell10);
			wordCell10.getViewTreeObserver().addOnGlobalLayoutListener(new FillTableWithWords$20(this));

			wordCell11 = findViewById(R.id.wordCell11);
			wordCell11.getViewTreeObserver().addOnGlobalLayoutListener(new FillTableWithWords$21(this));

			// Casting lets the text and typeface be set; if any word cell in the layout is another
			// kind of view, ClassCastException is thrown here and the catch below swallows it.
			wordLabel0 = (TextView) wordCell0;
			wordLabel1 = (TextView) wordCell1;
			wordLabel2 = (TextView) wordCell2;
			wordLabel3 = (TextView) wordCell3;
			wordLabel4 = (TextView) wordCell4;
			wordLabel5 = (TextView) wordCell5;
			wordLabel6 = (TextView) wordCell6;
			wordLabel7 = (TextView) wordCell7;
			wordLabel8 = (TextView) wordCell8;
			wordLabel9 = (TextView) wordCell9;
			wordLabel10 = (TextView) wordCell10;
			wordLabel11 = (TextView) wordCell11;

			wordLabel0.setTypeface(typeFace);
			wordLabel1.setTypeface(typeFace);
			wordLabel2.setTypeface(typeFace);
			wordLabel3.setTypeface(typeFace);
			wordLabel4.setTypeface(typeFace);
			wordLabel5.setTypeface(typeFace);
			wordLabel6.setTypeface(typeFace);
			wordLabel7.setTypeface(typeFace);
			wordLabel8.setTypeface(typeFace);
			wordLabel9.setTypeface(typeFace);
			wordLabel10.setTypeface(typeFace);
			wordLabel11.setTypeface(typeFace);

			letterLabel0 = (TextView) findViewById(R.id.letterLabel0);
			letterLabel1 = (TextView) findViewById(R.id.letterLabel1);
			letterLabel2 = (TextView) findViewById(R.id.letterLabel2);
			letterLabel3 = (TextView) findViewById(R.id.letterLabel3);
			letterLabel4 = (TextView) findViewById(R.id.letterLabel4);
			letterLabel5 = (TextView) findViewById(R.id.letterLabel5);

			// In every theme each word pair 2k, 2k+1 shares a first letter shown in some
			// letterLabelN, and both groups name answerCellN and answerCellN+6: in theme 0, words
			// 2 and 3 begin with پ, letterLabel5 shows پ, and cellGroup2 and cellGroup3 use
			// answerCell5 and answerCell11.
			if (themeIndex == 0) {
				wordLabel0.setText("آسمان");
				wordLabel1.setText("آتش");
				wordLabel2.setText("پرنده");
				wordLabel3.setText("پلنگ");
				wordLabel4.setText("جوراب");
				wordLabel5.setText("جوجه");
				wordLabel6.setText("خرما");
				wordLabel7.setText("خرچنگ");
				wordLabel8.setText("روسری");
				wordLabel9.setText("روشن");
				wordLabel10.setText("زنبور");
				wordLabel11.setText("زرافه");

				letterLabel0.setText("آ");
				letterLabel1.setText("ر");
				letterLabel2.setText("ز");
				letterLabel3.setText("ج");
				letterLabel4.setText("خ");
				letterLabel5.setText("پ");

				cellGroup0 = new View[] { wordCell0, answerCell0, answerCell6 };
				cellGroup1 = new View[] { wordCell1, answerCell0, answerCell6 };

				cellGroup2 = new View[] { wordCell2, answerCell5, answerCell11 };
				cellGroup3 = new View[] { wordCell3, answerCell5, answerCell11 };

				cellGroup4 = new View[] { wordCell4, answerCell3, answerCell9 };
				cellGroup5 = new View[] { wordCell5, answerCell3, answerCell9 };

				cellGroup6 = new View[] { wordCell6, answerCell4, answerCell10 };
				cellGroup7 = new View[] { wordCell7, answerCell4, answerCell10 };

				cellGroup8 = new View[] { wordCell8, answerCell1, answerCell7 };
				cellGroup9 = new View[] { wordCell9, answerCell1, answerCell7 };

				// In all six themes the last pair, words 10 and 11, goes to answerCell2 and
				// answerCell8, and letterLabel2 holds their shared first letter.
				cellGroup10 = new View[] { wordCell10, answerCell2, answerCell8 };
				cellGroup11 = new View[] { wordCell11, answerCell2, answerCell8 };

			} else if (themeIndex == 1) {
				
				wordLabel0.setText("چکش");
				wordLabel1.setText("چکمه");
				wordLabel2.setText("درخت");
				wordLabel3.setText("دوچرخه");
				wordLabel4.setText("توپ");
				wordLabel5.setText("تمساح");
				wordLabel6.setText("ثریا");
				wordLabel7.setText("ثمین");
				wordLabel8.setText("بلبل");
				wordLabel9.setText("بنفشه");
				wordLabel10.setText("حوله");
				wordLabel11.setText("حمام");

				letterLabel0.setText("چ");
				letterLabel1.setText("ث");
				letterLabel2.setText("ح");
				letterLabel3.setText("ب");
				letterLabel4.setText("د");
				letterLabel5.setText("ت");

				cellGroup0 = new View[] { wordCell0, answerCell0, answerCell6 };
				cellGroup1 = new View[] { wordCell1, answerCell0, answerCell6 };

				cellGroup2 = new View[] { wordCell2, answerCell4, answerCell10 };
				cellGroup3 = new View[] { wordCell3, answerCell4, answerCell10 };

				cellGroup4 = new View[] { wordCell4, answerCell5, answerCell11 };
				cellGroup5 = new View[] { wordCell5, answerCell5, answerCell11 };

				cellGroup6 = new View[] { wordCell6, answerCell1, answerCell7 };
				cellGroup7 = new View[] { wordCell7, answerCell1, answerCell7 };

				cellGroup8 = new View[] { wordCell8, answerCell3, answerCell9 };
				cellGroup9 = new View[] { wordCell9, answerCell3, answerCell9 };

				cellGroup10 = new View[] { wordCell10, answerCell2, answerCell8 };
				cellGroup11 = new View[] { wordCell11, answerCell2, answerCell8 };

			} else if (themeIndex == 2) {

				wordLabel0.setText("سنگ");
				wordLabel1.setText("سنجاب");
				wordLabel2.setText("صابون");
				wordLabel3.setText("صورت");
				wordLabel4.setText("طناب");
				wordLabel5.setText("طوطی");
				wordLabel6.setText("قوری");
				wordLabel7.setText("قندان");
				wordLabel8.setText("لامپ");
				wordLabel9.setText("لیوان");
				wordLabel10.setText("کنجد");
				wordLabel11.setText("کیک");

				letterLabel0.setText("ق");
				letterLabel1.setText("س");
				letterLabel2.setText("ک");
				letterLabel3.setText("ص");
				letterLabel4.setText("ل");
				letterLabel5.setText("ط");

				cellGroup0 = new View[] { wordCell0, answerCell1, answerCell7 };
				cellGroup1 = new View[] { wordCell1, answerCell1, answerCell7 };

				cellGroup2 = new View[] { wordCell2, answerCell3, answerCell9 };
				cellGroup3 = new View[] { wordCell3, answerCell3, answerCell9 };

				cellGroup4 = new View[] { wordCell4, answerCell5, answerCell11 };
				cellGroup5 = new View[] { wordCell5, answerCell5, answerCell11 };

				cellGroup6 = new View[] { wordCell6, answerCell0, answerCell6 };
				cellGroup7 = new View[] { wordCell7, answerCell0, answerCell6 };

				cellGroup8 = new View[] { wordCell8, answerCell4, answerCell10 };
				cellGroup9 = new View[] { wordCell9, answerCell4, answerCell10 };

				cellGroup10 = new View[] { wordCell10, answerCell2, answerCell8 };
				cellGroup11 = new View[] { wordCell11, answerCell2, answerCell8 };

			} else if (themeIndex == 3) {

				wordLabel0.setText("پلنگ");
				wordLabel1.setText("پوست");
				wordLabel2.setText("چشم");
				wordLabel3.setText("چای");
				wordLabel4.setText("عنکبوت");
				wordLabel5.setText("عصا");
				wordLabel6.setText("کلاغ");
				wordLabel7.setText("کلاه");
				wordLabel8.setText("حافظ");
				wordLabel9.setText("حوض");
				wordLabel10.setText("لیوان");
				wordLabel11.setText("لک لک");

				letterLabel0.setText("ک");
				letterLabel1.setText("پ");
				letterLabel2.setText("ل");
				letterLabel3.setText("چ");
				letterLabel4.setText("ح");
				letterLabel5.setText("ع");

				cellGroup0 = new View[] { wordCell0, answerCell1, answerCell7 };
				cellGroup1 = new View[] { wordCell1, answerCell1, answerCell7 };

				cellGroup2 = new View[] { wordCell2, answerCell3, answerCell9 };
				cellGroup3 = new View[] { wordCell3, answerCell3, answerCell9 };

				cellGroup4 = new View[] { wordCell4, answerCell5, answerCell11 };
				cellGroup5 = new View[] { wordCell5, answerCell5, answerCell11 };

				cellGroup6 = new View[] { wordCell6, answerCell0, answerCell6 };
				cellGroup7 = new View[] { wordCell7, answerCell0, answerCell6 };

				cellGroup8 = new View[] { wordCell8, answerCell4, answerCell10 };
				cellGroup9 = new View[] { wordCell9, answerCell4, answerCell10 };

				cellGroup10 = new View[] { wordCell10, answerCell2, answerCell8 };
				cellGroup11 = new View[] { wordCell11, answerCell2, answerCell8 };

			}

			// A separate if rather than an else-if; themeIndex holds one value, so at most one
			// branch runs.
			if (themeIndex == 4) {

				wordLabel0.setText("مسعود");
				wordLabel1.setText("مهسا");
				wordLabel2.setText("فردا");
				wordLabel3.setText("فریاد");
				wordLabel4.setText("زمستان");
				wordLabel5.setText("زیبا");
				wordLabel6.setText("همراه");
				wordLabel7.setText("همه");
				wordLabel8.setText("جارو");
				wordLabel9.setText("جعبه");
				wordLabel10.setText("پاک کن");
				wordLabel11.setText("پرده");

				letterLabel0.setText("م");
				letterLabel1.setText("ف");
				letterLabel2.setText("پ");
				letterLabel3.setText("ج");
				letterLabel4.setText("ز");
				letterLabel5.setText("ه");
				cellGroup0 = new View[] { wordCell0, answerCell0, answerCell6 };
				cellGroup1 = new View[] { wordCell1, answerCell0, answerCell6 };

				cellGroup2 = new View[] { wordCell2, answerCell1, answerCell7 };
				cellGroup3 = new View[] { wordCell3, answerCell1, answerCell7 };

				cellGroup4 = new View[] { wordCell4, answerCell4, answerCell10 };
				cellGroup5 = new View[] { wordCell5, answerCell4, answerCell10 };

				cellGroup6 = new View[] { wordCell6, answerCell5, answerCell11 };
				cellGroup7 = new View[] { wordCell7, answerCell5, answerCell11 };

				cellGroup8 = new View[] { wordCell8, answerCell3, answerCell9 };
				cellGroup9 = new View[] { wordCell9, answerCell3, answerCell9 };

				cellGroup10 = new View[] { wordCell10, answerCell2, answerCell8 };
				cellGroup11 = new View[] { wordCell11, answerCell2, answerCell8 };

			}

			if (themeIndex == 5) {

				wordLabel0.setText("دیوار");
				wordLabel1.setText("دیشب");
				wordLabel2.setText("نوروز");
				wordLabel3.setText("نمک");
				wordLabel4.setText("ظهر");
				wordLabel5.setText("ظلم");
				wordLabel6.setText("کوروش");
				wordLabel7.setText("کفش");
				wordLabel8.setText("برادر");
				wordLabel9.setText("برنده");
				wordLabel10.setText("سوت");
				wordLabel11.setText("سعید");

				letterLabel0.setText("ک");
				letterLabel1.setText("ن");
				letterLabel2.setText("س");
				letterLabel3.setText("ب");
				letterLabel4.setText("ظ");
				letterLabel5.setText("د");

				cellGroup0 = new View[] { wordCell0, answerCell5, answerCell11 };
				cellGroup1 = new View[] { wordCell1, answerCell5, answerCell11 };

				cellGroup2 = new View[] { wordCell2, answerCell1, answerCell7 };
				cellGroup3 = new View[] { wordCell3, answerCell1, answerCell7 };

				cellGroup4 = new View[] { wordCell4, answerCell4, answerCell10 };
				cellGroup5 = new View[] { wordCell5, answerCell4, answerCell10 };

				cellGroup6 = new View[] { wordCell6, answerCell0, answerCell6 };
				cellGroup7 = new View[] { wordCell7, answerCell0, answerCell6 };

				cellGroup8 = new View[] { wordCell8, answerCell3, answerCell9 };
				cellGroup9 = new View[] { wordCell9, answerCell3, answerCell9 };

				cellGroup10 = new View[] { wordCell10, answerCell2, answerCell8 };
				cellGroup11 = new View[] { wordCell11, answerCell2, answerCell8 };

			}
			
			// The root takes every touch that no child view took and drags the word cells.
			layout.setOnTouchListener(new FillTableWithWords$22(this));

		} catch (Exception e) {
			// Any failure during setup lands here; the activity stays open with whatever was set
			// before the failing line.
			e.printStackTrace();
		}
	}




	/**
	 * Pauses the effect player and, when the activity is finishing, clears images on ImageViews
	 * that are direct children of the root. Nested images are left as they are.
	 */
	@Override
	protected void onStop() {
		try {
			super.onStop();

			if ((effectPlayer != null) && effectPlayer.isPlaying()) {
				effectPlayer.pause();
			}

			RelativeLayout gameLayout = (RelativeLayout) findViewById(R.id.rootLayout);

			// isFinishing() sits in the loop condition, so when the activity is only going to the
			// background the loop runs zero times.
			for (int i = 0; isFinishing() && i < gameLayout.getChildCount(); i++) {

				if (gameLayout.getChildAt(i) instanceof ImageView) {

					ImageView view = (ImageView) gameLayout.getChildAt(i);

					Log.e(getClass().getSimpleName(), "umad tuuu");
					// Dropping the drawable and the background lets their bitmaps be reclaimed
					// when the activity is finishing.
					view.setImageDrawable(null);
					view.setBackgroundResource(0);
				}
			}

		} catch (Exception e) {

		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Cancelling stops further timer ticks; the intro (refreshRunnable) cancels it too.
		refreshTimer.cancel();
		finish();
	}

	/**
	 * One Runnable instance, created with the activity, is posted again on every timer tick by
	 * scheduleRefresh.
	 */
	private final Runnable refreshRunnable = new FillTableWithWords$25(this);

	/**
	 * Shows both panels, slides panelLayout in and loads one random errorSoundIds sample into
	 * soundIds[1]; the soundLoading guard means only the first call does any of this.
	 */
	public void startRound() {

		if (!soundLoading) {

			soundLoading = true;

			panelLayout.setVisibility(View.VISIBLE);
			secondPanelLayout.setVisibility(View.VISIBLE);
			panelLayout.startAnimation(slideAnimation);

			// load is asynchronous. The pool's load listener, set in onCreate, plays the sound when
			// loading completes.
			soundIds[1] = soundPool.load(getApplicationContext(),
					errorSoundIds[random.nextInt(errorSoundIds.length)], 1);
		}
	}

	@Override
	protected void onPause() {
		// Both players are only paused here, not released. Both are released in onDestroy.
		try {
			super.onPause();
			// The intro timer is cancelled while hidden and scheduled again in onResume if the
			// intro has not started.
			refreshTimer.cancel();
			// Records the cancel for onResume, which must build a new Timer because a cancelled
			// java.util.Timer accepts no further tasks.
			refreshTimerStopped = true;

			if ((effectPlayer != null) && effectPlayer.isPlaying()) {
				effectPlayer.pause();
			}

			if ((bgmPlayer != null) && bgmPlayer.isPlaying()) {
				bgmPlayer.pause();
			}

			// This release frees the samples before onDestroy, which releases the pool again.
			if (isFinishing() && (soundPool != null)) {
				soundPool.release();
			}
			Context context = getApplicationContext();
			// get the activity manager
			ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
			// get the "top" running activity (this includes home, our app, etc.)
			List<ActivityManager.RunningTaskInfo> runningTaskInfo = am.getRunningTasks(1);
			// check if the list is empty
			if (!runningTaskInfo.isEmpty()) {
				// get the top activity's package
				String packageName = runningTaskInfo.get(0).topActivity.getPackageName();
				// if it is not the same as ours, then the app went to background!
				if (!packageName.equals(context.getPackageName())) {
					// The pool is released here even though the activity may not be finishing;
					// soundPool is not set to null, so later null checks still pass.
					if (soundPool != null) {
						soundPool.release();
					}
				} else {
					if ((soundPool != null) && isFinishing()) {
						soundPool.release();
					}
				}
			}

		} catch (Exception e) {

		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Leaving within the first 2 seconds cancels the timer before any tick, so refreshStarted
		// is false and a new Timer starts a fresh 2-second wait; once a tick has run nothing is
		// rescheduled. On first launch refreshTimerStopped is still false, so onCreate's timer is
		// not duplicated.
		if (refreshTimerStopped && !refreshStarted) {
			refreshTimerStopped = false;
			refreshTimer = new Timer();
			refreshTimer.schedule(new FillTableWithWords$1(this), 2000, 3000);
		}
		try {
			// An intro paused before it completed is resumed, so its completion starts the music.
			if (refreshStarted && (bgmPlayer == null) && (effectPlayer != null)) {
				effectPlayer.start();
			}
			// Restarts music that onPause paused; a null bgmPlayer skips this.
			if ((bgmPlayer != null) && !bgmPlayer.isPlaying()) {
				bgmPlayer.start();
			}
		} catch (Exception e) {

		}
	}

	/**
	 * Releases bgmPlayer, then effectPlayer, then soundPool; the players are set to null so the
	 * null checks elsewhere treat them as gone, while soundPool keeps its released reference.
	 */
	@Override
	protected void onDestroy() {
		try {
			Log.e("sound status", 2 + "");
			if (bgmPlayer != null) {
				bgmPlayer.release();
				bgmPlayer = null;
			}
			if (effectPlayer != null) {
				effectPlayer.release();
				effectPlayer = null;
			}
			if (soundPool != null) {
				soundPool.release();
			}
			super.onDestroy();
		} catch (Exception e) {

		}
	}

	/**
	 * Called from the Timer thread by FillTableWithWords$1 every 3 seconds until the timer is
	 * cancelled; runOnUiThread queues refreshRunnable because the caller is not the UI thread.
	 */
	final void scheduleRefresh() {
		refreshStarted = true;
		runOnUiThread(refreshRunnable);
	}

	/**
	 * COMPLEX_UNIT_DIP multiplies dp by the display density and the int cast drops the fraction,
	 * so 10 dp gives 15 px at density 1.5 and 13 px at 1.33.
	 */
	private int dpToPx(int dp) {
		DisplayMetrics displayMetrics = getApplicationContext().getResources().getDisplayMetrics();
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics);
	}

	/**
	 * Expects screen coordinates, such as MotionEvent getRawX and getRawY, because the view's box
	 * comes from getLocationOnScreen. The box is widened by touchMargin on all four sides and the
	 * tests are strict: a 50 px wide view at x 100 with a 10 px margin accepts 90 < x < 160, so
	 * exactly 90 or 160 is outside.
	 */
	public boolean isTouchInside(float xCoordinate, float yCoordinate, View viewToCheck) {
		boolean result = true;
		int[] location = new int[2];
		viewToCheck.getLocationOnScreen(location);
		float viewX = location[0];
		float viewY = location[1];
		float viewHeight = viewToCheck.getHeight();
		float viewWidth = viewToCheck.getWidth();
		if ((xCoordinate > (viewX - touchMargin)) && (xCoordinate < ((viewX + viewWidth) + touchMargin))
				&& (yCoordinate > (viewY - touchMargin)) && (yCoordinate < ((viewY + viewHeight) + touchMargin))) {
			Log.i("in touch222 ", "insideeeeee");

			result = true;
		} else {
			result = false;
		}
		return result;
	}

	// Picks an index not used yet; once all indices are used, any index is returned.
	public int pickUniqueIndex() {

		int result;

		// With {0, 1} used, a draw of 1 repeats; with all six used the size test fails and the
		// first draw is kept even if it repeats.
		do {
			result = random.nextInt(indexCount);
		} while (usedIndices.contains(result) && (usedIndices.size() < indexCount));

		// Adding an index already present leaves the set unchanged, so its size never passes
		// indexCount.
		usedIndices.add(result);

		return result;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(2131623946, menu);
		// The menu is inflated, but returning false keeps the options menu from being shown.
		return false;
	}

	@Override
	public void onClick(View v) {
		// Only the home button registers this listener.
		if (v.getId() == homeButton.getId()) {
			Intent intent = new Intent(getApplicationContext(), MainActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
		}
	}

	/**
	 * The slide animation's end, repeat and start callbacks are empty, so the panels stay as
	 * startRound left them.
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
