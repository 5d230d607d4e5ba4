/*
 * Runs a fixed five-word slideshow. Once the first layout has happened and 1500 ms more have
 * passed, animateToPicture zooms picture 0 out of its slot into the ph_layout frame, plays its
 * clip and shows its word. It then zooms the picture back and calls itself with the next index.
 * Each step starts only from the previous step's zoom-back end, so one shared ImageView can carry
 * every picture. The sound pool lives from onCreate to onDestroy, and either arrow leaves the page
 * and finishes it.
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
 * The words of ظ: five pictures zoom in one after another from their slots to fill the
 * frame, each with its word and clip, and zoom back. slots, pictureIds, soundIds and
 * wordLabels share indexes 0 to 4.
 */
public class ShowPictureZedastedar2Activity extends Activity {
	SoundPool soundPool;
	/**
	 * Sound IDs returned by SoundPool.load; entry i is the clip played with picture i.
	 */
	int[] soundIds = new int[5];
	int[] pictureIds;
	TextView label;
	String[] wordLabels;
	View[] slots;
	/**
	 * The platform's long animation duration in milliseconds, the base of every zoom duration and
	 * hold delay below.
	 */
	private int longAnimTime;

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_show_picture_zedastedar_2);

		// In the order the pictures zoom from them.
		slots = new View[] {
				findViewById(R.id.frontView),
				findViewById(R.id.animationView1),
				findViewById(R.id.animationView2),
				findViewById(R.id.animationView3),
				findViewById(R.id.animationView4) };

		soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
		pictureIds = new int[] { R.drawable.zedastedar2_zarf, R.drawable.zedastedar2_zohr, R.drawable.zedastedar2_manzare, R.drawable.zedastedar2_nezami, R.drawable.zedastedar2_mohafez };
		label = (TextView) findViewById(R.id.label);
		wordLabels = new String[] { "ظرف", "ظهر", "منظره", "نظامی", "محافظ" };
		Typeface typeface = Typeface.createFromAsset(getAssets(), "BKoodkBd.ttf");
		label.setTypeface(typeface);
		soundIds[0] = soundPool.load(getApplicationContext(), R.raw.zedastedar2_zarf, 1);
		soundIds[1] = soundPool.load(getApplicationContext(), R.raw.zedastedar2_zohr, 1);
		soundIds[2] = soundPool.load(getApplicationContext(), R.raw.zedastedar2_manzare, 1);
		soundIds[3] = soundPool.load(getApplicationContext(), R.raw.zedastedar2_nezami, 1);
		soundIds[4] = soundPool.load(getApplicationContext(), R.raw.zedastedar2_mohafez, 1);

		// The zoom measures on-screen bounds, so the first picture waits for the first layout.
		slots[0].getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				// The listener removes itself so the slideshow starts once, not on every later
				// layout; below Jelly Bean only the older method name exists.
				if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
					slots[0].getViewTreeObserver().removeGlobalOnLayoutListener(this);
				} else {
					slots[0].getViewTreeObserver().removeOnGlobalLayoutListener(this);
				}
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						animateToPicture(0);
					}
				}, 1500);
			}
		});
		// Set during onCreate, before any layout pass can fire the listener, so it is ready when
		// animateToPicture first reads it.
		longAnimTime = getResources().getInteger(android.R.integer.config_longAnimTime);

		ImageView rightArrow = (ImageView) findViewById(R.id.rightArrow);
		ImageView leftArrow = (ImageView) findViewById(R.id.leftArrow);
		rightArrow.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Forward opens LearnAlphabet on Honeycomb and later, otherwise Test1Activity,
				// with the same slide either way.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
					Intent intent = new Intent(ShowPictureZedastedar2Activity.this, LearnAlphabet.class);
					startActivity(intent);
					overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
					// Finishing drops this page from the back stack, so Back does not return to
					// it.
					finish();
				} else {
					Intent intent = new Intent(ShowPictureZedastedar2Activity.this, Test1Activity.class);
					startActivity(intent);
					overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
					finish();
				}
			}
		});
		leftArrow.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(ShowPictureZedastedar2Activity.this, AlphabetList4Activity.class);
				startActivity(intent);
				overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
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
	final void animateToPicture(final int i) {
		final View slot = slots[i];
		// The one view shared by all steps; setting the image replaces whatever the previous step
		// showed.
		final ImageView expandedImageView = (ImageView) findViewById(R.id.moveViewHolder);
		expandedImageView.setImageResource(pictureIds[i]);

		final Rect startBounds = new Rect();
		final Rect finalBounds = new Rect();
		final Point globalOffset = new Point();
		slot.getGlobalVisibleRect(startBounds);
		findViewById(R.id.ph_layout).getGlobalVisibleRect(finalBounds, globalOffset);
		// Shifting both rectangles by the frame's screen offset puts them in frame coordinates,
		// which the translations use; a frame at screen (0, 80) turns a slot top of 300 into 220.
		startBounds.offset(-globalOffset.x, -globalOffset.y);
		finalBounds.offset(-globalOffset.x, -globalOffset.y);

		// Widen the slot's bounds to the frame's aspect ratio so the picture grows without stretching.
		float startScale;
		// Example: slot 100x100, frame 400x200; ratio 2 beats 1, so startScale = 100/200 = 0.5 and
		// deltaWidth = (0.5*400 - 100)/2 = 50, widening the slot to 200x100, exactly half the
		// frame.
		if ((float) finalBounds.width() / finalBounds.height() > (float) startBounds.width() / startBounds.height()) {
			startScale = (float) startBounds.height() / finalBounds.height();
			float deltaWidth = (startScale * finalBounds.width() - startBounds.width()) / 2;
			startBounds.left -= deltaWidth;
			startBounds.right += deltaWidth;
		} else {
			// A slot relatively wider than the frame scales by width and grows vertically instead;
			// equal ratios land here with a delta of 0.
			startScale = (float) startBounds.width() / finalBounds.width();
			float deltaHeight = (startScale * finalBounds.height() - startBounds.height()) / 2;
			startBounds.top -= deltaHeight;
			startBounds.bottom += deltaHeight;
		}

		// The slot disappears while its picture is out, so the picture seems to leave it; the end
		// listener brings it back.
		ViewHelper.setAlpha(slot, 0f);
		expandedImageView.setVisibility(View.VISIBLE);
		// With the pivot at the top-left corner, translation equals that corner's position, so
		// startBounds.left and top put the scaled picture exactly over the widened slot.
		ViewHelper.setPivotX(expandedImageView, 0f);
		ViewHelper.setPivotY(expandedImageView, 0f);

		AnimatorSet set = new AnimatorSet();
		set.play(ObjectAnimator.ofFloat(expandedImageView, "translationX", new float[] { startBounds.left, finalBounds.left }))
				.with(ObjectAnimator.ofFloat(expandedImageView, "translationY", new float[] { startBounds.top, finalBounds.top }))
				.with(ObjectAnimator.ofFloat(expandedImageView, "scaleX", new float[] { startScale, 1f }))
				.with(ObjectAnimator.ofFloat(expandedImageView, "scaleY", new float[] { startScale, 1f }));
		set.setDuration(longAnimTime + 1000);
		set.setInterpolator(new DecelerateInterpolator());
		set.start();

		// Zooms back after the word has been heard; each later word stays 500 ms longer.
		AnimatorSet setBack = new AnimatorSet();
		// Given only end values, these animators start from whatever the properties hold when they
		// begin: the full-frame values the fly-in left.
		setBack.play(ObjectAnimator.ofFloat(expandedImageView, "translationX", new float[] { startBounds.left }))
				.with(ObjectAnimator.ofFloat(expandedImageView, "translationY", new float[] { startBounds.top }))
				.with(ObjectAnimator.ofFloat(expandedImageView, "scaleX", new float[] { startScale }))
				.with(ObjectAnimator.ofFloat(expandedImageView, "scaleY", new float[] { startScale }));
		setBack.setDuration(longAnimTime + 1000);
		// Counted from the same moment as the fly-in, so the picture holds full size for 1500 +
		// 500*i ms after arriving: 1500 ms for the first, 3500 ms for the fifth.
		setBack.setStartDelay(longAnimTime + 2500 + 500 * i);
		soundPool.play(soundIds[i], 100, 100, 1, 0, 1f);
		label.setText(wordLabels[i]);
		setBack.setInterpolator(new DecelerateInterpolator());
		setBack.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				ViewHelper.setAlpha(slot, 1f);
				expandedImageView.setVisibility(View.GONE);
				// Index 4 is the last entry of the five-entry arrays, so the chain stops there.
				if (i < 4) {
					animateToPicture(i + 1);
				}
			}
		});
		setBack.start();
	}
}
