/*
 * Runs a three-round color-matching exercise: the player picks a color with a palette button and
 * then taps each of three letters, and a letter counts as right only when the picked color equals
 * the color assigned to it for the current round. onCreate schedules a timer that plays the intro
 * once on the UI thread; when the intro finishes, looping background music starts and the letters
 * become tappable. nextLetterTask picks the next round from a shuffled list of indices, resets the
 * per-round state and reposts itself every 60 seconds, or runs again 3 seconds after all three
 * letters are right. Right and wrong taps share one SoundPool whose sounds are spaced at least two
 * seconds apart, and the lifecycle methods pause, release and recreate the players, pool and
 * timer.
 */
package com.Eldalin.learnalphabet;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.SoundPool;
import android.media.SoundPool.OnLoadCompleteListener;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class RangKardaneNeshaneha extends Activity implements OnClickListener {
	/**
	 * Set to 1 on a letter's first right tap in a round so later right taps on it give no
	 * highlight or sound; nextLetterTask sets all three back to 0.
	 */
	int choiceTwoHits = 0;
	int choiceOneHits = 0;
	int choiceThreeHits = 0;
	/**
	 * Round index 0 to 2 taken from remainingIndices; it selects which branch in nextLetterTask
	 * sets the letters, colors and highlights.
	 */
	int currentIndex = 0;
	Timer timer;
	/**
	 * Background resource shown on each letter once it is tapped right, set per round in
	 * nextLetterTask.
	 */
	int highlightTwo;
	int highlightOne;
	int highlightThree;
	int resetBackground;
	/**
	 * Color each letter needs in the current round, compared with selectedColor; selectedColor
	 * starts at 0 and so matches no letter until a palette button is tapped.
	 */
	int colorOne;
	int colorTwo;
	int colorThree;
	int selectedColor;
	MediaPlayer introPlayer;
	MediaPlayer loopPlayer;
	Button grayButton, blackButton, yellowButton, redButton, blueButton,
			greenButton, resetButton;
	Handler handler;
	TextView choiceOne, choiceTwo, choiceThree;
	SoundPool soundPool;
	Random random = new Random();
	/**
	 * Only slots 1 (success) and 2 (wrong) are written; each holds the sample id of the latest
	 * load so it can be unloaded before the next one.
	 */
	int loadedSoundIds[] = new int[10];
	/**
	 * Raw sound resources; each right tap loads one chosen with random.nextInt over the array
	 * length, and wrongSoundNames below is used the same way for wrong taps.
	 */
	int[] successSoundNames = { 2131034119, 2131034236, 2131034167,
			2131034302, 2131034115, 2131034116, 2131034267, 2131034120,
			2131034208, 2131034248 };
	int[] wrongSoundNames = { 2131034139, 2131034165, 2131034170, 2131034171,
			2131034172, 2131034177, 2131034202, 2131034213, 2131034265,
			2131034344 };

	/**
	 * Milliseconds a round lasts before nextLetterTask moves on by itself.
	 */
	int nextLetterInterval = 60000;
	/**
	 * Set on a letter's first right tap; when all three are true the next round starts after 3
	 * seconds.
	 */
	boolean firstCorrect = false;
	boolean secondCorrect = false;
	boolean thirdCorrect = false;
	/**
	 * Time of the last sound played, shared by every load listener so sounds are at least 2000 ms
	 * apart.
	 */
	long lastPlayTime = 0;
	/**
	 * Set in onPause so onResume rebuilds the pool and restarts media only after a real pause, not
	 * on the first resume after onCreate.
	 */
	boolean paused = false;
	/**
	 * Becomes the same list object as indices: rounds are removed from its front and it is
	 * refilled only when empty.
	 */
	List<Integer> remainingIndices;
	List<Integer> indices = new LinkedList();

	/**
	 * Number of rounds; each index below it needs a branch in nextLetterTask, which handles 0, 1
	 * and 2.
	 */
	int letterCount = 3;

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Cancelling the timer keeps a pending intro from starting on a finished activity.
		timer.cancel();
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2130903099);
		// Plays the intro 2 seconds after start; introTask cancels this timer when it runs, so the
		// 3-second repeat does not replay it.
		timer = new Timer();
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				runIntro();

			}
		}, 2000, 3000);
		handler = new Handler();
		soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
		ImageView repeat = (ImageView) findViewById(R.id.imageView3);
		repeat.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// Replays the intro only when it is not already playing, releasing the old player
				// before creating a new one; any exception is ignored.
				try {
					if (introPlayer != null) {
						if (!introPlayer.isPlaying()) {
							introPlayer.release();
							introPlayer = MediaPlayer.create(
									getApplicationContext(), 2131034275);
							introPlayer.start();
						}
					}
				} catch (Exception e) {

				}

			}
		});
		final Typeface font = Typeface.createFromAsset(getAssets(),
				"BKoodkBd.ttf");
		grayButton = (Button) findViewById(R.id.grey);
		blueButton = (Button) findViewById(R.id.blue);
		greenButton = (Button) findViewById(R.id.green);
		yellowButton = (Button) findViewById(R.id.yellow);
		redButton = (Button) findViewById(R.id.red);
		resetButton = (Button) findViewById(R.id.reset);
		vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

		blackButton = (Button) findViewById(R.id.black);
		choiceOne = (TextView) findViewById(R.id.textView2);
		choiceTwo = (TextView) findViewById(R.id.TextView01);
		choiceThree = (TextView) findViewById(R.id.TextView02);
		choiceTwo.setTypeface(font);
		choiceOne.setTypeface(font);
		choiceThree.setTypeface(font);
		resetButton.setTypeface(font);
		// Letters stay disabled until the intro's completion listener enables them, so taps during
		// the intro do nothing.
		choiceOne.setEnabled(false);
		choiceThree.setEnabled(false);
		choiceTwo.setEnabled(false);

		blackButton.setOnClickListener(this);
		blueButton.setOnClickListener(this);
		resetButton.setOnClickListener(this);
		greenButton.setOnClickListener(this);
		yellowButton.setOnClickListener(this);
		grayButton.setOnClickListener(this);
		redButton.setOnClickListener(this);

		// Runs the first round at once on the UI thread, which also posts the 60-second rotation,
		// so handler must already be assigned above.
		nextLetterTask.run();

		choiceOne.setOnClickListener(new OnClickListener() {

			public void onClick(View arg0) {
				// Black, dark gray and red match no letter in any round, so those palette choices
				// always count as wrong.
				if (selectedColor == colorOne) {

					Log.e("right", choiceOneHits + "  ");
					// Only the first right tap in a round highlights, marks and sounds; a repeated
					// right tap still reaches the all-correct check below.
					if (choiceOneHits == 0) {

						choiceOne.setBackgroundResource(highlightOne);
						choiceOneHits++;
						firstCorrect = true;

						// The previous success sample is unloaded before a new random one is
						// loaded into slot 1; the listener set next plays it when loading
						// completes.
						soundPool.unload(loadedSoundIds[1]);
						loadedSoundIds[1] = soundPool.load(
								getApplicationContext(),
								successSoundNames[random
										.nextInt(successSoundNames.length)], 1);
						// The listener is replaced on every tap and plays slot 1 rather than
						// sampleId; with the 2000 ms gate, a load done at 10000 ms plays, one done
						// at 11500 ms stays silent, and one at 12000 ms plays.
						soundPool
								.setOnLoadCompleteListener(new OnLoadCompleteListener() {

									@Override
									public void onLoadComplete(
											SoundPool pool, int sampleId,
											int status) {
										// play at most one sound every two seconds
										if (System.currentTimeMillis() >= lastPlayTime + 2000) {
											lastPlayTime = System
													.currentTimeMillis();
											soundPool.play(loadedSoundIds[1],
													100, 100, 1, 0, 1f);
										}

									}
								});

					}

					Log.e("rangkardaneneshaneha", firstCorrect + " "
							+ secondCorrect + " " + thirdCorrect);
					// Clearing the flags at once means further right taps this round schedule no
					// second change; after 3 s the pending 60-second post is removed and the next
					// round starts, restarting its interval.
					if (firstCorrect == true && secondCorrect == true
							&& thirdCorrect == true) {
						firstCorrect = false;
						secondCorrect = false;
						thirdCorrect = false;
						new Handler().postDelayed(new Runnable() {
							public void run() {
								handler.removeCallbacks(nextLetterTask);
								nextLetterTask.run();

							}

						}, 3000);
					}

				} else {

					// Wrong tap: a random wrong sound is loaded into slot 2 the same way, played
					// under the same 2-second gate, and the device vibrates for 200 ms.
					soundPool.unload(loadedSoundIds[2]);
					loadedSoundIds[2] = soundPool.load(
							getApplicationContext(),
							wrongSoundNames[random
									.nextInt(wrongSoundNames.length)], 1);
					soundPool
							.setOnLoadCompleteListener(new OnLoadCompleteListener() {

								@Override
								public void onLoadComplete(SoundPool pool,
										int sampleId, int status) {
									// play at most one sound every two seconds
									if (System.currentTimeMillis() >= lastPlayTime + 2000) {
										lastPlayTime = System
												.currentTimeMillis();
										soundPool.play(loadedSoundIds[2], 100,
												100, 1, 0, 1f);
									}

								}
							});

					vibrator.vibrate(200);
				}
			}
		});
		choiceTwo.setOnClickListener(new OnClickListener() {

			public void onClick(View arg0) {
				// Same handling as choiceOne, using colorTwo, highlightTwo and secondCorrect.
				if (selectedColor == colorTwo) {

					Log.e("right", choiceTwoHits + "  ");
					if (choiceTwoHits == 0) {

						choiceTwo.setBackgroundResource(highlightTwo);
						choiceTwoHits++;
						secondCorrect = true;

						soundPool.unload(loadedSoundIds[1]);
						loadedSoundIds[1] = soundPool.load(
								getApplicationContext(),
								successSoundNames[random
										.nextInt(successSoundNames.length)], 1);
						soundPool
								.setOnLoadCompleteListener(new OnLoadCompleteListener() {

									@Override
									public void onLoadComplete(
											SoundPool pool, int sampleId,
											int status) {
										// play at most one sound every two seconds
										if (System.currentTimeMillis() >= lastPlayTime + 2000) {
											lastPlayTime = System
													.currentTimeMillis();
											soundPool.play(loadedSoundIds[1],
													100, 100, 1, 0, 1f);
										}

									}
								});

					}

					Log.e("rangkardaneneshaneha", firstCorrect + " "
							+ secondCorrect + " " + thirdCorrect);
					if (firstCorrect == true && secondCorrect == true
							&& thirdCorrect == true) {
						firstCorrect = false;
						secondCorrect = false;
						thirdCorrect = false;
						new Handler().postDelayed(new Runnable() {
							public void run() {
								handler.removeCallbacks(nextLetterTask);
								nextLetterTask.run();
							}

						}, 3000);
					}

				} else {

					soundPool.unload(loadedSoundIds[2]);
					loadedSoundIds[2] = soundPool.load(
							getApplicationContext(),
							wrongSoundNames[random
									.nextInt(wrongSoundNames.length)], 1);
					soundPool
							.setOnLoadCompleteListener(new OnLoadCompleteListener() {

								@Override
								public void onLoadComplete(SoundPool pool,
										int sampleId, int status) {
									// play at most one sound every two seconds
									if (System.currentTimeMillis() >= lastPlayTime + 2000) {
										lastPlayTime = System
												.currentTimeMillis();
										soundPool.play(loadedSoundIds[2], 100,
												100, 1, 0, 1f);
									}

								}
							});

					vibrator.vibrate(200);
				}

			}
		});

		choiceThree.setOnClickListener(new OnClickListener() {

			public void onClick(View arg0) {
				// Same handling as choiceOne, using colorThree, highlightThree and thirdCorrect.
				if (selectedColor == colorThree) {

					Log.e("right", choiceThreeHits + "  ");
					if (choiceThreeHits == 0) {

						choiceThree.setBackgroundResource(highlightThree);
						choiceThreeHits++;
						thirdCorrect = true;

						soundPool.unload(loadedSoundIds[1]);
						loadedSoundIds[1] = soundPool.load(
								getApplicationContext(),
								successSoundNames[random
										.nextInt(successSoundNames.length)], 1);
						soundPool
								.setOnLoadCompleteListener(new OnLoadCompleteListener() {

									@Override
									public void onLoadComplete(
											SoundPool pool, int sampleId,
											int status) {
										// play at most one sound every two seconds
										if (System.currentTimeMillis() >= lastPlayTime + 2000) {
											lastPlayTime = System
													.currentTimeMillis();
											soundPool.play(loadedSoundIds[1],
													100, 100, 1, 0, 1f);
										}

									}
								});

					}

					Log.e("rangkardaneneshaneha", firstCorrect + " "
							+ secondCorrect + " " + thirdCorrect);
					if (firstCorrect == true && secondCorrect == true
							&& thirdCorrect == true) {
						firstCorrect = false;
						secondCorrect = false;
						thirdCorrect = false;
						new Handler().postDelayed(new Runnable() {
							public void run() {
								handler.removeCallbacks(nextLetterTask);
								nextLetterTask.run();
							}

						}, 3000);
					}

				} else {
					soundPool.unload(loadedSoundIds[2]);
					loadedSoundIds[2] = soundPool.load(
							getApplicationContext(),
							wrongSoundNames[random
									.nextInt(wrongSoundNames.length)], 1);
					soundPool
							.setOnLoadCompleteListener(new OnLoadCompleteListener() {

								@Override
								public void onLoadComplete(SoundPool pool,
										int sampleId, int status) {
									// play at most one sound every two seconds
									if (System.currentTimeMillis() >= lastPlayTime + 2000) {
										lastPlayTime = System
												.currentTimeMillis();
										soundPool.play(loadedSoundIds[2], 100,
												100, 1, 0, 1f);
									}

								}
							});

					vibrator.vibrate(200);
				}

			}
		});
		ImageView back = (ImageView) findViewById(R.id.imageView4);
		// Returns to MainActivity with CLEAR_TOP, which removes activities above an existing
		// MainActivity in the task; the timer is cancelled first so the intro cannot start
		// afterwards.
		back.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				timer.cancel();

				Intent i = new Intent(getApplicationContext(),
						MainActivity.class);
				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(i);

			}
		});

	}

	/**
	 * Takes the next index from remainingIndices, building a shuffled list on first use or when it
	 * is empty, then applies that round's letters, colors and highlights; a shuffle of [2, 0, 1]
	 * gives rounds 2, 0, 1 and then a new shuffle.
	 */
	Runnable nextLetterTask = new Runnable() {

		@Override
		public void run() {
			if (remainingIndices != null) {
				if (remainingIndices.size() > 0) {
					currentIndex = remainingIndices.remove(0);
				} else {
					remainingIndices = buildShuffledIndices();
					currentIndex = remainingIndices.remove(0);
				}
			} else {
				remainingIndices = buildShuffledIndices();
				currentIndex = remainingIndices.remove(0);
			}
			// Clearing hit counters lets each choice accept one correct tap again. The correct
			// flags are cleared as well.
			firstCorrect = false;
			secondCorrect = false;
			thirdCorrect = false;
			choiceOneHits = 0;
			choiceTwoHits = 0;
			choiceThreeHits = 0;

			// Every letter returns to the plain background before the new round's highlights are
			// chosen.
			choiceOne.setBackgroundResource(2130837619);
			choiceTwo.setBackgroundResource(2130837619);
			choiceThree.setBackgroundResource(2130837619);
			if (currentIndex == 0) {
				highlightTwo = 2130837617;
				highlightThree = 2130837620;
				highlightOne = 2130837618;
				resetBackground = 2130837619;
				colorOne = Color.GREEN;
				colorTwo = Color.BLUE;
				colorThree = Color.YELLOW;
				choiceOne.setText("\u0628");
				choiceTwo.setText("\u0637");
				choiceThree.setText("\u0639");
			}
			if (currentIndex == 1) {
				highlightTwo = 2130837620;
				highlightThree = 2130837617;
				highlightOne = 2130837618;
				resetBackground = 2130837619;
				colorOne = Color.GREEN;
				colorTwo = Color.YELLOW;
				colorThree = Color.BLUE;
				choiceOne.setText("\u0636");
				choiceTwo.setText("\u063a");
				choiceThree.setText("\u0698");
			}
			if (currentIndex == 2) {
				highlightTwo = 2130837617;
				highlightThree = 2130837618;
				highlightOne = 2130837620;
				resetBackground = 2130837619;
				colorOne = Color.YELLOW;
				colorTwo = Color.BLUE;
				colorThree = Color.GREEN;
				choiceOne.setText("\u0647");
				choiceTwo.setText("\u0627");
				choiceThree.setText("\u06cc");
			}
			// Each run posts the next, so any caller that runs it early must first remove the
			// pending post, as the all-correct path does.
			handler.postDelayed(this, nextLetterInterval);
		}
	};
	/**
	 * Plays the intro; its completion starts looping music at MainActivity.volume and enables the
	 * letters, and cancelling the timer here stops further periodic calls.
	 */
	private Runnable introTask = new Runnable() {
		@Override
		public void run() {

			Log.e("aaaa", "bbbbbb");

			introPlayer = MediaPlayer.create(getApplicationContext(),
					2131034275);
			introPlayer.start();
			introPlayer.setOnCompletionListener(new OnCompletionListener() {

				@Override
				public void onCompletion(MediaPlayer mp) {
					loopPlayer = MediaPlayer.create(RangKardaneNeshaneha.this,
							2131034184);
					loopPlayer.setLooping(true);
					loopPlayer.setVolume(MainActivity.volume,
							MainActivity.volume);
					loopPlayer.start();
					choiceOne.setEnabled(true);
					choiceThree.setEnabled(true);
					choiceTwo.setEnabled(true);

				}
			});
			timer.cancel();

		}
	};

	@Override
	protected void onStop() {
		try {
			super.onStop();
			if (introPlayer != null) {
				if (introPlayer.isPlaying()) {
					introPlayer.pause();
				}

			}
			// When finishing, clears images and backgrounds of the layout's ImageViews. Any
			// exception in this method is ignored.
			RelativeLayout v = (RelativeLayout) findViewById(R.id.rldKarpArz);
			for (int i = 0; isFinishing() && i < v.getChildCount(); i++) {
				if ((v.getChildAt(i)) instanceof ImageView) {
					ImageView im = (ImageView) v.getChildAt(i);
					Log.e(this.getClass().getSimpleName(), "umad tuuu");
					im.setImageDrawable(null);
					im.setBackgroundResource(0);

				}
			}
		} catch (Exception e) {

		}

	}

	/**
	 * Appends 0 through letterCount-1 to the shared indices list and shuffles it; it is called
	 * only when that list is new or emptied, so it then holds exactly letterCount entries.
	 */
	public List<Integer> buildShuffledIndices() {
		for (int i = 0; i < letterCount; i++) {
			indices.add(i);
		}
		Collections.shuffle(indices);
		return indices;
	}

	@Override
	protected void onPause() {
		try {
			super.onPause();
			// The cancelled timer and the paused flag make onResume schedule a new Timer when
			// needed, since a cancelled java.util.Timer cannot schedule again.
			timer.cancel();
			paused = true;
			if (introPlayer != null) {
				if (introPlayer.isPlaying()) {
					introPlayer.pause();
				}

			}
			if (loopPlayer != null) {
				if (loopPlayer.isPlaying()) {
					loopPlayer.pause();

				}

			}
			// The pool is released when finishing, and again after the running-task check, whose
			// two branches both release it; exceptions are ignored.
			if (isFinishing())
				if (soundPool != null) {
					soundPool.release();
				}

			Context context = getApplicationContext();
			ActivityManager am = (ActivityManager) context
					.getSystemService(Context.ACTIVITY_SERVICE);
			List<ActivityManager.RunningTaskInfo> taskInfo = am
					.getRunningTasks(1);
			if (!taskInfo.isEmpty()) {
				ComponentName topActivity = taskInfo.get(0).topActivity;

				if (!topActivity.getPackageName().equals(
						context.getPackageName())) {

					if (soundPool != null) {
						soundPool.release();
					}

				} else {
					if (soundPool != null) {
						soundPool.release();
					}
				}

			}
		} catch (Exception e) {

		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (!paused)
			return;
		// The pool released in onPause is replaced by a new one allowing up to 10 streams.
		soundPool.release();
		soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
		// An intro paused before it completed is resumed, so its completion enables the choices.
		if (introPlayer != null && loopPlayer == null) {
			introPlayer.start();
		}
		if (loopPlayer != null && !loopPlayer.isPlaying()) {
			loopPlayer.start();
		}
		// A null intro player means the pause came before the intro started, so the intro timer is
		// scheduled again.
		if (introPlayer == null) {
			timer = new Timer();
			timer.schedule(new TimerTask() {
				@Override
				public void run() {
					runIntro();
				}
			}, 2000, 3000);
		}
	}

	@Override
	protected void onDestroy() {
		try {
			Log.e("sound status", "2");
			// Removing the pending round change keeps nextLetterTask from running after
			// destruction; both players are released and set to null.
			handler.removeCallbacks(nextLetterTask);
			if (introPlayer != null) {
				introPlayer.release();
				introPlayer = null;
			}
			if (loopPlayer != null) {
				loopPlayer.release();
				loopPlayer = null;
			}
			super.onDestroy();

		} catch (Exception e) {

		}

	}

	final void runIntro() {
		runOnUiThread(introTask);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		MenuInflater inflater = getMenuInflater();
		inflater.inflate(2131623969, menu);

		// Returning false keeps the inflated menu from being shown.
		return false;
	}

	/**
	 * Palette taps store the chosen color; reset only restores each letter's background, leaving
	 * the round's hit counts and correct flags unchanged.
	 */
	@Override
	public void onClick(View v) {
		if (v.getId() == blackButton.getId()) {
			selectedColor = Color.BLACK;
		}
		if (v.getId() == blueButton.getId()) {
			selectedColor = Color.BLUE;
		}
		if (v.getId() == greenButton.getId()) {
			selectedColor = Color.GREEN;
		}
		if (v.getId() == yellowButton.getId()) {
			selectedColor = Color.YELLOW;
		}
		if (v.getId() == grayButton.getId()) {
			selectedColor = Color.DKGRAY;
		}

		if (v.getId() == redButton.getId()) {
			selectedColor = Color.RED;
		}

		if (v.getId() == resetButton.getId()) {

			choiceOne.setBackgroundResource(resetBackground);
			choiceTwo.setBackgroundResource(resetBackground);
			choiceThree.setBackgroundResource(resetBackground);

		}

	}

	Vibrator vibrator;
}
