/*
 * Plays a looping animated image for the letter in AlphabetList.selectedLetter and, two seconds
 * after construction, plays up to three sound clips in sequence. The constructor picks one movie
 * id and three sound ids from an if/else chain on the letter string, decodes the movie, and
 * schedules playSounds on a Handler. onDraw moves the movie forward by elapsed uptime and calls
 * invalidate, so it keeps redrawing. playSounds chains the clips through one MediaPlayer's
 * completion callback. onWindowFocusChanged cancels the pending sound start on any call after the
 * first, and it releases the current player on every call.
 */
package com.Eldalin.learnalphabet;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;

import java.io.InputStream;

public class AnimationView extends View {
	/**
	 * Display size in pixels, read once in the constructor; onDraw divides these by 400 and 300 to
	 * scale the movie.
	 */
	int screenWidth = 0;
	int screenHeight = 0;
	Handler handler;
	private Movie movie;
	/**
	 * Uptime in milliseconds of the first onDraw call. The value 0 means no frame has been drawn
	 * yet, so the first draw stores the current time here.
	 */
	private long startTime;
	/**
	 * Set to true by onDraw once the loop position passes 300 ms; nothing in this class sets it
	 * back to false.
	 */
	boolean pastThreshold = false;
	boolean initialized = true;
	String letter;
	/**
	 * Resource ids chosen by the constructor's letter chain. A sound3Id of 0 means only two clips
	 * are played. If no branch matches, all four ids stay 0.
	 */
	int movieResId, sound1Id, sound2Id, sound3Id;
	/**
	 * Counts finished clips, which is also the index of the clip the completion listener plays
	 * next; it goes back to 0 when the sequence ends.
	 */
	int completedCount = 0;
	/**
	 * True until the first onWindowFocusChanged call, so that call keeps the scheduled playSounds
	 * and only later calls cancel it.
	 */
	boolean firstFocus = true;
	/**
	 * Player created by playSounds and released by onWindowFocusChanged or by the end of the
	 * sequence; it is null before the first playback and after a focus-change release.
	 */
	MediaPlayer mediaPlayer;

