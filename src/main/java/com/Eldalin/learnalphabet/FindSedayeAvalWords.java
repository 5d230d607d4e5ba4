/*
 * Runs a single-letter picture quiz: for the letter in AlphabetList.selectedLetter it fills three
 * image buttons, marks one as correct and picks the sound that sits in the middle of a three-part
 * narration. A Timer fires 1.5 s after onCreate and calls playSounds, which posts soundTask to the
 * UI thread. soundTask chains the three sounds through one MediaPlayer and makes the buttons
 * tappable only when the last one ends. onClick compares the tapped id with correctButtonId and
 * gives praise or retry feedback through a SoundPool; a correct tap moves on to the next screen
 * after 3 s. The pause and resume handlers cancel and rebuild the timer, the SoundPool and the
 * player in step with the activity.
 */
package com.Eldalin.learnalphabet;

import android.app.Activity;
import android.app.ActivityManager;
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
 * Listens for taps on the three answer buttons itself; the back, forward and test images use their
 * own anonymous listeners.
 */
public class FindSedayeAvalWords extends Activity implements View.OnClickListener {
    /**
     * Narration player; null before the first narration starts and again after it ends, which is
     * what onResume and the lifecycle handlers test for.
     */
    MediaPlayer mediaPlayer;

    ImageButton middleButton;
    ImageButton leftButton;
    ImageButton rightButton;
    ImageView forwardImage;
    ImageView testImage;

    SoundPool soundPool;

    /**
     * View id of the button that counts as the right answer, set by the letter branch in onCreate
     * and matched against view.getId() in onClick.
     */
    int correctButtonId;

    Vibrator vibrator;

    /**
     * Initial value only; onCreate replaces it with AlphabetList.selectedLetter before any branch
     * reads it.
     */
    String letter="ب";
    /**
     * Slots for SoundPool sample ids; index 1 holds the last loaded praise sample and index 2 the
     * last loaded retry sample.
     */
    int[] soundIds = new int[10];

    Random random = new Random();
    /**
     * Praise clips; on a correct tap one is picked with random.nextInt(10), so any index from 0 to
     * 9 can come up.
     */
    int[] correctSoundResIds = {
            R.raw.correctly_r1,
            R.raw.correct_answer_r1,
            R.raw.great_r1,
            R.raw.good_job_r1,
            R.raw.correct_answer_r2,
            R.raw.correct_answer_r3,
            R.raw.perfect_r1,
            R.raw.correctly_r2,
            R.raw.good_answer_r1,
            R.raw.good_r1
    };
    /**
     * Retry clips, picked at random the same way when the tapped button is not the correct one.
     */
    int[] wrongSoundResIds = {
            R.raw.again_r1,
            R.raw.wrong_r1,
            R.raw.wrong_answer_r2,
            R.raw.wrong_answer_r3,
            R.raw.wrong_answer_r4,
            R.raw.wrong_answer_r5,
            R.raw.wrong_answer_r6,
            R.raw.wrong_answer_r7,
            R.raw.wrong_r2,
            R.raw.yatori4by
    };

    /**
     * Position in soundTask's three-step sequence; the completion listener raises it and sets it
     * back to 0 after the last clip.
     */
    int soundIndex = 0;

