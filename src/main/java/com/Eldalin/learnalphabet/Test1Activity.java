/*
 * Runs a letter quiz screen: an intro chain of audio clips plays while the ball is disabled, then
 * the user drags the ball and releases it, and the direction from the ball's first position to the
 * release point picks one of three image buttons as the target. The letter read from
 * AlphabetList.selectedLetter in onCreate sets the three button images, which button is correct
 * and the letter's own intro clip. When the ball's flight ends, handleBallDrop compares the target
 * with correctButtonId: a hit fades the button, plays a random success sound and opens a words
 * activity, while a miss plays a fail sound, vibrates and sends the ball back. The touch listener,
 * handleBallDrop and the lifecycle methods share targetIndex, the three active flags, startPoint,
 * soundPool and mediaPlayer. The lifecycle methods cancel the intro timer and release or rebuild
 * the players.
 */
package com.Eldalin.learnalphabet;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Point;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.util.Log;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorInflater;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.view.ViewHelper;
import com.nineoldandroids.view.ViewPropertyAnimator;

import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Keeps all quiz state in package-private fields. The timer task only posts work to the UI thread,
 * and the listeners registered in onCreate and handleBallDrop read and write the remaining state
 * from there.
 */
public class Test1Activity extends Activity {
	
	/**
	 * Schedules the intro. onRestart replaces it with a new Timer because a cancelled Timer cannot
	 * take new tasks.
	 */
	Timer timer;
	ImageButton leftButton;
	ImageButton rightButton;
	ImageButton centerButton;
	ImageView ball;
	Vibrator vibrator;
	/**
	 * True until the first accepted touch on the ball. Only that touch records startPoint, so
	 * every miss returns the ball to its layout position, not to where a later drag began.
	 */
	boolean firstTouch = true;
	/**
	 * Counts throws. The first throw relies only on the animator listener to call handleBallDrop,
	 * while later throws also post a delayed call.
	 */
	int dropCount = 0;
	
	RelativeLayout container;
	Animation animation = null;
	/**
	 * Target of the last throw: 1 for leftButton, 2 for centerButton, 3 for rightButton. It stays
	 * -1 until the first throw.
	 */
	int targetIndex = -1;
	/**
	 * The ball's top-left position at the first touch. It is the origin of the throw angle and the
	 * point the ball returns to after a miss.
	 */
	Point startPoint = new Point();
	/**
	 * View id of the button that counts as correct, set per letter in onCreate. It stays 0 when
	 * the letter matches no branch there.
	 */
	int correctButtonId;
	/**
	 * Set when a down event lands on the enabled ball. Move and up events only act while it is
	 * true.
	 */
	boolean dragging = false;
	/**
	 * Extra margin in pixels, 15 dp, added around the ball in hit tests and used to offset the
	 * throw destinations.
	 */
	int touchSlop;
	Set<Integer> seenIds = new HashSet<Integer>();
	int soundLimit = 10;
	int lastIndex = -1;
	/**
	 * Picks the success and fail sounds.
	 */
	Random random = new Random();

	/**
	 * Raw resource id of the letter-specific clip, played second in the intro.
	 */
	int extraSoundId;
	SoundPool soundPool;
	/**
	 * Set in onPause when the pool is released, so that onResume knows to build a new one.
	 */
	boolean soundPoolReleased = false;
	// letter intro
	MediaPlayer mediaPlayer;
	/**
	 * The four intro clips in play order. introRunnable rebuilds this array each time it runs, so
	 * it uses the extraSoundId current at that moment.
	 */
	int[] introSoundIds;
	ImageView wordsButton , pictureButton;
	
	/**
	 * onCreate overwrites this with AlphabetList.selectedLetter. The click handlers and
	 * handleBallDrop read it when they run.
	 */
	String letter = "ز";
	/**
	 * Each flag is set when the ball is thrown at that button and cleared once a miss is handled,
	 * so a second handleBallDrop call for the same miss does nothing.
	 */
	boolean leftActive = false;
	boolean topActive = false;
	boolean rightActive = false;

	/**
	 * Holds sample ids returned by SoundPool.load: index 1 for the success sound and index 2 for
	 * the fail sound. This class uses no other slot.
	 */
	int[] streamIds = new int[10];

	/**
	 * Raw resource ids of the success sounds. Each correct drop picks one at random.
	 */
	int successSoundIds[] = {2131034119, 2131034236, 2131034167,
            2131034302, 2131034115, 2131034116, 2131034267, 2131034120,
            2131034208, 2131034248};
	/**
	 * Raw resource ids of the fail sounds. Each handled miss picks one at random.
	 */
	int failSoundIds[] = {2131034139, 2131034165, 2131034170,
            2131034171, 2131034172, 2131034177, 2131034202,
            2131034213, 2131034265, 2131034344};
	/**
	 * Position in introSoundIds of the clip now playing. The completion listener advances it, and
	 * it goes back to 0 when the chain ends or is scheduled again.
	 */
	int soundIndex = 0;
	/**
	 * Time of the last SoundPool playback. A new success or fail sound plays only when at least
	 * 2000 ms have passed since then.
	 */
	protected long lastPlayTime = 0;
	
	/**
	 * Picture screen chosen for the letter on platforms before Honeycomb. It keeps its previous
	 * value when no letter branch matches.
	 */
	Class<?> nextActivityClass;

