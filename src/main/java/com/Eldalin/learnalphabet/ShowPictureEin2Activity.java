/*
 * Runs the word pictures as a self-continuing chain. Once the first layout is done and 1.5 s have
 * passed, zoomFromView(0) grows one shared overlay image from slot 0 to fill the frame, plays the
 * word's clip, shows the word and then zooms it back. The end of that zoom calls the next index,
 * up to 4. The sound pool lives from onCreate to onDestroy.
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
 * The words of ع: five pictures zoom in one after another from their slots to fill the
 * frame, each with its word and clip, and zoom back. slots, imageIds, soundIds and
 * wordLabels share indexes 0 to 4.
 */
public class ShowPictureEin2Activity extends Activity {
	SoundPool soundPool;
	int[] soundIds = new int[5];
	int[] imageIds;
	TextView titleText;
	String[] wordLabels;
	/**
	 * These are the views the overlay zooms from. Index 0 is the anchor whose first layout also
	 * starts the chain.
	 */
	View[] slots;
	private int animDuration;

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_show_picture_ein_2);

		// In the order the pictures zoom from them.
		slots = new View[] {
				findViewById(R.id.thumb_buttons_anchor),
				findViewById(R.id.expanded_image),
				findViewById(R.id.expanded_image_2),
				findViewById(R.id.expanded_image_3),
				findViewById(R.id.expanded_image_4) };

		soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
		imageIds = new int[] { R.drawable.ein2_oghab, R.drawable.ein2_arusak, R.drawable.ein2_saat, R.drawable.ein2_sham, R.drawable.ein2_moallem };
		titleText = (TextView) findViewById(R.id.location_header);
		wordLabels = new String[] { "عقاب", "عروسک", "ساعت", "شمع", "معلم" };
		Typeface typeface = Typeface.createFromAsset(getAssets(), "BKoodkBd.ttf");
		titleText.setTypeface(typeface);
		// Each load returns the id that zoomFromView plays; index i must match imageIds[i] and
		// wordLabels[i].
		soundIds[0] = soundPool.load(getApplicationContext(), R.raw.ein2_oghab, 1);
		soundIds[1] = soundPool.load(getApplicationContext(), R.raw.ein2_arusak, 1);
		soundIds[2] = soundPool.load(getApplicationContext(), R.raw.ein2_saat, 1);
		soundIds[3] = soundPool.load(getApplicationContext(), R.raw.ein2_sham, 1);
		soundIds[4] = soundPool.load(getApplicationContext(), R.raw.ein2_moallem, 1);

		// The zoom measures on-screen bounds, so the first picture waits for the first layout.
		slots[0].getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				// Removed on its first call so the chain starts only once.
				// removeOnGlobalLayoutListener exists only from Jelly Bean on, so older systems
				// use the deprecated name.
				if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
					slots[0].getViewTreeObserver().removeGlobalOnLayoutListener(this);
				} else {
					slots[0].getViewTreeObserver().removeOnGlobalLayoutListener(this);
				}
				// The Handler is made inside the layout callback on the UI thread, so zoomFromView
				// also runs there.
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						zoomFromView(0);
					}
				}, 1500);
			}
		});
		animDuration = getResources().getInteger(android.R.integer.config_longAnimTime);

		ImageView nextButton = (ImageView) findViewById(R.id.tipButton_to_test);
		ImageView backButton = (ImageView) findViewById(R.id.tipButton_to_startTest);
		nextButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The forward target depends on the API level: Honeycomb and later go to
				// LearnAlphabet, and older systems go to Test1Activity.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
					Intent intent = new Intent(ShowPictureEin2Activity.this, LearnAlphabet.class);
					startActivity(intent);
					overridePendingTransition(R.layout.slideinleft, R.layout.slideoutleft);
					finish();
				} else {
					Intent intent = new Intent(ShowPictureEin2Activity.this, Test1Activity.class);
					startActivity(intent);
					overridePendingTransition(R.layout.slideinleft, R.layout.slideoutleft);
					finish();
				}
			}
		});
		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(ShowPictureEin2Activity.this, ShowPictureEin1Activity.class);
				startActivity(intent);
				overridePendingTransition(R.layout.slideoutright, R.layout.slideinright);
				finish();
			}
		});
	}

	@Override
	protected void onDestroy() {
		// The pool is released only here, so clips can still start while the page is paused.
		if (soundPool != null) {
			soundPool.release();
		}
		super.onDestroy();
	}

	/** Zooms picture i from its slot to fill the frame and back, then goes on with the next one. */
	final void zoomFromView(final int i) {
		final View slot = slots[i];
		final ImageView expandedImageView = (ImageView) findViewById(R.id.expanded_image_zoom);
		expandedImageView.setImageResource(imageIds[i]);

		final Rect startBounds = new Rect();
		final Rect finalBounds = new Rect();
		final Point globalOffset = new Point();
		slot.getGlobalVisibleRect(startBounds);
		findViewById(R.id.framelayout).getGlobalVisibleRect(finalBounds, globalOffset);
		// Both rects are shifted to the frame's top-left corner, so the translations below are
		// measured from that corner.
		startBounds.offset(-globalOffset.x, -globalOffset.y);
		finalBounds.offset(-globalOffset.x, -globalOffset.y);

		// Widen the slot's bounds to the frame's aspect ratio so the picture grows without stretching.
		float startScale;
		// Example: the frame is 600x600 (ratio 1) and the slot is 200x100 (ratio 2). Since 1 > 2
		// is false, startScale = 200/600 ≈ 0.333 and deltaHeight = (0.333*600 - 100)/2 = 50, so
		// the slot rect grows to 200x200, matching the frame's ratio.
		if ((float) finalBounds.width() / finalBounds.height() > (float) startBounds.width() / startBounds.height()) {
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

		// The slot is hidden while the overlay covers it and shown again when the zoom back ends.
		ViewHelper.setAlpha(slot, 0f);
		expandedImageView.setVisibility(View.VISIBLE);
		// Scaling from the top-left corner keeps that corner at the translated position, so the
		// scaled picture starts exactly on the widened slot rect.
		ViewHelper.setPivotX(expandedImageView, 0f);
		ViewHelper.setPivotY(expandedImageView, 0f);

		AnimatorSet set1 = new AnimatorSet();
		set1.play(ObjectAnimator.ofFloat(expandedImageView, "translationX", startBounds.left, finalBounds.left))
				.with(ObjectAnimator.ofFloat(expandedImageView, "translationY", startBounds.top, finalBounds.top))
				.with(ObjectAnimator.ofFloat(expandedImageView, "scaleX", startScale, 1f))
				.with(ObjectAnimator.ofFloat(expandedImageView, "scaleY", startScale, 1f));
		set1.setDuration(animDuration + 1000);
		set1.setInterpolator(new DecelerateInterpolator());
		set1.start();

		// Zooms back after the word has been heard; each later word stays 500 ms longer.
		AnimatorSet set2 = new AnimatorSet();
		// A single-value animator starts from the view's current value, so this zooms back from
		// wherever set1 left the picture.
		set2.play(ObjectAnimator.ofFloat(expandedImageView, "translationX", startBounds.left))
				.with(ObjectAnimator.ofFloat(expandedImageView, "translationY", startBounds.top))
				.with(ObjectAnimator.ofFloat(expandedImageView, "scaleX", startScale))
				.with(ObjectAnimator.ofFloat(expandedImageView, "scaleY", startScale));
		set2.setDuration(animDuration + 1000);
		// The delay counts from this start, so the picture rests at full size for the delay minus
		// the zoom-in time. With an animDuration of 500, index 0 waits 3000 ms and rests 1500 ms,
		// and index 4 waits 5000 ms and rests 3500 ms.
		set2.setStartDelay(animDuration + 2500 + 500 * i);
		soundPool.play(soundIds[i], 100, 100, 1, 0, 1f);
		titleText.setText(wordLabels[i]);
		set2.setInterpolator(new DecelerateInterpolator());
		set2.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				ViewHelper.setAlpha(slot, 1f);
				expandedImageView.setVisibility(View.GONE);
				// Index 4 is the last, so the chain ends after it with every slot visible again.
				if (i < 4) {
					zoomFromView(i + 1);
				}
			}
		});
		set2.start();
	}
}