    /**
     * Raw resource played second in the narration, between the two fixed clips; chosen per letter
     * in onCreate.
     */
    int answerSoundResId;
    /**
     * Fires soundTask once; soundTask cancels it after its first run, so the 3000 ms period never
     * repeats.
     */
    Timer timer;
    /**
     * Set in onPause so that onResume knows the timer was cancelled and may need a new one.
     */
    boolean timerStopped = false;
    /**
     * Builds the screen for the chosen letter and starts the delayed narration. All of it is
     * inside one try block, so an exception is printed and the steps after it are skipped, leaving
     * the screen partly set up.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_find_seda_aval_words);
            
            vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);

            timer = new Timer();
            // First run after 1500 ms. A cancelled Timer cannot be scheduled again, which is why
            // onResume creates a new Timer instead of reusing this one.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    playSounds();
                }
            }, 1500, 3000);


            final ImageView back = (ImageView) findViewById(R.id.backImage);
            back.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    Intent i = new Intent(getApplicationContext(), MainActivity.class);
                    // With CLEAR_TOP, an existing MainActivity in the task is brought forward and
                    // the activities above it are finished.
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(i);
                }
            });
            // Allows up to 10 streams at once on the music stream; onPause may release it, and
            // onResume rebuilds it when it is null.
            soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);

            middleButton = (ImageButton) findViewById(R.id.middleButton);
            leftButton = (ImageButton) findViewById(R.id.leftButton);
            rightButton = (ImageButton) findViewById(R.id.rightButton);

            middleButton.setOnClickListener(this);
            rightButton.setOnClickListener(this);
            leftButton.setOnClickListener(this);

            // The answer buttons stay untappable until soundTask's last clip completes, so the
            // child hears the prompt before answering.
            middleButton.setClickable(false);
            rightButton.setClickable(false);
            leftButton.setClickable(false);

            letter = AlphabetList.selectedLetter;
            Log.e("alphabettt  ", "1111111");
            Log.e("alphabettt  ", letter);
            // Each branch sets the three button images, which button is correct and the middle
            // narration clip for one letter. Some images and sounds are given as literal numeric
            // resource ids rather than R constants. A letter that matches no branch leaves the
            // layout's images and the field defaults in place.
            if (letter.equalsIgnoreCase("اَ")) {
                rightButton.setImageResource(2130837704);
                leftButton.setImageResource(2130837646);
                middleButton.setImageResource(2130837942);

                // For example, with letter "اَ" a tap on the right button is the correct answer
                // and arkbalaa is played between the two fixed clips.
                correctButtonId = rightButton.getId();

                answerSoundResId = R.raw.arkbalaa;
            } else if (letter.equalsIgnoreCase("اِ")) {
                rightButton.setImageResource(R.drawable.baz);
                leftButton.setImageResource(R.drawable.targhe);
                middleButton.setImageResource(2130837687);

                correctButtonId = leftButton.getId();

                answerSoundResId = R.raw.zyrwasat;
            } else if (letter.equalsIgnoreCase("اُ")) {
                rightButton.setImageResource(2130837759);
                leftButton.setImageResource(2130837681);
                middleButton.setImageResource(R.drawable.haloon);

                correctButtonId = rightButton.getId();

                answerSoundResId = R.raw.zummkbalatar;
            } else if (letter.equalsIgnoreCase("آ")) {
                rightButton.setImageResource(2130837998);
                leftButton.setImageResource(2130838009);
                middleButton.setImageResource(2130837610);

                correctButtonId = rightButton.getId();

                answerSoundResId = R.raw.alafnkeshida;
            } else if (letter.equalsIgnoreCase("ای")) {
                rightButton.setImageResource(R.drawable.kamance);
                leftButton.setImageResource(R.drawable.feel_asiab);
                middleButton.setImageResource(R.drawable.zanbor);

                correctButtonId = leftButton.getId();

                answerSoundResId = R.raw.yakesarirwasat;
            } else if (letter.equalsIgnoreCase("ب")) {
                rightButton.setImageResource(2130837678);
                leftButton.setImageResource(2130837948);
                middleButton.setImageResource(2130837859);

                correctButtonId = middleButton.getId();

                answerSoundResId = R.raw.beye_avvalbbeyek;
            } else if (letter.equalsIgnoreCase("پ")) {
                rightButton.setImageResource(2130837699);
                leftButton.setImageResource(R.drawable.kabk);
                middleButton.setImageResource(2130837936);

                correctButtonId = middleButton.getId();

                answerSoundResId = R.raw.peye_avval;
            } else if (letter.equalsIgnoreCase("ت")) {
                rightButton.setImageResource(2130837859);
                leftButton.setImageResource(R.drawable.beragh);
                middleButton.setImageResource(2130838038);

                correctButtonId = leftButton.getId();

                answerSoundResId = 2131034327;
            } else if (letter.equalsIgnoreCase("ث")) {
                rightButton.setImageResource(R.drawable.morch);
                // For this letter only two choices are shown. INVISIBLE hides the left button but
                // keeps its space, so the other two buttons do not move.
                leftButton.setVisibility(View.INVISIBLE);
                middleButton.setImageResource(R.drawable.shab);

                correctButtonId = rightButton.getId();

                answerSoundResId = 2131034311;
            } else if (letter.equalsIgnoreCase("ج")) {
                rightButton.setImageResource(2130838051);
                leftButton.setImageResource(R.drawable.palang);
                middleButton.setImageResource(R.drawable.morghe);

                correctButtonId = middleButton.getId();

                answerSoundResId = R.raw.zhaymoshtar;
            } else if (letter.equalsIgnoreCase("چ")) {
                rightButton.setImageResource(2130838026);
                leftButton.setImageResource(R.drawable.canopy);
                middleButton.setImageResource(R.drawable.pampers);

                correctButtonId = rightButton.getId();

                answerSoundResId = R.raw.shecheyekkelahkeghermez;
            } else if (letter.equalsIgnoreCase("ح")) {
                rightButton.setImageResource(2130837599);
                leftButton.setImageResource(2130837999);
                middleButton.setImageResource(2130838023);

                correctButtonId = leftButton.getId();

                answerSoundResId = R.raw.shotorvahardodordokar;
            } else if (letter.equalsIgnoreCase("خ")) {
                rightButton.setImageResource(2130837961);
                leftButton.setImageResource(R.drawable.maskh);
                middleButton.setImageResource(2130838038);

                correctButtonId = rightButton.getId();

                answerSoundResId = R.raw.khoresedokhatamorghamiya;
            } else if (letter.equalsIgnoreCase("د")) {
                rightButton.setImageResource(R.drawable.divar);
                leftButton.setImageResource(R.drawable.morghak);
                middleButton.setImageResource(R.drawable.dokht);

                correctButtonId = middleButton.getId();

                answerSoundResId = R.raw.dodokhatrepyadane;
            } else if (letter.equalsIgnoreCase("ذ")) {
                rightButton.setImageResource(R.drawable.emrooz);
                leftButton.setImageResource(2130837942);
                middleButton.setImageResource(2130837803);

                correctButtonId = rightButton.getId();

                answerSoundResId = 2131034354;
            } else if (letter.equalsIgnoreCase("ر")) {
                rightButton.setImageResource(2130837961);
                leftButton.setImageResource(2130838000);
                middleButton.setImageResource(R.drawable.paroo);

                correctButtonId = middleButton.getId();

                answerSoundResId = R.raw.roodendorvazeye;
            } else if (letter.equalsIgnoreCase("ز")) {
                rightButton.setImageResource(2130838005);
                leftButton.setImageResource(2130837654);
                middleButton.setImageResource(2130837936);

                correctButtonId = leftButton.getId();

                answerSoundResId = 2131034354;
            } else if (letter.equalsIgnoreCase("ژ")) {
                rightButton.setImageResource(R.drawable.sallaje);
                leftButton.setImageResource(R.drawable.jamjak);
                middleButton.setImageResource(R.drawable.janver);

                correctButtonId = rightButton.getId();

                answerSoundResId = R.raw.janverroghtar;
            } else if (letter.equalsIgnoreCase("س")) {
                rightButton.setImageResource(2130837859);
                leftButton.setImageResource(R.drawable.eslam);
                middleButton.setImageResource(2130838009);

                correctButtonId = middleButton.getId();

                answerSoundResId = 2131034311;
            } else if (letter.equalsIgnoreCase("ش")) {
                rightButton.setImageResource(2130837783);
                leftButton.setImageResource(2130837892);
                middleButton.setImageResource(2130837784);

                correctButtonId = leftButton.getId();

                answerSoundResId = R.raw.houtokyekkyekorahvaz;
            } else if (letter.equalsIgnoreCase("ص")) {
                rightButton.setImageResource(2130838014);
                leftButton.setImageResource(R.drawable.divanenjati);
                middleButton.setImageResource(R.drawable.kish);

                correctButtonId = rightButton.getId();

                answerSoundResId = 2131034311;
            } else if (letter.equalsIgnoreCase("ض")) {
                rightButton.setImageResource(R.drawable.pakat);
                leftButton.setImageResource(R.drawable.enab);
                middleButton.setImageResource(R.drawable.zabt);

                correctButtonId = middleButton.getId();

                answerSoundResId = 2131034354;
            } else if (letter.equalsIgnoreCase("ط")) {
                rightButton.setImageResource(R.drawable.toop);
                leftButton.setImageResource(R.drawable.zabt);
                middleButton.setImageResource(R.drawable.tolo);

                correctButtonId = rightButton.getId();

                answerSoundResId = 2131034327;
            } else if (letter.equalsIgnoreCase("ظ")) {
                rightButton.setImageResource(R.drawable.mosabeghe);
                leftButton.setImageResource(R.drawable.zarf);
                middleButton.setImageResource(R.drawable.moosh);

                correctButtonId = leftButton.getId();

                answerSoundResId = 2131034354;
            } else if (letter.equalsIgnoreCase("ع")) {
                rightButton.setImageResource(2130837771);
                leftButton.setImageResource(R.drawable.gorbe);
                middleButton.setImageResource(R.drawable.asa);

                correctButtonId = rightButton.getId();

                answerSoundResId = R.raw.aynasmetjaherostokhoon;
            } else if (letter.equalsIgnoreCase("غ")) {
                rightButton.setImageResource(2130837750);
                leftButton.setImageResource(2130837853);
                middleButton.setImageResource(R.drawable.ghabmikhraboo);

                correctButtonId = middleButton.getId();

                answerSoundResId = R.raw.ghaynkhajatzolf;
            } else if (letter.equalsIgnoreCase("ف")) {
                rightButton.setImageResource(2130837611);
                leftButton.setImageResource(2130837776);
                middleButton.setImageResource(R.drawable.bezogh);

                correctButtonId = leftButton.getId();

                answerSoundResId = R.raw.faymizofempellican;
            } else if (letter.equalsIgnoreCase("ق")) {
                rightButton.setImageResource(R.drawable.madadghastar);
                leftButton.setImageResource(2130837954);
                middleButton.setImageResource(R.drawable.gong);

                correctButtonId = rightButton.getId();

                answerSoundResId = R.raw.ghaynkhajatzolf;
            } else if (letter.equalsIgnoreCase("ک")) {
                rightButton.setImageResource(2130837759);
                leftButton.setImageResource(R.drawable.mahi);
                middleButton.setImageResource(R.drawable.katri);

                correctButtonId = middleButton.getId();

                answerSoundResId = R.raw.kerbezertarhaminatabe;
            } else if (letter.equalsIgnoreCase("گ")) {
                rightButton.setImageResource(R.drawable.gerd);
                leftButton.setImageResource(2130837961);
                middleButton.setImageResource(R.drawable.garme);

                correctButtonId = middleButton.getId();

                answerSoundResId = R.raw.gahnarmjamemivetaj;
            } else if (letter.equalsIgnoreCase("ل")) {
                rightButton.setImageResource(R.drawable.ket);
                leftButton.setImageResource(R.drawable.lobiya);
                middleButton.setImageResource(2130837750);

                correctButtonId = rightButton.getId();

                answerSoundResId = R.raw.loorberercheshideshodanlab;
            } else if (letter.equalsIgnoreCase("م")) {
                rightButton.setImageResource(2130837599);
                leftButton.setImageResource(R.drawable.nahangftadodeymahi);
                middleButton.setImageResource(2130837610);

                correctButtonId = leftButton.getId();

                answerSoundResId = R.raw.morabesh;
            } else if (letter.equalsIgnoreCase("ن")) {
                rightButton.setImageResource(2130837654);
                leftButton.setImageResource(2130837682);
                middleButton.setImageResource(R.drawable.golnar);

                correctButtonId = leftButton.getId();

                answerSoundResId = R.raw.noosooansy;
            } else if (letter.equalsIgnoreCase("و")) {
                rightButton.setImageResource(R.drawable.ghaze);
                leftButton.setImageResource(R.drawable.varzeshe_sang);
                middleButton.setImageResource(R.drawable.goosfand);

                correctButtonId = leftButton.getId();

                answerSoundResId = R.raw.virwgolanazr;
            } else if (letter.equalsIgnoreCase("ه")) {
                rightButton.setImageResource(R.drawable.penir);
                leftButton.setImageResource(R.drawable.halzon);
                middleButton.setImageResource(R.drawable.heli);

                correctButtonId = middleButton.getId();

                answerSoundResId = R.raw.hoopaylezayee;
            } else if (letter.equalsIgnoreCase("ی")) {
                rightButton.setImageResource(2130837967);
                leftButton.setImageResource(2130837771);
                middleButton.setImageResource(2130838026);

                correctButtonId = rightButton.getId();

                answerSoundResId = R.raw.yakesaranesarayekohtis;
            }


            forwardImage = (ImageView) findViewById(R.id.forwardImage);
            testImage = (ImageView) findViewById(R.id.testImage);
            // Skips the quiz: cancels the pending narration, then opens the next screen. The two
            // "ا" vowels in the test go to FindShekleSeda and every other letter goes to
            // FindSedayeAkherWordsActivity. The same branch appears in onClick's delayed runnable,
            // so the two must be kept in sync.
            forwardImage.setOnClickListener(new View.OnClickListener() {
                                                public void onClick(View view) {
                                                    timer.cancel();
                                                    if (letter.equalsIgnoreCase("اُ") ||
                                                            letter.equalsIgnoreCase("اَ")) {
                                                        Intent intent = new Intent(FindSedayeAvalWords.this, FindShekleSeda.class);
                                                        startActivity(intent);
                                                        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                                                        // finish removes this screen from the back stack, so
                                                        // Back from the next screen does not return here.
                                                        finish();
                                                    } else {
                                                        Intent intent = new Intent(FindSedayeAvalWords.this, FindSedayeAkherWordsActivity.class);
                                                        startActivity(intent);
                                                        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                                                        finish();
                                                    }
                                                }
                                            }
            );
            // Jumps to Test1Activity after stopping the timer, then finishes this screen.
            testImage.setOnClickListener(new View.OnClickListener() {
                                             public void onClick(View view) {
                                                 timer.cancel();
                                                     Intent i = new Intent(FindSedayeAvalWords.this, Test1Activity.class);
                                                     startActivity(i);
                                                     overridePendingTransition(R.anim.trans_left_in,
                                                             R.anim.trans_left_out);
                                                     finish();
                                             }
                                         }
            );

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Cancels the timer first, so a narration that has not started yet cannot begin after the
     * screen is left.
     */
    @Override
    public void onBackPressed() {
        timer.cancel();
        finish();
        super.onBackPressed();
    }