    /**
     * Builds the screen in this order: views, the intro timer, the click handlers, the per-letter
     * button setup, the end-of-animation listener and the touch listener. Everything runs inside
     * one try block, so an exception part way through is printed and the remaining steps are
     * skipped.
     */
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);
			setContentView(2130903174);

			vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
			touchSlop = dpToPx(15);
			container = (RelativeLayout) findViewById(R.id.container);
			leftButton = (ImageButton) findViewById(R.id.buttonImageStub_right);

			rightButton = (ImageButton) findViewById(R.id.buttonImageStub_right2);
			centerButton = (ImageButton) findViewById(R.id.buttonImageStub_right1);
			ball = (ImageView) findViewById(R.id.imgBall);
			animation = AnimationUtils.loadAnimation(this, 2130903255);

			// Intro sound after the letter will be displayed
			ball.setEnabled(false);
			// The ball stays disabled until the last intro clip ends, so drags are refused until
			// then. The first intro run fires after 2000 ms and repeats every 3000 ms.
			// introRunnable cancels this timer once it has started, so a repeat happens only if
			// that cancel comes later than the next period.
			timer = new Timer();
			timer.schedule(new TimerTask() {

						@Override
						public void run() {
                            startIntroSound();
						}
					}, 2000, 3000);

			// Pool of up to 10 simultaneous streams on the music stream. onPause may release it,
			// and onResume then creates a replacement.
			soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
			wordsButton = (ImageView) findViewById(R.id.punchetwordstest);
			pictureButton = (ImageView) findViewById(R.id.picturellustrationtest);
			// Skips the quiz. It stops the intro timer, opens FindSedayeAkherWordsActivity for one
			// letter value and FindSedayeAvalWords for every other value, then finishes this
			// screen. A correct drop uses the same routing.
			wordsButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					timer.cancel();
					if (letter.equalsIgnoreCase("او")) {
						Intent myactivity = new Intent(Test1Activity.this,
								FindSedayeAkherWordsActivity.class);
						startActivity(myactivity);
						overridePendingTransition(2130903235,
								2130903237);
						finish();

					} else {
						Log.w("dfbdfvbfd ", AlphabetList.selectedLetter);
						Intent myactivity = new Intent(Test1Activity.this,
								FindSedayeAvalWords.class);
						startActivity(myactivity);
						overridePendingTransition(2130903235,
								2130903237);
						finish();
					}

				}
			});

			// Opens the letter's picture screen. The target class depends on the platform version,
			// and on both paths the timer is cancelled and this activity finishes.
			pictureButton
					.setOnClickListener(new ImageView.OnClickListener() {

						@Override
						public void onClick(View v) {

                            // Before Honeycomb each letter has its own picture activity, chosen by
                            // the chain below. From Honeycomb on, the letters are grouped into
                            // three LearnAlphabet screens.
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {

                                // Do something for gingerbread and older in here

                                if (letter.equalsIgnoreCase("اَ")) {

                                    nextActivityClass = Showpicturea2.class;

                                } else if (letter.equalsIgnoreCase("اِ")) {

                                    nextActivityClass = Showpicturee2.class;
                                    Log.e("Test1 .33333",
                                            nextActivityClass.toString());

                                } else if (letter.equalsIgnoreCase("اُ")) {

                                    nextActivityClass = Showpictureo2.class;

                                } else if (letter.equalsIgnoreCase("آ")) {

                                    nextActivityClass = ShowPicture2.class;

                                } else if (letter.equalsIgnoreCase("او")) {

                                    nextActivityClass = Showpictureoo2.class;

                                } else if (letter.equalsIgnoreCase("ای")) {

                                    nextActivityClass = Showpictureee2.class;

                                } else if (letter.equalsIgnoreCase("ب")) {

                                    nextActivityClass = Showpicture_be_2.class;


                                } else if (letter.equalsIgnoreCase("پ")) {

                                    nextActivityClass = Show_picture_pe_2.class;


                                } else if (letter.equalsIgnoreCase("ت")) {

                                    nextActivityClass = ShowPictureTe2Activity.class;


                                } else if (letter.equalsIgnoreCase("ث")) {

                                    nextActivityClass = ShowPictureSe3noghte2Activity.class;

                                } else if (letter.equalsIgnoreCase("ج")) {

                                    nextActivityClass = ShowPictureJim2Activity.class;

                                } else if (letter.equalsIgnoreCase("چ")) {

                                    nextActivityClass = ShowPictureChe2Activity.class;

                                } else if (letter.equalsIgnoreCase("ح")) {

                                    nextActivityClass = ShowPictureHejimi2Activity.class;

                                } else if (letter.equalsIgnoreCase("خ")) {

                                    nextActivityClass = ShowPictureKhe2Activity.class;

                                } else if (letter.equalsIgnoreCase("د")) {

                                    nextActivityClass = ShowPictureDaal2Activity.class;

                                } else if (letter.equalsIgnoreCase("ذ")) {

                                    nextActivityClass = ShowPictureZaal2Activity.class;

                                } else if (letter.equalsIgnoreCase("ر")) {
                                    nextActivityClass = ShowPictureRe2Activity.class;
                                } else if (letter.equalsIgnoreCase("ز")) {
                                    nextActivityClass = ShowPictureZe2Activity.class;
                                    Log.e("Test1 22222",
                                            nextActivityClass.toString());

                                } else if (letter.equalsIgnoreCase("ژ")) {
                                    nextActivityClass = ShowPictureZhe2Activity.class;

                                } else if (letter.equalsIgnoreCase("س")) {

                                    nextActivityClass = ShowPictureSin2Activity.class;

                                } else if (letter.equalsIgnoreCase("ش")) {
                                    nextActivityClass = ShowPictureShin2Activity.class;

                                } else if (letter.equalsIgnoreCase("ص")) {
                                    nextActivityClass = ShowPictureSaad2Activity.class;

                                } else if (letter.equalsIgnoreCase("ض")) {
                                    nextActivityClass = ShowPictureZaad2Activity.class;

                                } else if (letter.equalsIgnoreCase("ط")) {
                                    nextActivityClass = ShowPictureTedastedar2Activity.class;

                                } else if (letter.equalsIgnoreCase("ظ")) {
                                    nextActivityClass = ShowPictureZedastedar2Activity.class;

                                } else if (letter.equalsIgnoreCase("ع")) {
                                    nextActivityClass = ShowPictureEin2Activity.class;

                                }

                                else if (letter.equalsIgnoreCase("غ")) {
                                    nextActivityClass = ShowPictureGhein2Activity.class;

                                } else if (letter.equalsIgnoreCase("ف")) {
                                    nextActivityClass = ShowPictureFe2Activity.class;

                                } else if (letter.equalsIgnoreCase("ق")) {
                                    nextActivityClass = ShowPictureGhaf2Activity.class;

                                } else if (letter.equalsIgnoreCase("ک")) {
                                    nextActivityClass = ShowPictureKaf2Activity.class;

                                } else if (letter.equalsIgnoreCase("گ")) {
                                    nextActivityClass = ShowPictureGaf2Activity.class;

                                } else if (letter.equalsIgnoreCase("ل")) {
                                    nextActivityClass = ShowPictureLam2Activity.class;

                                } else if (letter.equalsIgnoreCase("م")) {
                                    nextActivityClass = ShowPictureMim2Activity.class;

                                } else if (letter.equalsIgnoreCase("ن")) {
                                    nextActivityClass = ShowPictureNun2Activity.class;

                                } else if (letter.equalsIgnoreCase("و")) {
                                    nextActivityClass = ShowPictureVav2Activity.class;

                                } else if (letter.equalsIgnoreCase("ه")) {
                                    nextActivityClass = ShowPictureHe2cheshm2Activity.class;

                                } else if (letter.equalsIgnoreCase("ی")) {
                                    nextActivityClass = ShowPictureYe2Activity.class;

                                }

                                timer.cancel();
                                Log.e("Test1", nextActivityClass.toString());

                                Intent myactivity = new Intent(Test1Activity.this,
                                        nextActivityClass);
                                startActivity(myactivity);
                                // This transition pair differs from the one the words button uses.
                                overridePendingTransition(2130903238,
                                        2130903236);
                                finish();




                            } else {

                                // Do something for honeycomb and newer in here

                                timer.cancel();
                                Intent myactivity;

                                // Two lists of letters choose LearnAlphabet4Activity and
                                // LearnAlphabet. Any other value, including one that matches no
                                // branch in onCreate, falls through to LearnAlphabet2Activity.
                                if (letter.equalsIgnoreCase("اِ")
                                        || letter.equalsIgnoreCase("ای")
                                        || letter.equalsIgnoreCase("ع")
                                        || letter.equalsIgnoreCase("غ")
                                        || letter.equalsIgnoreCase("ه")) {

                                    myactivity = new Intent(
                                            Test1Activity.this,
                                            LearnAlphabet4Activity.class);

                                } else if (letter.equalsIgnoreCase("د")
                                        || letter.equalsIgnoreCase("ذ")
                                        || letter.equalsIgnoreCase("ر")
                                        || letter.equalsIgnoreCase("ز")
                                        || letter.equalsIgnoreCase("ژ")
                                        || letter.equalsIgnoreCase("ط")
                                        || letter.equalsIgnoreCase("ظ")
                                        || letter.equalsIgnoreCase("و")) {

                                    myactivity = new Intent(
                                            Test1Activity.this,
                                            LearnAlphabet.class);

                                } else {
                                    myactivity = new Intent(
                                            Test1Activity.this,
                                            LearnAlphabet2Activity.class);
                                }
                                startActivity(myactivity);
                                overridePendingTransition(2130903238,
                                        2130903236);
                                finish();


                            }
                        }
					});

			// Returns to MainActivity. If a MainActivity is already in the task,
			// FLAG_ACTIVITY_CLEAR_TOP finishes the activities above it, this one included. The
			// handler does not call finish itself.
			ImageView back = (ImageView) findViewById(R.id.reverstest);
			back.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					timer.cancel();

					Intent intent = new Intent(getApplicationContext(),
							MainActivity.class);

					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
				}
			});

			// Each branch below sets the three images, the correct button and the intro clip for
			// one letter. A letter that matches no branch leaves the layout's images,
			// correctButtonId at 0 and extraSoundId at 0.
			letter = AlphabetList.selectedLetter;
			if (letter.equalsIgnoreCase("اَ")) {

				centerButton.setImageResource(2130837779);
				leftButton.setImageResource(2130837978);
				rightButton.setImageResource(2130837678);

				correctButtonId = leftButton.getId();// correctButtonId = left

				extraSoundId = 2131034112;
			} else if (letter.equalsIgnoreCase("اِ")) {

				centerButton.setImageResource(2130838038);
				leftButton.setImageResource(2130837839);
				rightButton.setImageResource(2130837652);

				correctButtonId = centerButton.getId();// correctButtonId = middle

				extraSoundId = 2131034168;
			}

			else if (letter.equalsIgnoreCase("اُ")) {

				centerButton.setImageResource(2130837681);
				leftButton.setImageResource(2130837830);
				rightButton.setImageResource(2130838050);

				correctButtonId = centerButton.getId();// correctButtonId = middle

				extraSoundId = 2131034278;
			}

			else if (letter.equalsIgnoreCase("آ")) {

                centerButton.setImageResource(2130837704);
                leftButton.setImageResource(2130837590);
                rightButton.setImageResource(2130837759);

                correctButtonId = leftButton.getId();// correctButtonId = left

                extraSoundId = 2131034114;

            }
			else if (letter.equalsIgnoreCase("او")) {

				centerButton.setImageResource(2130838009);
				leftButton.setImageResource(2130837839);
				rightButton.setImageResource(2130837961);

				correctButtonId = rightButton.getId();// correctButtonId = right

				extraSoundId = 2131034281;
			}
			else if (letter.equalsIgnoreCase("ای")) {

				centerButton.setImageResource(2130838071);
				leftButton.setImageResource(2130838057);
				rightButton.setImageResource(2130837646);

				correctButtonId = centerButton.getId();// correctButtonId = middle

				extraSoundId = 2131034346;
			}
			else if (letter.equalsIgnoreCase("ب")) {

				centerButton.setImageResource(2130837612);
				leftButton.setImageResource(2130837948);
				rightButton.setImageResource(2130837936);

				correctButtonId = leftButton.getId();// correctButtonId = left

				extraSoundId = 2131034145;
			}
			else if (letter.equalsIgnoreCase("پ")) {

				centerButton.setImageResource(2130837889);
				leftButton.setImageResource(2130837699);
				rightButton.setImageResource(2130838026);

				 correctButtonId = leftButton.getId();// correctButtonId = left

				extraSoundId = 2131034288;
			}
		
			else if (letter.equalsIgnoreCase("ت")) {

				centerButton.setImageResource(2130837859);
				leftButton.setImageResource(2130838016);
				rightButton.setImageResource(2130837681);

				correctButtonId = centerButton.getId();// correctButtonId = middle

				extraSoundId = 2131034327;
			}
			else if (letter.equalsIgnoreCase("ث")) {

				centerButton.setImageResource(2130838051);
				leftButton.setImageResource(2130837678);
				rightButton.setImageResource(2130837908);

				correctButtonId = rightButton.getId();// correctButtonId = right
				extraSoundId = 2131034311;
			}
			else if (letter.equalsIgnoreCase("ج")) {

				centerButton.setImageResource(2130837979);
				leftButton.setImageResource(2130837692);
				rightButton.setImageResource(2130838026);

				correctButtonId = leftButton.getId();// correctButtonId = left
				extraSoundId = 2131034225;
			}
			else if (letter.equalsIgnoreCase("چ")) {

				centerButton.setImageResource(2130838017);
				leftButton.setImageResource(2130837679);
				rightButton.setImageResource(2130838052);

				correctButtonId = rightButton.getId();// correctButtonId = right
				extraSoundId = 2131034152;
			}
			else if (letter.equalsIgnoreCase("ح")) {

				centerButton.setImageResource(2130837599);
				leftButton.setImageResource(2130837702);
				rightButton.setImageResource(2130837606);

				correctButtonId = centerButton.getId();// correctButtonId = middle
				extraSoundId = 2131034217;
			}
			else if (letter.equalsIgnoreCase("خ")) {

				centerButton.setImageResource(2130838026);
				leftButton.setImageResource(2130837910);
				rightButton.setImageResource(2130837838);

				correctButtonId = leftButton.getId();// correctButtonId = left

				extraSoundId = 2131034246;
			}
			else if (letter.equalsIgnoreCase("د")) {

				centerButton.setImageResource(2130838017);
				leftButton.setImageResource(2130837963);
				rightButton.setImageResource(2130837942);

				correctButtonId = leftButton.getId();
				extraSoundId = 2131034162;
			}
			
			else if (letter.equalsIgnoreCase("ذ")) {

				centerButton.setImageResource(2130837748);
				leftButton.setImageResource(2130837651);
				rightButton.setImageResource(2130837754);

				correctButtonId = centerButton.getId();
				extraSoundId = 2131034354;
			}
			else if (letter.equalsIgnoreCase("ر")) {

				centerButton.setImageResource(2130837936);
				leftButton.setImageResource(2130837590);
				rightButton.setImageResource(2130837853);

				correctButtonId = rightButton.getId();
				extraSoundId = 2131034295;
			}
			else if (letter.equalsIgnoreCase("ز")) {

				centerButton.setImageResource(2130837681);
				leftButton.setImageResource(2130838009);
				rightButton.setImageResource(2130837671);

				correctButtonId = centerButton.getId();// correctButtonId = middle
				extraSoundId = 2131034354;
			}
			else if (letter.equalsIgnoreCase("ژ")) {

				centerButton.setImageResource(2130837831);
				leftButton.setImageResource(2130837900);
				rightButton.setImageResource(2130837789);

				correctButtonId = leftButton.getId();// correctButtonId = left
				extraSoundId = 2131034358;
			}
			else if (letter.equalsIgnoreCase("س")) {

				centerButton.setImageResource(2130838016);
				leftButton.setImageResource(2130837836);
				rightButton.setImageResource(2130837996);

				correctButtonId = rightButton.getId();// correctButtonId = right
				extraSoundId = 2131034311;
			} else if (letter.equalsIgnoreCase("ش")) {

				centerButton.setImageResource(2130837979);
				leftButton.setImageResource(2130837900);
				rightButton.setImageResource(2130837783);

				correctButtonId = rightButton.getId();// correctButtonId = right
				extraSoundId = 2131034316;
			} else if (letter.equalsIgnoreCase("ص")) {

				centerButton.setImageResource(2130837606);
				leftButton.setImageResource(2130837654);
				rightButton.setImageResource(2130838016);

				correctButtonId = centerButton.getId();// correctButtonId = middle
				extraSoundId = 2131034311;
			}
			
			else if (letter.equalsIgnoreCase("ض")) {

				centerButton.setImageResource(2130837651);
				leftButton.setImageResource(2130838064);
				rightButton.setImageResource(2130838009);

				correctButtonId = leftButton.getId();// correctButtonId = left
				extraSoundId = 2131034354;
			}
			else if (letter.equalsIgnoreCase("ط")) {

				centerButton.setImageResource(2130838035);
				leftButton.setImageResource(2130837963);
				rightButton.setImageResource(2130837689);

				correctButtonId = centerButton.getId();// correctButtonId = middle

				extraSoundId = 2131034327;
			}
			else if (letter.equalsIgnoreCase("ظ")) {

				centerButton.setImageResource(2130837651);
				leftButton.setImageResource(2130837754);
				rightButton.setImageResource(2130837898);

				correctButtonId = rightButton.getId();// correctButtonId = right
				extraSoundId = 2131034354;
			}
			else if (letter.equalsIgnoreCase("ع")) {

				centerButton.setImageResource(2130837691);
				leftButton.setImageResource(2130837590);
				rightButton.setImageResource(2130837779);

				correctButtonId = centerButton.getId();// correctButtonId = middle

				extraSoundId = 2131034122;
			} 
			else if (letter.equalsIgnoreCase("غ")) {

				centerButton.setImageResource(2130837822);
				leftButton.setImageResource(2130837754);
				rightButton.setImageResource(2130837749);

				correctButtonId = centerButton.getId();// correctButtonId = middle

				extraSoundId = 2131034196;

			} else if (letter.equalsIgnoreCase("ف")) {

				centerButton.setImageResource(2130837654);
				leftButton.setImageResource(2130837802);
				rightButton.setImageResource(2130837694);

				correctButtonId = leftButton.getId();// correctButtonId = left

				extraSoundId = 2131034174;
			}
			else if (letter.equalsIgnoreCase("ق")) {

				centerButton.setImageResource(2130838003);
				leftButton.setImageResource(2130837889);
				rightButton.setImageResource(2130837897);

				correctButtonId = centerButton.getId();// correctButtonId = middle

				extraSoundId = 2131034196;
			}
			else if (letter.equalsIgnoreCase("ک")) {

				centerButton.setImageResource(2130837754);
				leftButton.setImageResource(2130837749);
				rightButton.setImageResource(2130837909);

				correctButtonId = rightButton.getId();// correctButtonId = right
				extraSoundId = 2131034239;
			}
			
			else if (letter.equalsIgnoreCase("گ")) {

				centerButton.setImageResource(2130838005);
				leftButton.setImageResource(2130837759);
				rightButton.setImageResource(2130837611);

				correctButtonId = centerButton.getId();// correctButtonId = middle

				extraSoundId = 2131034187;
			}
			else if (letter.equalsIgnoreCase("ل")) {

				centerButton.setImageResource(2130838000);
				leftButton.setImageResource(2130837776);
				rightButton.setImageResource(2130837784);

				correctButtonId = leftButton.getId();// correctButtonId = left

				extraSoundId = 2131034256;
			}
			
			else if (letter.equalsIgnoreCase("م")) {

				centerButton.setImageResource(2130837599);
				leftButton.setImageResource(2130837614);
				rightButton.setImageResource(2130837948);

				correctButtonId = centerButton.getId();// correctButtonId = middle

				extraSoundId = 2131034264;
			}
			else if (letter.equalsIgnoreCase("ن")) {

				centerButton.setImageResource(2130837776);
				leftButton.setImageResource(2130837671);
				rightButton.setImageResource(2130837751);

				correctButtonId = rightButton.getId();// correctButtonId = right
				extraSoundId = 2131034274;
			}
			
			else if (letter.equalsIgnoreCase("و")) {

				centerButton.setImageResource(2130837702);
				leftButton.setImageResource(2130837978);
				rightButton.setImageResource(2130837749);

				correctButtonId = rightButton.getId();// correctButtonId = right
				extraSoundId = 2131034340;
			}
			
			else if (letter.equalsIgnoreCase("ه")) {

				centerButton.setImageResource(2130837925);
				leftButton.setImageResource(2130837779);
				rightButton.setImageResource(2130837687);

				correctButtonId = centerButton.getId();// correctButtonId = middle

				extraSoundId = 2131034215;
			}
			
			else if (letter.equalsIgnoreCase("ی")) {

				centerButton.setImageResource(2130837791);
				leftButton.setImageResource(2130837771);
				rightButton.setImageResource(2130837833);

				correctButtonId = leftButton.getId();// correctButtonId = left

				extraSoundId = 2131034345;
			}

			// Listener on the ball's property animator. Each ball animation started through it
			// ends in handleBallDrop, whether it is a throw or a return after a miss. The
			// visibility check and the active flags turn the call into a no-op when nothing is
			// pending.
			ViewPropertyAnimator.animate(ball).setListener(new AnimatorListenerAdapter() {

				@Override
				public void onAnimationEnd(Animator animator) {
					handleBallDrop();
				}
			});

			// Handles the drag on the whole container, so the finger may leave the ball's bounds.
			// Coordinates are relative to the container. Returning true for down, move and up
			// keeps the rest of the gesture coming to this listener.
			container.setOnTouchListener(new View.OnTouchListener() {

				@Override
				public boolean onTouch(View v, MotionEvent event) {
					float x = event.getX();
					float y = event.getY();
					switch (event.getAction()) {
						case MotionEvent.ACTION_DOWN:
							// whenever we touch down we should register where we
							// started
							Log.e("action down", "1");

							// If the ball is the thing at the down position,
							// start dragging.
							if (isInsideView(x, y, ball) && ball.isEnabled()) {
								Log.e("action down", "2");
								// startPoint is recorded before the ball is first moved, so it
								// holds the ball's layout position.
								if (firstTouch) {
									// save original position
									startPoint.x = (int) ViewHelper
											.getX(ball);
									startPoint.y = (int) ViewHelper
											.getY(ball);
									Log.e("first balll  ", startPoint.x + "   "
											+ startPoint.y);

									firstTouch = false;

									Log.e("action down", "3");
								}

								// and this location is assumed to be the current
								// object's location
								ViewHelper.setX(ball, x - (ball.getWidth() / 2));
								// The ball's top-left moves to the touch point minus half the
								// ball's size. A 100 by 100 ball touched at (400, 600) is placed
								// at (350, 550), centered under the finger.
								ViewHelper.setY(ball,
										y - (ball.getHeight() / 2));
								Log.e("action down", "4");
								dragging = true;

							} else {
								Log.e("ball posss  ", "inside nist");
								dragging = false;

							}

							break; // We have handled the event.

						case MotionEvent.ACTION_MOVE:
							// Only a drag that began on the enabled ball moves it. The ball then
							// keeps following the finger, centered under it as on down.
							if (dragging) {

								Log.e("action move", "moving");
								// We're only dragging if we have started on the ball

								// and this location is assumed to be the current
								// object's location
								ViewHelper.setX(ball, x - (ball.getWidth() / 2));
								ViewHelper.setY(ball,
										y - (ball.getHeight() / 2));

								// We have handled the event.
							}

							break;

						case MotionEvent.ACTION_UP:
							if (dragging) {

								// The release point is the finger position, while startPoint is
								// the ball's top-left, so the angle is measured from that corner.
								Point endPoint = new Point((int) x, (int) y); // end
																				// touch
																				// point
								double angle = angleBetween(startPoint, endPoint);
								Log.e("action up", "1");
								Log.e("action up", angle + " ");

								// Angles run clockwise from the left: 90 is straight up, 180
								// straight right and 270 straight down. Angles above 170 and below
								// 200 target leftButton, 90 to 170 inclusive target centerButton,
								// and 200 or more target rightButton. Below 90, which is an
								// up-and-left release, no branch matches and the ball stays where
								// it was dropped. A release 200 px straight right of startPoint
								// gives 180 and takes this branch.
								if (angle > 170 && angle < 200) {

									Log.e("action up", "2");
									// handleBallDrop ignores the ball while it is hidden, so it must be
									// shown before it is thrown.
									ball.setVisibility(View.VISIBLE);
									// ViewPropertyAnimator.animate returns one animator per view,
									// so the duration set here applies to the x and y moves
									// started next.
									ViewPropertyAnimator.animate(ball).setDuration(600L);
									// The ball's top-left flies to touchSlop pixels left of
									// leftButton, level with its top edge.
									ViewPropertyAnimator.animate(ball).x(
													(float) (leftButton.getLeft()
															- touchSlop)).y(
													leftButton.getTop());

									// From the second throw on, handleBallDrop is also posted for
									// when the 600 ms flight should end, on top of the animator
									// listener. Whichever call comes second finds the ball hidden
									// or the active flag cleared and does nothing.
									if (dropCount > 0) {
										new Handler().postDelayed(new Runnable() {
											public void run() {
												handleBallDrop();
											}
										}, ViewPropertyAnimator.animate(ball).getDuration());
									}
									dropCount++;
									leftActive = true;
									targetIndex = 1;
								} else if (angle >= 90 && angle <= 170) {
									Log.e("action up", "3");
									ball.setVisibility(View.VISIBLE);
									ViewPropertyAnimator.animate(ball).setDuration(600L);
									// The ball's top-left flies to the horizontal middle of
									// centerButton, touchSlop above its bottom. With left 300,
									// width 200, bottom 400 and a 30 px slop, that is (400, 370).
									ViewPropertyAnimator.animate(ball)
											.x(centerButton.getLeft()
													+ (centerButton.getWidth() / 2))
											.y(centerButton.getBottom()
													- touchSlop);

									if (dropCount > 0) {
										new Handler().postDelayed(new Runnable() {
											public void run() {
												handleBallDrop();
											}
										}, ViewPropertyAnimator.animate(ball).getDuration());
									}

									dropCount++;

									targetIndex = 2;

									topActive = true;
								} else if (angle >= 200) {
									Log.e("action up", "4");
									ball.setVisibility(View.VISIBLE);
									ViewPropertyAnimator.animate(ball).setDuration(600L);
									// The ball's top-left flies to touchSlop right of
									// rightButton's left edge and touchSlop above its bottom.
									ViewPropertyAnimator.animate(ball)
											.x(rightButton.getLeft() + touchSlop)
											.y(rightButton.getBottom()
													- touchSlop);

									if (dropCount > 0) {
										new Handler().postDelayed(new Runnable() {
											public void run() {
												handleBallDrop();
											}
										}, ViewPropertyAnimator.animate(ball).getDuration());
									}

									dropCount++;
									targetIndex = 3;
									rightActive = true;
								}

							} else {

								Log.e("action up", "5");
							}
							break;

						default:
							// Other actions, such as cancel, are not consumed and leave dragging
							// as it was.
							return false;
					}

					return true;
				}
			});

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Stops the intro. It cancels the timer and releases the player, so onRestart restarts a
	 * half-played intro from the first clip. Any exception is swallowed, and the steps after it
	 * are skipped.
	 */
	@Override
	protected void onStop() {
		
		try {
			super.onStop();
			timer.cancel();
			if (mediaPlayer != null) {
				mediaPlayer.release();
				mediaPlayer = null;
			}
			// When finishing, clears images and backgrounds on direct ImageView children of the
			// container, which includes the ImageButtons. Nested views are not visited, and failures
			// are ignored.
			RelativeLayout back = (RelativeLayout) findViewById(R.id.container);
			for (int i = 0; isFinishing() && i < back.getChildCount(); i++) {
				if (back.getChildAt(i) instanceof ImageView) {
					ImageView imageview = (ImageView) back.getChildAt(i);
					Log.e(getClass().getSimpleName(),"umad tuuu" );
					imageview.setImageDrawable(null);
					imageview.setBackgroundResource(0);
				}
			}
		} catch (Exception e1) {
			
		}
	}

	/**
	 * Cancels the intro timer before leaving. finish is called first, and the default back
	 * handling then runs on an activity that is already finishing.
	 */
	@Override
	public void onBackPressed() {
		timer.cancel();

		Test1Activity.this.finish();
		super.onBackPressed();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// The intro is scheduled again when it had not finished before the screen was stopped.
		if (!ball.isEnabled()) {
			// soundIndex is reset because onStop may have released the player in the middle of the
			// chain, and the new run starts again at the first clip.
			soundIndex = 0;
			timer = new Timer();
			timer.schedule(new TimerTask() {

						@Override
						public void run() {
							startIntroSound();
						}
					}, 2000, 3000);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The pool released in onPause is replaced so that sounds can load again.
		if (soundPoolReleased) {
			soundPoolReleased = false;
			soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
		}
		// An intro paused without a stop is resumed, so its last clip enables the ball. A stop
		// releases the player instead, and onRestart schedules the intro again.
		if (mediaPlayer != null && !ball.isEnabled()) {
			mediaPlayer.start();
		}
	}

	/**
	 * Settles the throw recorded in targetIndex. A hit on correctButtonId ends the quiz, and a
	 * miss sends the ball back to startPoint. It is called when a ball animation ends and, after
	 * the first throw, from a posted delay as well. The three target checks are separate ifs, but
	 * targetIndex holds one value, so at most one of them runs.
	 */
	public void handleBallDrop() {
		Log.e("img ball end", "1");
		
		// A hidden ball means a hit was already handled, or no throw has shown it yet, so nothing
		// happens.
		if (ball.getVisibility() == View.VISIBLE) {
			Log.e("img ball end", "2");
			if (targetIndex == 1) {
				Log.e("img ball end", "3");
				// A hit fades the button and hides the ball. It also disables the words and
				// picture buttons so that no other navigation can start during the success delay.
				if (correctButtonId == leftButton.getId()) {

					leftButton.clearAnimation();
					FadeAway(leftButton); 
					ball.setVisibility(View.INVISIBLE);
					ball.clearAnimation();
					leftActive = false;

					wordsButton.setEnabled(false);
					pictureButton.setEnabled(false);

					// The success sound is loaded on each hit. Playback waits for the
					// load-complete callback because SoundPool cannot play a sample before it has
					// loaded.
					streamIds[1] = soundPool.load(getApplicationContext(),
							successSoundIds[random
									.nextInt(successSoundIds.length)], 1);

					// SoundPool keeps a single load listener, so this one replaces any set by an
					// earlier miss.
					soundPool
							.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
								@Override
								public void onLoadComplete(SoundPool pool,
														   int sampleId, int status) {

									// Sounds are spaced at least 2000 ms apart. If a miss sound
									// plays at 10000 ms, a hit sound loaded at 11500 ms stays
									// silent, though the screen still changes.
									if (System.currentTimeMillis() >= lastPlayTime + 2000) {
										lastPlayTime = System.currentTimeMillis();
										soundPool.play(streamIds[1], 100, 100,
												1, 0, 1f);
									}

									// After 1500 ms the next screen opens, chosen by the same
									// letter test as the words button, and this activity finishes.
									new Handler().postDelayed(new Runnable() {

										@Override
										public void run() {

											if (letter
													.equalsIgnoreCase("او")) {

												Intent myactivity = new Intent(

												Test1Activity.this,

												FindSedayeAkherWordsActivity.class);
												startActivity(myactivity);
												overridePendingTransition(
														2130903235,
														2130903237);
												finish();

											} else {
												Log.w("dfbdfvbfd ",
														AlphabetList.selectedLetter);
												Intent myactivity = new Intent(

												Test1Activity.this,

												FindSedayeAvalWords.class);
												startActivity(myactivity);
												overridePendingTransition(
														2130903235,
														2130903237);
												finish();
											}
										}
									}, 1500);

									

								}
							});

				} else {
					// A miss is handled only while leftActive is set. The throw sets it and this
					// branch clears it, so repeated calls for the same throw do nothing.
					if (leftActive) {
						leftActive = false;
						Log.e("collisionnumber", targetIndex + " fadee");

						// A random fail sound is loaded and played when loading completes, with
						// the same 2000 ms spacing as the success sound.
						streamIds[2] = soundPool
								.load(getApplicationContext(),
										failSoundIds[random
												.nextInt(failSoundIds.length)],
												1);

						soundPool
								.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
									@Override
									public void onLoadComplete(SoundPool pool,
															   int sampleId, int status) {

										if (System.currentTimeMillis() >= lastPlayTime + 2000) {
											lastPlayTime = System.currentTimeMillis();
											soundPool.play(streamIds[2], 100, 100,
													1, 0, 1f);
										}

									}
								});
						// The device vibrates for 200 ms and the ball flies back to startPoint
						// over 600 ms. That return animation also ends in handleBallDrop, which
						// then finds the flag cleared.
						vibrator.vibrate(200);
						Log.e("first balll 111 ", startPoint.x + "   "
								+ startPoint.y);
						ViewPropertyAnimator.animate(ball).setDuration(600L);
						ViewPropertyAnimator.animate(ball).x(startPoint.x)
								.y(startPoint.y);
					}

				}
				Log.e("collisionnumber", targetIndex + "");

			}

			// Same handling for rightButton, with rightActive guarding the miss path.
			if (targetIndex == 3) {
				Log.e("img ball end", "4");
				if (correctButtonId == rightButton.getId()) {

					rightButton.clearAnimation();
					FadeAway(rightButton);
					ball.setVisibility(View.INVISIBLE);
					ball.clearAnimation();
					rightActive = false;

					wordsButton.setEnabled(false);
					pictureButton.setEnabled(false);

					streamIds[1] = soundPool.load(getApplicationContext(),
							successSoundIds[random
									.nextInt(successSoundIds.length)],
							1);
					soundPool
							.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
								@Override
								public void onLoadComplete(SoundPool pool,
														   int sampleId, int status) {

									if (System.currentTimeMillis() >= lastPlayTime + 2000) {
										lastPlayTime = System.currentTimeMillis();
										soundPool.play(streamIds[1], 100, 100,
												1, 0, 1f);
									}

									new Handler().postDelayed(new Runnable() {

										@Override
										public void run() {
											if (letter
													.equalsIgnoreCase("او")) {

												Intent myactivity = new Intent(

												Test1Activity.this,

												FindSedayeAkherWordsActivity.class);
												startActivity(myactivity);
												overridePendingTransition(
														2130903235,
														2130903237);
												finish();

											} else {
												Log.w("dfbdfvbfd ",
														AlphabetList.selectedLetter);
												Intent myactivity = new Intent(

												Test1Activity.this,

												FindSedayeAvalWords.class);
												startActivity(myactivity);
												overridePendingTransition(
														2130903235,
														2130903237);
												finish();
											}
										}
									}, 1500);

								}
							});

				} else {

					if (rightActive) {
						rightActive = false;
						Log.e("collisionnumber", targetIndex + " fadee");

						streamIds[2] = soundPool
								.load(getApplicationContext(),
										failSoundIds[random
												.nextInt(failSoundIds.length)],
												1);

						soundPool
								.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
									@Override
									public void onLoadComplete(SoundPool pool,
															   int sampleId, int status) {

										if (System.currentTimeMillis() >= lastPlayTime + 2000) {
											lastPlayTime = System.currentTimeMillis();
											soundPool.play(streamIds[2], 100, 100,
													1, 0, 1f);
										}

									}
								});
						// Vibration and the 600 ms return to startPoint, as for the left target.
						vibrator.vibrate(200);
						Log.e("first balll 222 ", startPoint.x + "   "
								+ startPoint.y);
						ViewPropertyAnimator.animate(ball).setDuration(600L);
						ViewPropertyAnimator.animate(ball).x(startPoint.x)
								.y(startPoint.y);
					}

				}
				Log.e("collisionnumber", targetIndex + "");

			}

			// Same handling for centerButton, with topActive guarding the miss path.
			if (targetIndex == 2) {
				Log.e("img ball end", "5");
				if (correctButtonId == centerButton.getId()) {

					centerButton.clearAnimation();
					FadeAway(centerButton);
					ball.setVisibility(View.INVISIBLE);

					wordsButton.setEnabled(false);
					pictureButton.setEnabled(false);

					topActive = false;

					streamIds[1] = soundPool.load(getApplicationContext(),
							successSoundIds[random
									.nextInt(successSoundIds.length)], 1);
					soundPool
							.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
								@Override
								public void onLoadComplete(SoundPool pool,
														   int sampleId, int status) {
									if (System.currentTimeMillis() >= lastPlayTime + 2000) {
										lastPlayTime = System.currentTimeMillis();
										soundPool.play(streamIds[1], 100, 100,
												1, 0, 1f);
									}

									new Handler().postDelayed(new Runnable() {

										@Override
										public void run() {
											if (letter
													.equalsIgnoreCase("او")) {

												Intent myactivity = new Intent(

												Test1Activity.this,

												FindSedayeAkherWordsActivity.class);
												startActivity(myactivity);
												overridePendingTransition(
														2130903235,
														2130903237);
												finish();

											} else {
												Log.w("dfbdfvbfd ",
														AlphabetList.selectedLetter);
												Intent myactivity = new Intent(

												Test1Activity.this,

												FindSedayeAvalWords.class);
												startActivity(myactivity);
												overridePendingTransition(
														2130903235,
														2130903237);
												finish();
											}
										}
									}, 1500);

								}
							});

				}

				else {

					if (topActive) {
						topActive = false;
						Log.e("collisionnumber", targetIndex + " fadee");

						streamIds[2] = soundPool
								.load(getApplicationContext(),
										failSoundIds[random
												.nextInt(failSoundIds.length)],
												1);

						soundPool
								.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
									@Override
									public void onLoadComplete(SoundPool pool,
															   int sampleId, int status) {

										if (System.currentTimeMillis() >= lastPlayTime + 2000) {
											lastPlayTime = System.currentTimeMillis();
											soundPool.play(streamIds[2], 100, 100,
													1, 0, 1f);
										}

									}
								});
						// Vibration and the 600 ms return to startPoint, as for the other targets.
						vibrator.vibrate(200);
						Log.e("first balll 3333 ", startPoint.x + "   "
								+ startPoint.y);
						ViewPropertyAnimator.animate(ball).setDuration(600L);
						ViewPropertyAnimator.animate(ball).x(startPoint.x)
								.y(startPoint.y);
					}

				}
				Log.e("collisionnumber", targetIndex + "");

			}

		}

	}

	/**
	 * Pauses a playing intro clip so that onResume can continue it, and releases the sound pool.
	 * Any exception is swallowed silently, and the steps after it are skipped.
	 */
	@Override
	protected void onPause() {
		
		try {
			super.onPause();
			if (mediaPlayer != null && mediaPlayer.isPlaying()) {

				mediaPlayer.pause();
				
			}
			// When the activity is finishing, the pool is released here. The task check below may
			// then release it a second time.
			if (isFinishing() && soundPool != null) {
				soundPool.release();
			}

			Context context = getApplicationContext();
			ActivityManager am = (ActivityManager) context
					.getSystemService(Context.ACTIVITY_SERVICE);
			// getRunningTasks(1) returns at most the top task. Whenever it returns one, the pool
			// is released and flagged for onResume to rebuild. Both branches below do the same,
			// whichever package is on top.
			List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(1);
			if (!taskInfo.isEmpty()) {
				soundPoolReleased = true;
				ComponentName topActivity = taskInfo.get(0).topActivity;
				if (!topActivity.getPackageName().equals(context.getPackageName())) {
					// App is not running in the foreground, so stop the sound
					// play here
					if (soundPool != null) {
						soundPool.release();
					}
				} else {
					// App is running in the foreground, release the sound pool
					// as well
					if (soundPool != null) {
						soundPool.release();
					}
				}
			}
		} catch (Exception e1) {
		}
	}

	
	/**
	 * Called from the Timer's background thread. The intro is posted to the UI thread, where the
	 * player callbacks run and ball.setEnabled is called.
	 */
	final void startIntroSound() {
		this.runOnUiThread(introRunnable);
	}

	// Plays the intro sounds one after another, then enables the ball
	private Runnable introRunnable = new Runnable() {
		// Starts the first clip and chains the rest from the completion listener. Each completion
		// advances soundIndex, resets the player and loads the next clip from its raw resource
		// descriptor. With four clips, the completion after index 3 makes soundIndex 4, which
		// equals the length, so the ball is enabled and the player released.
		public void run() {

			Log.e("aaaa", "bbbbbb");
			// extraSoundId is read when this runs, after onCreate has set it for the letter.
			introSoundIds = new int[] { 2131034159,
					extraSoundId,
					2131034341,
					2131034144
			};

			// The first clip comes from index 0 whatever soundIndex holds. onRestart and the end
			// of the chain reset soundIndex, so the two stay in step.
			mediaPlayer = MediaPlayer.create(getApplicationContext(),
					introSoundIds[0]);
			
			mediaPlayer.start();
			Log.e("baade create", "baade create");

			mediaPlayer
					.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
						@Override
						public void onCompletion(MediaPlayer mp) {
							soundIndex++;
							// reset returns the player to its idle state, which setDataSource
							// needs before the next clip.
							mp.reset();
							if (soundIndex < introSoundIds.length) {
								try {
									AssetFileDescriptor afd = getResources()
											.openRawResourceFd(
													introSoundIds[soundIndex]);
									// Without a descriptor the chain stops here, and the ball
									// stays disabled.
									if (afd == null)
										return;
									mp.setDataSource(afd.getFileDescriptor(),
											afd.getStartOffset(), afd.getLength());
									afd.close();
									// prepare is synchronous, so the next clip starts right after
									// it has loaded.
									mp.prepare();
									mp.start();
								} catch (Exception e) {
									e.printStackTrace();
								}
							}

							else {
								// The ball becomes draggable only after the last clip.
								ball.setEnabled(true);
								soundIndex = 0;
								
								mp.release();
								// Clearing the field tells onStop and onResume that no intro
								// player is left to release or resume.
								mediaPlayer = null;
								
								
							}

						}

					});

			// Cancelling after the first run stops the timer's later periods from starting the
			// intro again.
			timer.cancel();

		}
	};

	/**
	 * Inflates the menu but returns false, so no menu is shown.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(2131623977, menu);
		return false;
	}

	/**
	 * Plays the two inflated animators together on v. setTarget on the outer set passes v to both
	 * of them.
	 */
	public void FadeAway(View v) {

		// Create the animation instructions.
		AnimatorSet set = (AnimatorSet) AnimatorInflater.loadAnimator(this,
				2130903182);

		Animator anim2 = AnimatorInflater.loadAnimator(this,
				2130903179);

		// Create and start the set.
		AnimatorSet animSet = new AnimatorSet();
		animSet.play(set).with(anim2);
		animSet.setTarget(v);
		animSet.start();

	}

	/**
	 * Returns the clockwise angle in degrees, in the range (0, 360], of current around center,
	 * with 0 pointing left on screen. atan2 takes the negated y difference so that up is positive.
	 * Negative results are mirrored, and non-negative ones are subtracted from 2π. For center
	 * (100, 500) and current (100, 300), atan2(-200, 0) is -π/2, giving 90. For current (300,
	 * 500), atan2(0, -200) is π, giving 180. Equal points give 360.
	 */
	public double angleBetween(Point center, Point current) {

		double theta = Math.atan2(
				-(center.y - current.y), center.x - current.x);
		
		if (theta < 0)
			theta = Math.abs(theta);
		else
			theta = 2*Math.PI - theta;

		return Math.toDegrees(theta);

	}

	/**
	 * Converts dp to pixels with the display density and truncates the result. At density 2.0, 15
	 * dp gives 30 px.
	 */
	private int dpToPx(int dp) {

		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
				getApplicationContext().getResources().getDisplayMetrics());
	}

	/**
	 * Hit test against the view's layout box, widened by touchSlop on every side, with strict
	 * bounds. getLeft and getTop give the layout position, which ViewHelper.setX and setY do not
	 * change, so a dragged ball is still tested at its layout place. For left 100, top 200, an 80
	 * by 80 view and a 30 px slop, x must lie strictly between 70 and 210 and y strictly between
	 * 170 and 310.
	 */
	public boolean isInsideView(float x, float y, View view) {
		
		float viewLeft = view.getLeft();
		float viewTop = view.getTop();
		int viewHight = view.getHeight();
		int viewWitdh = view.getWidth();
		
		if ((x > (viewLeft - touchSlop)) && (x < (viewWitdh + viewLeft + touchSlop)) 
				&& (y > (viewTop - touchSlop)) && (y < (viewHight + viewTop + touchSlop))) {			
			Log.i("in touch222 ", "insideeeeee");
			return true;
		} else {
			Log.i("in touch222 ", viewLeft + "   " + viewTop + "   " + viewHight
					+ "  " + viewWitdh + "  " + x + "  " + y);
			Log.e("posss ::: ", x + "<" + (viewWitdh + viewLeft + touchSlop) + "   "
					+ x + ">" + (viewLeft - touchSlop) + "   " + y + ">"
					+ (viewTop - touchSlop) + "   " + y + "<"
					+ (viewTop + viewHight + touchSlop));
			return false;
		}
	}
}
