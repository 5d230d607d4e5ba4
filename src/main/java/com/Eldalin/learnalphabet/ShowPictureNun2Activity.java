/*
 * onCreate fills the picture, word and clip tables, then waits for the first layout and calls
 * animateToPicture(0) 1.5 s later. Each call plays its clip, shows its word, zooms its picture in
 * and schedules the zoom back. The zoom back's end listener calls the method again with the next
 * index, so the pictures run strictly in turn and stop after index 4. The arrows open another page
 * and finish this one, and onDestroy releases the SoundPool the chain plays from.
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
 * The words of ن: five pictures zoom in one after another from their slots to fill the
 * frame, each with its word and clip, and zoom back. slots, pictureResIds, soundIds and
 * wordLabels share indexes 0 to 4.
 */
public class ShowPictureNun2Activity extends Activity {
	SoundPool soundPool;
	/**
	 * Sample ids returned by load; animateToPicture plays soundIds[i] together with picture i.
	 */
	int[] soundIds = new int[5];
	int[] pictureResIds;
	TextView wordLabel;
	String[] wordLabels;
	View[] slots;
	/**
	 * The platform's long animation time in milliseconds; both zoom durations and the hold before
	 * zooming back are derived from it.
	 */
	private int animDuration;

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_show_picture_nun_2);

		// In the order the pictures zoom from them.
		slots = new View[] {
				findViewById(R.id.anchorImage),
				findViewById(R.id.slot1),
				findViewById(R.id.slot2),
				findViewById(R.id.slot3),
				findViewById(R.id.slot4) };

		soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
		pictureResIds = new int[] { R.drawable.nun2_nan, R.drawable.nun2_nardeban, R.drawable.nun2_angur, R.drawable.nun2_mashin, R.drawable.nun2_dandan };
		wordLabel = (TextView) findViewById(R.id.textWord);
		wordLabels = new String[] { "نان", "نردبان", "انگور", "ماشین", "دندان" };
		Typeface typeface = Typeface.createFromAsset(getAssets(), "BKoodkBd.ttf");
		wordLabel.setTypeface(typeface);
		soundIds[0] = soundPool.load(getApplicationContext(), R.raw.nun2_nan, 1);
		soundIds[1] = soundPool.load(getApplicationContext(), R.raw.nun2_nardeban, 1);
		soundIds[2] = soundPool.load(getApplicationContext(), R.raw.nun2_angur, 1);
		soundIds[3] = soundPool.load(getApplicationContext(), R.raw.nun2_mashin, 1);
		soundIds[4] = soundPool.load(getApplicationContext(), R.raw.nun2_dandan, 1);

		// The zoom measures on-screen bounds, so the first picture waits for the first layout.
		slots[0].getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				// removeOnGlobalLayoutListener exists only from Jelly Bean on, so older versions
				// use the older name. Removing the listener on its first call keeps later layouts
				// from restarting the slideshow.
				if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
					slots[0].getViewTreeObserver().removeGlobalOnLayoutListener(this);
				} else {
					slots[0].getViewTreeObserver().removeOnGlobalLayoutListener(this);
				}
				// The Handler is created on the UI thread, so the first zoom runs there too.
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						animateToPicture(0);
					}
				}, 1500);
			}
		});
		// Read after the listener is added, but that listener fires only on a layout pass after
		// onCreate returns, so animDuration is set before animateToPicture first reads it.
		animDuration = getResources().getInteger(android.R.integer.config_longAnimTime);

		ImageView nextButton = (ImageView) findViewById(R.id.btnNext);
		ImageView backButton = (ImageView) findViewById(R.id.btnClose);
		nextButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Honeycomb and later go on to LearnAlphabet, older versions to Test1Activity;
				// both branches finish this page.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
					Intent intent = new Intent(ShowPictureNun2Activity.this, LearnAlphabet.class);
					startActivity(intent);
					overridePendingTransition(R.anim.enter, R.anim.exit);
					finish();
				} else {
					Intent intent = new Intent(ShowPictureNun2Activity.this, Test1Activity.class);
					startActivity(intent);
					overridePendingTransition(R.anim.enter, R.anim.exit);
					finish();
				}
			}
		});
		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(ShowPictureNun2Activity.this, ShowPictureNun1Activity.class);
				startActivity(intent);
				overridePendingTransition(R.anim.finishenter, R.anim.finishexit);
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
		final ImageView expandedImage = (ImageView) findViewById(R.id.expanded_image);
		expandedImage.setImageResource(pictureResIds[i]);

		final Rect startBounds = new Rect();
		final Rect finalBounds = new Rect();
		final Point globalOffset = new Point();
		// Subtracting the frame's global offset turns both screen rectangles into frame
		// coordinates, so the translations below are measured from the frame's top-left corner.
		slot.getGlobalVisibleRect(startBounds);
		findViewById(R.id.FrameLayout11).getGlobalVisibleRect(finalBounds, globalOffset);
		startBounds.offset(-globalOffset.x, -globalOffset.y);
		finalBounds.offset(-globalOffset.x, -globalOffset.y);

		// Widen the slot's bounds to the frame's aspect ratio so the picture grows without stretching.
		float startScale;
		// Example: for a 1000×800 frame (ratio 1.25) and a 200×100 slot (ratio 2), the frame is
		// not wider, so the else branch gives startScale 200/1000 = 0.2 and deltaHeight (160 −
		// 100)/2 = 30, making the box 200×160.
		if ((float) finalBounds.width() / finalBounds.height() > (float) startBounds.width() / startBounds.height()) {
			// For a frame wider than the slot, heights are matched instead: a 100×200 slot gives
			// startScale 200/800 = 0.25 and deltaWidth (250 − 100)/2 = 75, so the box becomes
			// 250×200.
			startScale = (float) startBounds.height() / finalBounds.height();
			float deltaWidth = (startScale * finalBounds.width() - startBounds.width()) / 2;
			// Rect fields are ints, so the compound assignment truncates the float delta.
			startBounds.left -= deltaWidth;
			startBounds.right += deltaWidth;
		} else {
			startScale = (float) startBounds.width() / finalBounds.width();
			float deltaHeight = (startScale * finalBounds.height() - startBounds.height()) / 2;
			startBounds.top -= deltaHeight;
			startBounds.bottom += deltaHeight;
		}

		// Hides the slot while its picture is enlarged; the end listener restores alpha 1.
		ViewHelper.setAlpha(slot, 0f);
		expandedImage.setVisibility(View.VISIBLE);
		// With the pivot at the top-left, scaling keeps that corner fixed, so translating it to
		// startBounds.left/top lines the scaled picture up with the widened box.
		ViewHelper.setPivotX(expandedImage, 0f);
		ViewHelper.setPivotY(expandedImage, 0f);

		AnimatorSet set = new AnimatorSet();
		set.play(ObjectAnimator.ofFloat(expandedImage, "translationX", new float[] { startBounds.left, finalBounds.left }))
				.with(ObjectAnimator.ofFloat(expandedImage, "translationY", new float[] { startBounds.top, finalBounds.top }))
				.with(ObjectAnimator.ofFloat(expandedImage, "scaleX", new float[] { startScale, 1f }))
				.with(ObjectAnimator.ofFloat(expandedImage, "scaleY", new float[] { startScale, 1f }));
		set.setDuration(animDuration + 1000);
		set.setInterpolator(new DecelerateInterpolator());
		set.start();

		// Zooms back after the word has been heard; each later word stays 500 ms longer.
		AnimatorSet returnSet = new AnimatorSet();
		// Each animator gets a single value, so it starts from the property's value when the set
		// begins after its delay, which is the full-frame state, and runs back to the slot box.
		returnSet.play(ObjectAnimator.ofFloat(expandedImage, "translationX", new float[] { startBounds.left }))
				.with(ObjectAnimator.ofFloat(expandedImage, "translationY", new float[] { startBounds.top }))
				.with(ObjectAnimator.ofFloat(expandedImage, "scaleX", new float[] { startScale }))
				.with(ObjectAnimator.ofFloat(expandedImage, "scaleY", new float[] { startScale }));
		returnSet.setDuration(animDuration + 1000);
		// The delay counts from this start, which runs alongside the zoom in. If the long time is
		// 500 ms, the zoom in takes 1500 ms, and the delay is 3000 ms for picture 0 (1500 ms at
		// full size) and 5000 ms for picture 4 (3500 ms).
		returnSet.setStartDelay(animDuration + 2500 + 500 * i);
		// The clip and word start with the zoom in, not when the picture reaches full size.
		soundPool.play(soundIds[i], 100, 100, 1, 0, 1f);
		wordLabel.setText(wordLabels[i]);
		returnSet.setInterpolator(new DecelerateInterpolator());
		returnSet.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				ViewHelper.setAlpha(slot, 1f);
				expandedImage.setVisibility(View.GONE);
				// Index 4 is the last picture, so the chain ends there.
				if (i < 4) {
					animateToPicture(i + 1);
				}
			}
		});
		returnSet.start();
	}
}