    /**
     * Pauses narration whenever the activity stops. Only when it is finishing does it also drop
     * the drawables from the root layout's children.
     */
    @Override
    protected void onStop() {
        try {
            super.onStop();
            // The player is paused only if it exists and is playing; a null player is skipped.
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
            // A stop that is not a finish, such as going to the background, keeps every image so
            // the screen looks the same on return.
            if (!isFinishing()) {
                return;
            }
            RelativeLayout mainLayout = (RelativeLayout) findViewById(R.id.mainlayout);
            // Detaches the layout background and the child images when the activity is finishing.
            mainLayout.setBackgroundResource(0);
            // The three checks are independent. An ImageButton is also an ImageView, so it passes
            // both the first and the third check; a Button is not an ImageView.
            for (int i = 0; i < mainLayout.getChildCount(); i++) {
                if (mainLayout.getChildAt(i) instanceof ImageView) {
                    ImageView image = (ImageView) mainLayout.getChildAt(i);
                    Log.e(getClass().getSimpleName(), "clear ImageView");
                    image.setImageDrawable(null);
                    image.setBackgroundResource(0);
                }
                if (mainLayout.getChildAt(i) instanceof Button) {
                    Button b = (Button) mainLayout.getChildAt(i);
                    Log.e(getClass().getSimpleName(), "clear Button");
                    b.setBackgroundResource(0);
                }
                if (mainLayout.getChildAt(i) instanceof ImageButton) {
                    ImageButton b = (ImageButton) mainLayout.getChildAt(i);
                    Log.e(getClass().getSimpleName(), "clear ImageButton");
                    b.setBackgroundResource(0);
                    b.setImageDrawable(null);
                }

            }
        } catch (Exception e) {

        }

    }

