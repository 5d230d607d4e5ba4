/*
 * Plays a timed slideshow of five pictures: each one zooms out of a slot view to fill the frame
 * layout, plays its sound and shows its word in a custom font, then shrinks back into the slot.
 * The first run starts 1500 ms after the start slot's first layout pass. After that, each shrink
 * animation's end listener calls animatePictureTo again with the next slot and picture, so
 * pictureIds, soundIds and wordTexts must stay index-aligned, and the chain stops after the fifth
 * picture. The SoundPool is released in onPause and rebuilt in onResume through the
 * soundPoolReleased flag. onStop drops view backgrounds and drawables only when the activity is
 * finishing, and the back and next buttons start another screen and finish this one.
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

public class Showpicturea2 extends Activity {

	/**
	 * Picture 0 zooms from startSlot, and pictures 1 to 4 zoom from firstSlot through fourthSlot
	 * in that order.
	 */
	View firstSlot, secondSlot, thirdSlot, fourthSlot, startSlot;
	/**
	 * Holds the most recently started AnimatorSet, and the listeners in animatePictureTo null it
	 * when their set ends or is cancelled; because set3 is stored right after set, it refers to
	 * the shrink animation once animatePictureTo returns.
	 */
	Animator currentAnimator;
	/**
	 * The platform's long animation time, read in onCreate; every duration and start delay in
	 * animatePictureTo is this value plus a fixed offset.
	 */
	private int animDuration;
	SoundPool soundPool;
	/**
	 * Sized for ten ids, but only indices 0 to 4 are loaded, and soundIds[k] is the sound played
	 * with pictureIds[k].
	 */
	int soundIds[] = new int[10];
	int[] pictureIds;
	/**
	 * Set whenever onPause releases the pool, because a released SoundPool cannot play again;
	 * onResume builds a new pool only when this is true.
	 */
	private boolean soundPoolReleased;
	TextView wordLabel;
	String[] wordTexts;
    private MediaPlayer mediaPlayer;

	@Override
	protected void onStop() {
		super.onStop();
		// An ordinary stop, such as moving to the background, keeps the views intact; the cleanup
		// below runs only when the activity is finishing.
		if (!isFinishing()) {
			return;
		}
		FrameLayout gifLayout = (FrameLayout) findViewById(R.id.fl);

		gifLayout.setBackgroundResource(0);
		// The type checks are not exclusive: an ImageButton also passes the ImageView check, and
		// every child passes the final View check, so one child can be cleared by several
		// branches.
		for (int i = 0; i < gifLayout.getChildCount(); i++) {
			if (gifLayout.getChildAt(i) instanceof ImageView) {
				ImageView view = (ImageView) gifLayout.getChildAt(i);
				Log.e(this.getClass().getSimpleName(), "clear ImageView");
				view.clearAnimation();
				view.setImageDrawable(null);
				view.setBackgroundResource(0);
			}
			if (gifLayout.getChildAt(i) instanceof Button) {
				Button view = (Button) gifLayout.getChildAt(i);
				Log.e(this.getClass().getSimpleName(), "clear Button");
				view.setBackgroundResource(0);
			}
			if (gifLayout.getChildAt(i) instanceof ImageButton) {
				ImageButton view = (ImageButton) gifLayout.getChildAt(i);
				Log.e(this.getClass().getSimpleName(), "clear ImageButton");
				view.setBackgroundResource(0);
				view.setImageDrawable(null);
			}
			if (gifLayout.getChildAt(i) instanceof RelativeLayout) {
				RelativeLayout view = (RelativeLayout) gifLayout.getChildAt(i);
				Log.e(this.getClass().getSimpleName(), "clear rl");
				view.setBackgroundResource(0);
				// Inside a nested RelativeLayout only ImageView children lose their background,
				// while inside a LinearLayout every child is cleared and has its animation
				// stopped.
				for (int j = 0; j < view.getChildCount(); j++) {
					if (view.getChildAt(j) instanceof ImageView) {
						ImageView imv = (ImageView) view.getChildAt(j);
						Log.e(this.getClass().getSimpleName(), "clear ImageView in rl");
						imv.setBackgroundResource(0);
					}
				}
			}
			if (gifLayout.getChildAt(i) instanceof LinearLayout) {
				LinearLayout view = (LinearLayout) gifLayout.getChildAt(i);
				Log.e(this.getClass().getSimpleName(), "clear ll");
				view.setBackgroundResource(0);
				for (int j = 0; j < view.getChildCount(); j++) {
					if (view.getChildAt(j) instanceof View) {
						View tmpView = view.getChildAt(j);
						Log.e(this.getClass().getSimpleName(), "clear view in ll");
						tmpView.setBackgroundResource(0);
						tmpView.clearAnimation();
					}
				}
			}
			if (gifLayout.getChildAt(i) instanceof View) {
				View view = gifLayout.getChildAt(i);
				Log.e(this.getClass().getSimpleName(), "clear view");
				view.setBackgroundResource(0);
				view.clearAnimation();
			}
		}

	}

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_showpicturea2);

		firstSlot = findViewById(R.id.slot1);
		startSlot = findViewById(R.id.slot0);
		secondSlot = findViewById(R.id.slot2);
		thirdSlot = findViewById(R.id.slot3);
		fourthSlot = findViewById(R.id.slot4);
		// Allows up to ten simultaneous streams on the music audio stream.
		soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
		// These arrays are matched by index, so pictureIds[k] is shown with wordTexts[k] and
		// soundIds[k] for k from 0 to 4.
		pictureIds = new int[] { R.drawable.a, R.drawable.b, R.drawable.p, R.drawable.e, R.drawable.s };
		wordLabel = (TextView) findViewById(R.id.wordtextView);
		wordTexts= new String[]{"اسب","چتر","ابر","انار","ملخ"} ;
		Typeface typeFace = Typeface.createFromAsset(getAssets(),"BKoodkBd.ttf");
		wordLabel.setTypeface(typeFace);
		// load returns an id at once while the sample is decoded in the background, and a play
		// call on a sample that has not finished loading produces no sound.
		soundIds[0] = soundPool.load(getApplicationContext(), R.raw.e6, 1);// e6
		soundIds[1] = soundPool.load(getApplicationContext(), R.raw.e6_e7, 1); // e6_e7
		soundIds[2] = soundPool.load(getApplicationContext(), R.raw.e6_e5, 1); // e6_e5
		soundIds[3] = soundPool.load(getApplicationContext(), R.raw.e6_e4, 1);// e6_e4
		soundIds[4] = soundPool.load(getApplicationContext(), R.raw.e6_e8, 1); // e6_e8

		// Waits for the first layout pass so that animatePictureTo measures real on-screen bounds
		// for the slots and the frame layout instead of zero-sized ones.
		startSlot.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

			@Override
			public void onGlobalLayout() {
				// The listener removes itself so the slideshow starts only once;
				// removeOnGlobalLayoutListener exists only from API 16, so older devices use the
				// deprecated name.
				if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
					startSlot.getViewTreeObserver().removeGlobalOnLayoutListener(this);
				} else {
					startSlot.getViewTreeObserver().removeOnGlobalLayoutListener(this);
				}
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						// If the user leaves during the 1500 ms delay, this check keeps the chain
						// from starting on a closing activity.
						if (!isFinishing()) {
							animatePictureTo(startSlot, pictureIds[0]);
						}

					}
				}, 1500);
			}
		});
		animDuration = getResources().getInteger(android.R.integer.config_longAnimTime);

		ImageView back_btn = (ImageView) findViewById(R.id.imageView1);
		ImageView next_btn = (ImageView) findViewById(R.id.imageView2);

		back_btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
                // On API 11 and above back leads to LearnAlphabet; on older devices it leads to
                // Test1Activity instead.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
                    Intent i = new Intent(Showpicturea2.this, LearnAlphabet.class);
                    startActivity(i);
                    overridePendingTransition(R.anim.anim0, R.anim.anim2);
                    finish();
                } else {
                    Intent i = new Intent(Showpicturea2.this, Test1Activity.class);
                    startActivity(i);
                    overridePendingTransition(R.anim.anim0, R.anim.anim2);
                    finish();
                }
			}
		});
		next_btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(Showpicturea2.this, Showpicturea1.class);
				startActivity(i);
				overridePendingTransition(R.anim.anim4, R.anim.anim16);
				finish();
			}
		});

	}

	@Override
	protected void onPause() {

		// A finishing activity releases the pool here; when the running-task list is not empty,
		// the branches below release it as well, whichever package is on top.
		if ((isFinishing()) && (soundPool != null)) {
			soundPool.release();
			soundPoolReleased = true;

		}

		Context context = getApplicationContext();
		// check if the topmost activity is what we expect
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		// Asks only for the top task; if the list is empty, the pool is released only when the
		// activity is finishing.
		List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(1);
		if (!taskInfo.isEmpty()) {
			if (!taskInfo.get(0).topActivity.getPackageName().equals(context.getPackageName())) {
				if (soundPool != null) {
					soundPool.release();
					soundPoolReleased = true;
				}
			} else {
				if (soundPool != null) {
					soundPool.release();
					soundPoolReleased = true;
				}
			}
		}

		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Rebuilds the pool and loads the same five sounds in the same order, so soundIds stays
		// aligned with pictureIds.
		if (soundPoolReleased) {
			soundPoolReleased = false;
			soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
			soundIds[0] = soundPool.load(getApplicationContext(), R.raw.e6, 1);
			soundIds[1] = soundPool.load(getApplicationContext(), R.raw.e6_e7, 1);
			soundIds[2] = soundPool.load(getApplicationContext(), R.raw.e6_e5, 1);
			soundIds[3] = soundPool.load(getApplicationContext(), R.raw.e6_e4, 1);
			soundIds[4] = soundPool.load(getApplicationContext(), R.raw.e6_e8, 1);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.aaa, menu);
		return true;
	}

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

	/**
	 * Zooms expandedImageView from the bounds of view up to the whole frame layout, then after a
	 * hold that depends on the picture zooms it back down. When the shrink ends, it calls itself
	 * with the next slot and picture. Both animator sets are started in the same call, and only
	 * the shrink's start delay separates them.
	 */
	final void animatePictureTo(final View view, final int pictureId) {
		final ImageView expandedImageView = (ImageView) findViewById(R.id.expanded_image);
		expandedImageView.setImageResource(pictureId);

		final Rect startBounds = new Rect();
		final Rect finalBounds = new Rect();
		final Point globalOffset = new Point();

		final DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		final int screenHeight = metrics.heightPixels;
		final int screenWidth = metrics.widthPixels;

		final float startScale;

		// Both rects are shifted by the frame layout's global offset so they share its local
		// coordinates; finalBounds then starts at 0,0, and the translation values below are
		// measured from the frame layout's top-left corner.
		view.getGlobalVisibleRect(startBounds);
		findViewById(R.id.fl).getGlobalVisibleRect(finalBounds, globalOffset);
		startBounds.offset(-globalOffset.x, -globalOffset.y);
		finalBounds.offset(-globalOffset.x, -globalOffset.y);

		// Stretches startBounds to the final aspect ratio so the scaled image covers it without
		// distortion. For example, with start 100x100 and final 400x800, 0.5 is not above 1, so
		// startScale = 100/400 = 0.25, startHeight = 200, deltaHeight = 50, giving a 100x200
		// start rect.
		if ((float) finalBounds.width() / finalBounds.height() > (float) startBounds.width() / startBounds.height()) {
			// Extend start bounds horizontally
			startScale = (float) startBounds.height() / finalBounds.height();
			float startWidth = startScale * finalBounds.width();
			float deltaWidth = (startWidth - startBounds.width()) / 2;
			startBounds.left -= deltaWidth;
			startBounds.right += deltaWidth;
		} else {
			// Extend start bounds vertically
			startScale = (float) startBounds.width() / finalBounds.width();
			float startHeight = startScale * finalBounds.height();
			float deltaHeight = (startHeight - startBounds.height()) / 2;
			startBounds.top -= deltaHeight;
			startBounds.bottom += deltaHeight;
		}

		// Hide the thumbnail and show the zoomed-in view. When the animation
		// begins, it will position the zoomed-in view in the place of the
		// thumbnail.
		ViewHelper.setAlpha(view, 0f);
		expandedImageView.setVisibility(View.VISIBLE);

		// Set the pivot point for SCALE_X and SCALE_Y transformations to the top-left corner of
		// the zoomed-in view (the default is the center of the view).
		ViewHelper.setPivotX(expandedImageView, 0f);
		ViewHelper.setPivotY(expandedImageView, 0f);

		// Construct and run the parallel animation of the four translation and scale properties
		// (X, Y, SCALE_X, and SCALE_Y).
		AnimatorSet set = new AnimatorSet();

		Log.e("gir kardan test", "111111");

		// With the pivot at the top-left, scaling from startScale to 1 while translating moves
		// the image's corner from startBounds to finalBounds.
		set.play(ObjectAnimator.ofFloat(expandedImageView, "translationX", new float[] { startBounds.left, finalBounds.left })).with(ObjectAnimator.ofFloat(expandedImageView, "translationY", new float[] { startBounds.top, finalBounds.top }))
				.with(ObjectAnimator.ofFloat(expandedImageView, "scaleX", startScale, 1f)).with(ObjectAnimator.ofFloat(expandedImageView, "scaleY", startScale, 1f));
		// The grow takes animDuration + 1000 ms, and every branch below gives the shrink the same
		// duration.
		set.setDuration(animDuration + 1000);
		set.setInterpolator(new DecelerateInterpolator());
		set.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationCancel(Animator animation) {
				Log.e("gir kardan test", "666666");
				currentAnimator = null;
			}

			@Override
			public void onAnimationEnd(Animator animation) {

				Log.e("gir kardan test", "22222");
				currentAnimator = null;
			}
		});
		set.start();
		currentAnimator = set;

		// After a delay, zoom back down to the thumbnail's bounds, then continue with the next picture.
		AnimatorSet set3 = new AnimatorSet();

		// Each ObjectAnimator gets only an end value, so it animates from the property's value at
		// the moment it starts; because every delay exceeds the grow duration, that value is the
		// full-size state.
		set3.play(ObjectAnimator.ofFloat(expandedImageView, "translationX", new float[] { startBounds.left })).with(ObjectAnimator.ofFloat(expandedImageView, "translationY", new float[] { startBounds.top })).with(ObjectAnimator.ofFloat(expandedImageView, "scaleX", startScale))
				.with(ObjectAnimator.ofFloat(expandedImageView, "scaleY", startScale));

		// Matching is by drawable id in array order, so if two entries shared an id, the first
		// branch would always win. The values passed to set3.setStartDelay grow by 500 per
		// picture, from animDuration + 2500 to animDuration + 4500.
		if (pictureId == pictureIds[0]) {
			set3.setDuration(animDuration + 1000);
			// The grow lasts animDuration + 1000 ms, so the full-size picture holds for 2500 -
			// 1000 = 1500 ms here; the hold rises by 500 ms per picture, up to 3500 ms for the
			// last.
			set3.setStartDelay(animDuration + 2500);
			// The sound and word change as the grow begins, not when the picture reaches full
			// size.
			soundPool.play(soundIds[0], 100, 100, 1, 0, 1.0f);
			wordLabel.setText(wordTexts[0]);

		} else if (pictureId == pictureIds[1]) {
			set3.setDuration(animDuration + 1000);
			set3.setStartDelay(animDuration + 3000);
			soundPool.play(soundIds[1], 100, 100, 1, 0, 1.0f);
			wordLabel.setText(wordTexts[1]);
		} else if (pictureId == pictureIds[2]) {
			set3.setDuration(animDuration + 1000);
			set3.setStartDelay(animDuration + 3500);
			soundPool.play(soundIds[2], 100, 100, 1, 0, 1.0f);
			wordLabel.setText(wordTexts[2]);
		} else if (pictureId == pictureIds[3]) {
			set3.setDuration(animDuration + 1000);
			set3.setStartDelay(animDuration + 4000);
			soundPool.play(soundIds[3], 100, 100, 1, 0, 1.0f);
			wordLabel.setText(wordTexts[3]);
		} else if (pictureId == pictureIds[4]) {
			set3.setDuration(animDuration + 1000);
			set3.setStartDelay(animDuration + 4500);
			soundPool.play(soundIds[4], 100, 100, 1, 0, 1.0f);
			wordLabel.setText(wordTexts[4]);
		}
		// If pictureId matches none of the five ids, this call sets no duration, delay, sound or
		// word for the shrink.
		set3.setInterpolator(new DecelerateInterpolator());
		set3.addListener(new AnimatorListenerAdapter() {
			// Both callbacks show the thumbnail again and hide the expanded image; only
			// onAnimationEnd continues the chain.
			@Override
			public void onAnimationCancel(Animator animation) {
				Log.e("gir kardan test", "555555");
				ViewHelper.setAlpha(view, 1f);
				expandedImageView.setVisibility(View.GONE);
				currentAnimator = null;
			}

			@Override
			public void onAnimationEnd(Animator animation) {
				Log.e("gir kardan test", "333333");
				ViewHelper.setAlpha(view, 1f);
				expandedImageView.setVisibility(View.GONE);
				currentAnimator = null;
				// Stops the chain once the activity is closing, so no new picture starts on a
				// finishing screen.
				if (isFinishing()) {
					return;
				}

				// Each picture hands over to the next slot and id; the fifth picture reaches the
				// last branch, which starts nothing, so the slideshow ends with every slot's alpha
				// back at 1.
				if (pictureId == pictureIds[0]) {
					Log.e("gir kardan test", "444444");
					animatePictureTo(firstSlot, pictureIds[1]);
				} else if (pictureId == pictureIds[1]) {
					animatePictureTo(secondSlot, pictureIds[2]);
				} else if (pictureId == pictureIds[2]) {
					animatePictureTo(thirdSlot, pictureIds[3]);
				} else if (pictureId == pictureIds[3]) {
					animatePictureTo(fourthSlot, pictureIds[4]);
				} else if (pictureId == pictureIds[4]) {
				}
			}
		});
		set3.start();
		currentAnimator = set3;

	}
}
