/*
 * Shows the word pictures for ح one by one. 1.5 s after the first layout, zoomToTarget(0) grows
 * the overlay from slot 0 until it fills the frame with id rl, while the clip plays and the word
 * shows. Each return's end listener then calls zoomToTarget with the next index, up to 4. onCreate
 * builds the index-aligned arrays and the SoundPool they feed, and onDestroy releases the pool.
 * The image with id back opens LearnAlphabet on API 11 and up or Test1Activity below it; the one
 * with id forward opens AlphabetList2Activity; each finishes this page.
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
 * The words of ح: five pictures zoom in one after another from their slots to fill the
 * frame, each with its word and clip, and zoom back. slots, imageResIds, soundIds and
 * words share indexes 0 to 4.
 */
public class ShowPictureHejimi2Activity extends Activity {
	SoundPool soundPool;
	int[] soundIds = new int[5];
	int[] imageResIds;
	TextView wordText;
	String[] words;
	View[] slots;
	private int animDuration;

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_show_picture_hejimi_2);

		// In the order the pictures zoom from them.
		slots = new View[] {
				findViewById(R.id.frameLayout1),
				findViewById(R.id.slot1),
				findViewById(R.id.slot2),
				findViewById(R.id.slot3),
				findViewById(R.id.slot4) };

		soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
		imageResIds = new int[] { R.drawable.hejimi2_halazun, R.drawable.hejimi2_hole, R.drawable.hejimi2_hammam, R.drawable.hejimi2_sahel, R.drawable.hejimi2_sobhane };
		wordText = (TextView) findViewById(R.id.textView1);
		words = new String[] { "حلزون", "حوله", "حمام", "ساحل", "صبحانه" };
		Typeface typeface = Typeface.createFromAsset(getAssets(), "BKoodkBd.ttf");
		wordText.setTypeface(typeface);
		// load returns the sample id at once while decoding continues in the background.
		soundIds[0] = soundPool.load(getApplicationContext(), R.raw.hejimi2_halazun, 1);
		soundIds[1] = soundPool.load(getApplicationContext(), R.raw.hejimi2_hole, 1);
		soundIds[2] = soundPool.load(getApplicationContext(), R.raw.hejimi2_hammam, 1);
		soundIds[3] = soundPool.load(getApplicationContext(), R.raw.hejimi2_sahel, 1);
		soundIds[4] = soundPool.load(getApplicationContext(), R.raw.hejimi2_sobhane, 1);

		// The zoom measures on-screen bounds, so the first picture waits for the first layout.
		slots[0].getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				// onGlobalLayout repeats on every layout, so the listener unregisters itself
				// before anything else and the zoom chain starts only once. The other branch
				// covers the method's name before API 16.
				if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
					slots[0].getViewTreeObserver().removeGlobalOnLayoutListener(this);
				} else {
					slots[0].getViewTreeObserver().removeOnGlobalLayoutListener(this);
				}
				// Posted to the UI thread's looper, so zoomToTarget(0) runs there 1500 ms after
				// that first layout.
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						zoomToTarget(0);
					}
				}, 1500);
			}
		});
		animDuration = getResources().getInteger(android.R.integer.config_longAnimTime);

		ImageView nextButton = (ImageView) findViewById(R.id.back);
		ImageView backButton = (ImageView) findViewById(R.id.forward);
		nextButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The next page is chosen by API level only; both paths finish this page after
				// starting the next one.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
					Intent intent = new Intent(ShowPictureHejimi2Activity.this, LearnAlphabet.class);
					startActivity(intent);
					overridePendingTransition(R.anim.anim_in, R.anim.anim_out);
					finish();
				} else {
					Intent intent = new Intent(ShowPictureHejimi2Activity.this, Test1Activity.class);
					startActivity(intent);
					overridePendingTransition(R.anim.anim_in, R.anim.anim_out);
					finish();
				}
			}
		});
		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(ShowPictureHejimi2Activity.this, AlphabetList2Activity.class);
				startActivity(intent);
				overridePendingTransition(R.anim.left_anim_in, R.anim.left_anim_out);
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
	final void zoomToTarget(final int i) {
		// i runs from 0 to 4 and selects the same position in slots, imageResIds, soundIds and
		// words.
		final View slot = slots[i];
		final ImageView expandedImageView = (ImageView) findViewById(R.id.expanded_image);
		expandedImageView.setImageResource(imageResIds[i]);

		final Rect startBounds = new Rect();
		final Rect finalBounds = new Rect();
		final Point globalOffset = new Point();
		slot.getGlobalVisibleRect(startBounds);
		findViewById(R.id.rl).getGlobalVisibleRect(finalBounds, globalOffset);
		// Both rects become relative to the rl frame's top-left on screen, matching translation
		// values while the overlay is laid out at that corner.
		startBounds.offset(-globalOffset.x, -globalOffset.y);
		finalBounds.offset(-globalOffset.x, -globalOffset.y);

		// Widen the slot's bounds to the frame's aspect ratio so the picture grows without stretching.
		float startScale;
		if ((float) finalBounds.width() / finalBounds.height() > (float) startBounds.width() / startBounds.height()) {
			startScale = (float) startBounds.height() / finalBounds.height();
			float deltaWidth = (startScale * finalBounds.width() - startBounds.width()) / 2;
			startBounds.left -= deltaWidth;
			startBounds.right += deltaWidth;
		} else {
			// Example: a 300×100 slot (ratio 3) in an 800×600 frame (ratio 1.33). startScale =
			// 300/800 = 0.375 and deltaHeight = (0.375·600 − 100)/2 = 62.5, so the rect grows
			// about 62 px above and below to the frame's shape. The int fields drop the half
			// pixel.
			startScale = (float) startBounds.width() / finalBounds.width();
			float deltaHeight = (startScale * finalBounds.height() - startBounds.height()) / 2;
			startBounds.top -= deltaHeight;
			startBounds.bottom += deltaHeight;
		}

		ViewHelper.setAlpha(slot, 0f);
		expandedImageView.setVisibility(View.VISIBLE);
		ViewHelper.setPivotX(expandedImageView, 0f);
		ViewHelper.setPivotY(expandedImageView, 0f);

		AnimatorSet aSet = new AnimatorSet();
		// Position and scale move together, from the widened slot rect at startScale to the frame
		// origin at scale 1.
		aSet.play(ObjectAnimator.ofFloat(expandedImageView, "translationX", new float[] { startBounds.left, finalBounds.left }))
				.with(ObjectAnimator.ofFloat(expandedImageView, "translationY", new float[] { startBounds.top, finalBounds.top }))
				.with(ObjectAnimator.ofFloat(expandedImageView, "scaleX", new float[] { startScale, 1f }))
				.with(ObjectAnimator.ofFloat(expandedImageView, "scaleY", new float[] { startScale, 1f }));
		aSet.setDuration(animDuration + 1000);
		aSet.setInterpolator(new DecelerateInterpolator());
		aSet.start();

		// Zooms back after the word has been heard; each later word stays 500 ms longer.
		AnimatorSet aSet2 = new AnimatorSet();
		// With one value per animator, each starts from wherever the zoom-in left the property.
		aSet2.play(ObjectAnimator.ofFloat(expandedImageView, "translationX", new float[] { startBounds.left }))
				.with(ObjectAnimator.ofFloat(expandedImageView, "translationY", new float[] { startBounds.top }))
				.with(ObjectAnimator.ofFloat(expandedImageView, "scaleX", new float[] { startScale }))
				.with(ObjectAnimator.ofFloat(expandedImageView, "scaleY", new float[] { startScale }));
		aSet2.setDuration(animDuration + 1000);
		// This counts from the same moment as aSet. With a zoom-in of animDuration + 1000 ms, the
		// hold at full size is 1500 + 500·i ms, so 2500 ms for i = 2.
		aSet2.setStartDelay(animDuration + 2500 + 500 * i);
		// Priority 1, no loop, normal rate; the clip and the word start together with the zoom-in.
		soundPool.play(soundIds[i], 100, 100, 1, 0, 1f);
		wordText.setText(words[i]);
		aSet2.setInterpolator(new DecelerateInterpolator());
		aSet2.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				ViewHelper.setAlpha(slot, 1f);
				expandedImageView.setVisibility(View.GONE);
				// No call follows index 4; by then the slot is visible again and the overlay is
				// gone.
				if (i < 4) {
					zoomToTarget(i + 1);
				}
			}
		});
		aSet2.start();
	}
}
