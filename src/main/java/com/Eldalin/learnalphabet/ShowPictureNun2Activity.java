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

import com.b.a.t;

/**
 * The words of ن: five pictures zoom in one after another from their slots to fill the
 * frame, each with its word and clip, and zoom back. slots, pictureResIds, soundIds and
 * wordLabels share indexes 0 to 4.
 */
public class ShowPictureNun2Activity extends Activity {
	SoundPool soundPool;
	int[] soundIds = new int[5];
	int[] pictureResIds;
	TextView wordLabel;
	String[] wordLabels;
	View[] slots;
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
				if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
					slots[0].getViewTreeObserver().removeGlobalOnLayoutListener(this);
				} else {
					slots[0].getViewTreeObserver().removeOnGlobalLayoutListener(this);
				}
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						animateToPicture(0);
					}
				}, 1500);
			}
		});
		animDuration = getResources().getInteger(android.R.integer.config_longAnimTime);

		ImageView nextButton = (ImageView) findViewById(R.id.btnNext);
		ImageView backButton = (ImageView) findViewById(R.id.btnClose);
		nextButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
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
		slot.getGlobalVisibleRect(startBounds);
		findViewById(R.id.FrameLayout11).getGlobalVisibleRect(finalBounds, globalOffset);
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
			startScale = (float) startBounds.width() / finalBounds.width();
			float deltaHeight = (startScale * finalBounds.height() - startBounds.height()) / 2;
			startBounds.top -= deltaHeight;
			startBounds.bottom += deltaHeight;
		}

		com.b.c.a_2.a(slot, 0f);
		expandedImage.setVisibility(View.VISIBLE);
		com.b.c.a_2.b(expandedImage, 0f);
		com.b.c.a_2.c(expandedImage, 0f);

		com.b.a.e set = new com.b.a.e();
		set.a(t.a(expandedImage, "translationX", new float[] { startBounds.left, finalBounds.left }))
				.a(t.a(expandedImage, "translationY", new float[] { startBounds.top, finalBounds.top }))
				.a(t.a(expandedImage, "scaleX", new float[] { startScale, 1f }))
				.a(t.a(expandedImage, "scaleY", new float[] { startScale, 1f }));
		set.c(animDuration + 1000);
		set.a(new DecelerateInterpolator());
		set.a();

		// Zooms back after the word has been heard; each later word stays 500 ms longer.
		com.b.a.e returnSet = new com.b.a.e();
		returnSet.a(t.a(expandedImage, "translationX", new float[] { startBounds.left }))
				.a(t.a(expandedImage, "translationY", new float[] { startBounds.top }))
				.a(t.a(expandedImage, "scaleX", new float[] { startScale }))
				.a(t.a(expandedImage, "scaleY", new float[] { startScale }));
		returnSet.c(animDuration + 1000);
		returnSet.b(animDuration + 2500 + 500 * i);
		soundPool.play(soundIds[i], 100, 100, 1, 0, 1f);
		wordLabel.setText(wordLabels[i]);
		returnSet.a(new DecelerateInterpolator());
		returnSet.a(new com.b.a.d() {
			@Override
			public void a(com.b.a.a_2 animation) {
				com.b.c.a_2.a(slot, 1f);
				expandedImage.setVisibility(View.GONE);
				if (i < 4) {
					animateToPicture(i + 1);
				}
			}
		});
		returnSet.a();
	}
}
