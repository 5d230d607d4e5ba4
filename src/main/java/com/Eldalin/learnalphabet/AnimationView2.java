/*
 * Shows a second looping animation for AlphabetList.selectedLetter and, two seconds after
 * construction, plays two sound clips in sequence through one MediaPlayer. The constructor reads
 * the display size with the static getScreenHeight and getScreenWidth helpers, picks a movie and
 * two sound ids from an if/else chain on the letter, decodes the movie and schedules playSounds on
 * a Handler. onDraw loops the movie by elapsed uptime and invalidates itself so it keeps
 * redrawing. onWindowFocusChanged cancels the pending start on any call after the first and
 * releases the player on every call.
 */
package com.Eldalin.learnalphabet;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.graphics.Point;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import java.io.InputStream;

public class AnimationView2 extends View {

	Handler handler;
	/**
	 * Display size in pixels from the static helpers; onDraw divides these by 400 and 300 to scale
	 * the movie.
	 */
	int screenWidth = 0;
	int screenHeight = 0;
	String letter;
	int movieResId;
	/**
	 * Clip ids for the selected letter, played in this order; both stay 0 when no branch matches.
	 */
	int sound1Id, sound2Id;
	private Movie movie;
	/**
	 * Uptime in milliseconds of the first onDraw call; 0 means no frame has been drawn yet.
	 */
	private long startTime;
	/**
	 * Set to true by onDraw once the loop position passes 300 ms; it is never set back to false
	 * here.
	 */
	boolean pastThreshold = false;
	MediaPlayer mediaPlayer;
	/**
	 * Index of the next clip for the completion listener; it returns to 0 when the sequence ends.
	 */
	int soundIndex = 0;

	/**
	 * True until the first focus change, which keeps the scheduled playSounds alive; later focus
	 * changes cancel it.
	 */
	boolean firstFocus = true;
 

