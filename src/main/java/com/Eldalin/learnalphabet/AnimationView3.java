/*
 * Shows a third looping animation for AlphabetList.selectedLetter and plays two clips in sequence,
 * built in the same way as the other views in this package. The constructor picks a movie and two
 * sound ids, decodes the movie and posts playSounds to run two seconds later. onDraw keeps
 * redrawing the movie, and onWindowFocusChanged releases the player and cancels the pending start
 * on any call after the first.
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

public class AnimationView3 extends View {

	Handler handler;
	int screenWidth = 0;
	int screenHeight = 0;
	String letter;
	int movieResId;
	int sound1Id, sound2Id;
	private Movie movie;
	private long startTime;
	/**
	 * Index of the next clip for the completion listener; it returns to 0 when the sequence ends.
	 */
	int soundIndex = 0 ;
	boolean pastThreshold = false;
	/**
	 * True until the first focus change; only later focus changes cancel the scheduled playSounds.
	 */
	boolean firstFocus = true;
	MediaPlayer mediaPlayer;

	public AnimationView3(Context context, AttributeSet atribset) {
		super(context, atribset);
		try {
			setFocusable(true);
			screenHeight = getScreenHeight(context);
			screenWidth = getScreenWidth(context);



			letter = AlphabetList.selectedLetter;

 
			// Only five letter strings have branches here. Any other letter leaves movieResId at
			// 0, so the resource lookup throws and the catch leaves the view blank and silent.
			if (letter.equalsIgnoreCase("\u0627\u0650")) {
				movieResId = 2130837844;
				sound1Id = 2131034168;
				sound2Id = 2131034126;

			} else if (letter.equalsIgnoreCase("\u0627\u06cc")) {
				movieResId = 2130838056;
				sound1Id = 2131034346;
				sound2Id = 2131034126;

			}

			else if (letter.equalsIgnoreCase("\u0639")) {
				movieResId = 2130837772;
				sound1Id = 2131034122;
				sound2Id = 2131034126;

			} else if (letter.equalsIgnoreCase("\u063a")) {
				movieResId = 2130837826;
				sound1Id = 2131034189;
				sound2Id = 2131034126;

			}  else if (letter.equalsIgnoreCase("\u0647")) {
				movieResId = 2130837844;
				sound1Id = 2131034215;
				sound2Id = 2131034126;

			}
			// The finally block closes the stream even if decodeStream throws.
			InputStream movieStream = context.getResources().openRawResource(
					movieResId);
			try {
				movie = Movie.decodeStream(movieStream);
			} finally {
				movieStream.close();
			}

			// The runnable runs on the constructing thread's looper after two seconds, using the
			// sound id fields as they are then.
			handler = new Handler();
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					playSounds(sound1Id, sound2Id);
				}
			}, 2 * 1000/*sec*/);  
		} catch (Exception e) {
			Log.e("AnimationView3", "Could not load movie for selected letter", e);
		}
	}

	/**
	 * Releases the player first, then on any call after the first removes all pending callbacks
	 * and messages. The two steps are independent, so their order does not change the result.
	 */
	@Override
	public void onWindowFocusChanged(boolean hasWindowFocus) {
		Log.e("AnimationView", "windowsfocused");
		super.onWindowFocusChanged(hasWindowFocus);
		if (mediaPlayer != null) {
			mediaPlayer.release();
			mediaPlayer = null;
		}
		if (!firstFocus) {
			if (handler!=null) {
				handler.removeCallbacksAndMessages(null);
			}
		} else
			firstFocus = false;
		 

	}
	/**
	 * Returns the default display's height in pixels, using Display.getSize on API 13 or later and
	 * getHeight before that.
	 */
	@SuppressLint("NewApi")
	public static int getScreenHeight(Context c) {
		int screenHeight = 0;
		WindowManager w = (WindowManager) c
				.getSystemService(Context.WINDOW_SERVICE);
		Display d = w.getDefaultDisplay();
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB_MR1) {
			Point size = new Point();
			d.getSize(size);
			screenHeight = size.y;
		} else {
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
		WindowManager w = (WindowManager) c
				.getSystemService(Context.WINDOW_SERVICE);
		Display d = w.getDefaultDisplay();
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB_MR1) {
			Point size = new Point();
			d.getSize(size);
			screenWidth = size.x;
		} else {
			screenWidth = d.getWidth();
		}
		return screenWidth;
	}

	
	/**
	 * Plays the first clip from MediaPlayer.create, then loads the second into the same player
	 * from the completion listener. After the second clip finishes, soundIndex reaches 2, the
	 * array length, so the index resets and the player is released.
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
						// reset puts the player back in the idle state so setDataSource may be
						// called again.
						mp.reset();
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
									afd.close();
									mp.prepare();
									mp.start(); // returns void
								}
							} catch (Exception e) {

							}
						} else {
							// Resetting the index lets a later playSounds call start from the
							// first clip.
							soundIndex = 0;
							mp.release();
						}
					}
				});

	}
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
			// Scales the canvas as if each movie frame were 400 by 300 pixels; each axis is scaled
			// on its own to fill the display.
			canvas.scale(screenWidth / 400.0f, screenHeight / 300.0f);
			movie.draw(canvas, 0, 0);
			// Asking for another draw at the end of each frame keeps the animation looping.
			invalidate();
		}

	}
}
