/*
 * Runs a chain of five zoom animations that each show one picture with its sound and word, and
 * handles navigation and cleanup. After the first layout and a 1500 ms delay, zoomToTarget grows
 * an overlay image from the base frame's rectangle to fill a container. It plays the matching
 * sound, sets the word text and, after a delay, shrinks the image back. The shrink animation's end
 * listener calls zoomToTarget again with the next slot and image, so the method drives the whole
 * chain. imageResIds, soundIds and words must stay aligned by index, because resId alone selects
 * the sound, word, delay and next step. The destroyed flag and isFinishing() stop the chain, and
 * onDestroy removes any pending start and releases audio.
 */
package com.Eldalin.learnalphabet;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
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

public class ShowPictureJim2Activity extends Activity {

	/**
	 * The four slots are the source rectangles for images 1 to 4; baseView is the source for image
	 * 0.
	 */
	View slotOne, slotTwo, slotThree, slotFour, baseView;

	SoundPool soundPool;
	/**
	 * Index i holds the sound played with imageResIds[i]; only indexes 0 to 4 are filled.
	 */
	int[] soundIds = new int[10];
	int[] imageResIds;
	TextView wordText;
	String[] words;
	/**
	 * Set to the AnimatorSet started last and reset to null by that set's end or cancel listener.
	 */
	Animator runningAnimator;
	private MediaPlayer mediaPlayer;
	/**
	 * All durations and start delays in zoomToTarget are offsets from this platform value.
	 */
	private int animDuration;
	private final Handler handler = new Handler();
	/**
	 * Set in onDestroy and checked by the shrink listener, so an animation that ends after
	 * destruction starts no further zoom.
	 */
	private boolean destroyed;

