/*
 * Runs one shape-matching round for the letter held in AlphabetList.selectedLetter. onCreate fills
 * the big and small letter images and the choice images from per-letter drawables, and stores the
 * view ids of the two or three choices that must be tapped; whether the answer box is visible
 * decides which count applies. The choices start unclickable. A Timer posts playIntroTask to the
 * UI thread, which plays an instruction clip with MediaPlayer and unlocks the choices when the
 * clip completes. onClick plays SoundPool feedback and records target taps; once every required
 * target is tapped it plays a praise clip and fades in the result layouts, while the lifecycle
 * methods stop the timer, pause the clip and release the players.
 */
package com.Eldalin.learnalphabet;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningTaskInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.SoundPool;
import android.media.SoundPool.OnLoadCompleteListener;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Serves as the click listener for the six choices and the next button, and as the listener of
 * fadeAnimation, whose three callbacks are empty.
 */
public class FindShekleSeda extends Activity implements OnClickListener,
		AnimationListener {
	ImageView letterBig;
	ImageView letterSmall;
	ImageView choiceA;
	ImageView choiceB;
	ImageView choiceC;
	ImageView choiceD;
	ImageView choiceE;
	ImageView choiceF;
	ImageView answerBox;
	ImageView nextButton;
	ImageView backButton;
	/**
	 * A cancelled java.util.Timer cannot schedule again, so onResume builds a new instance
	 * whenever it needs the ticks back.
	 */
	Timer timer;
	/**
	 * Set by onPause once it cancels the timer. Cleared only when onResume schedules a replacement
	 * timer.
	 */
	boolean timerStopped = false;
	Vibrator vibrator;
	Animation bounceAnimation;
	private RelativeLayout overlayLayout;
	private RelativeLayout contentLayout;
	/**
	 * Created only by playIntroTask. It stays null until the instruction starts, and onResume uses
	 * that null to choose between rescheduling the timer and resuming the clip.
	 */
	MediaPlayer mediaPlayer;
	/**
	 * Mixes up to 10 streams. onPause may release it and set it to null, and onResume then creates
	 * a new pool.
	 */
	SoundPool soundPool;

	Random random = new Random();
	/**
	 * Overwritten in onCreate from AlphabetList.selectedLetter before any comparison reads it.
	 */
	String currentLetter = "ج";
	List<Integer> pendingIds = new ArrayList<Integer>();

	// view ids of the choices that must be tapped to finish the round
	int targetIdFirst, targetIdSecond, thirdTargetId;

	int letterCount = 24;
	int lastIndex = -1;

	int clickCount = 0;

	Set<Integer> usedIds = new HashSet<Integer>();
	/**
	 * Slot 0 holds the praise sample, slot 1 the correct-tap sample and slot 2 the wrong-tap
	 * sample. Only these three slots are written, and each load replaces the id stored there.
	 */
	int[] soundIds = new int[10];
	/**
	 * While true, a timer tick plays the instruction. Only the fallback branch of onCreate clears
	 * it, for a letter with no layout.
	 */
	boolean introPending = true;
	int[] letterImageIds = { R.raw.ain_big, R.raw.tea,
			R.raw.fe, R.raw.kh, R.raw.beginnig_word, R.raw.paa,
			R.raw.sin, R.raw.gaaf, R.raw.haa, R.raw.last_word };

	/**
	 * Praise clips. random.nextInt(4) picks an index from 0 to 3 each time one is needed.
	 */
	int[] correctSoundIds = { R.raw.first_word_sound, R.raw.end_word_sound,
			R.raw.last_word, R.raw.beginnig_word };
	/**
	 * Wrong-tap clips. random.nextInt(10) picks an index from 0 to 9, so any of the ten can play
	 * on a given miss.
	 */
	int[] wrongSoundIds = { R.raw.wrong1, R.raw.wrong2, R.raw.wrong3,
			R.raw.wrong4, R.raw.wrong5, R.raw.wrong6, R.raw.wrong7,
			R.raw.wrong8, R.raw.wrong9, R.raw.wrong10 };
	Animation fadeAnimation;
	/**
	 * Each flag is set when its target choice is tapped, and all three are reset together when a
	 * round completes. thirdTapped matters only while answerBox is visible.
	 */
	boolean firstTapped = false, secondTapped = false, thirdTapped = false;
	/**
	 * The praise listeners set it false the first time they play, so praise sounds at most once
	 * for this screen, even if more loads complete later.
	 */
	boolean canPlaySound = true;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_find_shekle_seda);
		// A single bounce animation is shared by every RotateAndBounce call.
		bounceAnimation = AnimationUtils.loadAnimation(this, R.anim.bounce);
		vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		contentLayout = (RelativeLayout) findViewById(R.id.MainContainer);

		overlayLayout = (RelativeLayout) findViewById(R.id.ovaleLayout);
		fadeAnimation = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.fade);
		// The fade drives the result layouts that appear when a round completes or no letter
		// matches.
		fadeAnimation.setAnimationListener(this);
		backButton = (ImageView) findViewById(R.id.back_button);
		backButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Cancels the timer first, so its thread does not keep posting playIntroTask after
				// the screen goes away. Relaunching getIntent() then opens a fresh copy of this
				// screen, which reads the same static selected letter again.
				timer.cancel();
				finish();

				startActivity(getIntent());
			}
		});
		nextButton = (ImageView) findViewById(R.id.next_button);
		nextButton.setOnClickListener(this);
		ImageView home = (ImageView) findViewById(R.id.home_button);
		home.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				timer.cancel();
				Intent intent = new Intent(getApplicationContext(),
						MainActivity.class);
				// With CLEAR_TOP, an existing MainActivity in the task is brought forward and the
				// activities above it are finished.
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
			}
		});

		// Arguments are the maximum streams (10), the stream type and a sample-rate quality of 0.
		soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
		choiceA = (ImageView) findViewById(R.id.a_button);
		choiceB = (ImageView) findViewById(R.id.b_button);
		choiceC = (ImageView) findViewById(R.id.c_button);
		letterBig = (ImageView) findViewById(R.id.letterImage);
		letterSmall = (ImageView) findViewById(R.id.smallLetterImage);
		answerBox = (ImageView) findViewById(R.id.answer_box);
		choiceD = (ImageView) findViewById(R.id.d_button);
		choiceE = (ImageView) findViewById(R.id.e_button);
		choiceF = (ImageView) findViewById(R.id.f_button);

		choiceA.setOnClickListener(this);
		choiceB.setOnClickListener(this);
		choiceC.setOnClickListener(this);
		choiceD.setOnClickListener(this);
		choiceE.setOnClickListener(this);
		choiceF.setOnClickListener(this);
		// choices stay locked until the instruction sound has finished
		choiceA.setClickable(false);
		choiceD.setClickable(false);

		choiceB.setClickable(false);
		choiceE.setClickable(false);
		choiceC.setClickable(false);
		choiceF.setClickable(false);
		// Each branch below compares currentLetter without regard to case, loads that letter's
		// images and sets the target ids. Branches that hide choiceB, choiceE and answerBox need
		// two targets; branches that keep the box visible also set thirdTargetId and need three.
		currentLetter = AlphabetList.selectedLetter;
		// Four-choice layout: only A, C, D and F stay visible. With the box hidden, onClick
		// completes the round after targetIdFirst and targetIdSecond are tapped, here choiceD and
		// then choiceC.
		if (currentLetter.equalsIgnoreCase("ا\u064E")) {
			letterSmall.setImageResource(R.drawable.aa_small);
			letterBig.setImageResource(R.drawable.aa_big);
			choiceD.setImageResource(R.drawable.aa_small_shekle_beginning);
			choiceA.setImageResource(R.drawable.aa_small_shekle_end);
			choiceF.setImageResource(R.drawable.aa_small_shekle_beginning);
			choiceC.setImageResource(R.drawable.aa_small_shekle_end);
			choiceB.setVisibility(View.INVISIBLE);
			choiceE.setVisibility(View.INVISIBLE);
			answerBox.setVisibility(View.INVISIBLE);
			targetIdFirst = choiceD.getId();
			targetIdSecond = choiceC.getId();
		} else if (currentLetter.equalsIgnoreCase("ا\u0650")) {
			letterSmall.setImageResource(R.drawable.isa);
			letterBig.setImageResource(R.drawable.i);
			choiceD.setImageResource(R.drawable.is_beginning);
			choiceA.setImageResource(R.drawable.is_end);
			choiceF.setImageResource(R.drawable.is_middle);
			choiceC.setImageResource(R.drawable.is_end);
			choiceB.setVisibility(View.INVISIBLE);
			choiceE.setVisibility(View.INVISIBLE);
			answerBox.setVisibility(View.INVISIBLE);
			targetIdFirst = choiceD.getId();
			targetIdSecond = choiceF.getId();
		} else if (currentLetter.equalsIgnoreCase("ا\u064F")) {
			letterSmall.setImageResource(R.drawable.as);
			letterBig.setImageResource(R.drawable.u);
			choiceD.setImageResource(R.drawable.us_beginning);
			choiceA.setImageResource(R.drawable.us_end);
			choiceF.setImageResource(R.drawable.us_beginning);
			choiceC.setImageResource(R.drawable.us_end);
			choiceB.setVisibility(View.INVISIBLE);
			choiceE.setVisibility(View.INVISIBLE);
			answerBox.setVisibility(View.INVISIBLE);
			// In this branch the first target is choiceA, not choiceD. Tapping D here counts as a
			// wrong choice.
			targetIdSecond = choiceF.getId();
			targetIdFirst = choiceA.getId();
		} else if (currentLetter.equalsIgnoreCase("آ")) {
			letterSmall.setImageResource(R.drawable.alef_maddah);
			letterBig.setImageResource(R.drawable.maddah);
			answerBox.setImageResource(R.drawable.box2);
			choiceD.setImageResource(R.drawable.alef_maddah_shekle_beginning);
			choiceA.setImageResource(R.drawable.alef_maddah_shekle_end);
			choiceF.setImageResource(R.drawable.alef_maddah_shekle_beginning);
			choiceC.setImageResource(R.drawable.alef_maddah_shekle_end);
			choiceE.setImageResource(R.drawable.alef_maddah_shekle_beginning);
			choiceB.setImageResource(R.drawable.alef_maddah_shekle_end);
			targetIdSecond = choiceC.getId();
			targetIdFirst = choiceD.getId();
			// In two-target branches thirdTargetId keeps its default of 0. onClick reads it only
			// while answerBox is visible, so that 0 is never compared.
			thirdTargetId = choiceE.getId();
		} else if (currentLetter.equalsIgnoreCase("ا\u0648")) {
			letterSmall.setImageResource(R.drawable.waw_ma3ad);
			letterBig.setImageResource(R.drawable.waw_big);
			choiceD.setImageResource(R.drawable.waw_ma3ad_shekle_beginning);
			choiceA.setImageResource(R.drawable.waw_ma3ad_shekle_end);
			choiceF.setImageResource(R.drawable.waw_ma3ad_shekle_beginning);
			choiceC.setImageResource(R.drawable.waw_ma3ad_shekle_end);
			choiceB.setVisibility(View.INVISIBLE);
			choiceE.setVisibility(View.INVISIBLE);
			answerBox.setVisibility(View.INVISIBLE);
			targetIdSecond = choiceF.getId();
			targetIdFirst = choiceD.getId();
		} else if (currentLetter.equalsIgnoreCase("ا\u06CC")) {
			letterSmall.setImageResource(R.drawable.ya_ma3ad);
			letterBig.setImageResource(R.drawable.ya);
			answerBox.setImageResource(R.drawable.long_box);
			choiceD.setImageResource(R.drawable.ya_ma3ad_shekle_beginning);
			choiceA.setImageResource(R.drawable.ya_ma3ad_shekle_end);
			choiceF.setImageResource(R.drawable.ya_ma3ad_shekle_end);
			choiceC.setImageResource(R.drawable.ya_ma3ad_shekle_beginning);
			choiceE.setImageResource(R.drawable.ya_ma3ad_shekle_middle);
			choiceB.setImageResource(R.drawable.ya_ma3ad_shekle_beginning);
			targetIdSecond = choiceF.getId();
			targetIdFirst = choiceD.getId();
			thirdTargetId = choiceE.getId();
		} else if (currentLetter.equalsIgnoreCase("ب")) {
			letterSmall.setImageResource(R.drawable.ya_big);
			letterBig.setImageResource(R.drawable.bea);
			answerBox.setImageResource(R.drawable.box1);
			choiceD.setImageResource(R.drawable.beh_beg);
			choiceA.setImageResource(R.drawable.beh_end);
			choiceF.setImageResource(R.drawable.beh_beg);
			choiceC.setImageResource(R.drawable.beh_end);
			choiceE.setImageResource(R.drawable.beh_beg);
			choiceB.setImageResource(R.drawable.beh_end);
			targetIdSecond = choiceF.getId();
			targetIdFirst = choiceD.getId();
			thirdTargetId = choiceB.getId();
		} else if (currentLetter.equalsIgnoreCase("پ")) {
			letterSmall.setImageResource(R.drawable.pe_ma3ad);
			letterBig.setImageResource(R.drawable.pea);
			answerBox.setImageResource(R.drawable.box);
			choiceD.setImageResource(R.drawable.pe_beg);
			choiceA.setImageResource(R.drawable.pe_end);
			choiceF.setImageResource(R.drawable.pe_beg);
			choiceC.setImageResource(R.drawable.pe_end);
			choiceE.setImageResource(R.drawable.pe_beg);
			choiceB.setImageResource(R.drawable.pe_end);
			targetIdSecond = choiceF.getId();
			targetIdFirst = choiceD.getId();
			thirdTargetId = choiceB.getId();
		} else if (currentLetter.equalsIgnoreCase("ت")) {
			letterSmall.setImageResource(R.drawable.maddah);
			letterBig.setImageResource(R.drawable.isa);
			answerBox.setImageResource(R.drawable.box4);
			choiceD.setImageResource(R.drawable.te_beg);
			choiceA.setImageResource(R.drawable.te_end);
			choiceF.setImageResource(R.drawable.te_beg);
			choiceC.setImageResource(R.drawable.te_end);
			choiceE.setImageResource(R.drawable.te_beg);
			choiceB.setImageResource(R.drawable.te_end);
			targetIdSecond = choiceF.getId();
			targetIdFirst = choiceA.getId();
			thirdTargetId = choiceE.getId();
		} else if (currentLetter.equalsIgnoreCase("ث")) {
			letterSmall.setImageResource(R.drawable.sin_ma3ad);
			letterBig.setImageResource(R.drawable.the);
			choiceD.setImageResource(R.drawable.se_beg);
			choiceA.setImageResource(R.drawable.se_end);
			choiceF.setImageResource(R.drawable.se_beg);
			choiceC.setImageResource(R.drawable.se_end);
			choiceB.setVisibility(View.INVISIBLE);
			choiceE.setVisibility(View.INVISIBLE);
			answerBox.setVisibility(View.INVISIBLE);
			targetIdSecond = choiceF.getId();
			targetIdFirst = choiceD.getId();
		} else if (currentLetter.equalsIgnoreCase("ج")) {
			letterSmall.setImageResource(R.drawable.shin_ma3ad);
			letterBig.setImageResource(R.drawable.jim);
			answerBox.setImageResource(R.drawable.long_box2);
			choiceD.setImageResource(R.drawable.je_beg);
			choiceA.setImageResource(R.drawable.je_end);
			choiceF.setImageResource(R.drawable.je_beg);
			choiceC.setImageResource(R.drawable.je_end);
			choiceE.setImageResource(R.drawable.je_beg);
			choiceB.setImageResource(R.drawable.je_end);
			targetIdSecond = choiceF.getId();
			targetIdFirst = choiceA.getId();
			thirdTargetId = choiceE.getId();
		} else if (currentLetter.equalsIgnoreCase("چ")) {
			letterSmall.setImageResource(R.drawable.ye_ma3ad);
			letterBig.setImageResource(R.drawable.che);
			answerBox.setImageResource(R.drawable.box6);
			choiceD.setImageResource(R.drawable.che_beg);
			choiceA.setImageResource(R.drawable.che_end);
			choiceF.setImageResource(R.drawable.che_beg);
			choiceC.setImageResource(R.drawable.che_end);
			choiceE.setImageResource(R.drawable.che_beg);
			choiceB.setImageResource(R.drawable.che_end);
			targetIdSecond = choiceF.getId();
			targetIdFirst = choiceD.getId();
			thirdTargetId = choiceB.getId();
		} else if (currentLetter.equalsIgnoreCase("ح")) {
			letterSmall.setImageResource(R.drawable.ha_ma3ad);
			letterBig.setImageResource(R.drawable.ha);
			choiceD.setImageResource(R.drawable.he_beg);
			choiceA.setImageResource(R.drawable.he_end);
			choiceF.setImageResource(R.drawable.he_beg);
			choiceC.setImageResource(R.drawable.he_end);
			choiceB.setVisibility(View.INVISIBLE);
			choiceE.setVisibility(View.INVISIBLE);
			answerBox.setVisibility(View.INVISIBLE);
			targetIdSecond = choiceF.getId();
			targetIdFirst = choiceA.getId();
		} else if (currentLetter.equalsIgnoreCase("خ")) {
			letterSmall.setImageResource(R.drawable.he_ma3ad);
			letterBig.setImageResource(R.drawable.khe);
			answerBox.setImageResource(R.drawable.box3);
			choiceD.setImageResource(R.drawable.khe_beg);
			choiceA.setImageResource(R.drawable.khe_end);
			choiceF.setImageResource(R.drawable.khe_beg);
			choiceC.setImageResource(R.drawable.khe_end);
			choiceE.setImageResource(R.drawable.khe_beg);
			choiceB.setImageResource(R.drawable.khe_end);
			targetIdSecond = choiceF.getId();
			targetIdFirst = choiceA.getId();
			thirdTargetId = choiceE.getId();
		} else if (currentLetter.equalsIgnoreCase("س")) {
			letterSmall.setImageResource(R.drawable.aa_small);
			letterBig.setImageResource(R.drawable.ya_big);
			answerBox.setImageResource(R.drawable.box3);

			choiceD.setImageResource(R.drawable.sin_beg);
			choiceA.setImageResource(R.drawable.sin_end);
			choiceF.setImageResource(R.drawable.sin_beg);
			choiceC.setImageResource(R.drawable.sin_end);
			choiceE.setImageResource(R.drawable.sin_beg);
			choiceB.setImageResource(R.drawable.sin_end);
			targetIdSecond = choiceF.getId();
			targetIdFirst = choiceD.getId();
			thirdTargetId = choiceB.getId();
		} else if (currentLetter.equalsIgnoreCase("ش")) {
			letterSmall.setImageResource(R.drawable.ain_ma3ad);
			letterBig.setImageResource(R.drawable.she);
			answerBox.setImageResource(R.drawable.she_box);
			choiceD.setImageResource(R.drawable.she_beg);
			choiceA.setImageResource(R.drawable.she_end);
			choiceF.setImageResource(R.drawable.she_beg);
			choiceC.setImageResource(R.drawable.she_end);
			choiceE.setImageResource(R.drawable.she_beg);
			choiceB.setImageResource(R.drawable.she_end);
			targetIdSecond = choiceF.getId();
			targetIdFirst = choiceA.getId();
			thirdTargetId = choiceE.getId();
		} else if (currentLetter.equalsIgnoreCase("ص")) {
			letterSmall.setImageResource(R.drawable.aa_big);
			letterBig.setImageResource(R.drawable.box2);
			answerBox.setImageResource(R.drawable.box5);
			choiceD.setImageResource(R.drawable.sad_beg);
			choiceA.setImageResource(R.drawable.sad_end);
			choiceF.setImageResource(R.drawable.sad_beg);
			choiceC.setImageResource(R.drawable.sad_end);
			choiceE.setImageResource(R.drawable.sad_beg);
			choiceB.setImageResource(R.drawable.sad_end);
			targetIdSecond = choiceF.getId();
			targetIdFirst = choiceD.getId();
			thirdTargetId = choiceB.getId();
		} else if (currentLetter.equalsIgnoreCase("ض")) {
			letterSmall.setImageResource(R.drawable.ze_ma3ad);
			letterBig.setImageResource(R.drawable.zad);
			choiceD.setImageResource(R.drawable.zad_beg);
			choiceA.setImageResource(R.drawable.zad_end);
			choiceF.setImageResource(R.drawable.zad_beg);
			choiceC.setImageResource(R.drawable.zad_end);
			choiceB.setVisibility(View.INVISIBLE);
			choiceE.setVisibility(View.INVISIBLE);
			answerBox.setVisibility(View.INVISIBLE);
			targetIdSecond = choiceC.getId();
			targetIdFirst = choiceA.getId();
		} else if (currentLetter.equalsIgnoreCase("ع")) {
			letterSmall.setImageResource(R.drawable.sad_ma3ad);
			letterBig.setImageResource(R.drawable.tai);
			answerBox.setImageResource(R.drawable.box7);
			choiceD.setImageResource(R.drawable.ain_beg);
			choiceA.setImageResource(R.drawable.ain_end);
			choiceF.setImageResource(R.drawable.ain_beg2);
			choiceC.setImageResource(R.drawable.ain_end2);
			choiceE.setImageResource(R.drawable.ain_end2);
			choiceB.setImageResource(R.drawable.ain_end);
			targetIdSecond = choiceF.getId();
			targetIdFirst = choiceD.getId();
			thirdTargetId = choiceE.getId();
		} else if (currentLetter.equalsIgnoreCase("غ")) {
			letterSmall.setImageResource(R.drawable.zo_ma3ad);
			letterBig.setImageResource(R.drawable.ghain);
			answerBox.setImageResource(R.drawable.box8);
			choiceD.setImageResource(R.drawable.ghain_beg);
			choiceA.setImageResource(R.drawable.ghain_end);
			choiceF.setImageResource(R.drawable.ghain_beg);
			choiceC.setImageResource(R.drawable.ghain_end);
			choiceE.setImageResource(R.drawable.ghain_middle);
			choiceB.setImageResource(R.drawable.ghain_end);
			targetIdSecond = choiceF.getId();
			targetIdFirst = choiceA.getId();
			thirdTargetId = choiceE.getId();
		} else if (currentLetter.equalsIgnoreCase("ف")) {
			letterSmall.setImageResource(R.drawable.aa_big);
			letterBig.setImageResource(R.drawable.faa);
			choiceD.setImageResource(R.drawable.fe_beg);
			choiceA.setImageResource(R.drawable.fe_end);
			choiceF.setImageResource(R.drawable.fe_beg);
			choiceC.setImageResource(R.drawable.fe_end);
			choiceB.setVisibility(View.INVISIBLE);
			choiceE.setVisibility(View.INVISIBLE);
			answerBox.setVisibility(View.INVISIBLE);
			targetIdSecond = choiceC.getId();
			targetIdFirst = choiceD.getId();

		} else if (currentLetter.equalsIgnoreCase("ق")) {
			letterSmall.setImageResource(R.drawable.gaf);
			letterBig.setImageResource(R.drawable.waw_big);
			choiceD.setImageResource(R.drawable.ge_beg);
			choiceA.setImageResource(R.drawable.ge_end);
			choiceF.setImageResource(R.drawable.ge_beg);
			choiceC.setImageResource(R.drawable.ge_end);
			choiceB.setVisibility(View.INVISIBLE);
			choiceE.setVisibility(View.INVISIBLE);
			answerBox.setVisibility(View.INVISIBLE);
			targetIdSecond = choiceF.getId();
			targetIdFirst = choiceD.getId();
		} else if (currentLetter.equalsIgnoreCase("\u06A9")) {
			letterSmall.setImageResource(R.drawable.kha_ma3ad);
			letterBig.setImageResource(R.drawable.box1);
			answerBox.setImageResource(R.drawable.box9);
			choiceD.setImageResource(R.drawable.ke_beg);
			choiceA.setImageResource(R.drawable.ke_end);
			choiceF.setImageResource(R.drawable.ke_beg);
			choiceC.setImageResource(R.drawable.ke_end);
			choiceE.setImageResource(R.drawable.ke_beg);
			choiceB.setImageResource(R.drawable.ke_end);
			targetIdSecond = choiceC.getId();
			targetIdFirst = choiceD.getId();
			thirdTargetId = choiceE.getId();
		} else if (currentLetter.equalsIgnoreCase("گ")) {
			letterSmall.setImageResource(R.drawable.aa_ma3ad);
			letterBig.setImageResource(R.drawable.laam_alef);
			choiceD.setImageResource(R.drawable.ge_each);
			choiceA.setImageResource(R.drawable.ge_final);
			choiceF.setImageResource(R.drawable.ge_final);
			choiceC.setImageResource(R.drawable.ge_each);
			choiceB.setVisibility(View.INVISIBLE);
			choiceE.setVisibility(View.INVISIBLE);
			answerBox.setVisibility(View.INVISIBLE);
			targetIdSecond = choiceC.getId();
			targetIdFirst = choiceA.getId();

		} else if (currentLetter.equalsIgnoreCase("ل")) {
			letterSmall.setImageResource(R.drawable.khe);
			letterBig.setImageResource(R.drawable.laam);
			answerBox.setImageResource(R.drawable.box10);
			choiceD.setImageResource(R.drawable.lam_beg);
			choiceA.setImageResource(R.drawable.lam_final);
			choiceF.setImageResource(R.drawable.lam_beg);
			choiceC.setImageResource(R.drawable.lam_final);
			choiceE.setImageResource(R.drawable.lam_beg);
			choiceB.setImageResource(R.drawable.lam_final);
			targetIdSecond = choiceF.getId();
			targetIdFirst = choiceA.getId();
			thirdTargetId = choiceE.getId();
		} else if (currentLetter.equalsIgnoreCase("م")) {
			letterSmall.setImageResource(R.drawable.zal_big);
			letterBig.setImageResource(R.drawable.meim_big);
			answerBox.setImageResource(R.drawable.box4);
			choiceD.setImageResource(R.drawable.meem_begin);
			choiceA.setImageResource(R.drawable.meem_end);
			choiceF.setImageResource(R.drawable.meem_begin);
			choiceC.setImageResource(R.drawable.meem_end);
			choiceE.setImageResource(R.drawable.meem_begin);
			choiceB.setImageResource(R.drawable.meem_end);

			targetIdSecond = choiceF.getId();
			targetIdFirst = choiceA.getId();
			thirdTargetId = choiceE.getId();
		} else if (currentLetter.equalsIgnoreCase("ن")) {
			letterSmall.setImageResource(R.drawable.noon_ma3ad);
			letterBig.setImageResource(R.drawable.noon_big);
			choiceD.setImageResource(R.drawable.noon_each);
			choiceA.setImageResource(R.drawable.noon_final);
			choiceF.setImageResource(R.drawable.noon_each);
			choiceC.setImageResource(R.drawable.noon_final);
			choiceB.setVisibility(View.INVISIBLE);
			choiceE.setVisibility(View.INVISIBLE);
			answerBox.setVisibility(View.INVISIBLE);
			targetIdSecond = choiceF.getId();
			targetIdFirst = choiceA.getId();
		} else if (currentLetter.equalsIgnoreCase("\u0647")) {
			letterSmall.setImageResource(R.drawable.jim);
			letterBig.setImageResource(R.drawable.hea);
			answerBox.setImageResource(R.drawable.ya_box);
			choiceD.setImageResource(R.drawable.he_each);
			choiceA.setImageResource(R.drawable.ye_final);
			choiceF.setImageResource(R.drawable.he_each);
			choiceC.setImageResource(R.drawable.ye_final);
			choiceE.setImageResource(R.drawable.is_beginning);
			choiceB.setImageResource(R.drawable.ye_final);
			targetIdSecond = choiceF.getId();
			targetIdFirst = choiceA.getId();
			thirdTargetId = choiceE.getId();
		} else if (currentLetter.equalsIgnoreCase("\u06CC")) {
			letterSmall.setImageResource(R.drawable.ye_ma3ad);
			letterBig.setImageResource(R.drawable.ye_red);
			answerBox.setImageResource(R.drawable.long_box_red);
			choiceD.setImageResource(R.drawable.ya_ma3ad_shekle_middle);
			choiceA.setImageResource(R.drawable.ya_ma3ad_shekle_beginning);
			choiceF.setImageResource(R.drawable.ya_ma3ad_shekle_middle);
			choiceC.setImageResource(R.drawable.ya_ma3ad_shekle_beginning);
			choiceE.setImageResource(R.drawable.ya_ma3ad_shekle_middle);
			choiceB.setImageResource(R.drawable.ya_ma3ad_shekle_beginning);
			targetIdSecond = choiceC.getId();
			targetIdFirst = choiceD.getId();
			thirdTargetId = choiceE.getId();
		} else {
			letterBig.setVisibility(View.INVISIBLE);
			answerBox.setVisibility(View.INVISIBLE);
			letterSmall.setVisibility(View.INVISIBLE);
			choiceA.setVisibility(View.INVISIBLE);
			choiceD.setVisibility(View.INVISIBLE);
			choiceB.setVisibility(View.INVISIBLE);
			choiceE.setVisibility(View.INVISIBLE);
			choiceC.setVisibility(View.INVISIBLE);
			choiceF.setVisibility(View.INVISIBLE);
			introPending = false;
			soundIds[0] = soundPool.load(getApplicationContext(),
					correctSoundIds[random.nextInt(correctSoundIds.length)], 1);

			// The listener plays whatever id slot 0 holds, not the sampleId it receives.
			OnLoadCompleteListener listener = new OnLoadCompleteListener() {
				@Override
				public void onLoadComplete(SoundPool soundPool, int sampleId,
						int status) {
					// Arguments are left and right volume, priority 1, loop 0 (play once) and rate
					// 1f (normal speed).
					soundPool.play(soundIds[0], 100, 100, 1, 0, 1f);
				}
			};
			soundPool.setOnLoadCompleteListener(listener);

			contentLayout.setVisibility(View.VISIBLE);
			overlayLayout.setVisibility(View.VISIBLE);
			contentLayout.startAnimation(fadeAnimation);

		}

		// The first tick comes after 2000 ms and then one every 3000 ms on the timer thread. When
		// introPending is false, ticks keep coming and do nothing until home, back, the tutorial
		// image or onPause cancels the timer.
		timer = new Timer();
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				// TimerTask runs on the timer's own thread. postPlayback moves the work to the UI
				// thread, where the views and MediaPlayer listener are touched.
				postPlayback();
			}
		}, 2000, 3000);
		// Tapping the tutorial image stops the timer and opens a word screen. Two of the letter
		// strings open FindSedayeAvalWords, and every other letter opens
		// FindSedayeAkherWordsActivity.
		ImageView tutorialImageView = (ImageView) findViewById(R.id.shekle_sedah_list);
		tutorialImageView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				timer.cancel();
				Intent i;
				if (currentLetter.equalsIgnoreCase("ا\u064F")
						|| currentLetter.equalsIgnoreCase("ا\u064E")) {
					i = new Intent(FindShekleSeda.this, FindSedayeAvalWords.class);
				} else {
					i = new Intent(FindShekleSeda.this, FindSedayeAkherWordsActivity.class);
				}
				startActivity(i);
				// Called right after startActivity so the zoom pair replaces the default
				// transition. finish() then removes this screen from the back stack.
				overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
				finish();
			}
		});
	}

	public void onBackPressed() {

		Log.e("ShekleSeda", "onBackPressed");
		// The timer is cancelled here because finishing does not stop its thread.
		timer.cancel();
		finish();
		super.onBackPressed();
	}

	@Override
	protected void onStop() {
		// Drops drawable references from the direct children of mainLayout when the screen is
		// finishing. An ImageButton is also an ImageView, so it goes through both the first
		// and third blocks. If the layout is not found, the exception is swallowed.
		try {

			super.onStop();

			// Pausing rather than stopping keeps the playback position, so onResume can continue
			// the instruction where it left off.
			if (mediaPlayer != null && mediaPlayer.isPlaying()) {
				mediaPlayer.pause();

			}
			// When the screen is only hidden, the images are kept for the user's return. They are
			// cleared only when it is finishing.
			if (!isFinishing()) {
				return;
			}
			// A missing mainLayout gives a null here, which the surrounding catch absorbs.
			RelativeLayout rl = (RelativeLayout) findViewById(R.id.mainLayout);
			rl.setBackgroundResource(0);
			for (int i = 0; i < rl.getChildCount(); i++) {
				if (rl.getChildAt(i) instanceof ImageView) {
					ImageView imageView = (ImageView) rl.getChildAt(i);

					Log.e(getClass().getSimpleName(), "clear ImageView");
					imageView.setImageDrawable(null);
					imageView.setBackgroundResource(0);
				}
				if (rl.getChildAt(i) instanceof Button) {
					Button button = (Button) rl.getChildAt(i);
					Log.e(getClass().getSimpleName(), "clear Button");
					button.setBackgroundResource(0);
				}
				if (rl.getChildAt(i) instanceof ImageButton) {
					ImageButton imageButton = (ImageButton) rl.getChildAt(i);
					Log.e(getClass().getSimpleName(), "clear ImageButton");
					imageButton.setBackgroundResource(0);
					imageButton.setImageDrawable(null);
				}

			}

		} catch (Exception e) {
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
		// onPause may have released and nulled the pool. Without a new one, the feedback code
		// would call load on null.
		if (soundPool == null) {
			soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
		}
		// An instruction paused before it completed is resumed, so its completion unlocks the
		// choices.
		if (mediaPlayer != null && !choiceA.isClickable()) {
			mediaPlayer.start();
		}
		// Reschedules only when onPause stopped the timer before the instruction ever started.
		// Example: the user leaves during the first 2000 ms wait, mediaPlayer is still null, so a
		// new timer plays the clip 2000 ms after return. Once the clip exists, the branch above
		// resumes it instead.
		if (timerStopped && mediaPlayer == null) {
			timerStopped = false;
			timer = new Timer();
			timer.schedule(new TimerTask() {
				@Override
				public void run() {
					postPlayback();
				}
			}, 2000, 3000);
		}
	}

	@Override
	protected void onPause() {
		try {

			// The timer stops on every pause, so no tick fires playIntroTask while the screen is
			// not in front.
			super.onPause();
			// The timer is cancelled while hidden and scheduled again in onResume if the
			// instruction has not started.
			timer.cancel();
			timerStopped = true;
			if (mediaPlayer != null && mediaPlayer.isPlaying()) {
				mediaPlayer.pause();

			}
			// A finishing screen releases its samples here.
			if (isFinishing()) {

				if (soundPool != null) {

					soundPool.release();

				}

			}

			Context context = getApplicationContext();
			ActivityManager am = (ActivityManager) context
					.getSystemService(Context.ACTIVITY_SERVICE);
			// Asks for the single top task to see whether this app's package still owns the
			// foreground.
			List<RunningTaskInfo> taskInfo = am.getRunningTasks(1);
			if (!taskInfo.isEmpty()) {
				ComponentName topActivity = taskInfo.get(0).topActivity;
				if (!topActivity.getPackageName().equals(
						context.getPackageName())) {
					if (soundPool != null) {

						soundPool.release();

					}

				} else {
					if (soundPool != null) {

						soundPool.release();

					}
				}
				// The pool is nulled only when a task was returned, and onResume recreates it on
				// the way back. Any exception in this method is swallowed.
				soundPool = null;
			}
		} catch (Exception e) {
		}

	}

	@Override
	protected void onDestroy() {
		try {

			Log.e("sound status", "2");

			// Releasing and nulling the player frees its native resources once the screen is
			// destroyed.
			if (mediaPlayer != null) {
				mediaPlayer.release();
				mediaPlayer = null;
			}
			super.onDestroy();
		} catch (Exception e) {
		}
	}

	/**
	 * This is the only entry point the timer uses. The runnable itself always runs on the UI
	 * thread.
	 */
	final void postPlayback() {
		runOnUiThread(playIntroTask);
	}

	// plays the instruction once, then unlocks the choices
	private Runnable playIntroTask = new Runnable() {

		@Override
		public void run() {
			// Stays true for every matched letter, so the first tick after scheduling plays the
			// clip.
			if (introPending) {
				Log.e("aaaa", "bbbbbb");

				// create() returns a prepared player, so start() can follow immediately. Each call
				// replaces the field with a new player.
				mediaPlayer = MediaPlayer.create(getApplicationContext(),
						R.raw.find_words_3);
				mediaPlayer.start();
				OnCompletionListener mCompletionListener = new OnCompletionListener() {

					@Override
					public void onCompletion(MediaPlayer mp) {
						// All six are unlocked, including those set invisible. An invisible view
						// receives no taps, so hidden choices stay out of play.
						choiceA.setClickable(true);
						choiceD.setClickable(true);
						choiceB.setClickable(true);
						choiceE.setClickable(true);
						choiceC.setClickable(true);
						choiceF.setClickable(true);

					}
				};
				mediaPlayer.setOnCompletionListener(mCompletionListener);

				// Cancelling after the first start stops further ticks. The non-null mediaPlayer
				// then keeps onResume from scheduling the timer again.
				timer.cancel();

			}
		}
	};
	/**
	 * Counts target taps that fall inside the correct-tap budget. After two, target taps still
	 * count and animate but play no sound. The count rises even when the cooldown blocked the
	 * sound: taps at 0 ms and 1000 ms spend both slots, yet only the first is heard.
	 */
	int hintCount = 0;
	/**
	 * Shared cooldown clock for every feedback sound. The praise listeners also stamp it, which
	 * delays the next tap sound.
	 */
	long lastSoundTime = 0;

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.find_game_part, menu);
		// Returning false keeps the inflated menu from being shown.
		return false;
	}

	public void RotateAndBounce(View v) {
		// Passing true makes the bounce and the rotation share one interpolator.
		AnimationSet set = new AnimationSet(true);
		// Turns the view from 0 to 359 degrees around pivot (0, 0), its top-left corner, over 1000
		// ms while it bounces.
		RotateAnimation rotateAnimation = new RotateAnimation(0, 359, 0, 0);
		rotateAnimation.setDuration(1000);

		set.addAnimation(bounceAnimation);
		set.addAnimation(rotateAnimation);

		v.startAnimation(set);
	}

	@Override
	public void onClick(View arg0) {
		// Checks run in order: next button, first target, second target, then the third target or
		// a miss. A view matches at most one of these branches.
		if (arg0.getId() == nextButton.getId()) {
			Intent in = new Intent(getApplicationContext(),
					AlphabetList.class);
			in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			timer.cancel();
			startActivity(in);
			finish();

		} else if (arg0.getId() == targetIdFirst) {
			if (hintCount < 2) {
				// Correct-tap sound has a 4000 ms cooldown. Example: a tap at 10000 ms plays, and
				// a tap at 12000 ms is silent because 12000 < 14000.
				if (System.currentTimeMillis() >= lastSoundTime + 4000) {
					lastSoundTime = System.currentTimeMillis();

					// Every correct tap loads the sample into the pool again. The new listener
					// replaces the previous one, so only the latest registration plays.
					soundIds[1] = soundPool.load(getApplicationContext(),
							R.raw.correct_tap, 1);
					OnLoadCompleteListener listener = new OnLoadCompleteListener() {
						@Override
						public void onLoadComplete(SoundPool soundPool,
								int sampleId, int status) {
							soundPool.play(soundIds[1], 100, 100, 1, 0, 1f);
						}
					};
					soundPool.setOnLoadCompleteListener(listener);
				}
				hintCount++;
			}
			firstTapped = true;
			RotateAndBounce(arg0);

		} else if (arg0.getId() == targetIdSecond) {
			if (hintCount < 2) {
				if (System.currentTimeMillis() >= lastSoundTime + 4000) {
					lastSoundTime = System.currentTimeMillis();
					soundIds[1] = soundPool.load(getApplicationContext(),
							R.raw.correct_tap, 1);
					OnLoadCompleteListener listener = new OnLoadCompleteListener() {
						@Override
						public void onLoadComplete(SoundPool soundPool,
								int sampleId, int status) {
							soundPool.play(soundIds[1], 100, 100, 1, 0, 1f);
						}
					};
					soundPool.setOnLoadCompleteListener(listener);
				}
				hintCount++;
			}

			RotateAndBounce(arg0);
			secondTapped = true;
		} else if (answerBox.getVisibility() == View.VISIBLE) {
			if (arg0.getId() == thirdTargetId) {
				if (hintCount < 2) {
					// This path uses a 2000 ms cooldown, half of the 4000 ms used for the first
					// two targets.
					if (System.currentTimeMillis() >= lastSoundTime + 2000) {
						lastSoundTime = System.currentTimeMillis();
						soundIds[1] = soundPool.load(getApplicationContext(),
								R.raw.correct_tap, 1);
						OnLoadCompleteListener listener = new OnLoadCompleteListener() {
							@Override
							public void onLoadComplete(SoundPool soundPool,
									int sampleId, int status) {
								soundPool.play(soundIds[1], 100, 100, 1, 0,
										1f);
							}
						};
						soundPool.setOnLoadCompleteListener(listener);
					}
					hintCount++;
				}
				RotateAndBounce(arg0);
				thirdTapped = true;
			} else {

				// Wrong sound plays at most once per 2000 ms, but the 200 ms vibration fires on
				// every wrong tap.
				if (System.currentTimeMillis() >= lastSoundTime + 2000) {
					lastSoundTime = System.currentTimeMillis();
					soundIds[2] = soundPool
							.load(getApplicationContext(),
									wrongSoundIds[random
											.nextInt(wrongSoundIds.length)], 1);
					OnLoadCompleteListener listener = new OnLoadCompleteListener() {
						@Override
						public void onLoadComplete(SoundPool soundPool,
								int sampleId, int status) {
							soundPool.play(soundIds[2], 100, 100, 1, 0, 1f);
						}
					};
					soundPool.setOnLoadCompleteListener(listener);
				}
				vibrator.vibrate(200);

			}

		} else {

			if (System.currentTimeMillis() >= lastSoundTime + 4000) {
				lastSoundTime = System.currentTimeMillis();
				soundIds[2] = soundPool.load(getApplicationContext(),
						wrongSoundIds[random.nextInt(wrongSoundIds.length)], 1);
				OnLoadCompleteListener listener = new OnLoadCompleteListener() {
					@Override
					public void onLoadComplete(SoundPool soundPool,
							int sampleId, int status) {
						soundPool.play(soundIds[2], 100, 100, 1, 0, 1f);
					}
				};
				soundPool.setOnLoadCompleteListener(listener);
			}
			vibrator.vibrate(200);

		}
		// round is complete once every required shape has been tapped
		if (firstTapped && secondTapped) {
			if (answerBox.getVisibility() == View.VISIBLE) {
				// With the box shown, the third target is also required. Example: first and second
				// tapped but not the third gives no praise yet.
				if (thirdTapped) {
					soundIds[0] = soundPool
							.load(getApplicationContext(),
									correctSoundIds[random
											.nextInt(correctSoundIds.length)],
									1);
					OnLoadCompleteListener listener = new OnLoadCompleteListener() {
						@Override
						public void onLoadComplete(SoundPool soundPool,
								int sampleId, int status) {
							if (canPlaySound) {
								canPlaySound = false;
								Log.e("shekle seda", "played");
								lastSoundTime = System.currentTimeMillis();
								soundPool.play(soundIds[0], 100, 100, 1, 0,
										1f);
							}
						}
					};
					soundPool.setOnLoadCompleteListener(listener);
					// Resetting the flags makes further taps start a fresh count toward another
					// completion.
					firstTapped = false;
					secondTapped = false;
					thirdTapped = false;
					// The result layouts are shown before the fade starts, so the fade animates
					// them into view.
					contentLayout.setVisibility(View.VISIBLE);
					overlayLayout.setVisibility(View.VISIBLE);
					contentLayout.startAnimation(fadeAnimation);
				}
			} else {
				// Two-target layout: the round completes as soon as both flags are set, in either
				// order.
				soundIds[0] = soundPool.load(getApplicationContext(),
						correctSoundIds[random.nextInt(correctSoundIds.length)],
						1);
				OnLoadCompleteListener listener = new OnLoadCompleteListener() {
					@Override
					public void onLoadComplete(SoundPool soundPool,
							int sampleId, int status) {
						if (canPlaySound) {
							canPlaySound = false;
							Log.e("shekle seda", "played2222");
							lastSoundTime = System.currentTimeMillis();
							soundPool.play(soundIds[0], 100, 100, 1, 0, 1f);
						}
					}
				};
				soundPool.setOnLoadCompleteListener(listener);
				firstTapped = false;
				secondTapped = false;
				thirdTapped = false;
				contentLayout.setVisibility(View.VISIBLE);
				overlayLayout.setVisibility(View.VISIBLE);
				contentLayout.startAnimation(fadeAnimation);
			}
		}
	}

	/**
	 * Fade callbacks do nothing, so the result layouts simply stay visible after the fade ends.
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
