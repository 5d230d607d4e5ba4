/*
 * onCreate sets up the picture, word and clip tables, then 1.5 s after the first layout calls
 * animatePicture(0). Each call plays its clip, shows its word, zooms the picture from its slot to
 * fill the frame and schedules the zoom back. The zoom back's end listener calls animatePicture
 * with the next index, so the pictures follow each other and the run ends after index 4. The
 * arrows open another page and finish this one, and onDestroy releases the SoundPool.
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
 * The words of ص: five pictures zoom in one after another from their slots to fill the
 * frame, each with its word and clip, and zoom back. slots, imageIds, soundIds and
 * words share indexes 0 to 4.
 */
public class ShowPictureSaad2Activity extends Activity {
	SoundPool soundPool;
	/**
	 * Sample ids from load; animatePicture plays soundIds[i] with imageIds[i].
	 */
	int[] soundIds = new int[5];
	int[] imageIds;
	TextView wordLabel;
	String[] words;
	View[] slots;
	/**
	 * Platform long animation time in milliseconds; zoom durations and the full-size hold are
	 * based on it.
	 */
	private int longAnimTime;

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_show_picture_saad_2);

		// In the order the pictures zoom from them.
		slots = new View[] {
				findViewById(R.id.tvInnerShin),
				findViewById(R.id.tvShinFirst),
				findViewById(R.id.tvShinSecond),
				findViewById(R.id.tvShinThird),
				findViewById(R.id.tvShinFourth) };

		soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
		imageIds = new int[] { R.drawable.saad2_sabun, R.drawable.saad2_sandali, R.drawable.saad2_surat, R.drawable.saad2_sanduq, R.drawable.saad2_raqs };
		wordLabel = (TextView) findViewById(R.id.txtWord);
		words = new String[] { "صابون", "صندلی", "صورت", "صندوق", "رقص" };
		Typeface typeface = Typeface.createFromAsset(getAssets(), "BKoodkBd.ttf");
		wordLabel.setTypeface(typeface);
		soundIds[0] = soundPool.load(getApplicationContext(), R.raw.saad2_sabun, 1);
		soundIds[1] = soundPool.load(getApplicationContext(), R.raw.saad2_sandali, 1);
		soundIds[2] = soundPool.load(getApplicationContext(), R.raw.saad2_surat, 1);
		soundIds[3] = soundPool.load(getApplicationContext(), R.raw.saad2_sanduq, 1);
		soundIds[4] = soundPool.load(getApplicationContext(), R.raw.saad2_raqs, 1);

		// The zoom measures on-screen bounds, so the first picture waits for the first layout.
		slots[0].getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				// removeOnGlobalLayoutListener only exists from Jelly Bean on, so older versions
				// call the older name. Dropping the listener after its first call means later
				// layouts do not start the pictures again.
				if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
					slots[0].getViewTreeObserver().removeGlobalOnLayoutListener(this);
				} else {
					slots[0].getViewTreeObserver().removeOnGlobalLayoutListener(this);
				}
				// Created on the UI thread, this Handler runs animatePicture(0) there 1.5 s after
				// the first layout.
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						animatePicture(0);
					}
				}, 1500);
			}
		});
		// Layout passes come only after onCreate returns, so longAnimTime is set before
		// animatePicture first uses it.
		longAnimTime = getResources().getInteger(android.R.integer.config_longAnimTime);

		ImageView next = (ImageView) findViewById(R.id.ivNext);
		ImageView back = (ImageView) findViewById(R.id.ivBack);
		next.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// From Honeycomb on the forward arrow opens LearnAlphabet, before it
				// Test1Activity; both finish this page.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
					Intent intent = new Intent(ShowPictureSaad2Activity.this, LearnAlphabet.class);
					startActivity(intent);
					overridePendingTransition(R.anim.animation_leave, R.anim.animation_enter);
					finish();
				} else {
					Intent intent = new Intent(ShowPictureSaad2Activity.this, Test1Activity.class);
					startActivity(intent);
					overridePendingTransition(R.anim.animation_leave, R.anim.animation_enter);
					finish();
				}
			}
		});
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(ShowPictureSaad2Activity.this, ShowPictureSaad1Activity.class);
				startActivity(intent);
				overridePendingTransition(R.anim.slide_out_right, R.anim.slide_in_left);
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
	final void animatePicture(final int i) {
		final View slot = slots[i];
		final ImageView expandedImageView = (ImageView) findViewById(R.id.expanded_image);
		expandedImageView.setImageResource(imageIds[i]);

		final Rect startBounds = new Rect();
		final Rect finalBounds = new Rect();
		final Point globalOffset = new Point();
		slot.getGlobalVisibleRect(startBounds);
		findViewById(R.id.flrootLayout).getGlobalVisibleRect(finalBounds, globalOffset);
		// Subtracting the frame's global offset puts both rectangles in frame coordinates, which
		// the translations below are measured in.
		startBounds.offset(-globalOffset.x, -globalOffset.y);
		finalBounds.offset(-globalOffset.x, -globalOffset.y);

		// Widen the slot's bounds to the frame's aspect ratio so the picture grows without stretching.
		float startScale;
		// Example: for a 1000×800 frame (1.25) and a 200×100 slot (2), the slot is wider, so
		// startScale = 200/1000 = 0.2 and deltaHeight = (160 − 100)/2 = 30, turning the box into
		// 200×160.
		if ((float) finalBounds.width() / finalBounds.height() > (float) startBounds.width() / startBounds.height()) {
			// If the frame is wider than the slot, heights are matched: a 100×200 slot gives 0.25
			// and deltaWidth (250 − 100)/2 = 75, a 250×200 box.
			startScale = (float) startBounds.height() / finalBounds.height();
			float deltaWidth = (startScale * finalBounds.width() - startBounds.width()) / 2;
			// The Rect fields are ints, so the float delta is truncated here.
			startBounds.left -= deltaWidth;
			startBounds.right += deltaWidth;
		} else {
			startScale = (float) startBounds.width() / finalBounds.width();
			float deltaHeight = (startScale * finalBounds.height() - startBounds.height()) / 2;
			startBounds.top -= deltaHeight;
			startBounds.bottom += deltaHeight;
		}

		// The slot stays invisible while its picture is enlarged; the end listener sets alpha back
		// to 1.
		ViewHelper.setAlpha(slot, 0f);
		expandedImageView.setVisibility(View.VISIBLE);
		// With a top-left pivot, scaling leaves that corner in place, so translating it to
		// startBounds.left/top keeps the scaled picture on the widened box.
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
		AnimatorSet set1 = new AnimatorSet();
		// Given one value each, these animators start from the property's value when set1 begins,
		// which is the full-frame state, and run back to the slot box.
		set1.play(ObjectAnimator.ofFloat(expandedImageView, "translationX", new float[] { startBounds.left }))
				.with(ObjectAnimator.ofFloat(expandedImageView, "translationY", new float[] { startBounds.top }))
				.with(ObjectAnimator.ofFloat(expandedImageView, "scaleX", new float[] { startScale }))
				.with(ObjectAnimator.ofFloat(expandedImageView, "scaleY", new float[] { startScale }));
		set1.setDuration(longAnimTime + 1000);
		// Measured from this start, concurrent with the zoom in. If longAnimTime is 500, the zoom
		// in ends at 1500 ms and set1 begins at 3000 + 500·i ms, so picture 0 stays full size 1500
		// ms and picture 4 stays 3500 ms.
		set1.setStartDelay(longAnimTime + 2500 + 500 * i);
		// The clip and word begin together with the zoom in.
		soundPool.play(soundIds[i], 100, 100, 1, 0, 1f);
		wordLabel.setText(words[i]);
		set1.setInterpolator(new DecelerateInterpolator());
		set1.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				ViewHelper.setAlpha(slot, 1f);
				expandedImageView.setVisibility(View.GONE);
				// Index 4 is the final picture, so the chain stops after it.
				if (i < 4) {
					animatePicture(i + 1);
				}
			}
		});
		set1.start();
	}
}
