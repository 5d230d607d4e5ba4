/*
 * Shows five cards one after another, each zooming from its small card view to fill the screen,
 * then shrinking back. Once the initial card has been laid out, a 1.5-second delay starts
 * animateCardTo on that card with the first drawable. Each call enlarges a shared overlay image
 * from the card's bounds, plays the matching sound and sets the caption. It then schedules the
 * shrink back, and the end of the shrink restores the card and calls animateCardTo for the next
 * card and drawable. The sound pool is released in onPause and rebuilt in onResume, coordinated by
 * the soundPoolReleased flag. Arrow taps move to neighbouring screens.
 */
package com.Eldalin.learnalphabet;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.view.ViewHelper;

import java.util.List;

public class ShowPictureGhaf2Activity extends Activity {

	View initialCard, firstCard, secondCard, thirdCard, fourthCard;

	private MediaPlayer mediaPlayer;

	SoundPool soundPool;
	/**
	 * Set by onPause when it releases the pool; onResume checks it to build a new pool and reload
	 * the samples.
	 */
	private boolean soundPoolReleased;
	/**
	 * One drawable id per step. animateCardTo uses it both as the image and as the key that picks
	 * the sound, caption, hold time and next card.
	 */
	int[] imageResIds;
	/**
	 * Slots 0–4 hold sample ids matched by index to imageResIds and captions; the rest stay
	 * unused.
	 */
	int[] soundIds = new int[10];
	TextView captionView;
	String[] captions;

	/**
	 * Platform long-animation duration in milliseconds, used as the base for every timing in
	 * animateCardTo.
	 */
	private int longAnimDuration;

	Animator currentAnimator;

