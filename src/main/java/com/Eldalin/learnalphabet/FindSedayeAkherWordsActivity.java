/*
 * A three-choice picture quiz screen. After 1.5 seconds a timer starts a sound sequence on the UI
 * thread: an opening clip, then the word clip chosen for the selected letter, then a closing clip.
 * The three image buttons stay unclickable until that sequence ends. The letter taken from
 * AlphabetList decides the pictures on the buttons, which button id counts as correct, and which
 * word clip plays. A correct click plays a random clip through the SoundPool, spins and fades the
 * button, then opens FindShekleSeda; a wrong click plays a clip from a second list and vibrates.
 * The lifecycle methods pause the MediaPlayer, cancel and reschedule the timer, and release and
 * recreate the SoundPool.
 */
package com.Eldalin.learnalphabet;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningTaskInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorInflater;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;

import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Also acts as the click listener for the three answer buttons. onClick compares the clicked
 * view's id with correctButtonId.
 */
public class FindSedayeAkherWordsActivity extends Activity implements OnClickListener {
	ImageButton center, left, right;
	Vibrator vibrator;
	MediaPlayer mediaPlayer;
	Timer timer;
	/**
	 * onPause sets this after it cancels the timer. onResume reads it, along with whether
	 * mediaPlayer is null and right is clickable, to decide whether the sequence must be scheduled
	 * again.
	 */
	boolean timerStopped = false;
	/**
	 * Raw resource id of the word clip. onCreate sets it from the selected letter, and soundTask
	 * plays it second.
	 */
	int wordSoundResId;
	/**
	 * View id of the button whose picture counts as correct. It keeps its default of 0 when the
	 * selected letter reaches no branch that sets it.
	 */
	int correctButtonId;
	ImageView next, prev;
	SoundPool soundPool;

