/*
 * Plays a chained slideshow of five pictures. Each one zooms from a card's on-screen bounds to
 * fill the container, holds while its sound plays and its word is shown, then flies back, and the
 * end of each fly-back starts the next picture. After the root view's first layout, a single
 * delayed call starts the chain from rootView; pictures two to five start from firstCard through
 * fourthCard. Sound streams are paused and resumed with the activity, the pool is released when it
 * finishes, and the arrows move on to the next lesson or back to the first picture screen.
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

public class ShowPictureZe2Activity extends Activity {
	/**
	 * rootView gives the start and end bounds for picture one and the cards those for pictures two
	 * to five; each is made transparent while its picture is shown and made opaque again
	 * afterward.
	 */
	View fourthCard, thirdCard, secondCard, firstCard, rootView;
	/**
	 * Refers to the latest started set: flyBackSet replaces flyInSet right after it starts, and
	 * the end and cancel callbacks set it to null.
	 */
	Animator currentAnimator;
	private int animDuration;

	SoundPool soundPool;
	int[] soundArray = new int[10];

	TextView wordLabel;
	/**
	 * words[k], soundArray[k] and pictureResIds[k] belong together; animateCardTo finds k by
	 * matching a drawable id against pictureResIds, then plays soundArray[k] and shows words[k].
	 */
	String[] words;
	int[] pictureResIds;

	private MediaPlayer mp;

	@Override
	protected void onStop() {
		super.onStop();
		if (!isFinishing())
			return;

		// Only when finishing, walks the container's direct children and one level into
		// RelativeLayout and LinearLayout children, removing backgrounds, images and animations so
		// the views stop holding drawables.
		FrameLayout layout = (FrameLayout) findViewById(R.id.rl);
		layout.setBackgroundResource(0);

		for (int i = 0; i < layout.getChildCount(); i++) {
			if (layout.getChildAt(i) instanceof ImageView) {
				ImageView imageView = (ImageView) layout.getChildAt(i);
				Log.e(getClass().getSimpleName(), "clear ImageView");
				imageView.clearAnimation();
				imageView.setImageDrawable(null);
				imageView.setBackgroundResource(0);
			}
			if (layout.getChildAt(i) instanceof Button) {
				Button button = (Button) layout.getChildAt(i);
				Log.e(getClass().getSimpleName(), "clear Button");
				button.setBackgroundResource(0);
			}
			if (layout.getChildAt(i) instanceof ImageButton) {
				ImageButton imageButton = (ImageButton) layout.getChildAt(i);
				Log.e(getClass().getSimpleName(), "clear ImageButton");
				imageButton.setBackgroundResource(0);
				imageButton.setImageDrawable(null);
			}
			if (layout.getChildAt(i) instanceof RelativeLayout) {
				RelativeLayout rl = (RelativeLayout) layout.getChildAt(i);
				Log.e(getClass().getSimpleName(), "clear rl");
				rl.setBackgroundResource(0);

				for (int j = 0; j < rl.getChildCount(); j++) {
					if (rl.getChildAt(j) instanceof ImageView) {
						ImageView imageView = (ImageView) rl.getChildAt(j);
						Log.e(getClass().getSimpleName(), "clear ImageView in rl");
						imageView.setBackgroundResource(0);
					}
				}
			}
			if (layout.getChildAt(i) instanceof LinearLayout) {
				LinearLayout ll = (LinearLayout) layout.getChildAt(i);
				Log.e(getClass().getSimpleName(), "clear ll");
				ll.setBackgroundResource(0);

				for (int j = 0; j < ll.getChildCount(); j++) {
					if (ll.getChildAt(j) instanceof View) {
						View view = ll.getChildAt(j);
						Log.e(getClass().getSimpleName(), "clear view in ll");
						view.setBackgroundResource(0);
						view.clearAnimation();
					}
				}
			}
			// Every child is a View, so each direct child also reaches this step after any
			// type-specific step above.
			if (layout.getChildAt(i) instanceof View) {
				View view = layout.getChildAt(i);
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
		setContentView(R.layout.show_picture_ze_activity_2);

		firstCard = findViewById(R.id.first_card);
		rootView = findViewById(R.id.root_container);
		secondCard = findViewById(R.id.second_card);
		thirdCard = findViewById(R.id.third_card);
		fourthCard = findViewById(R.id.fourth_card);

		// Samples load in the same order as pictureResIds and words, so slot k holds the sound for
		// picture k.
		soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
		pictureResIds = new int[]{R.drawable.zarafe, R.drawable.piaz, R.drawable.gozan, R.drawable.ghaz, R.drawable.zanboor};
		wordLabel = (TextView) findViewById(R.id.word);
		words = new String[]{"زرافه", "پیاز", "گوزن", "غاز", "زنبور"};
		Typeface typeface = Typeface.createFromAsset(getAssets(), "BKoodkBd.ttf");
		wordLabel.setTypeface(typeface);
		soundArray[0] = soundPool.load(getApplicationContext(), R.raw.szoe1,
				1);
		soundArray[1] = soundPool.load(getApplicationContext(), R.raw.pe,
				1);
		soundArray[2] = soundPool.load(getApplicationContext(), R.raw.ze,
				1);
		soundArray[3] = soundPool.load(getApplicationContext(), R.raw.geyen,
				1);
		soundArray[4] = soundPool.load(getApplicationContext(), R.raw.ayno,
				1);

		// getGlobalVisibleRect gives usable bounds only after layout, so the chain waits for the
		// first global layout pass; the listener removes itself, with the older method name below
		// Jelly Bean, so the chain starts once.
		rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@SuppressWarnings("deprecation")
			@Override
			public void onGlobalLayout() {
				if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
					rootView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
				} else {
					rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
				}
				// The Handler is created on the main thread inside the layout callback, so
				// animateCardTo runs there after a further 1500 ms.
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						animateCardTo(rootView, pictureResIds[0]);
					}
				}, 1500);
			}
		});

		// Base length for both sets; fly-in and fly-back each last this plus 1000 ms.
		animDuration = getResources().getInteger(
				android.R.integer.config_longAnimTime);

		ImageView right = (ImageView) findViewById(R.id.next_arrow);
		ImageView left = (ImageView) findViewById(R.id.back_arrow);

		right.setOnClickListener(new View.OnClickListener() {
			@SuppressLint("NewApi")
			public void onClick(View v) {
				// On API 11 and above the next screen is LearnAlphabet, otherwise Test1Activity.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
					Intent i = new Intent(ShowPictureZe2Activity.this,
							LearnAlphabet.class);
					startActivity(i);
					overridePendingTransition(R.anim.enter_from_left,
							R.anim.exit_from_left);
					finish();
				} else {
					Intent i = new Intent(ShowPictureZe2Activity.this,
							Test1Activity.class);
					startActivity(i);
					overridePendingTransition(R.anim.enter_from_left,
							R.anim.exit_from_left);
					finish();
				}
			}
		});
		left.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent i = new Intent(ShowPictureZe2Activity.this,
						ShowPictureZe1Activity.class);
				startActivity(i);
				overridePendingTransition(R.anim.enter_from_right,
						R.anim.exit_from_right);
				finish();
			}
		});
	}

	@Override
	protected void onPause() {
		if (this.isFinishing() == true && soundPool != null)
			soundPool.release();
		Context context = getApplicationContext();
		ActivityManager activityManager = (ActivityManager) context
				.getSystemService(ACTIVITY_SERVICE);
		List<ActivityManager.RunningTaskInfo> taskInfo = activityManager
				.getRunningTasks(1);
		// In both non-empty cases, playing streams are paused with autoPause for onResume's
		// autoResume to restart; an empty task list leaves them playing.
		if (taskInfo.isEmpty()) {
		} else if (!taskInfo.get(0).topActivity.getPackageName().equals(
				context.getPackageName())) {
			if (soundPool != null)
				soundPool.autoPause();
		} else {
			// your app is still active
			if (soundPool != null)
				soundPool.autoPause();
		}
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (soundPool != null)
			soundPool.autoResume();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.test1, menu);
		// Returning false keeps the inflated menu from being shown.
		return false;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (mp != null) {
			mp.release();
			mp = null;
		}
	}

	/**
	 * position is a drawable resource id, not an index; it is shown in expandedImage and matched
	 * against pictureResIds to pick the sound, word, hold time and next card. An id not in that
	 * array still flies in, but plays nothing, keeps the previous word, gets no fly-back timing
	 * set here and starts no next picture.
	 */
	final void animateCardTo(final View view, final int position) {
		// Zoom-in this view from its current location and size to fill the
		// entire container.

		final ImageView img = (ImageView) findViewById(R.id.expandedImage);
		img.setImageResource(position);
		final Rect startBounds = new Rect();
		final Rect finalBounds = new Rect();
		final Point globalOffset = new Point();

		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		int height = metrics.heightPixels;
		int width = metrics.widthPixels;

		view.getGlobalVisibleRect(startBounds);

		findViewById(R.id.rl).getGlobalVisibleRect(finalBounds, globalOffset);

		// Subtracting the container's global offset puts both rects relative to the rl container,
		// so their left and top can serve as translation targets.
		startBounds.offset(-globalOffset.x, -globalOffset.y);
		finalBounds.offset(-globalOffset.x, -globalOffset.y);

		float startScale;
		// Widens or heightens startBounds to the container's aspect ratio so the scale stays
		// uniform. For example, with a 100x200 card and an 800x400 container, 2 > 0.5, so
		// startScale = 200/400 = 0.5, startWidth = 400 and deltaWidth = 150, and the rect grows
		// 150 on each side to 400x200, the container's shape at half size.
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

		// The card is hidden while img stands in for it; both fly-back callbacks make it opaque
		// again.
		ViewHelper.setAlpha(view, 0f);
		img.setVisibility(View.VISIBLE);

		// With the pivot at the top-left, scaling keeps img's corner fixed, so translating to a
		// rect's left and top lines the scaled image up with that rect.
		ViewHelper.setPivotX(img, 0f);
		ViewHelper.setPivotY(img, 0f);

		AnimatorSet flyInSet = new AnimatorSet();
		Log.e("gir kardan test", "111111");
		ObjectAnimator bound1 = ObjectAnimator.ofFloat(img, "translationX", startBounds.left, finalBounds.left);
		ObjectAnimator bound2 = ObjectAnimator.ofFloat(img, "translationY", startBounds.top, finalBounds.top);
		ObjectAnimator bound3 = ObjectAnimator.ofFloat(img, "scaleX", startScale, 1f);
		ObjectAnimator bound4 = ObjectAnimator.ofFloat(img, "scaleY", startScale, 1f);

		flyInSet.play(bound1).with(bound2).with(bound3).with(bound4);

		flyInSet.setDuration(animDuration + 1000);
		flyInSet.setInterpolator(new DecelerateInterpolator());
		flyInSet.addListener(new AnimatorListenerAdapter() {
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
		flyInSet.start();
		currentAnimator = flyInSet;
		// flyBackSet is started at once, but its start delay keeps it waiting: the first picture
		// holds at full size for 1500 ms after the fly-in ends (animDuration + 2500 minus
		// animDuration + 1000), and the fifth holds for 3500 ms.
		AnimatorSet flyBackSet = new AnimatorSet();

		// Each animator gets only an end value, so it runs from img's values when the set begins,
		// which are the full-size values left by flyInSet.
		ObjectAnimator bound1b = ObjectAnimator.ofFloat(img, "translationX", startBounds.left);
		ObjectAnimator bound2b = ObjectAnimator.ofFloat(img, "translationY", startBounds.top);
		ObjectAnimator bound3b = ObjectAnimator.ofFloat(img, "scaleX", startScale);
		ObjectAnimator bound4b = ObjectAnimator.ofFloat(img, "scaleY", startScale);

		flyBackSet.play(bound1b).with(bound2b).with(bound3b).with(bound4b);

		// setDuration gets animDuration + 1000 in every branch, while the value passed to
		// setStartDelay grows by 500 per picture, from animDuration + 2500 for the first to
		// animDuration + 4500 for the fifth.
		if (position == pictureResIds[0]) {
			flyBackSet.setDuration(animDuration + 1000);
			flyBackSet.setStartDelay(animDuration + 2500);
			soundPool.play(soundArray[0], 100, 100, 1, 0, 1f);
			wordLabel.setText(words[0]);
		} else if (position == pictureResIds[1]) {
			flyBackSet.setDuration(animDuration + 1000);
			flyBackSet.setStartDelay(animDuration + 3000);
			soundPool.play(soundArray[1], 100, 100, 1, 0, 1f);
			wordLabel.setText(words[1]);
		} else if (position == pictureResIds[2]) {
			flyBackSet.setDuration(animDuration + 1000);
			flyBackSet.setStartDelay(animDuration + 3500);
			soundPool.play(soundArray[2], 100, 100, 1, 0, 1f);
			wordLabel.setText(words[2]);
		} else if (position == pictureResIds[3]) {
			flyBackSet.setDuration(animDuration + 1000);
			flyBackSet.setStartDelay(animDuration + 4000);
			soundPool.play(soundArray[3], 100, 100, 1, 0, 1f);
			wordLabel.setText(words[3]);
		} else if (position == pictureResIds[4]) {
			flyBackSet.setDuration(animDuration + 1000);
			flyBackSet.setStartDelay(animDuration + 4500);
			soundPool.play(soundArray[4], 100, 100, 1, 0, 1f);
			wordLabel.setText(words[4]);
		}
		flyBackSet.setInterpolator(new DecelerateInterpolator());

		// When a picture has flown back, the next card's picture is zoomed in.
		flyBackSet.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				Log.e("gir kardan test", "333333");
				ViewHelper.setAlpha(view, 1f);
				img.setVisibility(View.GONE);
				currentAnimator = null;
				// Recursion drives the chain: when picture k finishes, picture k+1 starts from the
				// next card; picture five makes no call, which ends the sequence.
				if (position == pictureResIds[0]) {
					Log.e("gir kardan test", "444444");
					animateCardTo(firstCard, pictureResIds[1]);
				} else if (position == pictureResIds[1]) {
					animateCardTo(secondCard, pictureResIds[2]);
				} else if (position == pictureResIds[2]) {
					animateCardTo(thirdCard, pictureResIds[3]);
				} else if (position == pictureResIds[3]) {
					animateCardTo(fourthCard, pictureResIds[4]);
				} else if (position == pictureResIds[4]) {
				}
			}

			@Override
			public void onAnimationCancel(Animator animation) {
				Log.e("gir kardan test", "555555");
				ViewHelper.setAlpha(view, 1f);
				img.setVisibility(View.GONE);
				currentAnimator = null;
			}
		});

		flyBackSet.start();
		currentAnimator = flyBackSet;

	}

}
