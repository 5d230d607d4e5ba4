/*
 * Second lam screen, which shows five pictures in turn once the container is laid out. Each
 * picture grows from a source view to fill the container, holds while its clip plays and its word
 * is shown, then shrinks back before the next one grows. The layout listener starts the first
 * picture after a delay, and each shrink set's end listener calls showEnlargedPicture for the next
 * one, so the sequence moves forward only through that method. Pictures, clips and words are
 * matched by index. The pool is released once finishing, and onStop strips view backgrounds.
 */
package com.Eldalin.learnalphabet;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.view.ViewHelper;

import java.util.List;

public class ShowPictureLam2Activity extends Activity {
	SoundPool soundPool;
	/**
	 * Only slots 0 to 4 are loaded; slot i is played when imageResIds[i] is shown.
	 */
	int soundIds[] = new int[10];

	/**
	 * Order matters because showEnlargedPicture and the shrink listener compare ids with these
	 * positions to pick the clip, word, delay and next picture. With duplicate ids the first
	 * matching position wins.
	 */
	int imageResIds[];
	/**
	 * The system's long animation time in ms. Grow and shrink each last 1000 ms longer than this.
	 */
	private int animDuration;
	/**
	 * Holds the set most recently started by showEnlargedPicture; the animator listeners set it
	 * back to null.
	 */
	Animator runningAnimator;
	/**
	 * containerView is the source for picture 0, and slot1View to slot4View are the sources for
	 * pictures 1 to 4.
	 */
	View slot1View, slot2View, slot3View, slot4View, containerView;
	TextView wordTextView;
	/**
	 * One word per picture, shown in wordTextView at the same index as imageResIds.
	 */
	String[] words;
	private MediaPlayer mPlayer;

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.lam2);

		slot1View = findViewById(R.id.imageView2);
		containerView = findViewById(2131558709);
		slot2View = findViewById(R.id.imageView3);
		slot3View = findViewById(R.id.imageView4);
		slot4View = findViewById(R.id.imageView5);
		// Create a SoundPool instance with up to 10 simultaneous stream
		// connections
		soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);

		// The five pictures, in the order they are shown.
		imageResIds = new int[] { R.drawable._2_lam, R.drawable._2_lm_lm,
				R.drawable._2_lm_a, R.drawable._2_lm_ya, R.drawable._2_lm_eli };
		wordTextView = (TextView) findViewById(R.id.word);
		words = new String[] { "فیل", "کلاغ", "ملخ", "شعله", "لک لک" };
		Typeface myTypeface = Typeface.createFromAsset(getAssets(),
				"BKoodkBd.ttf");
		wordTextView.setTypeface(myTypeface);
		// Loads are asynchronous. The first play happens only after layout plus the listener's
		// 1500 ms delay.
		soundIds[0] = soundPool.load(getApplicationContext(),
				R.raw.snd_xml_alef, 1);
		soundIds[1] = soundPool.load(getApplicationContext(),
				R.raw.snd_xml_kelagh, 1);
		soundIds[2] = soundPool.load(getApplicationContext(),
				R.raw.snd_xml_lamng, 1);

		soundIds[3] = soundPool.load(getApplicationContext(),
				R.raw.snd_xml_shola, 1);

		soundIds[4] = soundPool.load(getApplicationContext(),
				R.raw.snd_xml_lam, 1);

		// Registered before the first layout, so showEnlargedPicture runs only once the views have
		// on-screen bounds.
		containerView.getViewTreeObserver().addOnGlobalLayoutListener(
				new ShowPictureLam2Activity$1(this));
		// Retrieve and cache the system's default "long" animation time.
		animDuration = getResources().getInteger(
				android.R.integer.config_longAnimTime);
		ImageView next = (ImageView) findViewById(R.id.next);
		ImageView back = (ImageView) findViewById(R.id.back);

		next.setOnClickListener(new ShowPictureLam2Activity$2(this));

		back.setOnClickListener(new ShowPictureLam2Activity$3(this));

	}

	@Override
	protected void onPause() {

		// Every release here requires isFinishing, and there is no onResume reload, so a paused
		// and resumed screen keeps its loaded clips.
		if (isFinishing()) {
			if (this.soundPool != null) {

				this.soundPool.release();

			}
		}

		Context context = getApplicationContext();
		ActivityManager am = (ActivityManager) context
				.getSystemService(Activity.ACTIVITY_SERVICE);
		List<ActivityManager.RunningTaskInfo> runningTaskInfo = am
				.getRunningTasks(1);
		if (!runningTaskInfo.isEmpty()) {
			ComponentName componentInfo = runningTaskInfo.get(0).topActivity;

			if (componentInfo.getPackageName().equals(
					context.getPackageName()) == false) {
				if (soundPool != null && isFinishing()) {
					soundPool.release();

				}
			} else {
				if (soundPool != null && isFinishing()) {
					soundPool.release();

				}
			}
		}

		super.onPause();

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returning false stops the inflated menu from being shown.
		getMenuInflater().inflate(R.menu.m, menu);
		return false;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The player is released only if it was set, then nulled.
		if (mPlayer != null) {
			mPlayer.release();
			mPlayer = null;
		}
		if (soundPool != null) {
			soundPool.release();
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Strip views only when finishing, as on the first lam screen.
		if (!isFinishing()) {
			return;
		}
		// Walks the container's direct children and, for layout children, their direct children,
		// dropping backgrounds and animations. One child can match several checks: an ImageButton
		// also matches the ImageView check, and every child is a View, so the last check always
		// runs.
		FrameLayout rl = (FrameLayout) findViewById(R.id.container);
		rl.setBackgroundResource(0);
		for (int i = 0; i < rl.getChildCount(); i++) {
			if (rl.getChildAt(i) instanceof ImageView) {
				ImageView iv = (ImageView) rl.getChildAt(i);
				Log.e(getClass().getSimpleName(), "clear ImageView");
				iv.clearAnimation();
				iv.setImageDrawable(null);
				iv.setBackgroundResource(0);
			}
			if (rl.getChildAt(i) instanceof Button) {
				Button iv = (Button) rl.getChildAt(i);
				Log.e(getClass().getSimpleName(), "clear Button");
				iv.setBackgroundResource(0);
			}
			if (rl.getChildAt(i) instanceof ImageButton) {
				ImageButton iv = (ImageButton) rl.getChildAt(i);
				Log.e(getClass().getSimpleName(), "clear ImageButton");

				iv.setBackgroundResource(0);
				iv.setImageDrawable(null);
			}

			if (rl.getChildAt(i) instanceof RelativeLayout) {
				RelativeLayout rl_ = (RelativeLayout) rl.getChildAt(i);
				Log.e(getClass().getSimpleName(), "clear rl");
				rl_.setBackgroundResource(0);
				// Inside a RelativeLayout child, only image views lose their backgrounds; their
				// drawables stay set.
				for (int j = 0; j < rl_.getChildCount(); j++) {
					if (rl_.getChildAt(j) instanceof ImageView) {
						ImageView iv = (ImageView) rl_.getChildAt(j);
						Log.e(getClass().getSimpleName(), "clear ImageView in rl");
						iv.setBackgroundResource(0);
					}
				}
			}
			if (rl.getChildAt(i) instanceof LinearLayout) {
				LinearLayout ll = (LinearLayout) rl.getChildAt(i);
				Log.e(getClass().getSimpleName(), "clear ll");
				ll.setBackgroundResource(0);
				// Every child of a LinearLayout is a View, so each one loses its background and
				// animation.
				for (int j = 0; j < ll.getChildCount(); j++) {
					if (ll.getChildAt(j) instanceof View) {
						View iv = ll.getChildAt(j);
						Log.e(getClass().getSimpleName(), "clear view in ll");
						iv.setBackgroundResource(0);
						iv.clearAnimation();
					}
				}
			}
			if (rl.getChildAt(i) instanceof View) {
				View iv = rl.getChildAt(i);
				Log.e(getClass().getSimpleName(), "clear view");
				iv.setBackgroundResource(0);
				iv.clearAnimation();
			}

		}
	}

	/**
	 * Grows picture imageId from the bounds of from to the container's bounds. It then runs a
	 * second set back to those bounds, and that set's listener chains to the next picture.
	 */
	final void showEnlargedPicture(final View from, final int imageId) {
		// One shared overlay view shows every picture; setting its image here replaces the
		// previous one.
		final ImageView maximizedImageView = (ImageView) findViewById(R.id.maximized_image_view);
		maximizedImageView.setImageResource(imageId);

		final Rect rect = new Rect(), innerRect = new Rect();
		final Point p = new Point();

		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		int screenHeight = metrics.heightPixels;
		int screenWidth = metrics.widthPixels;
		// Source bounds in window coordinates. They are empty before layout, which is why the
		// sequence starts from the layout listener.
		from.getGlobalVisibleRect(rect);

		// p receives the container's global offset. Subtracting it from both rects puts them
		// relative to the container's top-left corner, so a fully visible container becomes (0, 0,
		// width, height).
		findViewById(R.id.container).getGlobalVisibleRect(innerRect, p);
		rect.offset(-p.x, -p.y);
		innerRect.offset(-p.x, -p.y);
		float startScale;

		// Widens the source rect on its short axis to the container's aspect ratio so that scaling
		// stays uniform. For a 800x400 container (ratio 2) and a 200x200 source (ratio 1), 2 > 1,
		// so startScale = 200/400 = 0.5, startWidth = 0.5*800 = 400 and deltaWidth = (400-200)/2 =
		// 100. The source becomes 400x200 on the same centre. The int compound assignment
		// truncates fractional deltas.
		if ((float) innerRect.width() / innerRect.height() > (float) rect
				.width() / rect.height()) {

			startScale = (float) rect.height() / innerRect.height();
			float startWidth = startScale * innerRect.width();
			float deltaWidth = (startWidth - rect.width()) / 2;
			rect.left -= deltaWidth;
			rect.right += deltaWidth;
		} else {
			// Otherwise the width fixes the scale, and the height grows evenly above and below.
			startScale = (float) rect.width() / innerRect.width();
			float startHeight = startScale * innerRect.height();
			float deltaHeight = (startHeight - rect.height()) / 2;
			rect.top -= deltaHeight;
			rect.bottom += deltaHeight;
		}
		// The source stays hidden while the overlay stands in for it; the shrink listener restores
		// alpha 1.
		ViewHelper.setAlpha(from, 0f);
		maximizedImageView.setVisibility(View.VISIBLE);

		// Pivot at the top-left, so that translation plus scale map the overlay's corner onto the
		// rect's corner.
		ViewHelper.setPivotX(maximizedImageView, 0f);
		ViewHelper.setPivotY(maximizedImageView, 0f);

		// Grow set: moves the overlay from the widened source rect to the container and scales it
		// from startScale to 1, over animDuration + 1000 ms.
		AnimatorSet set = new AnimatorSet();
		Log.e("gir kardan test", "111111");
		set.play(ObjectAnimator.ofFloat(maximizedImageView, "translationX", new float[] { rect.left,
				innerRect.left })).with(ObjectAnimator.ofFloat(maximizedImageView, "translationY", new float[] { rect.top, innerRect.top }))
				.with(ObjectAnimator.ofFloat(maximizedImageView, "scaleX", new float[] { startScale, 1f }))
				.with(ObjectAnimator.ofFloat(maximizedImageView, "scaleY", new float[] { startScale, 1f }));
		set.setDuration(animDuration + 1000);
		set.setInterpolator(new DecelerateInterpolator());
		set.addListener(new ShowPictureLam2Activity$4(this));
		set.start();
		runningAnimator = set;

		// The shrink set is started at once but held back by its start delay. Each animator has
		// only an end value, so it reads its start value from the overlay when it begins, that is,
		// from the grown state.
		final AnimatorSet set1 = new AnimatorSet();

		set1.play(ObjectAnimator.ofFloat(maximizedImageView, "translationX", new float[] { rect.left })).with(
				ObjectAnimator.ofFloat(maximizedImageView, "translationY", new float[] { rect.top })).with(
				ObjectAnimator.ofFloat(maximizedImageView, "scaleX", new float[] { startScale })).with(
				ObjectAnimator.ofFloat(maximizedImageView, "scaleY", new float[] { startScale }));
		// Each branch plays the matching clip, shows the matching word and sets the hold. The
		// delay rises 500 ms per picture, from animDuration + 2500 to animDuration + 4500. The
		// grow takes animDuration + 1000, so picture 0 stays fully enlarged for about 1500 ms and
		// picture 4 for about 3500 ms. An id that is not in the array plays nothing and leaves the
		// set's default timing.
		if (imageId == imageResIds[0]) {
			set1.setDuration(animDuration + 1000);
			set1.setStartDelay(animDuration + 2500);
			soundPool.play(soundIds[0], 100, 100, 1, 0, 1);
			wordTextView.setText(words[0]);
		} else if (imageId == imageResIds[1]) {
			set1.setDuration(animDuration + 1000);
			set1.setStartDelay(animDuration + 3000);
			soundPool.play(soundIds[1], 100, 100, 1, 0, 1);
			wordTextView.setText(words[1]);
		} else if (imageId == imageResIds[2]) {
			set1.setDuration(animDuration + 1000);
			set1.setStartDelay(animDuration + 3500);
			soundPool.play(soundIds[2], 100, 100, 1, 0, 1);
			wordTextView.setText(words[2]);
		} else if (imageId == imageResIds[3]) {
			set1.setDuration(animDuration + 1000);
			set1.setStartDelay(animDuration + 4000);
			soundPool.play(soundIds[3], 100, 100, 1, 0, 1);
			wordTextView.setText(words[3]);
		} else if (imageId == imageResIds[4]) {
			set1.setDuration(animDuration + 1000);
			set1.setStartDelay(animDuration + 4500);
			soundPool.play(soundIds[4], 100, 100, 1, 0, 1);
			wordTextView.setText(words[4]);
		}

		set1.setInterpolator(new DecelerateInterpolator());

		// The listener receives from and imageId so it can restore the source and pick the next
		// picture; this is the only link to the next step.
		set1.addListener(new ShowPictureLam2Activity$5(this, from, maximizedImageView, imageId));

		set1.start();
		// After this, runningAnimator points at the shrink set rather than the grow set.
		runningAnimator = set1;
	}
}
