package com.Eldalin.learnalphabet;

import android.app.Activity;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.util.Arrays;
import java.util.Collections;
import java.util.Random;

/**
 * The child drags each word's first part onto its second part. A right link stays, a wrong one
 * goes back with a sound; when both words of the set are linked, the next set follows.
 */
public class AttachWordPartsArrow extends Activity {

	/**
	 * MakeWordsWithParts' rounds: first and second part of one word, then of another.
	 */
	String[][] parts = {
			{"خا", "نوم", "رو", "شن"},
			{"نز", "دیک", "شا", "عر"},
			{"لو", "بیا", "نا", "مه"},
			{"شا", "خه", "صو", "رت"},
			{"زود", "تر", "کو", "چک"},
			{"خور", "شید", "خوا", "هر"},
			{"شا", "دی", "آ", "واز"},
			{"ما", "هی", "با", "لا"},
			{"ژا", "کت", "ما", "ژیک"},
			{"دا", "یی", "ر", "ژیم"},
			{"هد", "یه", "ور", "زش"},
			{"بو", "شهر", "سر", "ما"},
			{"گر", "ما", "تا", "ریخ"},
			{"زی", "با", "می", "نا"},
			{"قر", "مز", "خوش", "رنگ"},
			{"گو", "ریل", "خود", "کار"},
			{"سو", "راخ", "با", "زار"},
			{"شا", "نه", "ار", "دک"},
			{"شا", "خه", "خر", "ما"},
			{"خر", "گوش", "خا", "نه"},
			{"چا", "در", "با", "لا"},
			{"سا", "را", "با", "ران"},
			{"مر", "دم", "سا", "لم"},
			{"آ", "هو", "در", "یا"},
			{"قر", "مز", "آ", "بی"},
			{"آ", "لو", "مور", "چه"},
			{"لا", "نه", "کو", "دک"},
			{"لا", "غر", "جو", "جه"},
			{"با", "هوش", "کا", "سه"},
			{"مح", "سن", "مه", "دی"},
			{"لی", "وان", "کا", "سه"},
			{"نق", "طه", "مح", "مود"},
			{"گر", "به", "زن", "بور"},
			{"پن", "که", "شی", "شه"},
	};
	int[] wrongSounds = { R.raw.sound_wrong1, R.raw.sound_wrong2, R.raw.sound_wrong3, R.raw.sound_wrong4, R.raw.sound_wrong5 };
	TextView[] firstParts = new TextView[2], secondParts = new TextView[2];
	/**
	 * secondOf[i] shows the second part of word i; the set decides which of secondParts it is.
	 */
	TextView[] secondOf = new TextView[2];
	boolean[] linked = new boolean[2];
	int setIndex = -1, dragged = -1;
	Random random = new Random();
	Handler handler = new Handler();
	SoundPool soundPool;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_attach_word_parts_arrow);
		firstParts[0] = (TextView) findViewById(R.id.firstPart1);
		firstParts[1] = (TextView) findViewById(R.id.firstPart2);
		secondParts[0] = (TextView) findViewById(R.id.secondPart1);
		secondParts[1] = (TextView) findViewById(R.id.secondPart2);
		soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
		soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
			@Override
			public void onLoadComplete(SoundPool pool, int sampleId, int status) {
				pool.play(sampleId, 100, 100, 1, 0, 1f);
			}
		});
		Collections.shuffle(Arrays.asList(parts));
		showNextSet();

		// As in MakeStatementWithWords, the parts are dragged in the container's coordinates.
		findViewById(R.id.partsContainer).setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				float x = event.getX();
				float y = event.getY();
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					dragged = -1;
					for (int i = 0; i < firstParts.length; i++) {
						if (!linked[i] && isInside(x, y, firstParts[i]))
							dragged = i;
					}
				}
				if (dragged < 0)
					return true;
				TextView part = firstParts[dragged];
				if (event.getAction() == MotionEvent.ACTION_UP) {
					TextView target = secondOf[dragged];
					if (isInside(x, y, target)) {
						// The first part stands right of the second, so the word reads from the right.
						part.animate().x(target.getRight()).y(target.getTop());
						linked[dragged] = true;
						if (linked[0] && linked[1]) {
							handler.postDelayed(new Runnable() {
								public void run() {
									showNextSet();
								}
							}, 2000);
						}
					} else {
						part.animate().x(part.getLeft()).y(part.getTop());
						soundPool.load(getApplicationContext(), wrongSounds[random.nextInt(wrongSounds.length)], 1);
					}
					dragged = -1;
				} else {
					part.setX(x);
					part.setY(y);
				}
				return true;
			}
		});
	}

	void showNextSet() {
		setIndex = (setIndex + 1) % parts.length;
		boolean swap = random.nextBoolean();
		secondOf[0] = secondParts[swap ? 1 : 0];
		secondOf[1] = secondParts[swap ? 0 : 1];
		for (int i = 0; i < firstParts.length; i++) {
			linked[i] = false;
			firstParts[i].setTranslationX(0);
			firstParts[i].setTranslationY(0);
			firstParts[i].setText(parts[setIndex][2 * i]);
			secondOf[i].setText(parts[setIndex][2 * i + 1]);
		}
	}

	/**
	 * Hit test on the view's laid-out box, as MakeStatementWithWords does.
	 */
	boolean isInside(float x, float y, View view) {
		return x > view.getLeft() && x < view.getRight() && y > view.getTop() && y < view.getBottom();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		soundPool.release();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.attach_word_parts_arrow, menu);
		return true;
	}
}
