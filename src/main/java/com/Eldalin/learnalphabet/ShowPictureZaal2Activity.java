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
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewTreeObserver.OnGlobalLayoutListener;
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

/**
 * Shows five pictures in a fixed chain. Each moves from a thumbnail view into the holder and back
 * while its word shows and its sound plays, then the next one starts from the next thumbnail.
 */
public class ShowPictureZaal2Activity extends Activity {

	View anchorView;
	View firstView;
	View secondView;
	View thirdView;
	View fourthView;
	private int longAnimTime;
	Animator currentAnimator;
	SoundPool soundPool;
	/**
	 * pictureIds, soundIds and wordLabels are matched by index. Reordering one array without the
	 * others pairs a picture with the wrong sound and word.
	 */
	int pictureIds[];
	private MediaPlayer mediaPlayer;
	/**
	 * There are ten slots, but only indexes 0 to 4 are loaded. The rest stay 0.
	 */
	int soundIds[] = new int[10];
	TextView label;
	String[] wordLabels;
	private boolean soundPoolReleased;
	private final Handler handler = new Handler();
		
	@Override
	protected void onStop(){
		super.onStop();
		if (!isFinishing()) {
			return;
		}
		FrameLayout frameLayout = (FrameLayout) findViewById(R.id.ph_layout);
	
		frameLayout.setBackgroundResource(0);
		// Every child reaches the final View branch, and an ImageButton also matches the ImageView
		// branch, so one child can be cleared by several branches. Nested layouts are walked only
		// one level deep.
		for (int i = 0; i < frameLayout.getChildCount(); i++) {
			if (frameLayout.getChildAt(i) instanceof ImageView) {
				ImageView image = (ImageView) frameLayout.getChildAt(i);
				Log.e(this.getClass().getSimpleName(), "clear ImageView");
				image.clearAnimation();
				image.setImageDrawable(null);
				image.setBackgroundResource(0);
			}
			if (frameLayout.getChildAt(i) instanceof Button) {
				Button b = (Button) frameLayout.getChildAt(i);
				Log.e(this.getClass().getSimpleName(), "clear Button");
				b.setBackgroundResource(0);
			}
			if (frameLayout.getChildAt(i) instanceof ImageButton) {
				ImageButton b = (ImageButton) frameLayout.getChildAt(i);
				Log.e(this.getClass().getSimpleName(), "clear ImageButton");
				b.setBackgroundResource(0);
				b.setImageDrawable(null);
			}
			if (frameLayout.getChildAt(i) instanceof RelativeLayout) {
				RelativeLayout r = (RelativeLayout) frameLayout.getChildAt(i);
				Log.e(this.getClass().getSimpleName(), "clear rl");
				r.setBackgroundResource(0);
				for (int j = 0; j < r.getChildCount(); j++) {
					if (r.getChildAt(j) instanceof ImageView) {
						ImageView image = (ImageView) r.getChildAt(j);
						Log.e(this.getClass().getSimpleName(), "clear ImageView in rl");
						image.setBackgroundResource(0);
					}
				}
			}
			if (frameLayout.getChildAt(i) instanceof LinearLayout) {
				LinearLayout l = (LinearLayout) frameLayout.getChildAt(i);
				Log.e(this.getClass().getSimpleName(), "clear ll");
				l.setBackgroundResource(0);
				for (int j = 0; j < l.getChildCount(); j++) {
					if (l.getChildAt(j) instanceof View) {
						View v = l.getChildAt(j);
						Log.e(this.getClass().getSimpleName(), "clear view in ll");
						v.setBackgroundResource(0);
						v.clearAnimation();
					}
				}
			}

			if (frameLayout.getChildAt(i) instanceof View) {
				View v = frameLayout.getChildAt(i);
				
				Log.e(this.getClass().getSimpleName(), "clear view");
				v.setBackgroundResource(0);
				v.clearAnimation();
			}
			
		}	
	}

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_show_picture_2);

		firstView = findViewById(R.id.animationView1);
		anchorView = findViewById(R.id.frontView);
		secondView = findViewById(R.id.animationView2);
		thirdView = findViewById(R.id.animationView3);
		fourthView = findViewById(R.id.animationView4);
		
		// Up to ten streams can play at once. The last argument is the sample-rate quality, where
		// 0 is the default.
		soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
		pictureIds = new int[] {R.drawable.agha_icon, R.drawable.qol_icon,
								R.drawable.tabir_icon, R.drawable.alphabet_0, R.drawable.alphabet_16 };
		
		label = (TextView) findViewById(R.id.label);
		wordLabels = new String[] {"غذا", "آذر", "ذرت", "کاغذ", "ذره بین"};
		Typeface typeFaceCustom = Typeface.createFromAsset(getAssets(), "BKoodkBd.ttf");
		label.setTypeface(typeFaceCustom);
		
		// load returns an id right away and decodes in the background. Playing an id that has not
		// finished loading makes no sound.
		soundIds[0] = soundPool.load(getApplicationContext(),
				R.raw.gaza, 1);
		soundIds[1] = soundPool.load(getApplicationContext(),
				R.raw.audio_order, 1);
		soundIds[2] = soundPool.load(getApplicationContext(),
				R.raw.agha_imperfect, 1);
		soundIds[3] = soundPool.load(getApplicationContext(),
				R.raw.qol_kharab, 1);
		soundIds[4] = soundPool.load(getApplicationContext(),
				R.raw.tabir, 1);
		
		// Waits for the first layout because getGlobalVisibleRect gives real bounds only once the
		// views are measured and placed. Before that, heights are 0 and the aspect-ratio division
		// below yields Infinity or NaN.
		anchorView.getViewTreeObserver().addOnGlobalLayoutListener(new OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				// We have to remove the listener before the callback completes,
				// as this method will be called again for a second
				// if we modify the UI.
				if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.JELLY_BEAN) {
					anchorView.getViewTreeObserver()
							.removeGlobalOnLayoutListener(this);
				} else {
					anchorView.getViewTreeObserver()
							.removeOnGlobalLayoutListener(this);
				}
				
				
				// The Handler is created on the main thread, so the runnable runs there. The first
				// picture starts 1.5 s after the first layout.
				handler.postDelayed(new Runnable() {

					@Override
					public void run() {
						// start the sequence with the first picture
						animateToPicture(anchorView, pictureIds[0]);
					}
				}, 1500);
			}
		});

		longAnimTime = getResources().getInteger(
				android.R.integer.config_longAnimTime);

		ImageView rightArrow=(ImageView)findViewById(R.id.rightArrow);
		ImageView leftArrow=(ImageView)findViewById(R.id.leftArrow);
		
		rightArrow.setOnClickListener(new OnClickListener() {
			@SuppressLint("NewApi")
			@Override
			public void onClick(View v) {
				// Honeycomb is API 11. From there on the right arrow leads to LearnAlphabet, and
				// on older devices to Test1Activity.
				if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
					Intent intent=new Intent(ShowPictureZaal2Activity.this,LearnAlphabet.class);
					startActivity(intent);
					overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_left);
					finish();
				}else{
					Intent intent=new Intent(ShowPictureZaal2Activity.this,Test1Activity.class);
					startActivity(intent);
					overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_left);
					finish();
				}
			}
		});
		leftArrow.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent=new Intent(ShowPictureZaal2Activity.this,AlphabetList2Activity.class);
				startActivity(intent);
				overridePendingTransition(R.anim.slide_in_left,R.anim.slide_out_right);
				finish();
			}
		});	
	}
	
	@Override
	protected void onPause(){
		if (isFinishing()) {
			if (soundPool != null) {
				soundPool.release();
			}
		}
		
		// Get the top running Activity.
		Context context = this.getApplicationContext();

		ActivityManager activityManager = (ActivityManager) context.getSystemService(ACTIVITY_SERVICE);
		// Only the most recent task is requested.
		List<ActivityManager.RunningTaskInfo> runningTaskInfo = activityManager.getRunningTasks(1);

		if (!runningTaskInfo.isEmpty()) {
			ComponentName componentName = runningTaskInfo.get(0).topActivity;

			if (!componentName.getPackageName().equals(context.getPackageName())) {
				// The top activity belongs to another package: the app is in the background.
				if (soundPool != null) {
					soundPool.release();
					soundPoolReleased = true;
				}
			}
			else {
				// The top activity belongs to this package: the app is in the foreground.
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
		if (soundPoolReleased) {
			soundPoolReleased = false;
			soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
			soundIds[0] = soundPool.load(getApplicationContext(), R.raw.gaza, 1);
			soundIds[1] = soundPool.load(getApplicationContext(), R.raw.audio_order, 1);
			soundIds[2] = soundPool.load(getApplicationContext(), R.raw.agha_imperfect, 1);
			soundIds[3] = soundPool.load(getApplicationContext(), R.raw.qol_kharab, 1);
			soundIds[4] = soundPool.load(getApplicationContext(), R.raw.tabir, 1);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.show_picture_2, menu);
		// Returning false keeps the menu from being shown even though it was inflated.
		return false;
	}

	@Override
	protected void onDestroy() {
	        super.onDestroy();
	        handler.removeCallbacksAndMessages(null);
	        if (mediaPlayer != null) {
	            mediaPlayer.release();
	            mediaPlayer = null;
	        }
	    }

	// Moves the picture from the thumbnail's bounds to the container and back,
	// showing its word and playing its sound, then continues with the next picture.
	final void animateToPicture(View thumbView,
			final int pictureResourceId) {
		if (isFinishing()) {
			return;
		}
		// Load the picture into the (initially hidden) moving ImageView.
		final ImageView expandedImageView = (ImageView) findViewById(R.id.moveViewHolder);
		
		// The same ImageView carries every picture, and each call replaces its image.
		expandedImageView.setImageResource(pictureResourceId);		
	
		final Rect moveImageBounds = new Rect();
		final Rect holderImageBounds = new Rect();
		final Point globalOffset = new Point();

		// The start bounds are the global visible rectangle of the
		// thumbnail, and the final bounds are the global visible
		// rectangle of the container view. Also set the container view's offset
		// as the origin for the bounds, since that's the origin for
		// the positioning animation properties (X, Y).
		
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int screenHeight = dm.heightPixels;
		int screenWidth = dm.widthPixels;
		
		thumbView.getGlobalVisibleRect(moveImageBounds);
		findViewById(R.id.ph_layout).getGlobalVisibleRect(holderImageBounds,
				globalOffset);
		moveImageBounds.offset(-globalOffset.x, -globalOffset.y);
		holderImageBounds.offset(-globalOffset.x, -globalOffset.y);
		
		// Adjust the start bounds to be the same aspect ratio as the final
		// bounds using the "center crop" technique. This prevents undesirable
		// stretching during the animation. Also calculate the start scaling
		// factor (the end scaling factor is always 1.0).
		float startScale;
		
		
		// Example: a holder of 800x400 (ratio 2) and a thumbnail of 100x100 (ratio 1) take this
		// branch. startScale = 100/400 = 0.25, startWidth = 200 and deltaWidth = 50, so the start
		// rect widens from 100 to 200.
		if ((float) holderImageBounds.width() / holderImageBounds.height() > (float) moveImageBounds
				.width() / moveImageBounds.height()) {
			// Extend start bounds horizontally
			startScale = (float) moveImageBounds.height()
					/ holderImageBounds.height();
			float startWidth = startScale * holderImageBounds.width();
			float deltaWidth = (startWidth - moveImageBounds.width()) / 2;
			// Rect fields are int, so the compound assignment truncates the float delta.
			moveImageBounds.left -= deltaWidth;
			moveImageBounds.right += deltaWidth;
		} else {
			// Extend start bounds vertically
			startScale = (float) moveImageBounds.width()
					/ holderImageBounds.width();
			float startHeight = startScale * holderImageBounds.height();
			float deltaHeight = (startHeight - moveImageBounds.height()) / 2;
			moveImageBounds.top -= deltaHeight;
			moveImageBounds.bottom += deltaHeight;
		}
		
		// Hide the thumbnail and show the zoomed-in view. When the animation
		// begins, it will position the zoomed-in view in the place of the
		// thumbnail.
		ViewHelper.setAlpha(thumbView, 0f);
		expandedImageView.setVisibility(View.VISIBLE);

		// Set the pivot point for SCALE_X and SCALE_Y transformations
		// to the top-left corner of the zoomed-in view (the default
		// is the center of the view).
		ViewHelper.setPivotX(expandedImageView, 0f);
		ViewHelper.setPivotY(expandedImageView, 0f);

		// Construct and run the parallel animation of the four translation and
		// scale properties (X, Y, SCALE_X, and SCALE_Y).
		AnimatorSet set = new AnimatorSet();
				
		Log.e("gir kardan test", "111111");
		
		// Start values are the widened thumbnail bounds and end values the holder's. Scale goes
		// from startScale to 1, so the picture ends at the holder's full size.
		ObjectAnimator animX = ObjectAnimator.ofFloat(expandedImageView, "translationX", new float[] {moveImageBounds.left, holderImageBounds.left});		
		ObjectAnimator animY = ObjectAnimator.ofFloat(expandedImageView, "translationY", new float[] {moveImageBounds.top, holderImageBounds.top});
		ObjectAnimator animScaleX = ObjectAnimator.ofFloat(expandedImageView, "scaleX", new float[] {startScale, 1f});
		ObjectAnimator animScaleY = ObjectAnimator.ofFloat(expandedImageView, "scaleY", new float[] {startScale, 1f});
		set.play(animX).with(animY).with(animScaleX).with(animScaleY);
               
		// The value is the platform's config_longAnimTime plus 1000. For example, 500 gives 1500.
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
		currentAnimator = set;

		// After a delay, animate back to the thumbnail's bounds while the
		// picture's word is shown and its sound is played.
		AnimatorSet setBack = new AnimatorSet();
		// Each array has a single value, the thumbnail bounds and startScale, which mirrors the
		// start of the forward set.
		ObjectAnimator animBackX = ObjectAnimator.ofFloat(expandedImageView, "translationX", new float[] {moveImageBounds.left});		
		ObjectAnimator animBackY = ObjectAnimator.ofFloat(expandedImageView, "translationY", new float[] {moveImageBounds.top});
		ObjectAnimator animBackScaleX = ObjectAnimator.ofFloat(expandedImageView, "scaleX", new float[] {startScale});
		ObjectAnimator animBackScaleY = ObjectAnimator.ofFloat(expandedImageView, "scaleY", new float[] {startScale});
		setBack.play(animBackX).with(animBackY).with(animBackScaleX).with(animBackScaleY);
               
		// Branches compare resource ids, so picture i uses sound i and word i. The value passed to
		// setBack.setStartDelay grows by 500 per picture: longAnimTime + 2500 for index 0 up to
		// + 4500 for index 4. An id matching no entry leaves the word and sound unchanged.
		if (pictureResourceId == pictureIds[0]) {
			setBack.setDuration(longAnimTime + 1000);
			setBack.setStartDelay(longAnimTime + 2500);
			// Priority 1, loop 0 plays the sound once, and rate 1.0 is normal speed.
			soundPool.play(soundIds[0], 100, 100, 1, 0, 1.0f);
			label.setText(wordLabels[0]);            
		} 
		else if (pictureResourceId == pictureIds[1]) {
			setBack.setDuration(longAnimTime + 1000);
			setBack.setStartDelay(longAnimTime + 3000);
			soundPool.play(soundIds[1], 100, 100, 1, 0, 1.0f);
			label.setText(wordLabels[1]);
		} else if (pictureResourceId == pictureIds[2]) {
			setBack.setDuration(longAnimTime + 1000);
			setBack.setStartDelay(longAnimTime + 3500);
			soundPool.play(soundIds[2], 100, 100, 1, 0, 1.0f);
			label.setText(wordLabels[2]);
		}else if (pictureResourceId == pictureIds[3]) {
			setBack.setDuration(longAnimTime + 1000);
			setBack.setStartDelay(longAnimTime + 4000);
			soundPool.play(soundIds[3], 100, 100, 1, 0, 1.0f);
			label.setText(wordLabels[3]);
		}else if (pictureResourceId == pictureIds[4]) {
			setBack.setDuration(longAnimTime + 1000);
			setBack.setStartDelay(longAnimTime + 4500);
			soundPool.play(soundIds[4], 100, 100, 1, 0, 1.0f);
			label.setText(wordLabels[4]);
		}
		setBack.setInterpolator(new DecelerateInterpolator());
				
		setBack.addListener(new AnimatorListenerAdapter() {

			@Override
			public void onAnimationEnd(Animator animation) {
				Log.e("gir kardan test", "333333");
				// Sets back to 1f the value the thumbnail got as 0f when this picture began.
				ViewHelper.setAlpha(thumbView, 1f);			
				expandedImageView.setVisibility(View.GONE);
				currentAnimator = null;
				// The order is anchorView with pictureIds[0], then firstView through fourthView
				// with pictureIds[1] to [4]. Each next call starts from this callback rather than
				// nesting on the stack. After index 4 nothing starts, so the sequence plays once.
				if (pictureResourceId == pictureIds[0]) {
					Log.e("gir kardan test", "444444");
					animateToPicture(firstView, pictureIds[1]);
				}else if (pictureResourceId == pictureIds[1]) {					
					animateToPicture(secondView, pictureIds[2]);
				}else if (pictureResourceId == pictureIds[2]) {					
					animateToPicture(thirdView, pictureIds[3]);
				}else if (pictureResourceId == pictureIds[3]) {					
					animateToPicture(fourthView, pictureIds[4]);
				}else if (pictureResourceId == pictureIds[4]) {					
				}
			}

			@Override
			public void onAnimationCancel(Animator animation) {
				Log.e("gir kardan test", "555555");
				// Unlike callback a, this one restores the thumbnail and hides the moving view
				// without starting the next picture, which ends the chain.
				ViewHelper.setAlpha(thumbView, 1f);
				expandedImageView.setVisibility(View.GONE);
				currentAnimator = null;
			}
		});
		setBack.start();
		// Both sets are built and started in the same call, so currentAnimator ends up holding
		// setBack.
		currentAnimator = setBack;


	}
}
