package com.Eldalin.learnalphabet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.SoundPool;
import android.media.SoundPool.OnLoadCompleteListener;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * Word finding: a word is shown above 16 boxes of words, and the child taps the box that holds it.
 * A found box goes away and the next word is shown. Level 1 starts over without end; level 2 runs
 * a countdown and ends after all 16 words or at time-out, with stars and the best saved.
 */
public class FindWord extends Activity implements OnClickListener, CountdownListener {

	RelativeLayout resultPanel, resultFooter;
	ImageView starLeft, starCenter, starRight, homeButton, headerButton;
	TextView wordView;
	TextView[] boxes = new TextView[16];
	int[] boxIds = { R.id.tv_box1, R.id.tv_box2, R.id.tv_box3, R.id.tv_box4, R.id.tv_box5,
			R.id.tv_box6, R.id.tv_box7, R.id.tv_box8, R.id.tv_box9, R.id.tv_box10, R.id.tv_box11,
			R.id.tv_box12, R.id.tv_box13, R.id.tv_box14, R.id.tv_box15, R.id.tv_box16 };
	String[] words = { "اسب", "انار", "ببر", "خرس", "سیب", "شیر", "فیل", "قطار", "مار", "ماهی",
			"موز", "هلو", "گاو", "گرگ", "کیک", "مرغ" };
	List<String> wordOrder;
	String currentWord;
	int difficulty = 0;
	int foundWords = 0;
	int starCount = 0;
	boolean roundFinished = false;
	CountdownTimer countdown;
	SoundPool soundPool;
	Vibrator vibrator;
	Random random = new Random();
	int[] rightSounds = { R.raw.bravo_array, R.raw.perfect, R.raw.excellent, R.raw.omazing };
	int[] wrongSounds = { R.raw.choice_wrong, R.raw.ok_try_again, R.raw.om_try_again, R.raw.sb_tryagain };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.findwordactivity_layout);

		if (MoamamenuActivity.selectedLevel == 1)
			difficulty = 1;
		else if (MoamamenuActivity.selectedLevel == 2)
			difficulty = 2;

		TextView timeView = (TextView) findViewById(R.id.tv_time);
		countdown = new CountdownTimer(timeView, 120, this);
		countdown.setListener(this);
		Typeface font = Typeface.createFromAsset(getAssets(), "BKoodkBd.ttf");
		timeView.setTypeface(font);

		wordView = (TextView) findViewById(R.id.tv_word);
		wordView.setTypeface(font);
		resultPanel = (RelativeLayout) findViewById(R.id.rel_panelresult);
		resultFooter = (RelativeLayout) findViewById(R.id.rel_resultfooter);
		starLeft = (ImageView) findViewById(R.id.img_leftstar);
		starCenter = (ImageView) findViewById(R.id.img_centerstar);
		starRight = (ImageView) findViewById(R.id.img_rightstar);

		ImageView restartButton = (ImageView) findViewById(R.id.img_panelrestart);
		restartButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
				startActivity(getIntent());
			}
		});
		homeButton = (ImageView) findViewById(R.id.img_panelhome);
		homeButton.setOnClickListener(this);
		headerButton = (ImageView) findViewById(R.id.img_header);
		headerButton.setOnClickListener(this);
		// The grid's sound button replays the memory game's intro; this game has none.
		findViewById(R.id.img_soundHint).setVisibility(View.GONE);

		vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
		// Every load is a right or wrong sound, played as soon as it is ready.
		soundPool.setOnLoadCompleteListener(new OnLoadCompleteListener() {
			@Override
			public void onLoadComplete(SoundPool pool, int sampleId, int status) {
				soundPool.play(sampleId, 100, 100, 1, 0, 1f);
			}
		});

		for (int i = 0; i < boxes.length; i++) {
			boxes[i] = (TextView) findViewById(boxIds[i]);
			boxes[i].setTypeface(font);
			boxes[i].setOnClickListener(this);
		}
		fillBoxes();

		if (difficulty == 2) {
			countdown.start();
		}
	}

	/**
	 * Puts the 16 words in the boxes in a new order and asks for them in another.
	 */
	public void fillBoxes() {
		List<String> shuffled = new ArrayList<String>(Arrays.asList(words));
		Collections.shuffle(shuffled);
		for (int i = 0; i < boxes.length; i++) {
			boxes[i].setText(shuffled.get(i));
			boxes[i].setBackgroundResource(R.drawable.down_card23);
			boxes[i].setVisibility(View.VISIBLE);
		}
		Collections.shuffle(shuffled);
		wordOrder = shuffled;
		nextWord();
	}

	public void nextWord() {
		if (wordOrder.size() > 0) {
			currentWord = wordOrder.remove(0);
			wordView.setText(currentWord);
		} else if (difficulty == 2) {
			finishRound();
		} else {
			// endless mode: a new board
			fillBoxes();
		}
	}

	public void finishRound() {
		// Both the countdown and the last word can end the round; the second call does nothing.
		if (!roundFinished) {
			roundFinished = true;

			// star rating from the number of words found, as in Test2Activity
			if (foundWords <= words.length / 5) {
				starLeft.setBackgroundResource(R.drawable.starleft);
				starCenter.setBackgroundResource(R.drawable.starbig);
				starRight.setBackgroundResource(R.drawable.starleft);
			} else if (foundWords < words.length / 2) {
				starLeft.setBackgroundResource(R.drawable.starleft);
				starCenter.setBackgroundResource(R.drawable.starbig);
				starRight.setBackgroundResource(R.drawable.starmiddle);
				starCount = 1;
			} else if (foundWords < (int) (words.length / 1.15)) {
				starLeft.setBackgroundResource(R.drawable.starleft);
				starCenter.setBackgroundResource(R.drawable.starbigfull);
				starRight.setBackgroundResource(R.drawable.starmiddle);
				starCount = 2;
			} else {
				starLeft.setBackgroundResource(R.drawable.starmiddle);
				starCenter.setBackgroundResource(R.drawable.starbigfull);
				starRight.setBackgroundResource(R.drawable.starmiddle);
				starCount = 3;
			}
			countdown.stop();

			resultPanel.setVisibility(View.VISIBLE);
			resultFooter.setVisibility(View.VISIBLE);
			resultPanel.startAnimation(AnimationUtils.loadAnimation(this, R.anim.winresultedge_anim));
			for (int i = 0; i < boxes.length; i++) {
				boxes[i].setEnabled(false);
			}

			SharedPreferences sh = getSharedPreferences("key", MODE_PRIVATE);
			// Only a better star count than the stored best is written.
			if (sh.getInt("findword", 0) < starCount) {
				SharedPreferences.Editor e = sh.edit();
				e.putInt("findword", starCount);
				e.commit();
			}
		}
	}

	@Override
	public void onCountdownFinished(CountdownTimer countdownTimer) {
		finishRound();
	}

	@Override
	public void onClick(View v) {
		if (v == homeButton || v == headerButton) {
			Intent i = new Intent(getApplicationContext(), MainActivity.class);
			i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(i);
		} else if (((TextView) v).getText().toString().equals(currentWord)) {
			foundWords++;
			v.setVisibility(View.INVISIBLE);
			soundPool.load(getApplicationContext(), rightSounds[random.nextInt(rightSounds.length)], 1);
			nextWord();
		} else {
			// wrong box: vibrate and play a random wrong sound
			vibrator.vibrate(200);
			soundPool.load(getApplicationContext(), wrongSounds[random.nextInt(wrongSounds.length)], 1);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (isFinishing()) {
			countdown.stop();
			countdown.releaseSound();
			soundPool.release();
		}
	}
}