	@Override
	protected void onStop() {
		super.onStop();
		// A stop without finishing keeps the layout ready for the user's return; only a finishing
		// activity loses its drawables.
		if (!isFinishing())
			return;

		FrameLayout parentLayout = (FrameLayout) findViewById(R.id.pictureShowParentGhaf2);
		parentLayout.setBackgroundResource(0);
		// Direct children are cleared by type; RelativeLayout and LinearLayout children are
		// handled one level deeper, with nothing below that.
		for (int i = 0; i < parentLayout.getChildCount(); i++) {
			if (parentLayout.getChildAt(i) instanceof ImageView) {
				ImageView tempImage = (ImageView) parentLayout.getChildAt(i);
				Log.e(getClass().getSimpleName(), "clear ImageView");
				tempImage.clearAnimation();
				tempImage.setImageDrawable(null);
				tempImage.setBackgroundResource(0);
			}
			if (parentLayout.getChildAt(i) instanceof Button) {
				Button tempButton = (Button) parentLayout.getChildAt(i);
				Log.e(getClass().getSimpleName(), "clear Button");
				tempButton.setBackgroundResource(0);
			}
			if (parentLayout.getChildAt(i) instanceof ImageButton) {
				ImageButton tmpImageButton = (ImageButton) parentLayout
						.getChildAt(i);
				Log.e(getClass().getSimpleName(), "clear ImageButton");
				tmpImageButton.setBackgroundResource(0);
				tmpImageButton.setImageDrawable(null);
			}

			if (parentLayout.getChildAt(i) instanceof RelativeLayout) {
				RelativeLayout tmpRelation = (RelativeLayout) parentLayout
						.getChildAt(i);
				Log.e(getClass().getSimpleName(), "clear rl");
				tmpRelation.setBackgroundResource(0);
				for (int j = 0; j < tmpRelation.getChildCount(); j++) {
					if (tmpRelation.getChildAt(j) instanceof ImageView) {
						ImageView tempImageView = (ImageView) tmpRelation
								.getChildAt(j);
						Log.e(getClass().getSimpleName(),
								"clear ImageView in rl");
						tempImageView.setBackgroundResource(0);
					}
				}
			}
			if (parentLayout.getChildAt(i) instanceof LinearLayout) {
				LinearLayout tmpLinear = (LinearLayout) parentLayout
						.getChildAt(i);
				Log.e(getClass().getSimpleName(), "clear ll");
				tmpLinear.setBackgroundResource(0);
				for (int j = 0; j < tmpLinear.getChildCount(); j++) {
					// Every child of a LinearLayout is a View, so this branch clears the
					// background and animation of each of them.
					if (tmpLinear.getChildAt(j) instanceof View) {
						View tempImageView = tmpLinear.getChildAt(j);
						Log.e(getClass().getSimpleName(), "clear view in ll");
						tempImageView.setBackgroundResource(0);
						tempImageView.clearAnimation();
					}
				}
			}

			// getChildAt returns a View for every valid index, so this branch runs for each direct
			// child, in addition to any type-specific branch above.
			if (parentLayout.getChildAt(i) instanceof View) {
				View tmpView = parentLayout.getChildAt(i);
				Log.e(getClass().getSimpleName(), "clear view");
				tmpView.setBackgroundResource(0);
				tmpView.clearAnimation();
			}

		}

	}

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_show_picture_ghaf_2);

		firstCard = findViewById(R.id.firstCardGhaf);
		initialCard = findViewById(R.id.initialCardGhaf);
		secondCard = findViewById(R.id.secondCardGhaf);
		thirdCard = findViewById(R.id.thirdCardGhaf);
		fourthCard = findViewById(R.id.fourthCardGhaf);

		// Up to ten streams can play at once; the pool is replaced in onResume after onPause
		// releases it.
		soundPool = new SoundPool(soundIds.length, AudioManager.STREAM_MUSIC,
				0);

		imageResIds = new int[] { R.drawable.ghaf_3_2, R.drawable.ghaf_3_3,
				R.drawable.ghaf_6_3, R.drawable.ghaf_6_1, R.drawable.ghaf_9_1 };
		
		captionView = (TextView) findViewById(R.id.captionTextGhaf);
		// Indexed like imageResIds; animateCardTo shows captions[k] for the k-th drawable, in a
		// typeface loaded from the app's assets.
		captions = new String[]{"\u0642\u0648\u0631\u06cc","\u0642\u0648\u0631\u0628\u0627\u063a\u0647",
				"\u0628\u0634\u0642\u0627\u0628","\u067e\u0631\u062a\u0642\u0627\u0644","\u0642\u0627\u0634\u0642"};
		Typeface tf = Typeface.createFromAsset(getAssets(),"BKoodkBd.ttf");
		captionView.setTypeface(tf);

		// Slot order must match imageResIds, because animateCardTo plays soundIds[k] for the k-th
		// drawable; onResume reloads the same five samples in the same order.
		soundIds[0] = soundPool.load(getApplicationContext(), R.raw.ghaf_1b, 1);
		soundIds[1] = soundPool.load(getApplicationContext(), R.raw.ghaf_1a, 1);
		soundIds[2] = soundPool.load(getApplicationContext(), R.raw.khar, 1);
		soundIds[3] = soundPool.load(getApplicationContext(), R.raw.p_1b, 1);
		soundIds[4] = soundPool.load(getApplicationContext(), R.raw.ghaf_1, 1);

		// Start the card sequence once the first card has been laid out
		initialCard.getViewTreeObserver().addOnGlobalLayoutListener(
				new ViewTreeObserver.OnGlobalLayoutListener() {

					@SuppressWarnings("deprecation")
					@Override
					public void onGlobalLayout() {
						// Removing the listener makes the sequence start only once instead of on
						// every layout pass; removeOnGlobalLayoutListener exists from Jelly Bean
						// on, and older versions only have the deprecated name.
						if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
							initialCard.getViewTreeObserver()
									.removeGlobalOnLayoutListener(this);
						} else {
							initialCard.getViewTreeObserver()
									.removeOnGlobalLayoutListener(this);
						}

						// The Handler is created on the UI thread, so the runnable runs there 1500
						// ms later, after layout has given initialCard real bounds.
						new Handler().postDelayed(new Runnable() {

							@Override
							public void run() {
								animateCardTo(initialCard, imageResIds[0]);

							}
						}, 1500);

					}
				});

		longAnimDuration = getResources().getInteger(
				android.R.integer.config_longAnimTime);

		ImageView leftImageView = (ImageView) findViewById(R.id.leftImageGhaf);
		ImageView rightImageView = (ImageView) findViewById(R.id.rightImageGhaf);

		

		leftImageView.setOnClickListener(new View.OnClickListener() {

			@SuppressLint("NewApi")
			@Override
			public void onClick(View view) {


				// On Honeycomb and later the left arrow opens LearnAlphabet, on older versions
				// Test1Activity; both use the same slide and finish this screen.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {

					Intent activityChangeIntent = new Intent(ShowPictureGhaf2Activity.this,
							LearnAlphabet.class);
					startActivity(activityChangeIntent);
					overridePendingTransition(R.anim.slide_in_right_anim,
							R.anim.slide_out_left_anim);
					finish();

				} else {

					Intent activityChangeIntent = new Intent(
							ShowPictureGhaf2Activity.this, Test1Activity.class);
					startActivity(activityChangeIntent);
					overridePendingTransition(R.anim.slide_in_right_anim,
							R.anim.slide_out_left_anim);
					finish();

				}

			}
		});

		// The right arrow returns to the first Ghaf screen with the slides mirrored.
		rightImageView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {

				Intent activityChangeIntent = new Intent(
						ShowPictureGhaf2Activity.this, ShowPictureGhaf1Activity.class);
				startActivity(activityChangeIntent);
				overridePendingTransition(R.anim.slide_in_left_anim,
						R.anim.slide_out_right_anim);
				finish();

			}
		});
	}

	@Override
	protected void onPause() {
		if (isFinishing()) {
			if (soundPool != null)

				soundPool.release();

		}

		Context context = getApplicationContext();
		ActivityManager mngr = (ActivityManager) context
				.getSystemService(Activity.ACTIVITY_SERVICE);
		List<ActivityManager.RunningTaskInfo> taskList = mngr
				.getRunningTasks(1);

		// With a non-empty task list the pool is released and the flag set, so onResume builds a
		// fresh pool; both branches release it in the same way.
		if (!taskList.isEmpty()) {
			soundPoolReleased = true;

			if (!taskList.get(0).topActivity.getPackageName().equals(
					context.getPackageName())) {
				if (soundPool != null)

					soundPool.release();
			}

			else {
				if (soundPool != null)

					soundPool.release();

			}

		}

		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// onResume also runs right after onCreate, when the flag is still false, so the pool from
		// onCreate is kept; a rebuild happens only after onPause has released it.
		if (soundPoolReleased) {
			soundPoolReleased = false;
			soundPool = new SoundPool(soundIds.length, AudioManager.STREAM_MUSIC,
					0);
			soundIds[0] = soundPool.load(getApplicationContext(), R.raw.ghaf_1b, 1);
			soundIds[1] = soundPool.load(getApplicationContext(), R.raw.ghaf_1a, 1);
			soundIds[2] = soundPool.load(getApplicationContext(), R.raw.khar, 1);
			soundIds[3] = soundPool.load(getApplicationContext(), R.raw.p_1b, 1);
			soundIds[4] = soundPool.load(getApplicationContext(), R.raw.ghaf_1, 1);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.show_picture_ghaf_2, menu);

		// Returning false means the inflated menu is not shown.
		return false;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// Nulling after release means a later check sees no player.
		if (mediaPlayer != null) {
			mediaPlayer.release();
			mediaPlayer = null;
		}
	}

	@SuppressWarnings({ "unused", "deprecation" })
	final void animateCardTo(final View card, final int position) {
		final ImageView expandedImageView = (ImageView) findViewById(R.id.expanded_image);
		expandedImageView.setImageResource(position);

		final Rect startBounds = new Rect();
		final Rect finalBounds = new Rect();
		final Point globalOffset = new Point();

		DisplayMetrics displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		int screenHeight = displayMetrics.heightPixels;
		int screenWidth = displayMetrics.widthPixels;

		// Both rectangles come in screen coordinates; offsetting by the root's global origin makes
		// both relative to the root's top-left corner.
		card.getGlobalVisibleRect(startBounds);
		findViewById(R.id.pictureShowParentGhaf2).getGlobalVisibleRect(finalBounds,
				globalOffset);
		startBounds.offset(-globalOffset.x, -globalOffset.y);
		finalBounds.offset(-globalOffset.x, -globalOffset.y);

		float startScale;
		// The start bounds are widened to the full view's aspect ratio so scaling stays uniform.
		// Example: a card of 100x100 and a root of 400x800 have aspects 1.0 and 0.5, so the else
		// branch runs. startScale is 100/400 = 0.25 and startHeight is 0.25*800 = 200, so
		// deltaHeight is 50. Top moves up and bottom down by 50, giving 100x200, which is exactly
		// the root scaled by 0.25.
		if ((float) finalBounds.width() / finalBounds.height() > (float) startBounds
				.width() / startBounds.height()) {
			startScale = (float) startBounds.height() / finalBounds.height();
			float startWidth = startScale * finalBounds.width();
			float deltaWidth = (startWidth - startBounds.width()) / 2;
			// Rect fields are int, so the compound assignment casts each result back to int and
			// drops the fraction.
			startBounds.left -= deltaWidth;
			startBounds.right += deltaWidth;
		} else {
			startScale = (float) startBounds.width() / finalBounds.width();
			float startHeight = startScale * finalBounds.height();
			float deltaHeight = (startHeight - startBounds.height()) / 2;
			startBounds.top -= deltaHeight;
			startBounds.bottom += deltaHeight;
		}

		// Hide the card while its enlarged copy is shown
		ViewHelper.setAlpha(card, 0f);
		expandedImageView.setVisibility(View.VISIBLE);

		// With the pivot at the top-left, scaling grows right and down from the translated corner.
		// The scaled image's corner therefore sits at startBounds.left/top.
		ViewHelper.setPivotX(expandedImageView, 0f);
		ViewHelper.setPivotY(expandedImageView, 0f);

		AnimatorSet set = new AnimatorSet();
		Log.e("gir kardan test", "111111");

		// The four animators run together: the overlay moves from the start corner to the final
		// corner while scaling from startScale to 1.
		set.play(
				ObjectAnimator.ofFloat(expandedImageView, "translationX", new float[] {
						startBounds.left, finalBounds.left }))
				.with(ObjectAnimator.ofFloat(expandedImageView, "translationY", new float[] {
						startBounds.top, finalBounds.top }))
				.with(ObjectAnimator.ofFloat(expandedImageView, "scaleX", new float[] {
						startScale, 1f }))
				.with(ObjectAnimator.ofFloat(expandedImageView, "scaleY", new float[] {
						startScale, 1f }));

		set.setDuration(longAnimDuration+1000);
		set.setInterpolator(new DecelerateInterpolator());
		set.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {

				Log.e("gir kardan test", "22222");

				currentAnimator = null;

			}

			@Override
			public void onAnimationCancel(Animator animation) {

				Log.e("gir kardan test", "666666");

				currentAnimator = null;
			}
		});
		set.start();
		currentAnimator = set;

		// Composition of animations
		AnimatorSet secondSet = new AnimatorSet();

		// Given a single value, an ObjectAnimator runs from the property's current value to that
		// value, so this set brings the overlay back from full size to the card's bounds.
		secondSet
				.play(
						ObjectAnimator.ofFloat(expandedImageView, "translationX",
								new float[] { startBounds.left }))
				.with(
						ObjectAnimator.ofFloat(expandedImageView, "translationY",
								new float[] { startBounds.top }))
				.with(
						ObjectAnimator.ofFloat(expandedImageView, "scaleX",
								new float[] { startScale }))
				.with(
						ObjectAnimator.ofFloat(expandedImageView, "scaleY",
								new float[] { startScale }));

		// The start delay counts from now, while the zoom-in lasts longAnimDuration+1000. The
		// full-size image therefore holds for 2500-1000 = 1500 ms on the first step, growing by
		// 500 ms per step to 3500 ms on the fifth.
		if (position == imageResIds[0]) {

			secondSet.setDuration(longAnimDuration + 1000);

			secondSet.setStartDelay(longAnimDuration + 2500);

			// The sound and caption start together with the zoom-in, not after it.
			soundPool.play(soundIds[0], 100, 100, 1, 0, 1.0f);
			
			captionView.setText(captions[0]);

		} else if (position == imageResIds[1]) {

			secondSet.setDuration(longAnimDuration + 1000);

			secondSet.setStartDelay(longAnimDuration + 3000);

			soundPool.play(soundIds[1], 100, 100, 1, 0, 1.0f);
			
			captionView.setText(captions[1]);

		}
		else if (position == imageResIds[2]) {

			secondSet.setDuration(longAnimDuration + 1000);

			secondSet.setStartDelay(longAnimDuration + 3500);

			soundPool.play(soundIds[2], 100, 100, 1, 0, 1.0f);
			
			captionView.setText(captions[2]);

		} else if (position == imageResIds[3]) {

			secondSet.setDuration(longAnimDuration + 1000);

			secondSet.setStartDelay(longAnimDuration + 4000);

			soundPool.play(soundIds[3], 100, 100, 1, 0, 1.0f);
			captionView.setText(captions[3]);

		} else if (position == imageResIds[4]) {

			secondSet.setDuration(longAnimDuration + 1000);

			secondSet.setStartDelay(longAnimDuration + 4500);

			soundPool.play(soundIds[4], 100, 100, 1, 0, 1.0f);
			captionView.setText(captions[4]);

		}

		secondSet.setInterpolator(new DecelerateInterpolator());
		secondSet.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {

				Log.e("gir kardan test", "333333");

				// Restoring the card's alpha and hiding the overlay comes before the recursion,
				// because the next step reuses the same overlay view.
				ViewHelper.setAlpha(card, 1f);

				expandedImageView.setVisibility(View.GONE);

				currentAnimator = null;

				// Each branch passes the next card and the next drawable; the fifth drawable
				// matches the empty branch, so the sequence stops after five cards.
				if (position == imageResIds[0]) {

					Log.e("gir kardan test", "444444");

					animateCardTo(firstCard, imageResIds[1]);
				} else if (position == imageResIds[1]) {

					animateCardTo(secondCard, imageResIds[2]);
				} else if (position == imageResIds[2]) {

					animateCardTo(thirdCard, imageResIds[3]);
				} else if (position == imageResIds[3]) {

					animateCardTo(fourthCard, imageResIds[4]);
				} else if (position == imageResIds[4]) {

				}

			}

			@Override
			public void onAnimationCancel(Animator animation) {

				Log.e("gir kardan test", "555555");

				// A cancelled shrink restores the card and hides the overlay but starts no next
				// step, so the sequence stops there.
				ViewHelper.setAlpha(card, 1f);

				expandedImageView.setVisibility(View.GONE);

				currentAnimator = null;
			}
		});
		secondSet.start();
		currentAnimator = secondSet;

	}

}