	@Override
	protected void onStop() {
		super.onStop();
		// A screen that is only hidden keeps its drawables, so it can be shown again.
		if (!isFinishing()) {
			return;
		}
		// Same container that zoomToTarget measures as the zoom target.
		FrameLayout rl = (FrameLayout) findViewById(2131558708);
		rl.setBackgroundResource(0);
		// Visits direct children, and goes one level deeper for RelativeLayout and LinearLayout
		// children. The final View branch matches every child, so every child also has its
		// background cleared and animation stopped after any earlier branch.
		for (int i = 0; i < rl.getChildCount(); i++) {
			if (rl.getChildAt(i) instanceof ImageView) {
				ImageView view = (ImageView) rl.getChildAt(i);
				Log.e(getClass().getSimpleName(), "clear ImageView");
				view.clearAnimation();
				view.setImageDrawable(null);
				view.setBackgroundResource(0);
			}
			if (rl.getChildAt(i) instanceof Button) {
				Button button = (Button) rl.getChildAt(i);
				Log.e(getClass().getSimpleName(), "clear Button");
				button.setBackgroundResource(0);
			}
			if (rl.getChildAt(i) instanceof ImageButton) {
				ImageButton imageButton = (ImageButton) rl.getChildAt(i);
				Log.e(getClass().getSimpleName(), "clear ImageButton");
				imageButton.setBackgroundResource(0);
				imageButton.setImageDrawable(null);
			}
			if (rl.getChildAt(i) instanceof RelativeLayout) {
				RelativeLayout relativeLayout = (RelativeLayout) rl.getChildAt(i);
				Log.e(getClass().getSimpleName(), "clear rl");
				relativeLayout.setBackgroundResource(0);
				for (int k = 0; k < relativeLayout.getChildCount(); k++) {
					if (relativeLayout.getChildAt(k) instanceof ImageView) {
						ImageView view = (ImageView) relativeLayout.getChildAt(k);
						Log.e(getClass().getSimpleName(), "clear ImageView in rl");
						view.setBackgroundResource(0);
					}
				}
			}
			if (rl.getChildAt(i) instanceof LinearLayout) {
				LinearLayout linearLayout = (LinearLayout) rl.getChildAt(i);
				Log.e(getClass().getSimpleName(), "clear ll");
				linearLayout.setBackgroundResource(0);
				for (int j = 0; j < linearLayout.getChildCount(); j++) {
					if (linearLayout.getChildAt(j) instanceof View) {
						View view = linearLayout.getChildAt(j);
						Log.e(getClass().getSimpleName(), "clear view in ll");
						view.setBackgroundResource(0);
						view.clearAnimation();
					}
				}
			}
			if (rl.getChildAt(i) instanceof View) {
				View view = rl.getChildAt(i);
				Log.e(getClass().getSimpleName(), "clear view");
				view.setBackgroundResource(0);
				view.clearAnimation();
			}
		}
	}

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.layout_showpicturejim2);

		slotOne = findViewById(R.id.slot1);
		baseView = findViewById(R.id.frameLayout1);

		slotTwo = findViewById(R.id.slot2);
		slotThree = findViewById(R.id.slot3);
		slotFour = findViewById(R.id.slot4);

		soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);

		imageResIds = new int[] { R.drawable.gim2, R.drawable.nav2,
				R.drawable.mv2, R.drawable.mw2, R.drawable.nuv2 };

		wordText = (TextView) findViewById(R.id.textView1);

		words = new String[] { "جوجه", "پنجره", "جعبه", "جارو", "هویج" };
		Typeface type = Typeface.createFromAsset(getAssets(), "BKoodkBd.ttf");
		wordText.setTypeface(type);

		// Load order follows imageResIds, so the sound at index i belongs to image i.
		soundIds[0] = soundPool.load(
				getApplicationContext(), R.raw.gafmaglub, 1);
		soundIds[1] = soundPool.load(
				getApplicationContext(), R.raw.vah, 1);
		soundIds[2] = soundPool.load(
				getApplicationContext(), R.raw.alefmagh, 1);
		soundIds[3] = soundPool.load(
				getApplicationContext(), R.raw.baemagh, 1);

		soundIds[4] = soundPool.load(getApplicationContext(),
				R.raw.mim, 1);

		// Waits for the first layout so getGlobalVisibleRect returns real sizes. The listener
		// removes itself on the first call so the chain starts only once; the old removal method
		// covers platforms before Jelly Bean.
		baseView.getViewTreeObserver().addOnGlobalLayoutListener(
				new ViewTreeObserver.OnGlobalLayoutListener() {

					@Override
					public void onGlobalLayout() {

						if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
							baseView.getViewTreeObserver()
									.removeGlobalOnLayoutListener(this);
						} else {
							baseView.getViewTreeObserver()
									.removeOnGlobalLayoutListener(this);
						}

						// Posted through handler so onDestroy can remove it if the screen closes
						// within 1500 ms.
						handler.postDelayed(new Runnable() {
							@Override
							public void run() {
								zoomToTarget(baseView, imageResIds[0]);
							}
						}, 1500);
					}
				});

		animDuration = getResources()
				.getInteger(android.R.integer.config_longAnimTime);

		ImageView back = (ImageView) findViewById(R.id.back);
		ImageView next = (ImageView) findViewById(R.id.forward);
		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Chooses the back target by platform level: LearnAlphabet on Honeycomb and later,
				// Test1Activity before it.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
					Intent intent = new Intent(ShowPictureJim2Activity.this,
							LearnAlphabet.class);
					startActivity(intent);
					overridePendingTransition(R.anim.anim_in, R.anim.anim_out);
					finish();
				} else {
					Intent intent = new Intent(ShowPictureJim2Activity.this,
							Test1Activity.class);
					startActivity(intent);
					overridePendingTransition(R.anim.anim_in, R.anim.anim_out);
					finish();
				}
			}
		});
		next.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(ShowPictureJim2Activity.this,
						ShowPictureJim1Activity.class);
				startActivity(intent);
				overridePendingTransition(R.anim.left_anim_in,
						R.anim.left_anim_out);

				finish();
			}
		});
	}

	@Override
	protected void onPause() {

		// A finishing screen releases the pool; the branches below only pause its active streams,
		// and onResume resumes them.
		if (isFinishing()) {

			if (null != soundPool)

				soundPool.release();

		}

		Context context = getApplicationContext();

		ActivityManager am = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(1);

		if (!taskInfo.isEmpty()) {

			ComponentName topActivity = taskInfo.get(0).topActivity;

			if (!topActivity.getPackageName().equals(context.getPackageName())) {

				if (null != soundPool)

					soundPool.autoPause();

			} else {

				if (null != soundPool)

					soundPool.autoPause();

			}
		}

		super.onPause();

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Resumes only the streams that autoPause stopped in onPause.
		if (null != soundPool)
			soundPool.autoResume();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.show_picture_jim2, menu);
		// Returning false means the inflated menu is not shown.
		return false;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Set before removing callbacks so both a pending start and an animation ending later see
		// the screen as gone.
		destroyed = true;
		handler.removeCallbacksAndMessages(null);
		if (soundPool != null) {
			soundPool.release();
		}

		if (mediaPlayer != null) {
			mediaPlayer.release();
			mediaPlayer = null;
		}

	}

	/**
	 * Zooms the expanded image from slot's rectangle to the container, then back, and chooses the
	 * next step from resId. It must run after layout, because it reads on-screen rectangles.
	 */
	final void zoomToTarget(final View slot, final int resId) {
		final ImageView expandedImageView = (ImageView) findViewById(R.id.expanded_image);
		expandedImageView.setImageResource(resId);
		final Rect startBounds = new Rect();
		final Rect finalBounds = new Rect();
		final Point globalOffset = new Point();
		final DisplayMetrics metrics = new DisplayMetrics();

		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		int height = metrics.heightPixels;
		int width = metrics.widthPixels;

		// Both rectangles are shifted by the container's global offset, so translation values are
		// relative to the container's origin.
		slot.getGlobalVisibleRect(startBounds);
		findViewById(2131558708).getGlobalVisibleRect(finalBounds,
				globalOffset);
		startBounds.offset(-globalOffset.x, -globalOffset.y);
		finalBounds.offset(-globalOffset.x, -globalOffset.y);

		float startScale;
		// Widens or heightens the start rectangle to the final aspect ratio so the scaled image
		// lines up. For example, a 1000x500 final and a 200x200 start give 2 > 1. startScale is
		// 200/500 = 0.4, startWidth is 400 and deltaWidth is 100, so the start rectangle becomes
		// 400x200, centred on the slot.
		if ((float) finalBounds.width() / finalBounds.height() > (float) startBounds
				.width() / startBounds.height()) {
			startScale = (float) startBounds.height() / finalBounds.height();
			float startWidth = startScale * finalBounds.width();
			float deltaWidth = (startWidth - startBounds.width()) / 2;
			startBounds.left -= deltaWidth;
			startBounds.right += deltaWidth;
		} else {
			startScale = (float) startBounds.width() / finalBounds.width();
			float startHeight = startScale * finalBounds.height();
			float deltaHeight = (startHeight - startBounds.height()) / 2;
			startBounds.top -= deltaHeight;
			startBounds.bottom += deltaHeight;
		}

		// The slot is hidden while its enlarged copy shows. A pivot at 0,0 makes scaling grow from
		// the top-left corner, which matches translating to each rectangle's left and top.
		ViewHelper.setAlpha(slot, 0f);
		expandedImageView.setVisibility(View.VISIBLE);
		ViewHelper.setPivotX(expandedImageView, 0.0f);
		ViewHelper.setPivotY(expandedImageView, 0.0f);

		AnimatorSet aSet = new AnimatorSet();

		Log.e("gir kardan test", "111111");
		// Zoom in from the start rectangle and scale to full size over animDuration + 1000 ms.
		aSet.play(ObjectAnimator.ofFloat(expandedImageView, "translationX",
				startBounds.left, finalBounds.left))
				.with(ObjectAnimator.ofFloat(expandedImageView, "translationY",
						startBounds.top, finalBounds.top))
				.with(ObjectAnimator.ofFloat(expandedImageView, "scaleX", startScale,
						1f))
				.with(ObjectAnimator.ofFloat(expandedImageView, "scaleY", startScale,
						1f));
		aSet.setDuration(animDuration + 1000);
		aSet.setInterpolator(new DecelerateInterpolator());
		aSet.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				Log.e("gir kardan test", "22222");
				runningAnimator = null;
			}

			@Override
			public void onAnimationCancel(Animator animation) {
				Log.e("gir kardan test", "666666");
				runningAnimator = null;
			}
		});
		aSet.start();
		runningAnimator = aSet;

		// Only end values are given, so each animator starts from the current value when its delay
		// ends, which is the full-size state left by aSet.
		AnimatorSet aSet2 = new AnimatorSet();
		aSet2.play(ObjectAnimator.ofFloat(expandedImageView, "translationX",
				startBounds.left))
				.with(ObjectAnimator.ofFloat(expandedImageView, "translationY",
						startBounds.top))
				.with(ObjectAnimator.ofFloat(expandedImageView, "scaleX",
						startScale))
				.with(ObjectAnimator.ofFloat(expandedImageView,
						"scaleY", startScale));

		// Each image waits 500 ms longer than the one before (+2500 to +4500). Every delay exceeds
		// aSet's duration, so the picture holds full size before shrinking. If animDuration is
		// 500, image 0 grows for 1500 ms and shrinks after 3000 ms. A resId matching no entry
		// plays no sound and keeps the default timing.
		if (resId == imageResIds[0]) {

			aSet2.setDuration(animDuration + 1000);
			aSet2.setStartDelay(animDuration + 2500);
			soundPool.play(soundIds[0], 100, 100, 1, 0, 1f);
			wordText.setText(words[0]);

		} else if (resId == imageResIds[1]) {

			aSet2.setDuration(animDuration + 1000);
			aSet2.setStartDelay(animDuration + 3000);
			soundPool.play(soundIds[1], 100, 100, 1, 0, 1f);
			wordText.setText(words[1]);

		} else if (resId == imageResIds[2]) {

			aSet2.setDuration(animDuration + 1000);
			aSet2.setStartDelay(animDuration + 3500);
			soundPool.play(soundIds[2], 100, 100, 1, 0, 1f);
			wordText.setText(words[2]);

		} else if (resId == imageResIds[3]) {

			aSet2.setDuration(animDuration + 1000);
			aSet2.setStartDelay(animDuration + 4000);
			soundPool.play(soundIds[3], 100, 100, 1, 0, 1f);
			wordText.setText(words[3]);

		} else if (resId == imageResIds[4]) {

			aSet2.setDuration(animDuration + 1000);
			aSet2.setStartDelay(animDuration + 4500);
			soundPool.play(soundIds[4], 100, 100, 1, 0, 1f);
			wordText.setText(words[4]);

		}
		aSet2.setInterpolator(new DecelerateInterpolator());
		aSet2.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				Log.e("gir kardan test", "333333");
				// Restores the slot and hides the overlay before deciding whether to continue.
				ViewHelper.setAlpha(slot, 1f);
				expandedImageView.setVisibility(View.GONE);

				runningAnimator = null;

				if (isFinishing() || destroyed) {
					return;
				}

				// Image 0, zoomed from baseView, is followed by image 1 from slotOne, and so on up
				// to image 4 from slotFour; after image 4 the chain stops.
				if (resId == imageResIds[0]) {
					Log.e("gir kardan test", "444444");
					zoomToTarget(slotOne, imageResIds[1]);
				} else if (resId == imageResIds[1]) {
					zoomToTarget(slotTwo, imageResIds[2]);
				} else if (resId == imageResIds[2]) {
					zoomToTarget(slotThree, imageResIds[3]);
				} else if (resId == imageResIds[3]) {
					zoomToTarget(slotFour, imageResIds[4]);
				} else if (resId == imageResIds[4]) {

				}
			}

			@Override
			public void onAnimationCancel(Animator animation) {
				// Restores the views like the end listener but starts no next zoom.
				Log.e("gir kardan test", "555555");
				ViewHelper.setAlpha(slot, 1f);
				expandedImageView.setVisibility(View.GONE);

				runningAnimator = null;
			}
		});
		// Started right after aSet; its start delay keeps it idle until the zoom-in has finished.
		aSet2.start();
		runningAnimator = aSet2;
	}
}