    /**
     * Rebuilds the SoundPool that onPause released and resumes a paused narration. A new timer is
     * created only when the timer was stopped, no player exists and the buttons are still
     * untappable, that is, when the pause came before the narration started. After the narration
     * ends, mediaPlayer is also null but the buttons are tappable, so no repeat is scheduled.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            if (soundPool == null) {
                soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
            }
            if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
                mediaPlayer.start();
            }
            if (timerStopped && mediaPlayer == null && !middleButton.isClickable()) {
                timerStopped = false;
                timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        playSounds();
                    }
                }, 1500, 3000);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Stops everything that could make sound while the activity is hidden. Exceptions are
     * swallowed, so a failure in one step skips the rest.
     */
    @Override
    protected void onPause() {
        try {
            super.onPause();
            // The timer is cancelled while hidden and scheduled again in onResume if the narration
            // has not started.
            timer.cancel();
            timerStopped = true;
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
            if (isFinishing()) {
                if (soundPool != null) {
                    soundPool.release();
                }
            }
            Context context = getApplicationContext();
            // Reads the top activity of the running task. Whichever package is on top, the pool is
            // released and set to null, so the next onResume builds a new one.
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(1);
            if (!taskInfo.isEmpty()) {
                ComponentName topActivity = taskInfo.get(0).topActivity;
                if (!topActivity.getPackageName().equals(context.getPackageName())) {
                    if (soundPool != null) {
                        soundPool.release();
                        soundPool = null;
                    }
                } else {
                    if (soundPool != null) {
                        soundPool.release();
                        soundPool = null;
                    }
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Releases the narration player if one still exists and nulls the field, so nothing later
     * reuses a released player.
     */
    protected void onDestroy() {
        try {
            Log.e("sound status", "2");
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
            super.onDestroy();
        } catch (Exception e) {
        }
    }

    /**
     * Called on the Timer's background thread; runOnUiThread hands soundTask to the UI thread,
     * running it at once if the caller is already there.
     */
    final void playSounds() {
        runOnUiThread(soundTask);

    }

    /**
     * Time of the last feedback sound that was played, used by both load listeners in onClick to
     * allow at most one clip every 2000 ms.
     */
    long lastSoundTime = 0;
    // The soundTask will be executed on UI thread
    // so we can easly update the views from from via the mediaPlayer callback
    private Runnable soundTask = new Runnable() {
        // Plays affg, then the letter's clip, then aag, all through one player. MediaPlayer.create
        // prepares the first clip. Each completion then advances soundIndex and loads the next
        // clip into the same player. Trace: index 0 plays affg; on completion it becomes 1 and
        // answerSoundResId plays; next it becomes 2 and aag plays; then it becomes 3, which is not
        // below 3, so the buttons are enabled and the player is released.
        public void run() {
            Log.e("aaaa", "bbbbbb");
            // play this sounds in order
            int[] sounds = {R.raw.affg, answerSoundResId, R.raw.aag};

            mediaPlayer = MediaPlayer.create(getApplicationContext(), sounds[0]);
            Log.e("baade create", "baade create");
            mediaPlayer.start();
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    soundIndex += 1;
                    // reset returns the completed player to the idle state, which setDataSource
                    // requires before it will accept a new source.
                    mediaPlayer.reset();
                    Log.e("baade create", "baade create" + soundIndex + "  " + sounds.length);
                    if (soundIndex < sounds.length) {
                        try {
                            AssetFileDescriptor afd;
                            afd = getResources().openRawResourceFd(sounds[soundIndex]);
                            if (afd == null)
                                return;
                            // A raw resource is read as an offset and length inside the packaged
                            // file, so all three values are passed on. The descriptor can be
                            // closed once the data source is set.
                            mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                            afd.close();

                            mediaPlayer.prepare();
                        
                            mediaPlayer.start();
                          
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        middleButton.setClickable(true);
                        rightButton.setClickable(true);
                        leftButton.setClickable(true);
                        soundIndex = 0;
                        mediaPlayer.release();
                        // The callback parameter has the same name as the field, so the outer
                        // instance is named explicitly to clear the field rather than the local.
                        FindSedayeAvalWords.this.mediaPlayer = null;
                    }
                }
            });
            // Runs on each narration start, so the timer's repeat period never triggers another
            // one.
            timer.cancel();
        }
    };
    
	/**
	 * Slides the given view out while fading it, playing the two inflated animators together.
	 * setTarget on the set passes the view to both child animators.
	 */
	public void FadeAway(View viewToAnimate)
	{
		AnimatorSet leftOutSet = (AnimatorSet) AnimatorInflater.loadAnimator(this, R.animator.animator_left_out);
		Animator alphaOut = AnimatorInflater.loadAnimator(this, R.animator.alphaout);
		AnimatorSet animationSet = new AnimatorSet();
		animationSet.play(leftOutSet).with(alphaOut);
		animationSet.setTarget(viewToAnimate);
		animationSet.start();
	}	
    /**
     * Inflates the menu, but returning false tells the framework not to show it.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_find_sedaye_aval_words, menu);
        return false;
    }

    /**
     * Handles a tap on any of the three answer buttons. A correct tap locks navigation, enlarges
     * and then fades the button, plays a random praise clip and moves on after 3000 ms. Any other
     * tap plays a random retry clip and vibrates for 200 ms.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == correctButtonId) {
            // Forward and test are disabled so the user cannot leave while the 3000 ms delayed
            // transition is pending, which would start two screens.
            forwardImage.setEnabled(false);
            testImage.setEnabled(false);
            // Stretches the button horizontally to twice its width and back over 2000 ms; FadeAway
            // runs when this ends.
            ObjectAnimator scaleAnimation = ObjectAnimator.ofFloat(view, "scaleX", 1f, 2f, 1f);
            scaleAnimation.setDuration(2000);
            scaleAnimation.start();
            // Disabling the tapped button stops repeat taps from posting more delayed transitions
            // and playing more praise clips.
            view.setEnabled(false);

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    timer.cancel();
                    // Skips the transition if the activity is already finishing, for example after
                    // Back during the 3-second wait.
                    if (isFinishing()) {
                        return;
                    }
                    if (letter.equalsIgnoreCase("اُ") ||
                            letter.equalsIgnoreCase("اَ")) {
                        Intent intent = new Intent(FindSedayeAvalWords.this, FindShekleSeda.class);
                        startActivity(intent);
                        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                        finish();
                    } else {
                        Intent intent = new Intent(FindSedayeAvalWords.this, FindSedayeAkherWordsActivity.class);
                        startActivity(intent);
                        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                        finish();
                    }
                }
            }, 3000);

            // SoundPool loads samples asynchronously, so playback waits for onLoadComplete.
            // Setting a new load listener replaces the previous one.
            soundIds[1] = soundPool.load(getApplicationContext(), correctSoundResIds[random.nextInt(correctSoundResIds.length)], 1);
            soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
                @Override
                public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                    // Throttles feedback sounds. For example, if a clip played at t=10000, a load
                    // finishing at t=11500 is silent because it is before 12000, and one at
                    // t=12100 plays. Loop count 0 means the clip plays once.
                    if (System.currentTimeMillis() >= lastSoundTime + 2000) {// 2 seconds
                        lastSoundTime = System.currentTimeMillis();
                        soundPool.play(soundIds[1], 100, 100, 1, 0, 1.0f);
                    }
                }
            });
            // The listener is added after start, but the 2000 ms animation has not ended yet, so
            // onAnimationEnd still fires and starts the fade.
            scaleAnimation.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    Log.e("xcx","xccx");
                 FadeAway(view);
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
        } else {
            // Wrong answer: loads a random retry clip into slot 2 and plays it under the same
            // 2-second throttle as the praise clip; the buttons stay enabled so the child can try
            // again.
            soundIds[2] = soundPool.load(getApplicationContext(), wrongSoundResIds[random.nextInt(wrongSoundResIds.length)], 1);
            soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
                @Override
                public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                    if (System.currentTimeMillis() >= lastSoundTime + 2000) {// 2 seconds
                        lastSoundTime = System.currentTimeMillis();
                        soundPool.play(soundIds[2], 100, 100, 1, 0, 1.0f);
                    }
                }
            });
            // vibrate
            vibrator.vibrate(200);
        }
    }
}