	public AnimationView(Context context, AttributeSet atribset) {

		super(context, atribset);
		// All the setup runs inside one try. A non-Activity context, a null selected letter, or an
		// unmatched letter ends construction at the catch. An unmatched letter leaves movieResId
		// at 0, which openRawResource rejects. In each case movie stays null, so onDraw draws
		// nothing and no sounds are scheduled.
		try {

			setFocusable(true);
			// The cast requires the view to be inflated with an Activity context; the metrics
			// describe the whole display, not the view's own bounds.
			DisplayMetrics metrics = new DisplayMetrics();
			((Activity) getContext()).getWindowManager().getDefaultDisplay()
					.getMetrics(metrics);
			screenHeight = metrics.heightPixels;
			screenWidth = metrics.widthPixels;
			Log.e("h & w", screenHeight + "," + screenWidth);

			letter = AlphabetList.selectedLetter;

			Log.e("senderalphabet", letter);

			// The first branch whose string matches the selected letter sets the movie id and the
			// three sound ids; the later branches are not tested.
			if (letter.equalsIgnoreCase("\u0627\u064e")) {

				movieResId = 2130837589;
				sound1Id = 2131034113;
				sound2Id = 2131034112;
				sound3Id = 2131034137;

			} else if (letter.equalsIgnoreCase("\u0627\u0650")) {
				movieResId = 2130837766;
				sound1Id = 2131034169;
				sound2Id = 2131034168;
				sound3Id = 2131034137;

			} else if (letter.equalsIgnoreCase("\u0627\u064f")) {
				movieResId = 2130837933;
				sound1Id = 2131034279;
				sound2Id = 2131034278;
				sound3Id = 2131034137;

			} else if (letter.equalsIgnoreCase("\u0622")) {
				movieResId = 2130837598;
				sound1Id = 2131034129;
				sound2Id = 2131034114;
				sound3Id = 2131034137;

			} else if (letter.equalsIgnoreCase("\u0627\u0648")) {
				movieResId = 2130837938;
				sound1Id = 2131034282;
				sound2Id = 2131034281;
				sound3Id = 2131034137;

			} else if (letter.equalsIgnoreCase("\u0627\u06cc")) {
				movieResId = 2130837765;
				sound1Id = 2131034221;
				sound2Id = 2131034346;
				sound3Id = 2131034137;

			} else if (letter.equalsIgnoreCase("\u0628")) {
				movieResId = 2130837657;
				sound1Id = 2131034146;
				sound2Id = 2131034145;
				sound3Id = 2131034197;

			} else if (letter.equalsIgnoreCase("\u067e")) {
				movieResId = 2130837946;
				sound1Id = 2131034289;
				sound2Id = 2131034288;
				sound3Id = 2131034197;

			} else if (letter.equalsIgnoreCase("\u062a")) {
				movieResId = 2130838029;
				sound1Id = 2131034328;
				sound2Id = 2131034327;
				sound3Id = 2131034197;

			} else if (letter.equalsIgnoreCase("\u062b")) {
				movieResId = 2130837984;
				sound1Id = 2131034312;
				sound2Id = 2131034311;
				sound3Id = 2131034197;

			} else if (letter.equalsIgnoreCase("\u062c")) {
				movieResId = 2130837867;
				sound1Id = 2131034226;
				sound2Id = 2131034225;
				sound3Id = 2131034197;

			} else if (letter.equalsIgnoreCase("\u0686")) {
				movieResId = 2130837701;
				sound1Id = 2131034153;
				sound2Id = 2131034152;
				sound3Id = 2131034197;

			} else if (letter.equalsIgnoreCase("\u062d")) {
				movieResId = 2130837851;
				sound1Id = 2131034218;
				sound2Id = 2131034217;
				sound3Id = 2131034197;

			} else if (letter.equalsIgnoreCase("\u062e")) {
				movieResId = 2130837877;
				sound1Id = 2131034247;
				sound2Id = 2131034246;
				sound3Id = 2131034197;

			} else if (letter.equalsIgnoreCase("\u062f")) {
				movieResId = 2130837752;
				sound1Id = 2131034154;
				sound2Id = 2131034162;
				// A third id of 0 stops the sequence after the second clip, because the completion
				// listener treats 0 as the end.
				sound3Id = 0;

			} else if (letter.equalsIgnoreCase("\u0630")) {
				movieResId = 2130838066;
				sound1Id = 2131034349;
				sound2Id = 2131034354;
				sound3Id = 0;

			} else if (letter.equalsIgnoreCase("\u0631")) {
				movieResId = 2130837968;
				sound1Id = 2131034296;
				sound2Id = 2131034295;
				sound3Id = 0;

			} else if (letter.equalsIgnoreCase("\u0632")) {
				movieResId = 2130838069;
				sound1Id = 2131034355;
				sound2Id = 2131034354;
				sound3Id = 0;

			} else if (letter.equalsIgnoreCase("\u0698")) {
				movieResId = 2130838070;
				sound1Id = 2131034359;
				sound2Id = 2131034358;
				sound3Id = 0;

			} else if (letter.equalsIgnoreCase("\u0633")) {
				movieResId = 2130837995;
				sound1Id = 2131034320;
				sound2Id = 2131034311;
				sound3Id = 2131034197;

			} else if (letter.equalsIgnoreCase("\u0634")) {
				movieResId = 2130837988;
				sound1Id = 2131034317;
				sound2Id = 2131034316;
				sound3Id = 2131034197;

			} else if (letter.equalsIgnoreCase("\u0635")) {
				movieResId = 2130837977;
				sound1Id = 2131034300;
				sound2Id = 2131034311;
				sound3Id = 2131034197;

			} else if (letter.equalsIgnoreCase("\u0636")) {
				movieResId = 2130838063;
				sound1Id = 2131034348;
				sound2Id = 2131034354;
				sound3Id = 2131034197;

			} else if (letter.equalsIgnoreCase("\u0637")) {
				movieResId = 2130838020;
				sound1Id = 2131034324;
				sound2Id = 2131034327;
				sound3Id = 0;

			} else if (letter.equalsIgnoreCase("\u0638")) {
				movieResId = 2130838065;
				sound1Id = 2131034347;
				sound2Id = 2131034354;
				sound3Id = 0;

			} else if (letter.equalsIgnoreCase("\u0639")) {
				movieResId = 2130837774;
				sound1Id = 2131034123;
				sound2Id = 2131034122;
				sound3Id = 2131034137;

			} else if (letter.equalsIgnoreCase("\u063a")) {
				movieResId = 2130837828;
				sound1Id = 2131034190;
				sound2Id = 2131034189;
				sound3Id = 2131034137;

			} else if (letter.equalsIgnoreCase("\u0641")) {
				movieResId = 2130837788;
				sound1Id = 2131034175;
				sound2Id = 2131034174;
				sound3Id = 2131034197;

			} else if (letter.equalsIgnoreCase("\u0642")) {
				movieResId = 2130837819;
				sound1Id = 2131034188;
				sound2Id = 2131034196;
				sound3Id = 2131034197;

			} else if (letter.equalsIgnoreCase("\u06a9")) {
				movieResId = 2130837869;
				sound1Id = 2131034230;
				sound2Id = 2131034239;
				sound3Id = 2131034197;

			} else if (letter.equalsIgnoreCase("\u06af")) {
				movieResId = 2130837814;
				sound1Id = 2131034180;
				sound2Id = 2131034187;
				sound3Id = 2131034197;

			} else if (letter.equalsIgnoreCase("\u0644")) {
				movieResId = 2130837882;
				sound1Id = 2131034255;
				sound2Id = 2131034256;
				sound3Id = 2131034197;

			} else if (letter.equalsIgnoreCase("\u0645")) {
				movieResId = 2130837914;
				sound1Id = 2131034268;
				sound2Id = 2131034264;
				sound3Id = 2131034197;

			} else if (letter.equalsIgnoreCase("\u0646")) {
				movieResId = 2130837929;
				sound1Id = 2131034277;
				sound2Id = 2131034274;
				sound3Id = 2131034197;

			} else if (letter.equalsIgnoreCase("\u0648")) {
				movieResId = 2130838044;
				sound1Id = 2131034339;
				sound2Id = 2131034340;
				sound3Id = 0;

			} else if (letter.equalsIgnoreCase("\u0647")) {
				movieResId = 2130837845;
				sound1Id = 2131034216;
				sound2Id = 2131034215;
				sound3Id = 2131034137;

			} else if (letter.equalsIgnoreCase("\u06cc")) {
				movieResId = 2130838058;
				sound1Id = 2131034343;
				sound2Id = 2131034345;
				sound3Id = 2131034197;

			}

			// The movie is decoded once here. The finally block closes the stream even if
			// decodeStream throws.
			InputStream movieStream = context.getResources().openRawResource(
					movieResId);
			try {
				movie = Movie.decodeStream(movieStream);
			} finally {
				movieStream.close();
			}

			// The Handler posts to the looper of the thread that builds the view. The runnable
			// reads the sound id fields when it runs, two seconds later.
			handler = new Handler();
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					playSounds(sound1Id, sound2Id, sound3Id);
				}
			}, 2 * 1000/* sec */);

		} catch (Exception e) {
			Log.e("AnimationView", "Could not load movie for selected letter", e);
		}
	}

	/**
	 * Starts the first clip with MediaPlayer.create, which returns an already prepared player,
	 * then plays the rest from the completion listener on that same player. Example with ids {a,
	 * b, 0}: clip a plays. On its completion completedCount becomes 1, and b is loaded and
	 * started. On the next completion completedCount becomes 2 and sounds[2] is 0, so the count
	 * returns to 0 and the player is released.
	 */
	public void playSounds(final int sound1Id, final int sound2Id,
			final int sound3Id) {

		final int[] sounds = new int[] { sound1Id, sound2Id, sound3Id };
		mediaPlayer = MediaPlayer.create(getContext(), sounds[0]);
		mediaPlayer.start();
		Log.e("baade create", "baade create");
		mediaPlayer
				.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
					@Override
					public void onCompletion(MediaPlayer mp) {
						completedCount++;
						// reset puts the player back into the idle state, which setDataSource
						// needs before the next clip can be loaded.
						mp.reset();
						// The sequence ends at the array bound or at a 0 id, so two-clip letters
						// stop without looking up resource 0.
						if (completedCount < sounds.length
								&& sounds[completedCount] != 0) {
							try {
								AssetFileDescriptor afd = null;
								afd = getResources().openRawResourceFd(
										sounds[completedCount]);

								if (afd == null || mp == null) {

								} else {
									// The offset and length limit reading to this clip's bytes
									// within the packaged file that the descriptor points into.
									mp.setDataSource(afd.getFileDescriptor(),
											afd.getStartOffset(), afd.getLength());
									// The descriptor is closed once the data source is set;
									// prepare then loads the clip synchronously before start.
									afd.close();
									mp.prepare();
									mp.start(); // returns void
								}
							} catch (Exception e) {
							}
						} else {
							// Resetting the counter lets a later playSounds call start again from
							// the first clip.
							completedCount = 0;
							mp.release();
						}
					}
				});

	}

	/**
	 * Runs both when the window gains focus and when it loses it. The first call keeps the delayed
	 * playSounds. Any later call removes every pending callback and message from the handler.
	 * Every call releases the current player and clears the field, so a clip that is playing
	 * stops.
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
	 * Draws the movie frame for the elapsed time modulo the movie's duration, then invalidates.
	 * Example: the first draw happened at uptime 10000, now is 22500 and the duration is 5000, so
	 * relTime is 12500 % 5000 = 2500 ms.
	 */
	@Override
	public void onDraw(Canvas canvas) {
		Log.e("umad tu", "1");
		long now = SystemClock.uptimeMillis();

		if (startTime == 0) {
			startTime = now;
			Log.e("umad tu", "2");

		}

		if (movie != null) {
			Log.e("umad tu", "3");

			int dur = movie.duration();

			// A duration of 0 would make the modulo below divide by zero, so such a movie loops
			// over a 10 second window instead.
			if (dur == 0) {
				dur = 10000; // in milliseconds
			}

			int relTime = (int) ((now - startTime) % dur);

			if (relTime > 300) {
				pastThreshold = true;
			}
			Log.d("", "real time :: " + relTime + " movie duration " + dur);

			movie.setTime(relTime);
			// Scales the canvas as if each movie frame were 400 by 300 pixels; on an 800 by 600
			// display both factors are 2.0. Width and height are scaled separately, so the drawn
			// frame takes the screen's aspect ratio.
			canvas.scale(screenWidth / 400.0f, screenHeight / 300.0f);
			movie.draw(canvas, 0, 0);
			// Asking for another draw at the end of each frame keeps the animation running without
			// a timer.
			invalidate();
		}

	}
}
