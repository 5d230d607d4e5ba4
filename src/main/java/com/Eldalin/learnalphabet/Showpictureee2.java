/*
 * Plays a timed five-card picture sequence with a sound and a word for each card. Once the layout
 * is measured it waits 1.5 s, then animateCard zooms an expanded image from a card's bounds up to
 * the root frame. It plays that card's sound and shows its word, then shrinks the image back after
 * a delay and calls itself for the next card. pictureIds, soundIds and words are parallel arrays,
 * and entry i in each belongs to step i. onPause may release the SoundPool and set
 * soundPoolReleased so that onResume rebuilds it; onStop clears view backgrounds only when
 * finishing; onDestroy drops the pending start callback.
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

public class Showpictureee2 extends Activity {
	/**
	 * Created and loaded in onCreate; onPause can release it and onResume then replaces it with a
	 * fresh pool holding the same five sounds.
	 */
	SoundPool soundPool;
	int[] soundIds = new int[10];
	View startCard , cardView1, cardView2, cardView3, cardView4;
	private int longAnimTime;
	/**
	 * Holds the most recently started AnimatorSet; the end and cancel listeners reset it to null.
	 */
	Animator currentAnimator;
	int[] pictureIds;
	String[] words;
	TextView wordLabel;
	private MediaPlayer mediaPlayer;
	private Handler handler;
	/**
	 * Set by onPause after it releases the pool and cleared by onResume once the pool has been
	 * rebuilt, so the sounds are reloaded only after a release.
	 */
	private boolean soundPoolReleased;
	@Override
	protected void onStop(){
		super.onStop();
		// Views are cleared only when the activity is really going away; a plain stop keeps them
		// intact for a return.
		if (!isFinishing())
			return;
		FrameLayout layout = (FrameLayout) findViewById(R.id.root);
		layout.setBackgroundResource(0);
		// A child can match several of the instanceof blocks below, since an ImageButton is also
		// an ImageView and every child is a View, so one child may be cleared more than once.
		for (int i = 0; i < layout.getChildCount(); i++)
		{
			if(layout.getChildAt(i) instanceof ImageView)
			{
				ImageView currentViews = (ImageView) layout.getChildAt(i);
				 
				Log.e(this.getClass().getSimpleName(), "clear ImageView");
				currentViews.clearAnimation();
				currentViews.setImageDrawable(null);
				currentViews.setBackgroundResource(0);
			}
			if(layout.getChildAt(i) instanceof Button)
			{
				Button currentViews = (Button) layout.getChildAt(i);
				 
				Log.e(this.getClass().getSimpleName(), "clear Button");
 
				currentViews.setBackgroundResource(0);
 			}
			if(layout.getChildAt(i) instanceof ImageButton)
			{
				ImageButton currentViews = (ImageButton) layout.getChildAt(i);
				 
				Log.e(this.getClass().getSimpleName(), "clear ImageButton");
				
 				currentViews.setBackgroundResource(0);
				currentViews.setImageDrawable(null);
 			}
			if(layout.getChildAt(i) instanceof RelativeLayout)
			{
				RelativeLayout currentViews = (RelativeLayout) layout.getChildAt(i);
				 
				Log.e(this.getClass().getSimpleName(), "clear rl");
 				currentViews.setBackgroundResource(0);
				// Only the direct ImageView children of the RelativeLayout lose their background;
				// deeper levels are not visited.
				for (int j = 0; j < currentViews.getChildCount(); j++)
				{
					if(currentViews.getChildAt(j) instanceof ImageView)
					{
						ImageView  cViews = (ImageView) currentViews.getChildAt(j);
						Log.e(this.getClass().getSimpleName(), "clear ImageView in rl");
						cViews.setBackgroundResource(0);
					}
				}
			}
			if(layout.getChildAt(i) instanceof LinearLayout)
			{
				LinearLayout currentViews = (LinearLayout) layout.getChildAt(i);
				 
				Log.e(this.getClass().getSimpleName(), "clear ll");
 				currentViews.setBackgroundResource(0);
				
				for (int j = 0; j < currentViews.getChildCount(); j++)
				{
					// This check holds for every non-null child, so every direct child of the
					// LinearLayout is cleared.
					if(currentViews.getChildAt(j) instanceof View)
					{
						View  cViews = currentViews.getChildAt(j);
						Log.e(this.getClass().getSimpleName(), "clear view in ll");
						cViews.setBackgroundResource(0);
						cViews.clearAnimation();
					}
				}
				
			}
			if(layout.getChildAt(i) instanceof View)
			{
				View currentViews = layout.getChildAt(i);
				 
				Log.e(this.getClass().getSimpleName(), "clear view");
 				currentViews.setBackgroundResource(0);
				currentViews.clearAnimation();
			}
 
		}
	}
 	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
 		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_showpictureee2);
		// The sequence visits startCard first, then cardView1 to cardView4 in that order.
		cardView1 = findViewById(R.id.card1);
		startCard = findViewById(R.id.card);
		cardView2 = findViewById(R.id.card2);
		cardView3 = findViewById(R.id.card3);
		cardView4 = findViewById(R.id.card4);

         //use SoundPool
		 soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
 		// Drawable ids double as step keys: animateCard compares its index argument against these
 		// to decide which sound, word, delay and next card apply.
 		pictureIds = new int[] { R.drawable.n1, R.drawable.n2, R.drawable.n3, R.drawable.n4, R.drawable.n5 };
 		wordLabel = (TextView) findViewById(R.id.wordlabel);
 		words = new String[] {
				"خورشید","ایران","شیر","لیوان","فیل"};
		 Typeface font = Typeface.createFromAsset(getAssets(), "BKoodkBd.ttf");

		wordLabel.setTypeface(font);
 		 
 		// Slot i holds the sound for picture i; SoundPool loads asynchronously, so a play call
 		// made before loading finishes may stay silent.
 		soundIds[0] = soundPool.load(getApplicationContext(), R.raw.k, 1);
 		soundIds[1] = soundPool.load(getApplicationContext(), R.raw.e, 1);
 		soundIds[2] = soundPool.load(getApplicationContext(), R.raw.r, 1);
 		soundIds[3] = soundPool.load(getApplicationContext(), R.raw.l, 1);
 		soundIds[4] = soundPool.load(getApplicationContext(), R.raw.f, 1);
 		// Start the card sequence once the layout has been measured.
 		startCard.getViewTreeObserver().addOnGlobalLayoutListener(
                 new ViewTreeObserver.OnGlobalLayoutListener() {
                     // The listener removes itself on its first callback so the sequence is
                     // started only once; the method name differs before Jelly Bean.
                     @SuppressWarnings("deprecation")
                     @Override
                     public void onGlobalLayout() {
                         if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                             startCard.getViewTreeObserver()
                                     .removeGlobalOnLayoutListener(this);
                         } else {
                             startCard.getViewTreeObserver()
                                     .removeOnGlobalLayoutListener(this);
                         }
                         // Kept in a field so that onDestroy can remove the delayed start if the
                         // activity ends within the 1.5 s wait.
                         handler = new Handler();
                         handler.postDelayed(new Runnable() {

                             public void run() {
                                animateCard(startCard, pictureIds[0]);
                             }
                         }, 1500);
 
                     }
                 });

 		longAnimTime = getResources().getInteger(
                android.R.integer.config_longAnimTime);
		ImageView backImage = (ImageView) this.findViewById(R.id.goBackImage);
		ImageView listImage = (ImageView) this.findViewById(R.id.gotolistImage);
		backImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// On Honeycomb and later the back button opens LearnAlphabet, and on older
				// versions it opens Test1Activity; both paths finish this activity.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
					Intent intent = new Intent(Showpictureee2.this, LearnAlphabet.class);
					startActivity(intent);
					overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
					finish();
				}
				else{
					Intent intent = new Intent(Showpictureee2.this, Test1Activity.class);
					startActivity(intent);
					overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
					finish();
				}
			}
		});
		listImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Showpictureee2.this, Showpictureee1.class);
				startActivity(intent);
				overridePendingTransition(R.anim.slideout_left, R.anim.slidein_right);
				finish();
			}
		});
	}

	@Override
	protected void onPause(){
		/*
		* stop sound when back button pressed
		* (release SoundPool)
		*/
		if(this.isFinishing()) {
			if (this.soundPool != null)
				this.soundPool.release();
		}

		Context context = getApplicationContext();
		ActivityManager am = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
		// Only the top task is requested, and both branches of the package check release the pool.
		// The flag is set only when the list is non-empty, so with an empty list the pool is
		// released only if the activity is finishing.
		List< ActivityManager.RunningTaskInfo > taskInfo = am.getRunningTasks(1);
		if (!taskInfo.isEmpty()) {
			ComponentName topActivity = taskInfo.get(0).topActivity;
			if (!topActivity.getPackageName().equals(context.getPackageName())) {
				if (this.soundPool != null)
					this.soundPool.release();
			} else {
				if (this.soundPool != null)
					this.soundPool.release();
			}
			soundPoolReleased = true;
		}

		super.onPause();
	}

	@Override
	protected void onResume(){
		super.onResume();
		// Reloads the same five sounds into the same slots, so the ids used by animateCard stay
		// valid.
		if (soundPoolReleased) {
			soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
			soundIds[0] = soundPool.load(getApplicationContext(), R.raw.k, 1);
			soundIds[1] = soundPool.load(getApplicationContext(), R.raw.e, 1);
			soundIds[2] = soundPool.load(getApplicationContext(), R.raw.r, 1);
			soundIds[3] = soundPool.load(getApplicationContext(), R.raw.l, 1);
			soundIds[4] = soundPool.load(getApplicationContext(), R.raw.f, 1);
			soundPoolReleased = false;
		}
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.showpicturee1, menu);
		// Returning false keeps the inflated menu from being shown.
		return false;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (handler != null)
			handler.removeCallbacksAndMessages(null);
		if (mediaPlayer != null) {
			mediaPlayer.release();
			mediaPlayer = null;
		}
	}

	/**
	 * index is a drawable resource id, not a position; card is the view that the expanded image
	 * grows from and returns to.
	 */
	final void animateCard(final View card, final int index) {

		 
		final ImageView expandedImage = (ImageView) this.findViewById(R.id.expanded_image);
		expandedImage.setImageResource(index);

 		final Rect startBounds = new Rect();		
 		final Rect finalBounds = new Rect();
		final Point globalOffset = new Point();
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		int screenHeight = metrics.heightPixels;
		int screenWidth = metrics.widthPixels;

 		
 		// Both rectangles are moved into root-relative coordinates by subtracting the root's
 		// global offset, because the translation values are relative to the parent.
 		card.getGlobalVisibleRect(startBounds);
 		findViewById(R.id.root).getGlobalVisibleRect(finalBounds, globalOffset);
 		startBounds.offset(-globalOffset.x, -globalOffset.y);
 		finalBounds.offset(-globalOffset.x, -globalOffset.y);
 			float startScale;
 			
 		// Widens the start box to the final box's aspect ratio around the card. For example, with
 		// a 1080x1920 root and a 200x200 card, 0.5625 > 1 fails, so startScale = 200/1080 ≈ 0.185.
 		// That gives startHeight ≈ 355.6, so top and bottom each move outward by about 78 px.
 		if ((float) finalBounds.width() / finalBounds.height() > (float) startBounds.width() / startBounds.height()) {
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

	 
		// The card is hidden while its enlarged copy is on screen; the set2 listeners make it
		// visible again.
		ViewHelper.setAlpha(card, 0f);
		expandedImage.setVisibility(View.VISIBLE);
 		// A top-left pivot makes scaling grow from the translated corner, which matches
 		// translating to each box's left and top.
 		ViewHelper.setPivotX(expandedImage, 0f);
		ViewHelper.setPivotY(expandedImage, 0f);
 	 	// Construct and run the parallel animation of the four translation and
		// scale properties (X, Y, SCALE_X, and SCALE_Y).
		AnimatorSet set = new AnimatorSet();
		Log.e("gir kardan test", "111111");

		set.play(

 		ObjectAnimator.ofFloat(expandedImage, "translationX", startBounds.left, finalBounds.left)).with(

 		ObjectAnimator.ofFloat(expandedImage, "translationY", startBounds.top, finalBounds.top)).with(

				ObjectAnimator.ofFloat(expandedImage, "scaleX", startScale, 1f)).with( 

				ObjectAnimator.ofFloat(expandedImage, "scaleY", startScale, 1f));
		 
		// The zoom-in lasts longAnimTime + 1000 ms, and all four properties move together.
		set.setDuration(longAnimTime + 1000);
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
		// This is overwritten by set2 a few lines later, so it ends up holding the zoom-out set.
		currentAnimator = set;
 		// With a single value, each ObjectAnimator runs from the property's current value back to
 		// the card's start bounds, so this set shrinks the image onto the card.
 		AnimatorSet set2 = new AnimatorSet();
		set2.play(

 		ObjectAnimator.ofFloat(expandedImage, "translationX", startBounds.left)).with( 

 		ObjectAnimator.ofFloat(expandedImage, "translationY", startBounds.top)).with( 

				ObjectAnimator.ofFloat(expandedImage, "scaleX", startScale)).with( 

				ObjectAnimator.ofFloat(expandedImage, "scaleY", startScale));


		// Both sets start at once, so the image stays at full size for the start delay minus the
		// zoom-in time. That is 1500 ms at step 0, growing by 500 ms per step to 3500 ms at step
		// 4. The sound and word start together with the zoom-in.
		if(index == pictureIds[0]) {
			set2.setDuration(longAnimTime + 1000);
			set2.setStartDelay(longAnimTime + 2500);
			soundPool.play(soundIds[0], 100, 100, 1, 0, 1.0f);
			wordLabel.setText(words[0]);
		}
		else if(index == pictureIds[1]) {
			set2.setDuration(longAnimTime + 1000);
			set2.setStartDelay(longAnimTime + 3000);
			soundPool.play(soundIds[1], 100, 100, 1, 0, 1.0f);
			wordLabel.setText(words[1]);
		}
		else if(index == pictureIds[2]) {
			set2.setDuration(longAnimTime + 1000);
			set2.setStartDelay(longAnimTime + 3500);
			soundPool.play(soundIds[2], 100, 100, 1, 0, 1.0f);
			wordLabel.setText(words[2]);
		}
		else if(index == pictureIds[3]) {
			set2.setDuration(longAnimTime + 1000);
			set2.setStartDelay(longAnimTime + 4000);
			soundPool.play(soundIds[3], 100, 100, 1, 0, 1.0f);
			wordLabel.setText(words[3]);
		}
		else if(index == pictureIds[4]) {
			set2.setDuration(longAnimTime + 1000);
			set2.setStartDelay(longAnimTime + 4500);
			soundPool.play(soundIds[4], 100, 100, 1, 0, 1.0f);
			wordLabel.setText(words[4]);

		}
			set2.setInterpolator(new DecelerateInterpolator());

		set2.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				Log.e("gir kardan test", "333333");
				// Undoes the hiding from the start of this step, so the card shows again and the
				// overlay is gone before the next card begins.
				ViewHelper.setAlpha(card, 1f);
				expandedImage.setVisibility(View.GONE);
				currentAnimator = null;
				// Stops the chain once the activity is finishing, so no new step starts on a
				// closing screen.
				if (Showpictureee2.this.isFinishing())
					return;

				// Picture i hands off to the next card view with picture i+1; picture 4 has no
				// successor, so the sequence stops there.
				if(index == pictureIds[0])
				{
					Log.e("gir kardan test", "444444");
					animateCard(cardView1 ,  pictureIds[1]);
					
				}
				else if(index == pictureIds[1])
				{
					
					animateCard(cardView2 ,  pictureIds[2]);
					
				}
				else if(index == pictureIds[2])
				{
					animateCard(cardView3 ,  pictureIds[3]);
	
				}
				else if(index == pictureIds[3])
				{
	
					 animateCard(cardView4 ,  pictureIds[4]);
						
				}
				else if(index == pictureIds[4])
				{
				
				} 
				
					
			}

			@Override
			public void onAnimationCancel(Animator animation) {
				Log.e("gir kardan test", "555555");
				ViewHelper.setAlpha(card, 1f);
				expandedImage.setVisibility(View.GONE);
				currentAnimator = null;
			}
		});
		set2.start();
		currentAnimator = set2;
 	}


}