	public AnimationView2(Context context, AttributeSet atribset) {
		super(context, atribset);
		try {
		setFocusable(true);
		// The static helpers below get the size from the WindowManager service, so unlike a cast
		// to Activity they need only a Context.
		screenHeight = getScreenHeight(context);
		screenWidth = getScreenWidth(context);


		letter = AlphabetList.selectedLetter;

		Log.e("senderalphabet2222", letter);
                   
		// The first branch whose string matches the selected letter sets the movie id and both
		// sound ids. Any other letter leaves movieResId at 0, so openRawResource throws and the
		// catch logs the error. The view then neither draws nor plays.
		if (letter.equalsIgnoreCase("\u0627\u064e")) {
			movieResId = 2130837506;
			sound1Id = 2131034112;
			sound2Id = 2131034198;

		} else if (letter.equalsIgnoreCase("\u0627\u0650")) {
			movieResId = 2130837762;
			sound1Id = 2131034168;
			sound2Id = 2131034338;

		} else if (letter.equalsIgnoreCase("\u0627\u064f")) {
			movieResId = 2130837932;
			sound1Id = 2131034278;
			sound2Id = 2131034198;

		} else if (letter.equalsIgnoreCase("\u0622")) {
			movieResId = 2130837597;
			sound1Id = 2131034114;
			sound2Id = 2131034198;

		} else if (letter.equalsIgnoreCase("\u0627\u0648")) {
			Log.e("lA2", "tu umad");
			movieResId = 2130838044;
			sound1Id = 2131034281;
			sound2Id = 2131034198;

		} else if (letter.equalsIgnoreCase("\u0627\u06cc")) {
		 
			movieResId = 2130838058;
			sound1Id = 2131034346;
			sound2Id = 2131034338;

		} else if (letter.equalsIgnoreCase("\u0628")) {
			Log.e("senderalphabet2222", "umaddddd");

			movieResId = 2130837656;
			sound1Id = 2131034145; 
			sound2Id = 2131034125;

		} else if (letter.equalsIgnoreCase("\u067e")) {
			movieResId = 2130837945;
			sound1Id = 2131034288;
			sound2Id = 2131034125;

		} else if (letter.equalsIgnoreCase("\u062a")) {
			movieResId = 2130838028;
			sound1Id = 2131034327; 
			sound2Id = 2131034125;

		} else if (letter.equalsIgnoreCase("\u062b")) {
			movieResId = 2130837983;
			sound1Id = 2131034311; 
			sound2Id = 2131034125;

		} else if (letter.equalsIgnoreCase("\u062c")) {
			movieResId = 2130837866;
			sound1Id = 2131034225; 
			sound2Id = 2131034125;

		} else if (letter.equalsIgnoreCase("\u0686")) {
			movieResId = 2130837700;
			sound1Id = 2131034152; 
			sound2Id = 2131034125;

		} else if (letter.equalsIgnoreCase("\u062d")) {
			movieResId = 2130837850;
			sound1Id = 2131034217; 
			sound2Id = 2131034125;

		} else if (letter.equalsIgnoreCase("\u062e")) {
			movieResId = 2130837876;
			sound1Id = 2131034246; 
			sound2Id = 2131034125;

		} else if (letter.equalsIgnoreCase("\u0633")) {
			movieResId = 2130837994;
			sound1Id = 2131034311; 
			sound2Id = 2131034125;

		} else if (letter.equalsIgnoreCase("\u0634")) {
			movieResId = 2130837987;
			sound1Id = 2131034316; 
			sound2Id = 2131034125;

		} else if (letter.equalsIgnoreCase("\u0635")) {
			movieResId = 2130837976; 
			sound1Id = 2131034311; 
			sound2Id = 2131034125;

		} else if (letter.equalsIgnoreCase("\u0636")) {
			movieResId = 2130838062; 
			sound1Id = 2131034354;
			sound2Id = 2131034125; 

		} else if (letter.equalsIgnoreCase("\u0639")) {
			movieResId = 2130837775; 
			sound1Id = 2131034122; 
			sound2Id = 2131034338;

		} else if (letter.equalsIgnoreCase("\u063a")) {
			movieResId = 2130837829; 
			sound1Id = 2131034189; 
			sound2Id = 2131034338;

		} else if (letter.equalsIgnoreCase("\u0641")) {
			movieResId = 2130837787; 
			sound1Id = 2131034174; 
			sound2Id = 2131034125;

		} else if (letter.equalsIgnoreCase("\u0642")) {
			movieResId = 2130837818; 
			sound1Id = 2131034196; 
			sound2Id = 2131034125; 

		} else if (letter.equalsIgnoreCase("\u06a9")) {
			movieResId = 2130837868;
			sound1Id = 2131034239; 
			sound2Id = 2131034125; 

		} else if (letter.equalsIgnoreCase("\u06af")) {
			movieResId = 2130837813; 
			sound1Id = 2131034187; 
			sound2Id = 2131034125; 

		} else if (letter.equalsIgnoreCase("\u0644")) {
			movieResId = 2130837881;
			sound1Id = 2131034256; 
			sound2Id = 2131034125; 

		} else if (letter.equalsIgnoreCase("\u0645")) {
			movieResId = 2130837913; 
			sound1Id = 2131034264; 
			sound2Id = 2131034125;

		} else if (letter.equalsIgnoreCase("\u0646")) {
			movieResId = 2130837928;
			sound1Id = 2131034274; 
			sound2Id = 2131034125;

		} else if (letter.equalsIgnoreCase("\u0647")) {
			movieResId = 2130837854; 
			sound1Id = 2131034215; 
			sound2Id = 2131034338;

		} else if (letter.equalsIgnoreCase("\u06cc")) {
			movieResId = 2130838056; 
			sound1Id = 2131034345; 
			sound2Id = 2131034125;

		}

		

			// The finally block closes the stream even if decoding throws.
			InputStream movieStream = context.getResources().openRawResource(
					movieResId);
			try {
				movie = Movie.decodeStream(movieStream);
			} finally {
				movieStream.close();
			}
			// The runnable runs on the constructing thread's looper after two seconds and reads
			// the sound id fields at that moment.
			handler = new Handler();
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					playSounds(sound1Id, sound2Id);
				}
			}, 2 * 1000/*sec*/);  
			
		} catch (Exception e) {
			Log.e("AnimationView2", "Could not load movie for selected letter", e);
		}
	}

 
	/**
	 * The first call keeps the delayed playSounds. Any later call removes all pending callbacks
	 * and messages. Every call releases the current player so no clip keeps playing.
	 */
	@Override
	public void onWindowFocusChanged(boolean hasWindowFocus) {
		Log.e("AnimationView", "windowsfocused");
		super.onWindowFocusChanged(hasWindowFocus);
		if (!firstFocus) {
			if (handler!=null) {
				handler.removeCallbacksAndMessages(null);

			}
		} else
			firstFocus = false;
		if (mediaPlayer != null) {
			mediaPlayer.release();
			mediaPlayer = null;
		}

	}
	/**
	 * Returns the default display's height in pixels, not this view's height. SDK_INT above
	 * HONEYCOMB_MR1 means API 13 or later, where Display.getSize is available. Older versions use
	 * getHeight.
	 */
	@SuppressLint("NewApi")
	public static int getScreenHeight(Context c) {
	    int screenHeight = 0;
	    WindowManager w = (WindowManager) c.getSystemService(Context.WINDOW_SERVICE);
	    Display d= w.getDefaultDisplay();
	    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB_MR1){
	         Point size = new Point();
	        d.getSize(size);
	        screenHeight = size.y;
	    }
	    else{
	        screenHeight = d.getHeight();
	    }
	    return screenHeight;
	}
	
	 
	/**
	 * Returns the default display's width in pixels, choosing between getSize and getWidth by API
	 * level in the same way as getScreenHeight.
	 */
	@SuppressLint("NewApi")
	public static int getScreenWidth(Context c) {
	    int screenWidth = 0;
	    WindowManager w = (WindowManager) c.getSystemService(Context.WINDOW_SERVICE);
	    Display d= w.getDefaultDisplay();
	    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB_MR1){
	         Point size = new Point();
	        d.getSize(size);
	        screenWidth = size.x;
	    }
	    else{
	        screenWidth = d.getWidth();
	    }
	    return screenWidth;
	}

	
	/**
	 * Starts the first clip with MediaPlayer.create, which returns a prepared player, and plays
	 * the second from the completion listener on the same player. Example with ids {a, b}: a
	 * plays. On its completion soundIndex becomes 1 and b starts. On the next completion
	 * soundIndex becomes 2, which equals sounds.length, so the index returns to 0 and the player
	 * is released.
	 */
	public void playSounds(final int sound1Id, final int sound2Id) {

		final int[] sounds = new int[] { sound1Id, sound2Id };
		mediaPlayer = MediaPlayer.create(getContext(), sounds[0]);
		Log.e("baade create","baade create");
		mediaPlayer.start();
		mediaPlayer
				.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
					@Override
					public void onCompletion(MediaPlayer mp) {
						soundIndex = soundIndex + 1;
						// reset returns the player to the idle state, which is required before
						// setDataSource can load the next clip.
						mp.reset();
						// The sequence ends at the array bound or at a 0 id.
						if (soundIndex < sounds.length
								&& sounds[soundIndex] != 0) {

							try {
								AssetFileDescriptor afd = null;

								afd = getResources().openRawResourceFd(
										sounds[soundIndex]);

								if (afd == null || mp == null) {

								} else {
									mp.setDataSource(afd.getFileDescriptor(),
											afd.getStartOffset(), afd
													.getLength());
									// The descriptor is closed once the data source is set;
									// prepare then loads the clip synchronously before start.
									afd.close();
									mp.prepare();
									mp.start(); // returns void
								}
							} catch (Exception e) {

							}
						} else {
							// Resetting the index lets a later playSounds call begin again with
							// the first clip.
							soundIndex = 0;
							mp.release();
						}
					}
				});

	}

	/**
	 * Draws the movie frame for the elapsed time modulo the duration, then invalidates. Example:
	 * started at uptime 5000, now 17000, duration 4000, so relTime is 12000 % 4000 = 0 and the
	 * loop restarts.
	 */
	@Override
	public void onDraw(Canvas canvas) {
		// 10000 == 10 secs
		// 1000 == 1 sec
		// 100 == 0.1 sec
		// 10 == 0.01 sec

		long now = SystemClock.uptimeMillis();

		if (startTime == 0) {
			startTime = now;
		}

		if (movie != null) {

			int dur = movie.duration();

			// A duration of 0 would make the modulo below divide by zero, so the loop uses a 10
			// second window instead.
			if (dur == 0) {
				dur = 10000; // in milliseconds
			}

			int relTime = (int) ((now - startTime) % dur);

			if (relTime > 300) {
				pastThreshold = true;
			}
			Log.d("", "real time :: " + relTime);

			movie.setTime(relTime);
			// Scales the canvas as if each movie frame were 400 by 300 pixels; a 1200 by 600
			// display gives factors of 3.0 and 2.0, so the frame is stretched to the screen's
			// shape.
			canvas.scale(screenWidth / 400.0f, screenHeight / 300.0f);
			movie.draw(canvas, 0, 0);
			// Asking for another draw at the end of each frame keeps the animation running.
			invalidate();
		}

	}
}
