/*
 * Runs the slideshow for this page. Once the first slot has been laid out, a 1.5 s delay calls
 * showPicture(0). Each call zooms one picture in, plays its clip, sets its caption and schedules
 * the zoom back. When that zoom back ends, the call restores the slot and calls itself with the
 * next index, so the five pictures run strictly one after another and stop after index 4. Every
 * call shares the same zoom view, soundPool and captionView. The two buttons leave and finish the
 * page, and onDestroy releases the pool.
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
 * The words of ث: five pictures zoom in one after another from their slots to fill the
 * frame, each with its word and clip, and zoom back. slots, imageIds, soundIds and
 * captions share indexes 0 to 4.
 */
public class ShowPictureSe3noghte2Activity extends Activity {
	/**
	 * Created in onCreate and released in onDestroy, so it can play clips only between the two.
	 */
	SoundPool soundPool;
	/**
	 * Filled in onCreate; entry i is the clip that showPicture(i) plays with imageIds[i] and
	 * captions[i].
	 */
	int[] soundIds = new int[5];
	int[] imageIds;
	TextView captionView;
	String[] captions;
	View[] slots;
	/**
	 * The system's long animation time in ms; both zoom durations and the zoom-back delay are
	 * built on it.
	 */
	private int longAnimTime;

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_show_picture_se3noghte_2);

		// In the order the pictures zoom from them.
		slots = new View[] {
				findViewById(R.id.img_show_picture),
				findViewById(R.id.img_show_picture1),
				findViewById(R.id.img_show_picture2),
				findViewById(R.id.img_show_picture3),
				findViewById(R.id.img_show_picture4) };

		// Allows up to 10 clips to sound at once on the music stream.
		soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
		imageIds = new int[] { R.drawable.se2_mosallas, R.drawable.se2_lase, R.drawable.se2_asas, R.drawable.se2_sanie, R.drawable.se2_kasif };
		captionView = (TextView) findViewById(R.id.show_picture_te1_text);
		captions = new String[] { "مثلث", "لثه", "اثاث", "ثانیه", "کثیف" };
		Typeface typeface = Typeface.createFromAsset(getAssets(), "BKoodkBd.ttf");
		captionView.setTypeface(typeface);
		soundIds[0] = soundPool.load(getApplicationContext(), R.raw.se2_mosallas, 1);
		soundIds[1] = soundPool.load(getApplicationContext(), R.raw.se2_lase, 1);
		soundIds[2] = soundPool.load(getApplicationContext(), R.raw.se2_asas, 1);
		soundIds[3] = soundPool.load(getApplicationContext(), R.raw.se2_sanie, 1);
		soundIds[4] = soundPool.load(getApplicationContext(), R.raw.se2_kasif, 1);

		// The zoom measures on-screen bounds, so the first picture waits for the first layout.
		slots[0].getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				// Removing the listener makes it run once; otherwise every later layout pass would
				// start another chain of pictures. Below API 16 only the older method name exists,
				// hence the version check and the NewApi suppression.
				if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
					slots[0].getViewTreeObserver().removeGlobalOnLayoutListener(this);
				} else {
					slots[0].getViewTreeObserver().removeOnGlobalLayoutListener(this);
				}
				// The Handler is created on the UI thread, so showPicture(0) runs there too, 1.5 s
				// after the first layout.
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						showPicture(0);
					}
				}, 1500);
			}
		});
		// It is read after the listener is registered, but that listener runs on a layout pass
		// after onCreate returns, so the value is set before showPicture first uses it.
		longAnimTime = getResources().getInteger(android.R.integer.config_longAnimTime);

		ImageView imgHome = (ImageView) findViewById(R.id.img_home);
		ImageView imgReminder = (ImageView) findViewById(R.id.img_reminder);
		imgHome.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// From API 11 on, the button opens LearnAlphabet; on older versions it opens
				// Test1Activity. Either way, finish() closes this page so Back does not return to
				// it.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
					Intent intent = new Intent(ShowPictureSe3noghte2Activity.this, LearnAlphabet.class);
					startActivity(intent);
					overridePendingTransition(R.anim.fadein, R.anim.fadeout);
					finish();
				} else {
					Intent intent = new Intent(ShowPictureSe3noghte2Activity.this, Test1Activity.class);
					startActivity(intent);
					overridePendingTransition(R.anim.fadein, R.anim.fadeout);
					finish();
				}
			}
		});
		imgReminder.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Opens ShowPictureSe1Activity with the reverse fade and closes this page.
				Intent intent = new Intent(ShowPictureSe3noghte2Activity.this, ShowPictureSe1Activity.class);
				startActivity(intent);
				overridePendingTransition(R.anim.fadeinposneg, R.anim.fadeoutposneg);
				finish();
			}
		});
	}

	@Override
	protected void onDestroy() {
		// Frees the loaded clips when the page goes away.
		if (soundPool != null) {
			soundPool.release();
		}
		super.onDestroy();
	}

	/** Zooms picture i from its slot to fill the frame and back, then goes on with the next one. */
	final void showPicture(final int i) {
		final View slot = slots[i];
		// One view shows every picture in turn; the chain reuses it only after the previous zoom
		// back has hidden it.
		final ImageView zoomInImageView = (ImageView) findViewById(R.id.zoomInImageView);
		zoomInImageView.setImageResource(imageIds[i]);

		final Rect startBounds = new Rect();
		final Rect finalBounds = new Rect();
		final Point globalOffset = new Point();
		// Both rects start out in window coordinates.
		slot.getGlobalVisibleRect(startBounds);
		findViewById(R.id.framesPic).getGlobalVisibleRect(finalBounds, globalOffset);
		// Subtracting the frame's global offset puts both rects in the frame's own coordinates, so
		// finalBounds starts at the frame's corner and startBounds is where the slot sits inside
		// it.
		startBounds.offset(-globalOffset.x, -globalOffset.y);
		finalBounds.offset(-globalOffset.x, -globalOffset.y);

		// Widen the slot's bounds to the frame's aspect ratio so the picture grows without stretching.
		float startScale;
		// The relatively shorter side sets the scale. Example: a 1000×500 frame (ratio 2) and a
		// 100×100 slot at left 300 (ratio 1). Since 2 > 1, startScale = 100/500 = 0.2 and
		// deltaWidth = (0.2·1000 − 100)/2 = 50. The slot's bounds become 250…450, which is
		// 200×100, the frame's ratio.
		if ((float) finalBounds.width() / finalBounds.height() > (float) startBounds.width() / startBounds.height()) {
			startScale = (float) startBounds.height() / finalBounds.height();
			float deltaWidth = (startScale * finalBounds.width() - startBounds.width()) / 2;
			// Rect fields are ints, so each compound assignment truncates the float delta.
			startBounds.left -= deltaWidth;
			startBounds.right += deltaWidth;
		} else {
			// The slot is relatively wider here, so its width sets the scale and the bounds grow
			// at top and bottom instead.
			startScale = (float) startBounds.width() / finalBounds.width();
			float deltaHeight = (startScale * finalBounds.height() - startBounds.height()) / 2;
			startBounds.top -= deltaHeight;
			startBounds.bottom += deltaHeight;
		}

		// The slot turns transparent while its picture is enlarged; the zoom back's end listener
		// makes it visible again.
		ViewHelper.setAlpha(slot, 0f);
		zoomInImageView.setVisibility(View.VISIBLE);
		// Scaling about the top-left corner makes translationX/Y the position of that corner, so
		// they can be taken straight from the bounds' left and top.
		ViewHelper.setPivotX(zoomInImageView, 0f);
		ViewHelper.setPivotY(zoomInImageView, 0f);

		AnimatorSet set = new AnimatorSet();
		// Position and scale move together from the widened slot to the full frame.
		set.play(ObjectAnimator.ofFloat(zoomInImageView, "translationX", new float[] { startBounds.left, finalBounds.left }))
				.with(ObjectAnimator.ofFloat(zoomInImageView, "translationY", new float[] { startBounds.top, finalBounds.top }))
				.with(ObjectAnimator.ofFloat(zoomInImageView, "scaleX", new float[] { startScale, 1f }))
				.with(ObjectAnimator.ofFloat(zoomInImageView, "scaleY", new float[] { startScale, 1f }));
		// The zoom in lasts longAnimTime + 1000 ms.
		set.setDuration(longAnimTime + 1000);
		set.setInterpolator(new DecelerateInterpolator());
		set.start();

		// Zooms back after the word has been heard; each later word stays 500 ms longer.
		AnimatorSet set1 = new AnimatorSet();
		// Each animator has only an end value, so it starts from wherever the view is when it
		// begins, here the full frame.
		set1.play(ObjectAnimator.ofFloat(zoomInImageView, "translationX", new float[] { startBounds.left }))
				.with(ObjectAnimator.ofFloat(zoomInImageView, "translationY", new float[] { startBounds.top }))
				.with(ObjectAnimator.ofFloat(zoomInImageView, "scaleX", new float[] { startScale }))
				.with(ObjectAnimator.ofFloat(zoomInImageView, "scaleY", new float[] { startScale }));
		set1.setDuration(longAnimTime + 1000);
		// The delay counts from set1.start(), which follows set.start() at once. The picture
		// therefore stays full for 1500 + 500·i ms: 1500 ms for i = 0 and 3500 ms for i = 4.
		set1.setStartDelay(longAnimTime + 2500 + 500 * i);
		// Clip and caption begin together with the zoom in; the clip plays once (loop 0) at normal
		// rate, and the caption stays until the next picture replaces it.
		soundPool.play(soundIds[i], 100, 100, 1, 0, 1f);
		captionView.setText(captions[i]);
		set1.setInterpolator(new DecelerateInterpolator());
		set1.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				// Runs once the picture is back over its slot: the slot shows again and the shared
				// view is hidden before the next call reuses it.
				ViewHelper.setAlpha(slot, 1f);
				zoomInImageView.setVisibility(View.GONE);
				// 4 is the last index of the five-entry arrays; if the arrays grow, this bound
				// must change too.
				if (i < 4) {
					showPicture(i + 1);
				}
			}
		});
		set1.start();
	}
}
