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

import com.b.a.t;

import java.util.List;

/**
 * Zooms five pictures in turn out of the cards, playing each one's sound and showing its word. It
 * then flies the picture back and starts the next card.
 */
public class ShowPictureZe2Activity extends Activity {
	View fourthCard, thirdCard, secondCard, firstCard, rootView;
	com.b.a.a_2 currentAnimator;
	private int animDuration;

	SoundPool soundPool;
	int[] soundArray = new int[10];

	TextView wordLabel;
	String[] words;
	/**
	 * pictureResIds, words and soundArray are parallel for indexes 0 to 4. animateCardTo receives
	 * a drawable id and finds the matching index by comparing against pictureResIds.
	 */
	int[] pictureResIds;

	private MediaPlayer mp;

	@Override
	protected void onStop() {
		super.onStop();
		if (!isFinishing())
			return;

		// Walks the direct children of rl and one level into RelativeLayout and LinearLayout
		// children. Every child is a View, so the final branch runs for all of them, in addition
		// to any earlier matching branch.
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

		soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
		pictureResIds = new int[]{R.drawable.zarafe, R.drawable.piaz, R.drawable.gozan, R.drawable.ghaz, R.drawable.zanboor};
		wordLabel = (TextView) findViewById(R.id.word);
		// Each word pairs by index with pictureResIds and with the sound loaded below in the same
		// order: szoe1, pe, ze, geyen, ayno.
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

		// Waits for the first layout so that getGlobalVisibleRect returns real bounds. The
		// listener removes itself so the sequence starts once, 1500 ms later, from rootView.
		rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@SuppressWarnings("deprecation")
			@Override
			public void onGlobalLayout() {
				// Before API 16 the removal method has the older, deprecated name.
				if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
					rootView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
				} else {
					rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
				}
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						animateCardTo(rootView, pictureResIds[0]);
					}
				}, 1500);
			}
		});

		// The system long animation time; the flights below add 1000 to it.
		animDuration = getResources().getInteger(
				android.R.integer.config_longAnimTime);

		ImageView right = (ImageView) findViewById(R.id.next_arrow);
		ImageView left = (ImageView) findViewById(R.id.back_arrow);

		right.setOnClickListener(new View.OnClickListener() {
			@SuppressLint("NewApi")
			public void onClick(View v) {
				// On API 11 and above the next arrow opens LearnAlphabet; on older versions it
				// opens Test1Activity.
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
	 * position is a drawable id, not an index. If it matches none of pictureResIds, no sound
	 * plays, the label is unchanged and no next picture follows. The same expandedImage view is
	 * reused for every picture.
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

		// globalOffset is rl's origin on screen. Subtracting it makes both rects relative to rl.
		findViewById(R.id.rl).getGlobalVisibleRect(finalBounds, globalOffset);

		startBounds.offset(-globalOffset.x, -globalOffset.y);
		finalBounds.offset(-globalOffset.x, -globalOffset.y);

		float startScale;
		// Widens or heightens the start rect to the final rect's aspect ratio, centred on the
		// card. Example: final 1000x500 (ratio 2), card 200x200 (ratio 1) gives startScale =
		// 200/500 = 0.4 and startWidth = 400. deltaWidth is then 100, so left moves 100 left and
		// right 100 right, making the rect 400 wide. The compound assignments truncate the float
		// to the int Rect fields.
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

		com.b.c.a_2.a(view, 0f);
		img.setVisibility(View.VISIBLE);

		com.b.c.a_2.b(img, 0f);
		com.b.c.a_2.c(img, 0f);

		com.b.a.e flyInSet = new com.b.a.e();
		Log.e("gir kardan test", "111111");
		t bound1 = t.a(img, "translationX", startBounds.left, finalBounds.left);
		t bound2 = t.a(img, "translationY", startBounds.top, finalBounds.top);
		t bound3 = t.a(img, "scaleX", startScale, 1f);
		t bound4 = t.a(img, "scaleY", startScale, 1f);

		flyInSet.a(bound1).a(bound2).a(bound3).a(bound4);

		flyInSet.c(animDuration + 1000);
		flyInSet.a(new DecelerateInterpolator());
		flyInSet.a(new com.b.a.d() {
			@Override
			public void a(com.b.a.a_2 animation) {
				Log.e("gir kardan test", "22222");
				currentAnimator = null;
			}

			@Override
			public void c(com.b.a.a_2 animation) {
				Log.e("gir kardan test", "666666");
				currentAnimator = null;
			}
		});
		flyInSet.a();
		// This is overwritten by flyBackSet a few lines below, so after the method returns
		// currentAnimator holds the fly-back set.
		currentAnimator = flyInSet;
		com.b.a.e flyBackSet = new com.b.a.e();

		t bound1b = t.a(img, "translationX", startBounds.left);
		t bound2b = t.a(img, "translationY", startBounds.top);
		t bound3b = t.a(img, "scaleX", startScale);
		t bound4b = t.a(img, "scaleY", startScale);

		flyBackSet.a(bound1b).a(bound2b).a(bound3b).a(bound4b);

		// c gets animDuration + 1000 in every branch, while the value passed to b grows by 500 per
		// picture, from animDuration + 2500 for the first to animDuration + 4500 for the fifth.
		if (position == pictureResIds[0]) {
			flyBackSet.c(animDuration + 1000);
			flyBackSet.b(animDuration + 2500);
			soundPool.play(soundArray[0], 100, 100, 1, 0, 1f);
			wordLabel.setText(words[0]);
		} else if (position == pictureResIds[1]) {
			flyBackSet.c(animDuration + 1000);
			flyBackSet.b(animDuration + 3000);
			soundPool.play(soundArray[1], 100, 100, 1, 0, 1f);
			wordLabel.setText(words[1]);
		} else if (position == pictureResIds[2]) {
			flyBackSet.c(animDuration + 1000);
			flyBackSet.b(animDuration + 3500);
			soundPool.play(soundArray[2], 100, 100, 1, 0, 1f);
			wordLabel.setText(words[2]);
		} else if (position == pictureResIds[3]) {
			flyBackSet.c(animDuration + 1000);
			flyBackSet.b(animDuration + 4000);
			soundPool.play(soundArray[3], 100, 100, 1, 0, 1f);
			wordLabel.setText(words[3]);
		} else if (position == pictureResIds[4]) {
			flyBackSet.c(animDuration + 1000);
			flyBackSet.b(animDuration + 4500);
			soundPool.play(soundArray[4], 100, 100, 1, 0, 1f);
			wordLabel.setText(words[4]);
		}
		flyBackSet.a(new DecelerateInterpolator());

		// When a picture has flown back, the next card's picture is zoomed in.
		flyBackSet.a(new com.b.a.d() {
			@Override
			public void a(com.b.a.a_2 animation) {
				Log.e("gir kardan test", "333333");
				// The card the picture came from is restored before the next card is animated.
				com.b.c.a_2.a(view, 1f);
				img.setVisibility(View.GONE);
				currentAnimator = null;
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
			public void c(com.b.a.a_2 animation) {
				// This path restores the card and hides the image but starts no next picture, so
				// the sequence stops here.
				Log.e("gir kardan test", "555555");
				com.b.c.a_2.a(view, 1f);
				img.setVisibility(View.GONE);
				currentAnimator = null;
			}
		});

		flyBackSet.a();
		currentAnimator = flyBackSet;

	}

}
