/*
 * Runs a fixed five-word slideshow. animateCard first runs 1500 ms after the first layout pass,
 * with index 0. It zooms the picture out of its slot into the root frame, plays the matching clip
 * and shows the word in wordLabel. When the zoom-back ends, it calls itself with i + 1, stopping
 * after index 4. Unlike its siblings, the page frees the pool on every pause and rebuilds it on
 * resume; soundsReleased tells onResume whether a rebuild is needed. Both arrows open other pages
 * and finish this one.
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
 * The words of او: five pictures zoom in one after another from their slots to fill the
 * frame, each with its word and clip, and zoom back. slots, pictureIds, soundIds and
 * words share indexes 0 to 4.
 */
public class Showpictureoo2 extends Activity {
	SoundPool soundPool;
	/**
	 * Sound IDs from the current pool; onResume overwrites them when it builds a new one.
	 */
	int[] soundIds = new int[5];
	int[] pictureIds;
	TextView wordLabel;
	String[] words;
	View[] slots;
	/**
	 * Long animation duration from the platform config, in ms; all timings in animateCard add to
	 * it.
	 */
	private int longAnimTime;
	/**
	 * True from a pause until the following resume rebuilds the pool; false after onCreate.
	 */
	private boolean soundsReleased;

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_showpictureoo2);

		// In the order the pictures zoom from them.
		slots = new View[] {
				findViewById(R.id.card),
				findViewById(R.id.card1),
				findViewById(R.id.card2),
				findViewById(R.id.card3),
				findViewById(R.id.card4) };

		soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
		pictureIds = new int[] { R.drawable.oo2_mush, R.drawable.oo2_gush, R.drawable.oo2_kadu, R.drawable.oo2_alu, R.drawable.oo2_sut };
		wordLabel = (TextView) findViewById(R.id.wordlabel);
		words = new String[] { "موش", "گوش", "کدو", "آلو", "سوت" };
		Typeface typeface = Typeface.createFromAsset(getAssets(), "BKoodkBd.ttf");
		wordLabel.setTypeface(typeface);
		soundIds[0] = soundPool.load(getApplicationContext(), R.raw.oo2_mush, 1);
		soundIds[1] = soundPool.load(getApplicationContext(), R.raw.oo2_gush, 1);
		soundIds[2] = soundPool.load(getApplicationContext(), R.raw.oo2_kadu, 1);
		soundIds[3] = soundPool.load(getApplicationContext(), R.raw.oo2_alu, 1);
		soundIds[4] = soundPool.load(getApplicationContext(), R.raw.oo2_sut, 1);

		// The zoom measures on-screen bounds, so the first picture waits for the first layout.
		slots[0].getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				// One-shot: removal stops later layouts from restarting the slideshow, and the
				// version check picks the method name the platform has.
				if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
					slots[0].getViewTreeObserver().removeGlobalOnLayoutListener(this);
				} else {
					slots[0].getViewTreeObserver().removeOnGlobalLayoutListener(this);
				}
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						animateCard(0);
					}
				}, 1500);
			}
		});
		// Set in onCreate, before any layout can run the listener.
		longAnimTime = getResources().getInteger(android.R.integer.config_longAnimTime);

		ImageView nextImage = (ImageView) findViewById(R.id.goBackImage);
		ImageView backImage = (ImageView) findViewById(R.id.gotolistImage);
		nextImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// From Honeycomb on, forward opens LearnAlphabet; below it, Test1Activity.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
					Intent intent = new Intent(Showpictureoo2.this, LearnAlphabet.class);
					startActivity(intent);
					overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
					finish();
				} else {
					Intent intent = new Intent(Showpictureoo2.this, Test1Activity.class);
					startActivity(intent);
					overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
					finish();
				}
			}
		});
		// backImage returns to Showpictureoo1 and finishes this page.
		backImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Showpictureoo2.this, Showpictureoo1.class);
				startActivity(intent);
				overridePendingTransition(R.anim.slideout_left, R.anim.slidein_right);
				finish();
			}
		});
	}

	@Override
	protected void onPause() {
		// Releases on every pause, not only when finishing, and records it so the next resume
		// rebuilds the pool.
		if (soundPool != null) {
			soundPool.release();
			soundsReleased = true;
		}
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// onResume also runs right after onCreate; soundsReleased is still false then, so nothing
		// is loaded twice.
		if (soundsReleased) {
			// The released pool cannot be reused, so a new one is built and all five clips
			// reloaded into the same indexes; the old IDs belonged to the released pool.
			soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
			soundIds[0] = soundPool.load(getApplicationContext(), R.raw.oo2_mush, 1);
			soundIds[1] = soundPool.load(getApplicationContext(), R.raw.oo2_gush, 1);
			soundIds[2] = soundPool.load(getApplicationContext(), R.raw.oo2_kadu, 1);
			soundIds[3] = soundPool.load(getApplicationContext(), R.raw.oo2_alu, 1);
			soundIds[4] = soundPool.load(getApplicationContext(), R.raw.oo2_sut, 1);
			soundsReleased = false;
		}
	}

	/** Zooms picture i from its slot to fill the frame and back, then goes on with the next one. */
	final void animateCard(final int i) {
		final View slot = slots[i];
		// The single carrier view for all pictures, reused in turn.
		final ImageView expandedImage = (ImageView) findViewById(R.id.expanded_image);
		expandedImage.setImageResource(pictureIds[i]);

		final Rect startBounds = new Rect();
		final Rect finalBounds = new Rect();
		final Point globalOffset = new Point();
		slot.getGlobalVisibleRect(startBounds);
		findViewById(R.id.root).getGlobalVisibleRect(finalBounds, globalOffset);
		startBounds.offset(-globalOffset.x, -globalOffset.y);
		// Puts both rectangles in root-frame coordinates, the space used by the translation
		// values.
		finalBounds.offset(-globalOffset.x, -globalOffset.y);

		// Widen the slot's bounds to the frame's aspect ratio so the picture grows without stretching.
		float startScale;
		// Example: slot 150x150, frame 600x300; 2 beats 1, so startScale = 150/300 = 0.5 and
		// deltaWidth = (300 - 150)/2 = 75, widening the slot to 300x150.
		if ((float) finalBounds.width() / finalBounds.height() > (float) startBounds.width() / startBounds.height()) {
			startScale = (float) startBounds.height() / finalBounds.height();
			float deltaWidth = (startScale * finalBounds.width() - startBounds.width()) / 2;
			startBounds.left -= deltaWidth;
			startBounds.right += deltaWidth;
		} else {
			// Otherwise scale by width and pad vertically; equal ratios give a padding of 0.
			startScale = (float) startBounds.width() / finalBounds.width();
			float deltaHeight = (startScale * finalBounds.height() - startBounds.height()) / 2;
			startBounds.top -= deltaHeight;
			startBounds.bottom += deltaHeight;
		}

		// The slot is invisible while its picture is out; the end listener restores it.
		ViewHelper.setAlpha(slot, 0f);
		expandedImage.setVisibility(View.VISIBLE);
		// A top-left pivot makes the translation equal the corner's position, so the scaled
		// picture starts exactly on the widened slot.
		ViewHelper.setPivotX(expandedImage, 0f);
		ViewHelper.setPivotY(expandedImage, 0f);

		AnimatorSet set = new AnimatorSet();
		set.play(ObjectAnimator.ofFloat(expandedImage, "translationX", new float[] { startBounds.left, finalBounds.left }))
				.with(ObjectAnimator.ofFloat(expandedImage, "translationY", new float[] { startBounds.top, finalBounds.top }))
				.with(ObjectAnimator.ofFloat(expandedImage, "scaleX", new float[] { startScale, 1f }))
				.with(ObjectAnimator.ofFloat(expandedImage, "scaleY", new float[] { startScale, 1f }));
		set.setDuration(longAnimTime + 1000);
		set.setInterpolator(new DecelerateInterpolator());
		set.start();

		// Zooms back after the word has been heard; each later word stays 500 ms longer.
		AnimatorSet set2 = new AnimatorSet();
		// With only end values, each animator starts from the property's value when it begins, the
		// full-frame values the fly-in left.
		set2.play(ObjectAnimator.ofFloat(expandedImage, "translationX", new float[] { startBounds.left }))
				.with(ObjectAnimator.ofFloat(expandedImage, "translationY", new float[] { startBounds.top }))
				.with(ObjectAnimator.ofFloat(expandedImage, "scaleX", new float[] { startScale }))
				.with(ObjectAnimator.ofFloat(expandedImage, "scaleY", new float[] { startScale }));
		set2.setDuration(longAnimTime + 1000);
		// Counted from the same start as the fly-in, so the picture holds 1500 + 500*i ms at full
		// size: 1500 ms first, 3500 ms last.
		set2.setStartDelay(longAnimTime + 2500 + 500 * i);
		// Plays from whichever pool is current, which after a pause and resume is the rebuilt one.
		soundPool.play(soundIds[i], 100, 100, 1, 0, 1f);
		wordLabel.setText(words[i]);
		set2.setInterpolator(new DecelerateInterpolator());
		set2.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				ViewHelper.setAlpha(slot, 1f);
				expandedImage.setVisibility(View.GONE);
				// Index 4 is the last; the chain ends there.
				if (i < 4) {
					animateCard(i + 1);
				}
			}
		});
		set2.start();
	}
}
