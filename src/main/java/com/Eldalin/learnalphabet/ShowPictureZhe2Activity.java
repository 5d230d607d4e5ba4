/*
 * Runs a fixed five-word slideshow. One layout pass plus 1500 ms after creation, animateCardTo
 * shows picture 0: it zooms from its slot into the rl frame while its clip plays and its word
 * fills wordLabel. When the zoom-back ends, the method calls itself with the next index, stopping
 * after index 4. Since each step begins only after the previous one finishes, the expandedImage
 * view can be reused for every picture. The pool is released in onDestroy, and both arrows start
 * another page and finish this one.
 */
package com.Eldalin.learnalphabet;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.view.ViewHelper;

/**
 * The words of ژ: five pictures zoom in one after another from their slots to fill the
 * frame, each with its word and clip, and zoom back. slots, pictureResIds, soundIds and
 * words share indexes 0 to 4.
 */
public class ShowPictureZhe2Activity extends Activity {
	SoundPool soundPool;
	/**
	 * IDs from SoundPool.load, aligned with pictureResIds and words by index.
	 */
	int[] soundIds = new int[5];
	int[] pictureResIds;
	TextView wordLabel;
	String[] words;
	View[] slots;
	/**
	 * Long animation duration from the platform config, in milliseconds; all durations and delays
	 * in animateCardTo add to it.
	 */
	private int animDuration;

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_show_picture_zhe_2);

		// In the order the pictures zoom from them.
		slots = new View[] {
				findViewById(R.id.root_container),
				findViewById(R.id.first_card),
				findViewById(R.id.second_card),
				findViewById(R.id.third_card),
				findViewById(R.id.fourth_card) };

		soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
		pictureResIds = new int[] { R.drawable.zhe2_zhele, R.drawable.zhe2_zhaket, R.drawable.zhe2_mozhe, R.drawable.zhe2_azhir, R.drawable.zhe2_zheton };
		wordLabel = (TextView) findViewById(R.id.word);
		words = new String[] { "ژله", "ژاکت", "مژه", "آژیر", "ژتون" };
		Typeface typeface = Typeface.createFromAsset(getAssets(), "BKoodkBd.ttf");
		wordLabel.setTypeface(typeface);
		soundIds[0] = soundPool.load(getApplicationContext(), R.raw.zhe2_zhele, 1);
		soundIds[1] = soundPool.load(getApplicationContext(), R.raw.zhe2_zhaket, 1);
		soundIds[2] = soundPool.load(getApplicationContext(), R.raw.zhe2_mozhe, 1);
		soundIds[3] = soundPool.load(getApplicationContext(), R.raw.zhe2_azhir, 1);
		soundIds[4] = soundPool.load(getApplicationContext(), R.raw.zhe2_zheton, 1);

		// The zoom measures on-screen bounds, so the first picture waits for the first layout.
		slots[0].getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				// Removing the listener keeps the slideshow from restarting on every later layout;
				// older platforms lack removeOnGlobalLayoutListener, so the older name is used
				// there.
				if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
					slots[0].getViewTreeObserver().removeGlobalOnLayoutListener(this);
				} else {
					slots[0].getViewTreeObserver().removeOnGlobalLayoutListener(this);
				}
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						animateCardTo(0);
					}
				}, 1500);
			}
		});
		// Assigned before the first layout can run the listener, so animateCardTo never sees it
		// unset.
		animDuration = getResources().getInteger(android.R.integer.config_longAnimTime);

		ImageView right = (ImageView) findViewById(R.id.next_arrow);
		ImageView left = (ImageView) findViewById(R.id.back_arrow);
		right.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// On Honeycomb and later, forward opens LearnAlphabet; below it, Test1Activity.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
					Intent intent = new Intent(ShowPictureZhe2Activity.this, LearnAlphabet.class);
					startActivity(intent);
					overridePendingTransition(R.anim.enter_from_left, R.anim.exit_from_left);
					finish();
				} else {
					Intent intent = new Intent(ShowPictureZhe2Activity.this, Test1Activity.class);
					startActivity(intent);
					overridePendingTransition(R.anim.enter_from_left, R.anim.exit_from_left);
					finish();
				}
			}
		});
		// Back opens AlphabetList3Activity with the mirrored slide and finishes this page too.
		left.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(ShowPictureZhe2Activity.this, AlphabetList3Activity.class);
				startActivity(intent);
				overridePendingTransition(R.anim.enter_from_right, R.anim.exit_from_right);
				finish();
			}
		});
	}

	@Override
	protected void onDestroy() {
		if (soundPool != null) {
			soundPool.release();
		}
		super.onDestroy();
	}

	/** Zooms picture i from its slot to fill the frame and back, then goes on with the next one. */
	final void animateCardTo(final int i) {
		final View slot = slots[i];
		// Shared by all five steps; each call swaps in its own picture.
		final ImageView img = (ImageView) findViewById(R.id.expandedImage);
		img.setImageResource(pictureResIds[i]);

		final Rect startBounds = new Rect();
		final Rect finalBounds = new Rect();
		final Point globalOffset = new Point();
		slot.getGlobalVisibleRect(startBounds);
		findViewById(R.id.rl).getGlobalVisibleRect(finalBounds, globalOffset);
		// Both rectangles move into the rl frame's coordinates, the space the translation values
		// are given in.
		startBounds.offset(-globalOffset.x, -globalOffset.y);
		finalBounds.offset(-globalOffset.x, -globalOffset.y);

		// Widen the slot's bounds to the frame's aspect ratio so the picture grows without stretching.
		float startScale;
		// Example: slot 120x60, frame 300x300; frame ratio 1 is not above slot ratio 2, so the
		// else branch sets startScale = 120/300 = 0.4 and deltaHeight = (0.4*300 - 60)/2 = 30,
		// giving a 120x120 start box.
		if ((float) finalBounds.width() / finalBounds.height() > (float) startBounds.width() / startBounds.height()) {
			// Slot relatively taller: match heights, then pad the width equally on both sides.
			startScale = (float) startBounds.height() / finalBounds.height();
			float deltaWidth = (startScale * finalBounds.width() - startBounds.width()) / 2;
			startBounds.left -= deltaWidth;
			startBounds.right += deltaWidth;
		} else {
			startScale = (float) startBounds.width() / finalBounds.width();
			float deltaHeight = (startScale * finalBounds.height() - startBounds.height()) / 2;
			startBounds.top -= deltaHeight;
			startBounds.bottom += deltaHeight;
		}

		// Hidden while the picture is away from it, and shown again when the zoom-back ends.
		ViewHelper.setAlpha(slot, 0f);
		img.setVisibility(View.VISIBLE);
		// A top-left pivot makes translationX and translationY the picture's corner, so scaling
		// does not move it off the start box.
		ViewHelper.setPivotX(img, 0f);
		ViewHelper.setPivotY(img, 0f);

		AnimatorSet flyInSet = new AnimatorSet();
		flyInSet.play(ObjectAnimator.ofFloat(img, "translationX", new float[] { startBounds.left, finalBounds.left }))
				.with(ObjectAnimator.ofFloat(img, "translationY", new float[] { startBounds.top, finalBounds.top }))
				.with(ObjectAnimator.ofFloat(img, "scaleX", new float[] { startScale, 1f }))
				.with(ObjectAnimator.ofFloat(img, "scaleY", new float[] { startScale, 1f }));
		flyInSet.setDuration(animDuration + 1000);
		flyInSet.setInterpolator(new DecelerateInterpolator());
		flyInSet.start();

		// Zooms back after the word has been heard; each later word stays 500 ms longer.
		AnimatorSet flyBackSet = new AnimatorSet();
		// Only end values are given, so the zoom-back starts from the full-frame state the fly-in
		// reached.
		flyBackSet.play(ObjectAnimator.ofFloat(img, "translationX", new float[] { startBounds.left }))
				.with(ObjectAnimator.ofFloat(img, "translationY", new float[] { startBounds.top }))
				.with(ObjectAnimator.ofFloat(img, "scaleX", new float[] { startScale }))
				.with(ObjectAnimator.ofFloat(img, "scaleY", new float[] { startScale }));
		flyBackSet.setDuration(animDuration + 1000);
		// Both sets start together, so this delay includes the fly-in: hold time is 1500 + 500*i
		// ms, from 1500 ms at i = 0 to 3500 ms at i = 4.
		flyBackSet.setStartDelay(animDuration + 2500 + 500 * i);
		// Clip and word come at the start of the zoom; nothing clears the label, so the last word
		// stays after the slideshow ends.
		soundPool.play(soundIds[i], 100, 100, 1, 0, 1f);
		wordLabel.setText(words[i]);
		flyBackSet.setInterpolator(new DecelerateInterpolator());
		flyBackSet.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				ViewHelper.setAlpha(slot, 1f);
				img.setVisibility(View.GONE);
				// Recursion ends at index 4, the last valid index.
				if (i < 4) {
					animateCardTo(i + 1);
				}
			}
		});
		flyBackSet.start();
	}
}