	/**
	 * Runs on the UI thread through playWordSound and plays a three-clip playlist on one
	 * MediaPlayer. Each completion advances soundIndex, resets the player and loads the next raw
	 * resource through a file descriptor; after the last clip the choices are enabled and the
	 * player is released. The array is built inside run() so it picks up the wordSoundResId that
	 * onCreate set.
	 */
	private Runnable soundTask = new Runnable() {
		public void run() {
			final int[] soundResIds = { R.raw.blast_c1, wordSoundResId,
					R.raw.congratulation1 };
			mediaPlayer = MediaPlayer.create(getApplicationContext(),
					soundResIds[0]);
			mediaPlayer.start();
			Log.e("baade create", "baade create");
			mediaPlayer
					.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
						@Override
						public void onCompletion(MediaPlayer mp) {
							// soundIndex is 0 during the first clip, so the first completion makes
							// it 1 and loads the word clip. After the third completion it is 3,
							// equal to the array length, and the else branch ends the sequence.
							soundIndex++;
							// reset() returns the player to the idle state, which setDataSource
							// needs before a new source can be given.
							mp.reset();
							Log.e("baade create", "baade create" + soundIndex
									+ "  " + soundResIds.length);
							if (soundIndex < soundResIds.length) {
								try {
									AssetFileDescriptor soundFile = getResources()
											.openRawResourceFd(
													soundResIds[soundIndex]);
									if (soundFile != null) {
										mp.setDataSource(
												soundFile.getFileDescriptor(),
												soundFile.getStartOffset(),
												soundFile.getLength());
										// The descriptor is closed once setDataSource has taken
										// it. prepare() blocks until the player is ready, so
										// start() can follow at once.
										soundFile.close();
										mp.prepare();
										mp.start();
									}
								} catch (Exception e) {
									// A clip that fails to load is only printed. No further
									// completion then fires, so the sequence stops there and the
									// buttons stay unclickable.
									e.printStackTrace();
								}
							} else {
								// This is the only place the choices become clickable: after all
								// three clips have played.
								right.setClickable(true);
								center.setClickable(true);
								left.setClickable(true);
								soundIndex = 0;
								mp.release();
								// Setting the field to null lets onResume tell that no sequence is
								// playing or paused.
								mediaPlayer = null;
							}
						}
					});
			// The timer is cancelled during its first run, so the 3000 ms period never fires again
			// and the sequence plays once per schedule.
			timer.cancel();
		}
	};

	/**
	 * Replaced in onCreate by AlphabetList.selectedLetter.
	 */
	String letter = "ت";
	/**
	 * Only slots 1 and 2 are used. They hold the sample ids that SoundPool.load returns for the
	 * correct and wrong clips, which the load listeners then pass to play().
	 */
	int[] streamIds = new int[10];
	Random random = new Random();
	/**
	 * onClick picks one entry with random.nextInt(length), so any of the ten clips can follow a
	 * right answer.
	 */
	int[] correctSoundResIds = { R.raw.correct_c1, R.raw.correct_c2,
			R.raw.praise_c3, R.raw.wonderfull_c4, R.raw.bravo_c5,
			R.raw.bravo_c6, R.raw.hurrey_c7, R.raw.applause_c8,
			R.raw.perfect_c9, R.raw.yes_c10 };
	/**
	 * Picked in the same way after a wrong answer, with each of the ten entries equally likely.
	 */
	int[] wrongSoundResIds = { R.raw.wrong_w1, R.raw.broken_w10,
			R.raw.false_w10, R.raw.nogood_w11, R.raw.nopeak_w12,
			R.raw.no_w13, R.raw.fail_w14, R.raw.mistake_w15, R.raw.try_w16,
			R.raw.wrong_w17 };
	/**
	 * Index into soundTask's playlist; it goes back to 0 when the sequence ends.
	 */
	int soundIndex = 0;
	/**
	 * Time of the last SoundPool play. The load listeners skip playing if less than 2000 ms has
	 * passed: a clip that played at time t blocks a load finishing at t+1500.
	 */
	long lastPlayTime = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		try {

			super.onCreate(savedInstanceState);
			setContentView(R.layout.activity_find_seday_akher_words);
			vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
			timer = new Timer();
			// A TimerTask runs on the Timer's own thread, which is why playWordSound posts
			// soundTask to the UI thread.
			timer.schedule(new TimerTask() {
				@Override
				public void run() {
					playWordSound();
				}
			}, 1500, 3000);
			((ImageView) findViewById(R.id.home)).setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent i = new Intent(getApplicationContext(),
							MainActivity.class);
					// With FLAG_ACTIVITY_CLEAR_TOP, a MainActivity already in the task is brought
					// forward and the activities above it, this one included, are finished.
					i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(i);
				}
			});
			// Allows up to 10 simultaneous streams on the music stream; the last argument is the
			// sample-rate quality, where 0 is the default.
			soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
			right = (ImageButton) findViewById(R.id.sedayeAkherRight);
			left = (ImageButton) findViewById(R.id.sedayeAkherLeft);
			center = (ImageButton) findViewById(R.id.FindSedayeAvalCenter);
			right.setOnClickListener(this);
			center.setOnClickListener(this);
			left.setOnClickListener(this);
			// setOnClickListener makes a view clickable, so these calls must come after it. The
			// choices then stay locked until soundTask ends.
			right.setClickable(false);
			center.setClickable(false);
			left.setClickable(false);
			letter = AlphabetList.selectedLetter;

			// Show the word pictures for the selected letter and remember
			// which button is the right answer.
			if (letter.equalsIgnoreCase("اَ")) {
				// This branch sets only the word clip. The buttons keep the images the layout
				// gives them, and correctButtonId stays 0.
				wordSoundResId = R.raw.am_a_a;
			} else if (letter.equalsIgnoreCase("اِ")) {
				center.setImageResource(R.drawable.v);
				left.setImageResource(R.drawable.ba);
				right.setImageResource(R.drawable.fi);

				// The stored value is the view id, compared in onClick with the id of the clicked
				// view.
				correctButtonId = center.getId();
				wordSoundResId = R.raw.gold_a_c1;
			} else if (letter.equalsIgnoreCase("آ")) {
				center.setImageResource(R.drawable.fa);
				left.setImageResource(R.drawable.khya);
				right.setImageResource(R.drawable.bunch);

				correctButtonId = right.getId();
				wordSoundResId = R.raw.honey_a_c2;
			} else if (letter.equalsIgnoreCase("او")) {
				center.setImageResource(R.drawable.second);
				left.setImageResource(R.drawable.paw);
				right.setImageResource(R.drawable.grapes);

				correctButtonId = left.getId();
				wordSoundResId = R.raw.grapes_a_c18;
			} else if (letter.equalsIgnoreCase("ای")) {
				center.setImageResource(R.drawable.third);
				left.setImageResource(R.drawable.sill);
				right.setImageResource(R.drawable.first);

				correctButtonId = right.getId();
				wordSoundResId = R.raw.third_a_c19;
			} else if (letter.equalsIgnoreCase("ب")) {
				center.setImageResource(R.drawable.fal);
				left.setImageResource(R.drawable.psa);
				right.setImageResource(R.drawable.lh);

				correctButtonId = center.getId();
				wordSoundResId = R.raw.ax_c1;
			} else if (letter.equalsIgnoreCase("پ")) {
				center.setImageResource(R.drawable.th);
				left.setImageResource(R.drawable.pe_choice);
				right.setImageResource(R.drawable.uf);

				correctButtonId = left.getId();
				wordSoundResId = R.raw.ox_c15;
			} else if (letter.equalsIgnoreCase("ت")) {
				center.setImageResource(R.drawable.fi);
				left.setImageResource(R.drawable.o_a);

				right.setImageResource(R.drawable.fmt);
				correctButtonId = center.getId();
				wordSoundResId = R.raw.ox_unicode_c11;
			} else if (letter.equalsIgnoreCase("ث")) {

				center.setImageResource(R.drawable.ey);
				// Here the left button is hidden rather than given a picture, so only two choices
				// show. INVISIBLE keeps its space in the layout.
				left.setVisibility(View.INVISIBLE);

				right.setImageResource(R.drawable.nf);
				correctButtonId = right.getId();
				wordSoundResId = R.raw.ox_false_c10;
			} else if (letter.equalsIgnoreCase("ج")) {
				center.setImageResource(R.drawable.pot);
				left.setImageResource(R.drawable.an);
				right.setImageResource(R.drawable.gs);
				correctButtonId = left.getId();
				wordSoundResId = R.raw.ox_jg_c6;
			} else if (letter.equalsIgnoreCase("چ")) {
				center.setImageResource(R.drawable.sp);
				left.setImageResource(R.drawable.uj);
				right.setImageResource(R.drawable.dv);
				correctButtonId = right.getId();
				wordSoundResId = R.raw.ox_ch_c4;
			} else if (letter.equalsIgnoreCase("ح")) {
				center.setImageResource(R.drawable.o_a);
				left.setImageResource(R.drawable.j_m);
				right.setImageResource(R.drawable.u7);
				correctButtonId = center.getId();
				wordSoundResId = R.raw.ox_hk_c9;
			} else if (letter.equalsIgnoreCase("خ")) {
				center.setImageResource(R.drawable.wa);
				left.setImageResource(R.drawable.ax);
				right.setImageResource(R.drawable.ag);
				correctButtonId = right.getId();
				wordSoundResId = R.raw.ox_khe_c10;
			} else if (letter.equalsIgnoreCase("د")) {
				center.setImageResource(R.drawable.ea);
				left.setImageResource(R.drawable.ax);
				right.setImageResource(R.drawable.e7);
				correctButtonId = left.getId();
				wordSoundResId = R.raw.ox_da_c1;
			} else if (letter.equalsIgnoreCase("ذ")) {
				center.setImageResource(R.drawable.t_h);
				left.setImageResource(R.drawable.i_sh);
				right.setImageResource(R.drawable.dhal);
				correctButtonId = left.getId();
				wordSoundResId = R.raw.ox_btl_c5;
			} else if (letter.equalsIgnoreCase("ر")) {
				center.setImageResource(R.drawable.dol);
				left.setImageResource(R.drawable.sa);
				right.setImageResource(R.drawable.gut);
				correctButtonId = left.getId();
				wordSoundResId = R.raw.ox_gy_c7;
			} else if (letter.equalsIgnoreCase("ز")) {
				center.setImageResource(R.drawable.ods);
				left.setImageResource(R.drawable.as_a);
				right.setImageResource(R.drawable.sqa);
				correctButtonId = right.getId();
				wordSoundResId = R.raw.ox_btl_c5;
			} else if (letter.equalsIgnoreCase("ژ")) {
				center.setImageResource(R.drawable.gk);
				left.setImageResource(R.drawable.suf);
				right.setImageResource(R.drawable.pelong);
				correctButtonId = right.getId();
				wordSoundResId = R.raw.ox_btl_c9;
			} else if (letter.equalsIgnoreCase("س")) {
				center.setImageResource(R.drawable.ba);
				left.setImageResource(R.drawable.wa);
				right.setImageResource(R.drawable.khya);
				correctButtonId = left.getId();
				wordSoundResId = R.raw.ox_false_c10;
			} else if (letter.equalsIgnoreCase("ش")) {
				center.setImageResource(R.drawable.lg);
				left.setImageResource(R.drawable.jhm);
				right.setImageResource(R.drawable.ax_d);
				correctButtonId = right.getId();
				wordSoundResId = R.raw.ox_sal_c11;
			} else if (letter.equalsIgnoreCase("ص")) {
				center.setImageResource(R.drawable.use);
				left.setImageResource(R.drawable.bunch);
				right.setImageResource(R.drawable.pl_t);
				correctButtonId = right.getId();
				wordSoundResId = R.raw.ox_false_c10;
			} else if (letter.equalsIgnoreCase("ض")) {
				center.setImageResource(R.drawable.u7);
				left.setImageResource(R.drawable.kf);
				right.setImageResource(R.drawable.yd);
				correctButtonId = center.getId();
				wordSoundResId = R.raw.ox_btl_c5;
			} else if (letter.equalsIgnoreCase("ط")) {
				center.setImageResource(R.drawable.t_a);
				left.setImageResource(R.drawable.spKhol);
				right.setImageResource(R.drawable.ft_p);
				correctButtonId = right.getId();
				wordSoundResId = R.raw.ox_unicode_c11;
			} else if (letter.equalsIgnoreCase("ظ")) {
				center.setImageResource(R.drawable.zh);
				left.setImageResource(R.drawable.maghz);
				right.setImageResource(R.drawable.ql);
				correctButtonId = center.getId();
				wordSoundResId = R.raw.ox_btl_c5;
			} else if (letter.equalsIgnoreCase("ع")) {
				center.setImageResource(R.drawable.to);
				left.setImageResource(R.drawable.grp);
				right.setImageResource(R.drawable.gs);
				correctButtonId = left.getId();
				wordSoundResId = R.raw.ox_alf_c1;
			} else if (letter.equalsIgnoreCase("غ")) {
				center.setImageResource(R.drawable.bz);
				left.setImageResource(R.drawable.gut);
				right.setImageResource(R.drawable.tut);
				correctButtonId = left.getId();
				wordSoundResId = R.raw.ox_ghyn_c9;
			} else if (letter.equalsIgnoreCase("ف")) {
				center.setImageResource(R.drawable.fl);
				left.setImageResource(R.drawable.gul);
				right.setImageResource(R.drawable.jk);
				correctButtonId = center.getId();
				wordSoundResId = R.raw.ox_fe_c10;
			} else if (letter.equalsIgnoreCase("ق")) {
				center.setImageResource(R.drawable.bz);
				left.setImageResource(R.drawable.qaf_choice);
				right.setImageResource(R.drawable.dd);
				correctButtonId = right.getId();
				wordSoundResId = R.raw.ox_ghyn_c9;
			} else if (letter.equalsIgnoreCase("ک")) {
				center.setImageResource(R.drawable.psa);
				left.setImageResource(R.drawable.krq);
				right.setImageResource(R.drawable.korsi);
				correctButtonId = left.getId();
				wordSoundResId = R.raw.ox_ky_c19;
			} else if (letter.equalsIgnoreCase("گ")) {
				center.setImageResource(R.drawable.gl);
				left.setImageResource(R.drawable.dol);
				right.setImageResource(R.drawable.ods);
				correctButtonId = center.getId();
				wordSoundResId = R.raw.ox_gwl_c3;
			} else if (letter.equalsIgnoreCase("ل")) {
				center.setImageResource(R.drawable.lamp);
				left.setImageResource(R.drawable.kulch);
				right.setImageResource(R.drawable.juz);
				correctButtonId = left.getId();
				wordSoundResId = R.raw.ox_lamp_c12;
			} else if (letter.equalsIgnoreCase("م")) {
				center.setImageResource(R.drawable.gut);
				left.setImageResource(R.drawable.nn);
				right.setImageResource(R.drawable.axr);
				correctButtonId = right.getId();
				wordSoundResId = R.raw.ox_mi_c13;
			} else if (letter.equalsIgnoreCase("ن")) {
				center.setImageResource(R.drawable.kep);
				left.setImageResource(R.drawable.ketabsh);
				right.setImageResource(R.drawable.kuh);
				correctButtonId = left.getId();
				wordSoundResId = R.raw.ox_net_c14;
			} else if (letter.equalsIgnoreCase("و")) {
				center.setImageResource(R.drawable.ox_word_c16);
				left.setImageResource(R.drawable.voter);
				right.setImageResource(R.drawable.pl_t);
				correctButtonId = center.getId();
				wordSoundResId = R.raw.ox_word_c16;
			} else if (letter.equalsIgnoreCase("ه")) {
				center.setImageResource(R.drawable.hen);
				left.setImageResource(R.drawable.eatl);
				right.setImageResource(R.drawable.dragon);
				correctButtonId = center.getId();
				wordSoundResId = R.raw.ox_heart_c8;
			} else if (letter.equalsIgnoreCase("ی")) {
				center.setImageResource(R.drawable.ox_yt_c19);
				left.setImageResource(R.drawable.jv);

				right.setImageResource(R.drawable.sp);
				correctButtonId = right.getId();
				wordSoundResId = R.raw.ox_yt_c19;
			}
			// prev and next leave this screen in opposite directions, each with its own transition
			// pair.
			prev = (ImageView) findViewById(R.id.prev);
			next = (ImageView) findViewById(R.id.next);
			prev.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					// Cancelling first keeps a run still pending from posting soundTask after the
					// move.
					timer.cancel();
					Intent intent;
					intent = new Intent(FindSedayeAkherWordsActivity.this,
							FindShekleSeda.class);
					startActivity(intent);
					overridePendingTransition(R.anim.dfmtde_in, R.anim.dfmtde_out);
					finish();
				}
			});
			next.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					// Same cancel-then-move order as prev, but toward FindSedayeAvalWords.
					timer.cancel();
					Intent i = new Intent(FindSedayeAkherWordsActivity.this,
							FindSedayeAvalWords.class);
					startActivity(i);
					overridePendingTransition(R.anim.sdfmt_in, R.anim.sdfmt_out);
					finish();
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	protected void onStop() {
		try {
			super.onStop();
			// Only pauses here. The player is released at the end of its sequence or in onDestroy.
			if (mediaPlayer != null) {
				if (mediaPlayer.isPlaying()) {
					mediaPlayer.pause();
				}
			}
			// Drops the drawables and backgrounds of the children of rl, and of rl itself, so
			// their bitmaps are not held once the screen is finishing.
			if (!isFinishing())
				return;
			RelativeLayout ll = (RelativeLayout) findViewById(R.id.rl);
			ll.setBackgroundResource(0);
			// An ImageButton is also an ImageView, so it passes both the first and third checks. A
			// plain Button passes only the second.
			for (int i = 0; i < ll.getChildCount(); i++) {
				if (ll.getChildAt(i) instanceof ImageView) {
					ImageView imagev = (ImageView) ll.getChildAt(i);
					Log.e(this.getClass().getSimpleName(), "clear ImageView");
					imagev.setImageDrawable(null);
					imagev.setBackgroundResource(0);
				}
				if (ll.getChildAt(i) instanceof Button) {
					Button button = (Button) ll.getChildAt(i);
					Log.e(this.getClass().getSimpleName(), "clear Button");
					button.setBackgroundResource(0);
				}
				if (ll.getChildAt(i) instanceof ImageButton) {
					ImageButton button = (ImageButton) ll.getChildAt(i);
					Log.e(this.getClass().getSimpleName(), "clear ImageButton");
					button.setBackgroundResource(0);
					button.setImageDrawable(null);
				}
			}
		} catch (Exception e) {
		}

	}

	@Override
	public void onBackPressed() {
		// finish() is called before super.onBackPressed(), whose default behaviour also finishes
		// the activity.
		timer.cancel();
		finish();
		super.onBackPressed();

	}

	@Override
	protected void onPause() {
		try {
			super.onPause();
			// The timer is cancelled while hidden and scheduled again in onResume if the sequence
			// has not started.
			timer.cancel();
			// Tells onResume that the timer needs replacing.
			timerStopped = true;
			if (mediaPlayer != null) {
				if (mediaPlayer.isPlaying()) {
					mediaPlayer.pause();

				}
			}
			// When finishing, the pool is released here. The task check below may release it
			// again.
			if (this.isFinishing()) {
				if (soundPool != null)
					soundPool.release();
			}

			// getRunningTasks(1) returns at most the top task. Both branches release the pool
			// whatever package is on top, and the field is then set to null.
			Context context = getApplicationContext();
			ActivityManager am = (ActivityManager) context
					.getSystemService(Activity.ACTIVITY_SERVICE);
			List<RunningTaskInfo> taskInfo = am.getRunningTasks(1);
			if (!taskInfo.isEmpty()) {
				ComponentName topActivity = taskInfo.get(0).topActivity;
				if (!topActivity.getPackageName().equals(
						context.getPackageName())) {
					if (soundPool != null)
						soundPool.release();
				} else {
					if (soundPool != null) {
						soundPool.release();
					}
				}
				// A null pool is what makes onResume build a new one; this happens only when the
				// task list is not empty.
				soundPool = null;
			}
		} catch (Exception e) {
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Rebuilt with the same settings as in onCreate, because onPause may have released and
		// nulled it.
		if (soundPool == null)
			soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
		// A sequence paused before it completed is resumed, so its completion enables the choices.
		if (mediaPlayer != null && !mediaPlayer.isPlaying())
			mediaPlayer.start();
		// Reschedules only when onPause cancelled the timer, no player exists, and the buttons are
		// still locked. That means the sequence neither finished, which would make right
		// clickable, nor is paused mid-way, which would leave mediaPlayer set.
		if (timerStopped && mediaPlayer == null && !right.isClickable()) {
			timerStopped = false;
			// A cancelled Timer cannot schedule again, so a new one replaces it, with the same
			// 1500 ms delay.
			timer = new Timer();
			timer.schedule(new TimerTask() {
				@Override
				public void run() {
					playWordSound();
				}
			}, 1500, 3000);
		}
	}

	@Override
	protected void onDestroy() {
		try {
			Log.e("sound status", "2");
			if (mediaPlayer != null) {
				// Releases a player still held from a sequence that never reached its last clip.
				mediaPlayer.release();
				mediaPlayer = null;

			}
			super.onDestroy();
		} catch (Exception e) {
		}

	}

	/**
	 * Called from the timer thread. runOnUiThread posts soundTask so the MediaPlayer and button
	 * calls run on the UI thread.
	 */
	final void playWordSound() {

		this.runOnUiThread(soundTask);

	}

	/**
	 * Plays two animators loaded from resources at the same time on target. Calling setTarget on
	 * the outer set passes target down to its child animations.
	 */
	public void FadeAway(View target) {
		AnimatorSet disappearSet = (AnimatorSet) AnimatorInflater.loadAnimator(this,
				R.animator.disappear);
		Animator fadeOut = AnimatorInflater.loadAnimator(this,
				R.animator.arrow_disappear);

		AnimatorSet fadeAwaySet = new AnimatorSet();
		fadeAwaySet.play(disappearSet).with(fadeOut);
		fadeAwaySet.setTarget(target);
		fadeAwaySet.start();

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; returning false keeps it from being shown.
		getMenuInflater().inflate(R.menu.find_sedayeakher_words, menu);
		// Returning false means the inflated menu is never displayed.
		return false;
	}

	@Override
	public void onClick(final View view) {

		// prev and next are disabled so the arrows cannot be used while the 2500 ms move to
		// FindShekleSeda is pending.
		if (view.getId() == correctButtonId) {
			prev.setEnabled(false);
			next.setEnabled(false);

			// load() is asynchronous. The returned sample id is kept in slot 1 and played only
			// once the pool reports the load complete.
			streamIds[1] = soundPool.load(getApplicationContext(),
					correctSoundResIds[random
							.nextInt(correctSoundResIds.length)], 1);
			// The listener belongs to the pool, so each click replaces the one set by an earlier
			// click. The delayed move is posted even when the 2000 ms check skips the clip.
			soundPool
					.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
						@Override
						public void onLoadComplete(SoundPool soundPool,
								int sampleId, int status) {
							if (System.currentTimeMillis() >= lastPlayTime + 2000) {
								lastPlayTime = System.currentTimeMillis();

								soundPool.play(streamIds[1], 100, 100, 1, 0,
										1.0f);
							}
							new Handler().postDelayed(new Runnable() {

								@Override
								public void run() {
									// Stops a second start of FindShekleSeda if the screen was
									// already left during the 2500 ms wait, for example by back or
									// an arrow.
									if (isFinishing())
										return;
									Intent intent;
									intent = new Intent(
											FindSedayeAkherWordsActivity.this,
											FindShekleSeda.class);
									startActivity(intent);
									overridePendingTransition(R.anim.dfmtde_in,
											R.anim.dfmtde_out);
									finish();

								}
							}, 2500);

						}
					});
			// Disabling the clicked button keeps a second correct click from loading another clip
			// and posting a second move.
			view.setEnabled(false);
			// Spins the button one full turn around the X axis over 1000 ms. When that ends, the
			// listener hands the view to FadeAway.
			ObjectAnimator oa = ObjectAnimator.ofFloat(view,
					"rotationX", new float[] { 0.0f, 360.0f });
			oa.setDuration(1000);
			oa.start();
			oa.addListener(new Animator.AnimatorListener() {
				@Override
				public void onAnimationEnd(Animator arg0) {
					Log.e("xcx", "xccx");
					FadeAway(view);

				}

				@Override
				public void onAnimationCancel(Animator arg0) {
				}

				@Override
				public void onAnimationStart(Animator animation) {
				}

				@Override
				public void onAnimationRepeat(Animator arg0) {
				}
			});

		} else {
			// Same load-then-play pattern as the correct branch, using slot 2. The choices stay
			// enabled, so the child can try again.
			streamIds[2] = soundPool.load(getApplicationContext(),
					wrongSoundResIds[random.nextInt(wrongSoundResIds.length)],
					1);
			soundPool
					.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
						@Override
						public void onLoadComplete(SoundPool soundPool,
								int sampleId, int status) {
							if (System.currentTimeMillis() >= lastPlayTime + 2000) {
								lastPlayTime = System.currentTimeMillis();

								soundPool.play(streamIds[2], 100, 100, 1, 0,
										1.0f);
							}

						}
					});

			// Vibrates for 200 ms on every wrong click, even when the 2000 ms check keeps the clip
			// silent.
			vibrator.vibrate(200);

		}
	}
}
