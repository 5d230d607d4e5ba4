/*
 * Runs a matching game over 16 text cards, where eight fixed pairs each join a one-character text
 * with a longer one. onCreate disables all cards and schedules a timer whose task plays an intro;
 * the intro's completion enables the cards, starts looping music and, at level 2, a countdown. A
 * touch starts a flip animation, and onAnimationEnd holds the game logic: it reveals cards, tracks
 * the turn in awaitingFirstCard and lastPairMatched, checks the open pair against the matchPair
 * arrays and shows the win panel after eight matches. A finished countdown shows the same panel,
 * and the lifecycle methods pause, release and recreate the players and the sound pool.
 */
package com.Eldalin.learnalphabet;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The activity is its own listener for clicks, card touches, all three animations and the
 * countdown, so callbacks from these sources meet in the same fields. Flip ends, flip-back ends
 * and the win panel's animation end all arrive in onAnimationEnd and are told apart by comparing
 * the Animation object.
 */
public class FindNameOfAlphabetInTable extends Activity implements View.OnClickListener, View.OnTouchListener, Animation.AnimationListener,CountdownListener {

    /**
     * restartButton and homeButton sit on the win panel; the three star images get new backgrounds
     * when all pairs are matched, and although they are registered with onClick, that method acts
     * only on the home button's id.
     */
    ImageView restartButton, homeButton, starsLeft, starsMiddle, starsRight;
    /**
     * pressedCard is the card most recently touched, set on ACTION_DOWN; when its flip ends it
     * becomes firstCard or secondCard depending on the turn, and these two references are what the
     * match check and the hide-after-mismatch step work on.
     */
    TextView firstCard, secondCard, pressedCard, letterCard1, letterCard2, letterCard3, letterCard4, letterCard5,
            letterCard6, letterCard7, letterCard8, letterCard9, letterCard10, letterCard11, letterCard12,
            letterCard13, letterCard14, letterCard15, letterCard16;
    /**
     * Each array holds the two cards that form one pair and is set once in onCreate. The match
     * check compares ids in both orders, so which card sits at index 0 does not matter; for
     * example matchPair7 is card 16 and card 10.
     */
    TextView[] matchPair1, matchPair2, matchPair3, matchPair4, matchPair5, matchPair6, matchPair7, matchPair8;
    RelativeLayout boardLayout, winOverlay;
    private RelativeLayout winLayout;
    /**
     * awaitingFirstCard is true when the next finished flip opens the first card of a pair and
     * false while one card is open. lastPairMatched is false from a mismatch until the hide step
     * in the final else branch, or a later match, sets it back to true.
     */
    boolean awaitingFirstCard = true, lastPairMatched = true;
    /**
     * Counts matched pairs. Matched cards are disabled, so a pair cannot be counted twice and the
     * value runs from 0 to 8, with 8 meaning every pair is found.
     */
    int matchCount = 0;
    /**
     * Only slot 1 is written and read here: it holds the sample id from the latest load, and each
     * load listener plays whatever id is in that slot.
     */
    int[] loadedSoundIds = new int[10];
    Random random = new Random();
    /**
     * One of these eight is chosen at random when the countdown finishes; random.nextInt(8) gives
     * an index from 0 to 7.
     */
    int[] countdownSoundIds = {R.raw.nafascodayashonagodokenawandan, R.raw.aversandjaforo, R.raw.cqakonamnegaraidaredowantoberiffe,
            R.raw.repo_hozoremolategojonawandari,R.raw.donto_gowdegige,R.raw.romodenbebeya, R.raw.likintwaxtahoyeosets,
            R.raw.omodonbeshindan};
    int[] idleSoundIds = {R.raw.lemboz_ziran, R.raw.nefse_lemnadaram, R.raw.doreshoman_nisto, R.raw.warabejoshe,
            R.raw.vanasta_bemirn, R.raw.qeseshonoresnoge, R.raw.chejorehjanedadam, R.raw.datelotoojhafe,
            R.raw.donetopegefkordanedo,R.raw.qableto};
    /**
     * One of these four is picked at random on the eighth match, with an index from 0 to 3.
     */
    int[] winSoundIds = {R.raw.omodonbeshindan,R.raw.likintwaxtahoyeosets,R.raw.romodenbebeya,R.raw.donto_gowdegige};

    /**
     * Both animations are single shared objects with this activity as listener: flipAnimation runs
     * on every touched card and its end triggers the reveal logic, while flipBackAnimation runs
     * after each reveal and its end falls into the branch that hides a mismatched pair.
     */
    private Animation flipAnimation, flipBackAnimation;
    /**
     * Plays on winLayout when the end panel is shown, after a win or when time runs out; its end
     * also reaches onAnimationEnd, where with no pending mismatch it changes nothing.
     */
    Animation panelAnimation;
    /**
     * Created in onCreate, released in onPause when finishing or when the running-task list is not
     * empty, and recreated in onResume, so sound loads must happen while the activity is resumed
     * to find a live pool.
     */
    SoundPool soundPool;
    /**
     * Set on the first countdown-finished callback so that repeated callbacks show the panel and
     * play a sound at most once.
     */
    boolean countdownFinished = false;

    /**
     * introPlayer is created by introTask and again by the replay button; musicPlayer exists only
     * once the first intro has completed, which onResume uses to tell whether the intro is still
     * unfinished.
     */
    MediaPlayer introPlayer,musicPlayer;

    /**
     * Drives introTask: it first runs 1500 ms after onCreate and then every 3000 ms until
     * introTask or a navigation handler cancels it.
     */
    Timer timer;
    /**
     * Created at every level with the timer text view, but started only at level 2 from the intro
     * completion handler; the win path stops it and onPause calls its releaseSound.
     */
    CountdownTimer countdown;
    /**
     * True from onPause until the next onResume.
     */
    private boolean paused = false;
    /**
     * Stays 0 unless the menu's selectedLevel is 1 or 2; only the value 2 changes behaviour here,
     * by starting the countdown.
     */
    int gameLevel = 0;

    /**
     * Used only for a 100 ms vibration when two open cards do not match.
     */
    Vibrator vibrator;

    /**
     * Runs on the UI thread through playIntroMusic each time the timer fires. It creates and
     * starts the intro, attaches the handler that opens play when the intro ends, and cancels the
     * timer.
     */
    private Runnable introTask = new Runnable() {
        public void run() {
            // While paused the timer keeps running, so the intro plays on a later run after resume.
            if (paused) return;
            // A new player is made on each run that gets past the paused check, and the timer is
            // cancelled in that same run, so later runs stop.
            introPlayer = MediaPlayer.create(getApplicationContext(), R.raw.inhola_shoroo);
            introPlayer.start();

            // Everything that lets play begin waits for this callback: until the intro finishes,
            // the cards stay disabled and neither music nor countdown runs.
            introPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                @Override
                public void onCompletion(MediaPlayer mp) {

                    // Only level 2 is timed; at levels 0 and 1 the countdown is never started
                    // here.
                    if(gameLevel == 2)countdown.start();
                    // Disabled views do not pass touches to their OnTouchListener, so enabling the
                    // 16 cards here is what makes them respond.
                    letterCard1.setEnabled(true);
                    letterCard2.setEnabled(true);
                    letterCard3.setEnabled(true);
                    letterCard4.setEnabled(true);
                    letterCard5.setEnabled(true);
                    letterCard6.setEnabled(true);
                    letterCard7.setEnabled(true);
                    letterCard8.setEnabled(true);
                    letterCard9.setEnabled(true);
                    letterCard10.setEnabled(true);
                    letterCard11.setEnabled(true);
                    letterCard12.setEnabled(true);
                    letterCard13.setEnabled(true);
                    letterCard14.setEnabled(true);
                    letterCard15.setEnabled(true);
                    letterCard16.setEnabled(true);

                    // The background music is created with the activity as context and loops until
                    // paused or released; it is the player that onResume restarts and onDestroy
                    // releases.
                    musicPlayer=MediaPlayer.create(FindNameOfAlphabetInTable.this,R.raw.bekshan);
                    musicPlayer.setLooping(true);
                    // Both channels take the shared volume from MainActivity, read once at
                    // creation; setVolume is not called on this player anywhere else.
                    musicPlayer.setVolume(MainActivity.volume, MainActivity.volume);
                    musicPlayer.start();

                }
            });

            // Cancelling here stops further timer runs, so once the intro has started no second
            // copy is created by the timer.
            timer.cancel();
        }
    };
    /**
     * Time of the last countdown sound in milliseconds since the epoch, used for a 2000 ms spacing
     * check.
     */
    private long lastSoundTime = 0;


    /**
     * Builds the screen and game state inside one try block: level, content view, countdown,
     * buttons, animations, sound pool and the 16 cards, which start disabled, then schedules the
     * intro. Any exception is printed and the rest of the setup is skipped.
     */
    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            boardLayout = (RelativeLayout) findViewById(2131558558);

            // The level is read from a static field of the menu activity, so it reflects the
            // latest selection made there when this activity is created.
            if(MoamamenuActivity.selectedLevel == 1)gameLevel = 1;
            else if(MoamamenuActivity.selectedLevel == 2)gameLevel = 2;

            setContentView(R.layout.moamamefind);

            TextView timeText = (TextView)findViewById(R.id.findtabletime); //countdown timer for level 2

            // Built with the time text view, the value 120 and this activity, then given this
            // activity as listener, so onCountdownFinished is the callback when it runs out.
            countdown = new CountdownTimer(timeText, 120, this);
            countdown.setListener(this);

                 // One typeface loaded from assets is shared by the timer text and all 16 cards;
                 // createFromAsset throws if the asset cannot be read, which ends setup in the
                 // catch below.
                 Typeface boldFont = Typeface.createFromAsset(getAssets(), "BKoodkBd.ttf");
                 timeText.setTypeface(boldFont);

            // winLayout and winOverlay form the end panel that both the win and the timeout make
            // visible.
            winLayout = (RelativeLayout) findViewById(R.id.findwinlayout);
            winOverlay = (RelativeLayout) findViewById(R.id.winoverlay);
            vibrator=(Vibrator)getSystemService(Context.VIBRATOR_SERVICE);//set Vibrator

            restartButton = (ImageView) findViewById(R.id.findwinrestartbutton);
            restartButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Finishing and then starting the same intent gives a fresh instance whose
                    // fields, including matchCount and every card state, start over.
                    finish();
                    startActivity(getIntent());
                }
            });

            // restart button

            homeButton = (ImageView) findViewById(R.id.findwinhomebutton);
            homeButton.setOnClickListener(this);

            // home button

            starsLeft = (ImageView) findViewById(R.id.findleftstarland);
            // The stars are registered with onClick too, but onClick compares only against the
            // home button id, so touching a star has no effect.
            starsLeft.setOnClickListener(this);
            starsMiddle = (ImageView) findViewById(R.id.findmiddlestarland);
            starsMiddle.setOnClickListener(this);
            starsRight = (ImageView) findViewById(R.id.findrightstarland);
            starsRight.setOnClickListener(this);

            ImageView moreButton = (ImageView)findViewById(R.id.more);
            moreButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Cancelling the timer first keeps an intro that has not started yet from
                    // starting after leaving; this handler does not call finish itself, and
                    // FLAG_ACTIVITY_CLEAR_TOP removes this activity only if MainActivity is
                    // already below it in the task.
                    timer.cancel();
                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    intent.addFlags(Intent. FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
            });

            ImageView replayButton = (ImageView)findViewById(R.id.replayintro);
            replayButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try{
                        // Replay works only once an intro player exists and is idle. The old
                        // player is released and replaced by one with no completion listener, so a
                        // replay never re-enables cards, restarts music or starts the countdown.
                        // Failures are ignored.
                        if ((introPlayer !=null) && (!introPlayer.isPlaying())) {
                            introPlayer.release();
                            introPlayer = MediaPlayer.create(getApplicationContext(), R.raw.inhola_shoroo);
                            introPlayer.start();
                        }
                    }catch(Exception ex){}

                }
            });

            panelAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.panelanim);
            panelAnimation.setAnimationListener(this);

            // Up to 10 streams at once on the music stream; the last argument, source quality, has
            // no effect on the platform and is given as 0.
            soundPool=new SoundPool(10, AudioManager.STREAM_MUSIC, 0);

            flipAnimation = AnimationUtils.loadAnimation(this, R.anim.flip);
            flipAnimation.setAnimationListener(this);
            flipBackAnimation = AnimationUtils.loadAnimation(this, R.anim.flipback);
            flipBackAnimation.setAnimationListener(this);

            letterCard1 = (TextView) findViewById(R.id.findlettercard1);
            // Only a touch listener is set, not a click listener, so cards react when the finger
            // goes down rather than on release.
            letterCard1.setOnTouchListener(this);
            letterCard2 = (TextView) findViewById(R.id.findlettercard2);
            letterCard2.setOnTouchListener(this);
            letterCard3 = (TextView) findViewById(R.id.findlettercard3);
            letterCard3.setOnTouchListener(this);
            letterCard4 = (TextView) findViewById(R.id.findlettercard4);
            letterCard4.setOnTouchListener(this);
            letterCard5 = (TextView) findViewById(R.id.findlettercard5);
            letterCard5.setOnTouchListener(this);
            letterCard6 = (TextView) findViewById(R.id.findlettercard6);
            letterCard6.setOnTouchListener(this);
            letterCard7 = (TextView) findViewById(R.id.findlettercard7);
            letterCard7.setOnTouchListener(this);
            letterCard8 = (TextView) findViewById(R.id.findlettercard8);
            letterCard8.setOnTouchListener(this);
            letterCard9 = (TextView) findViewById(R.id.findlettercard9);
            letterCard9.setOnTouchListener(this);
            letterCard10 = (TextView) findViewById(R.id.findlettercard10);
            letterCard10.setOnTouchListener(this);
            letterCard11 = (TextView) findViewById(R.id.findlettercard11);
            letterCard11.setOnTouchListener(this);
            letterCard12 = (TextView) findViewById(R.id.findlettercard12);
            letterCard12.setOnTouchListener(this);
            letterCard13 = (TextView) findViewById(R.id.findlettercard13);
            letterCard13.setOnTouchListener(this);
            letterCard14 = (TextView) findViewById(R.id.findlettercard14);
            letterCard14.setOnTouchListener(this);
            letterCard15 = (TextView) findViewById(R.id.findlettercard15);
            letterCard15.setOnTouchListener(this);
            letterCard16 = (TextView) findViewById(R.id.findlettercard16);
            letterCard16.setOnTouchListener(this);

            letterCard1.setTypeface(boldFont);
            letterCard2.setTypeface(boldFont);
            letterCard3.setTypeface(boldFont);
            letterCard4.setTypeface(boldFont);
            letterCard5.setTypeface(boldFont);
            letterCard6.setTypeface(boldFont);
            letterCard7.setTypeface(boldFont);
            letterCard8.setTypeface(boldFont);
            letterCard9.setTypeface(boldFont);
            letterCard10.setTypeface(boldFont);
            letterCard11.setTypeface(boldFont);
            letterCard12.setTypeface(boldFont);
            letterCard13.setTypeface(boldFont);
            letterCard14.setTypeface(boldFont);
            letterCard15.setTypeface(boldFont);
            letterCard16.setTypeface(boldFont);




            // Cards start disabled so nothing can be flipped before the intro completes; the intro
            // completion handler enables them all.
            letterCard1.setEnabled(false);
            letterCard2.setEnabled(false);
            letterCard3.setEnabled(false);
            letterCard4.setEnabled(false);
            letterCard5.setEnabled(false);
            letterCard6.setEnabled(false);
            letterCard7.setEnabled(false);
            letterCard8.setEnabled(false);
            letterCard9.setEnabled(false);
            letterCard10.setEnabled(false);
            letterCard11.setEnabled(false);
            letterCard12.setEnabled(false);
            letterCard13.setEnabled(false);
            letterCard14.setEnabled(false);
            letterCard15.setEnabled(false);
            letterCard16.setEnabled(false);


            // The eight pairs fixed here must agree with the texts set in onAnimationEnd: each
            // pair joins the card given a one-character text with the card given the longer text.
            // Cards 1 and 6, for example, form matchPair1.
            matchPair1 = new TextView[] {letterCard1,letterCard6};
            matchPair2 = new TextView[] {letterCard2,letterCard14};
            matchPair3 = new TextView[] {letterCard3,letterCard11};
            matchPair4 = new TextView[] {letterCard4,letterCard13};
            matchPair5 = new TextView[] {letterCard5,letterCard9};
            matchPair6 = new TextView[] {letterCard7,letterCard15};
            matchPair7 = new TextView[] {letterCard16,letterCard10};
            matchPair8 = new TextView[] {letterCard8,letterCard12};
            timer=new Timer();
            // TimerTask runs on the timer's own background thread, so each attempt only calls
            // playIntroMusic, which hands introTask to the UI thread where the player and views
            // are handled.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    playIntroMusic();
                }
            }, 1500, 3000);


        } catch (Exception ex) {
            // Setup errors are only printed; the activity stays open with whatever was set up
            // before the failure.
            ex.printStackTrace();
        }

    }





    /**
     * Pauses an intro that is still playing; the music player is left to onPause. Any exception
     * here is ignored.
     */
    @Override
    protected void onStop(){
        try{
            super.onStop();
            if (introPlayer != null){
                if (introPlayer.isPlaying()){
                    introPlayer.pause();
                }
            }
            // Drops the images of every ImageView child of mainbackground when the activity is
            // finishing.
            RelativeLayout layout = (RelativeLayout)findViewById(R.id.mainbackground);
            // isFinishing() sits in the loop condition, so on a stop that is not final the loop
            // body never runs and the images stay in place for a return.
            for(int z =0;isFinishing() && z<layout.getChildCount();z++){
                if(layout.getChildAt(z) instanceof ImageView){
                    ImageView view = (ImageView)layout.getChildAt(z);
                    Log.e(this.getClass().getSimpleName(), "umad tuuu");
                    // Both the image drawable and the background are cleared; 0 as a resource id
                    // removes the background.
                    view.setImageDrawable(null);
                    view.setBackgroundResource(0);
                }
            }
        }catch(Exception exc){}
    }

    @Override
    public void onBackPressed() {
        // The default back handling already finishes the activity; cancelling the timer afterwards
        // keeps a pending intro from being started while the activity closes.
        super.onBackPressed();
        timer.cancel();
        finish();

    }

    /**
     * Marks the activity paused, pauses both players without releasing them and releases the sound
     * pool so onResume must build a new one. Exceptions are ignored, so a failure part way leaves
     * the later steps undone.
     */
    @SuppressWarnings("deprecation")
    @Override
    protected void onPause(){
        try{
            super.onPause();
            paused = true;
            // The players are paused here, not released; onDestroy releases them.
            if (introPlayer != null){
                if (introPlayer.isPlaying()){
                    introPlayer.pause();
                }
            }
            if(musicPlayer != null){
                if(musicPlayer.isPlaying())musicPlayer.pause();
            }
            // Release on finish comes first; the task check below also releases the pool.
            if(isFinishing() && soundPool != null){
                soundPool.release();
            }
            Context context = getApplicationContext();
            ActivityManager am = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
            // getRunningTasks(1) returns at most the top task; its top activity's package is
            // compared with this app's package.
            List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(1);
            if (!taskInfo.isEmpty()) {
                ComponentName topActivity = taskInfo.get(0).topActivity;
                // Both outcomes of the package comparison release the pool, so whenever the task
                // list is not empty the pool is released whether or not this app is on top.
                if (!topActivity.getPackageName().equals(context.getPackageName())) {
                    if(soundPool != null)soundPool.release();
                } else {
                    if(soundPool != null)soundPool.release();
                }
            }
            // The countdown is asked to release its sound on every pause; the countdown itself is
            // not stopped here.
            countdown.releaseSound();


        }catch(Exception e){}
    }

    /**
     * Restores sound and media after a pause. paused is still false on the first resume after
     * onCreate, so the pool built there is kept; music resumes only if it exists and is idle.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // A pool released in onPause is replaced so later sounds can load.
        if (paused) soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
        // An intro paused before it completed is resumed, so its completion enables the cards.
        if (introPlayer != null && musicPlayer == null) introPlayer.start();
        if (musicPlayer != null && !musicPlayer.isPlaying()) musicPlayer.start();
        // Clearing the flag last lets introTask play on its next timer run if a run was skipped
        // during the pause.
        paused = false;
    }

    /**
     * Frees both players and nulls them so later null checks see no player, then cancels the timer
     * so introTask cannot create a player after destruction; super.onDestroy is skipped if an
     * earlier step throws.
     */
    @Override
    protected void onDestroy() {
        try {
            Log.e("sound status", "2");
            if (musicPlayer != null) {
                musicPlayer.release();
                musicPlayer = null;
            }
            if (introPlayer != null) {
                introPlayer.release();
                introPlayer = null;
            }
            if (timer != null) timer.cancel();
            super.onDestroy();
        } catch (Exception ex) {}
    }




    /**
     * Called from the timer thread; runOnUiThread posts introTask to the UI thread, or runs it at
     * once if already on that thread.
     */
    final void playIntroMusic(){
        runOnUiThread(introTask);

    }

    /**
     * Handles only the home button: it opens MainActivity with FLAG_ACTIVITY_CLEAR_TOP, which, if
     * MainActivity is already in the task, closes the activities above it, this one included.
     */
    @Override
    public void onClick(View v) {
        if(v.getId()==homeButton.getId())
        {
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            intent.addFlags(Intent. FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    /**
     * Runs the game's state machine on each animation end. A finished flip opens the first card,
     * toggles the same card again, or opens the second card and judges the pair; every other
     * animation end checks whether a mismatched pair should be hidden. Example: card 5 then card 9
     * is a match and both are disabled; card 5 then card 2 vibrates, waits for the flip-back to
     * end, then turns both face down.
     */
    @Override
    public void onAnimationEnd(Animation animation) {
        // Only the flip started in onTouch leads into reveal and match logic; flipBackAnimation
        // and panelAnimation ends go to the final else.
        if (animation == flipAnimation) {
            Log.e("pair", "avale animation");
            if (awaitingFirstCard) {
                // The touched card becomes the first card; the chain of id checks below finds its
                // position, and since the ids differ only one branch runs.
                firstCard = pressedCard;
                if (firstCard.getId() == letterCard1.getId()) {
                    // Each branch shows the face, the match2 background plus that card's text, and
                    // then starts the flip-back so the face appears animated. A text change here
                    // must be mirrored in the other three reveal chains in this method, or a card
                    // would show different faces.
                    letterCard1.setBackgroundResource(R.drawable.match2);
                    letterCard1.setText("ن");
                    firstCard.clearAnimation();
                    firstCard.setAnimation(flipBackAnimation);
                    firstCard.startAnimation(flipBackAnimation);
                    // The turn moves to the second card only inside a matching branch; with
                    // awaitingFirstCard now false, the next finished flip goes to the else branch
                    // below.
                    awaitingFirstCard = !awaitingFirstCard;
                }
                if (firstCard.getId() == letterCard6.getId()) {
                    letterCard6.setBackgroundResource(R.drawable.match2);
                    letterCard6.setText("نون");
                    firstCard.clearAnimation();
                    firstCard.setAnimation(flipBackAnimation);
                    firstCard.startAnimation(flipBackAnimation);
                    awaitingFirstCard = !awaitingFirstCard;
                }
                if (firstCard.getId() == letterCard2.getId()) {
                    letterCard2.setBackgroundResource(R.drawable.match2);
                    letterCard2.setText("ل");
                    firstCard.clearAnimation();
                    firstCard.setAnimation(flipBackAnimation);
                    firstCard.startAnimation(flipBackAnimation);
                    awaitingFirstCard = !awaitingFirstCard;
                }
                if (firstCard.getId() == letterCard14.getId()) {
                    letterCard14.setBackgroundResource(R.drawable.match2);
                    letterCard14.setText("لام");
                    firstCard.clearAnimation();
                    firstCard.setAnimation(flipBackAnimation);
                    firstCard.startAnimation(flipBackAnimation);
                    awaitingFirstCard = !awaitingFirstCard;
                }
                if (firstCard.getId() == letterCard3.getId()) {
                    letterCard3.setBackgroundResource(R.drawable.match2);
                    letterCard3.setText("م");
                    firstCard.clearAnimation();
                    firstCard.setAnimation(flipBackAnimation);
                    firstCard.startAnimation(flipBackAnimation);
                    awaitingFirstCard = !awaitingFirstCard;
                }
                if (firstCard.getId() == letterCard11.getId()) {
                    letterCard11.setBackgroundResource(R.drawable.match2);
                    letterCard11.setText("میم");
                    firstCard.clearAnimation();
                    firstCard.setAnimation(flipBackAnimation);
                    firstCard.startAnimation(flipBackAnimation);
                    awaitingFirstCard = !awaitingFirstCard;
                }
                if (firstCard.getId() == letterCard4.getId()) {
                    letterCard4.setBackgroundResource(R.drawable.match2);
                    letterCard4.setText("س");
                    firstCard.clearAnimation();
                    firstCard.setAnimation(flipBackAnimation);
                    firstCard.startAnimation(flipBackAnimation);
                    awaitingFirstCard = !awaitingFirstCard;
                }
                if (firstCard.getId() == letterCard13.getId()) {
                    letterCard13.setBackgroundResource(R.drawable.match2);
                    letterCard13.setText("سین");
                    firstCard.clearAnimation();
                    firstCard.setAnimation(flipBackAnimation);
                    firstCard.startAnimation(flipBackAnimation);
                    awaitingFirstCard = !awaitingFirstCard;
                }
                if (firstCard.getId() == letterCard5.getId()) {
                    letterCard5.setBackgroundResource(R.drawable.match2);
                    letterCard5.setText("ا");
                    firstCard.clearAnimation();
                    firstCard.setAnimation(flipBackAnimation);
                    firstCard.startAnimation(flipBackAnimation);
                    awaitingFirstCard = !awaitingFirstCard;
                }
                if (firstCard.getId() == letterCard9.getId()) {
                    letterCard9.setBackgroundResource(R.drawable.match2);
                    letterCard9.setText("الف");
                    firstCard.clearAnimation();
                    firstCard.setAnimation(flipBackAnimation);
                    firstCard.startAnimation(flipBackAnimation);
                    awaitingFirstCard = !awaitingFirstCard;
                }
                if (firstCard.getId() == letterCard7.getId()) {
                    letterCard7.setBackgroundResource(R.drawable.match2);
                    letterCard7.setText("ک");
                    firstCard.clearAnimation();
                    firstCard.setAnimation(flipBackAnimation);
                    firstCard.startAnimation(flipBackAnimation);
                    awaitingFirstCard = !awaitingFirstCard;
                }
                if (firstCard.getId() == letterCard15.getId()) {
                    letterCard15.setBackgroundResource(R.drawable.match2);
                    letterCard15.setText("کاف");
                    firstCard.clearAnimation();
                    firstCard.setAnimation(flipBackAnimation);
                    firstCard.startAnimation(flipBackAnimation);
                    awaitingFirstCard = !awaitingFirstCard;
                }
                if (firstCard.getId() == letterCard16.getId()) {
                    letterCard16.setBackgroundResource(R.drawable.match2);
                    letterCard16.setText("ص");
                    firstCard.clearAnimation();
                    firstCard.setAnimation(flipBackAnimation);
                    firstCard.startAnimation(flipBackAnimation);
                    awaitingFirstCard = !awaitingFirstCard;
                }
                if (firstCard.getId() == letterCard10.getId()) {
                    letterCard10.setBackgroundResource(R.drawable.match2);
                    letterCard10.setText("صاد");
                    firstCard.clearAnimation();
                    firstCard.setAnimation(flipBackAnimation);
                    firstCard.startAnimation(flipBackAnimation);
                    awaitingFirstCard = !awaitingFirstCard;
                }
                if (firstCard.getId() == letterCard8.getId()) {
                    letterCard8.setBackgroundResource(R.drawable.match2);
                    letterCard8.setText("ع");
                    firstCard.clearAnimation();
                    firstCard.setAnimation(flipBackAnimation);
                    firstCard.startAnimation(flipBackAnimation);
                    awaitingFirstCard = !awaitingFirstCard;
                }
                if (firstCard.getId() == letterCard12.getId()) {
                    letterCard12.setBackgroundResource(R.drawable.match2);
                    letterCard12.setText("عین");
                    firstCard.clearAnimation();
                    firstCard.setAnimation(flipBackAnimation);
                    firstCard.startAnimation(flipBackAnimation);
                    awaitingFirstCard = !awaitingFirstCard;
                }


            } else {
                // Touching the already open first card again leads here; the turn stays with the
                // second card unless the card gets closed below.
                if (pressedCard == firstCard) {
                    Log.e("pair", "hamun kart dobare click shod");
                    // The empty-text test tells whether the first card is face down; in that case
                    // it is revealed again with the same texts and awaitingFirstCard stays false.
                    if (firstCard.getText().toString() == "") {
                        if (firstCard.getId() == letterCard1.getId()) {
                            letterCard1.setBackgroundResource(R.drawable.match2);
                            letterCard1.setText("ن");
                            firstCard.clearAnimation();
                            firstCard.setAnimation(flipBackAnimation);
                            firstCard.startAnimation(flipBackAnimation);
                        }
                        if (firstCard.getId() == letterCard6.getId()) {
                            letterCard6.setBackgroundResource(R.drawable.match2);
                            letterCard6.setText("نون");
                            firstCard.clearAnimation();
                            firstCard.setAnimation(flipBackAnimation);
                            firstCard.startAnimation(flipBackAnimation);
                        }
                        if (firstCard.getId() == letterCard2.getId()) {
                            letterCard2.setBackgroundResource(R.drawable.match2);
                            letterCard2.setText("ل");
                            firstCard.clearAnimation();
                            firstCard.setAnimation(flipBackAnimation);
                            firstCard.startAnimation(flipBackAnimation);
                        }
                        if (firstCard.getId() == letterCard14.getId()) {
                            letterCard14.setBackgroundResource(R.drawable.match2);
                            letterCard14.setText("لام");
                            firstCard.clearAnimation();
                            firstCard.setAnimation(flipBackAnimation);
                            firstCard.startAnimation(flipBackAnimation);
                        }
                        if (firstCard.getId() == letterCard3.getId()) {
                            letterCard3.setBackgroundResource(R.drawable.match2);
                            letterCard3.setText("م");
                            firstCard.clearAnimation();
                            firstCard.setAnimation(flipBackAnimation);
                            firstCard.startAnimation(flipBackAnimation);
                        }
                        if (firstCard.getId() == letterCard11.getId()) {
                            letterCard11.setBackgroundResource(R.drawable.match2);
                            letterCard11.setText("میم");
                            firstCard.clearAnimation();
                            firstCard.setAnimation(flipBackAnimation);
                            firstCard.startAnimation(flipBackAnimation);
                        }
                        if (firstCard.getId() == letterCard4.getId()) {
                            letterCard4.setBackgroundResource(R.drawable.match2);
                            letterCard4.setText("س");
                            firstCard.clearAnimation();
                            firstCard.setAnimation(flipBackAnimation);
                            firstCard.startAnimation(flipBackAnimation);
                        }
                        if (firstCard.getId() == letterCard13.getId()) {
                            letterCard13.setBackgroundResource(R.drawable.match2);
                            letterCard13.setText("سین");
                            firstCard.clearAnimation();
                            firstCard.setAnimation(flipBackAnimation);
                            firstCard.startAnimation(flipBackAnimation);
                        }
                        if (firstCard.getId() == letterCard5.getId()) {
                            letterCard5.setBackgroundResource(R.drawable.match2);
                            letterCard5.setText("ا");
                            firstCard.clearAnimation();
                            firstCard.setAnimation(flipBackAnimation);
                            firstCard.startAnimation(flipBackAnimation);
                        }
                        if (firstCard.getId() == letterCard9.getId()) {
                            letterCard9.setBackgroundResource(R.drawable.match2);
                            letterCard9.setText("الف");
                            firstCard.clearAnimation();
                            firstCard.setAnimation(flipBackAnimation);
                            firstCard.startAnimation(flipBackAnimation);
                        }
                        if (firstCard.getId() == letterCard7.getId()) {
                            letterCard7.setBackgroundResource(R.drawable.match2);
                            letterCard7.setText("ک");
                            firstCard.clearAnimation();
                            firstCard.setAnimation(flipBackAnimation);
                            firstCard.startAnimation(flipBackAnimation);
                        }
                        if (firstCard.getId() == letterCard15.getId()) {
                            letterCard15.setBackgroundResource(R.drawable.match2);
                            letterCard15.setText("کاف");
                            firstCard.clearAnimation();
                            firstCard.setAnimation(flipBackAnimation);
                            firstCard.startAnimation(flipBackAnimation);
                        }
                        if (firstCard.getId() == letterCard16.getId()) {
                            letterCard16.setBackgroundResource(R.drawable.match2);
                            letterCard16.setText("ص");
                            firstCard.clearAnimation();
                            firstCard.setAnimation(flipBackAnimation);
                            firstCard.startAnimation(flipBackAnimation);
                        }
                        if (firstCard.getId() == letterCard10.getId()) {
                            letterCard10.setBackgroundResource(R.drawable.match2);
                            letterCard10.setText("صاد");
                            firstCard.clearAnimation();
                            firstCard.setAnimation(flipBackAnimation);
                            firstCard.startAnimation(flipBackAnimation);
                        }
                        if (firstCard.getId() == letterCard8.getId()) {
                            letterCard8.setBackgroundResource(R.drawable.match2);
                            letterCard8.setText("ع");
                            firstCard.clearAnimation();
                            firstCard.setAnimation(flipBackAnimation);
                            firstCard.startAnimation(flipBackAnimation);
                        }
                        if (firstCard.getId() == letterCard12.getId()) {
                            letterCard12.setBackgroundResource(R.drawable.match2);
                            letterCard12.setText("عین");
                            firstCard.clearAnimation();
                            firstCard.setAnimation(flipBackAnimation);
                            firstCard.startAnimation(flipBackAnimation);
                        }

                    } else {
                        // awaitingFirstCard is false in this branch, so the ternary sets it to
                        // true and closing the open first card starts a fresh pair; the match
                        // background and empty text turn the card face down.
                        awaitingFirstCard = awaitingFirstCard ? false : true;
                        firstCard.setBackgroundResource(R.drawable.match);
                        firstCard.setText("");
                        firstCard.clearAnimation();
                        firstCard.setAnimation(flipBackAnimation);
                        firstCard.startAnimation(flipBackAnimation);
                    }
                } else {

                    // A different card finished its flip while one card was open, so it becomes
                    // the second card and is revealed by the same id chain before the two are
                    // compared.
                    secondCard = pressedCard;
                    if (secondCard.getId() == letterCard1.getId()) {
                        letterCard1.setBackgroundResource(R.drawable.match2);
                        letterCard1.setText("ن");
                        secondCard.clearAnimation();
                        secondCard.setAnimation(flipBackAnimation);
                        secondCard.startAnimation(flipBackAnimation);
                    }
                    if (secondCard.getId() == letterCard6.getId()) {
                        letterCard6.setBackgroundResource(R.drawable.match2);
                        letterCard6.setText("نون");
                        secondCard.clearAnimation();
                        secondCard.setAnimation(flipBackAnimation);
                        secondCard.startAnimation(flipBackAnimation);
                    }
                    if (secondCard.getId() == letterCard2.getId()) {
                        letterCard2.setBackgroundResource(R.drawable.match2);
                        letterCard2.setText("ل");
                        secondCard.clearAnimation();
                        secondCard.setAnimation(flipBackAnimation);
                        secondCard.startAnimation(flipBackAnimation);
                    }
                    if (secondCard.getId() == letterCard14.getId()) {
                        letterCard14.setBackgroundResource(R.drawable.match2);
                        letterCard14.setText("لام");
                        secondCard.clearAnimation();
                        secondCard.setAnimation(flipBackAnimation);
                        secondCard.startAnimation(flipBackAnimation);
                    }
                    if (secondCard.getId() == letterCard3.getId()) {
                        letterCard3.setBackgroundResource(R.drawable.match2);
                        letterCard3.setText("م");
                        secondCard.clearAnimation();
                        secondCard.setAnimation(flipBackAnimation);
                        secondCard.startAnimation(flipBackAnimation);
                    }
                    if (secondCard.getId() == letterCard11.getId()) {
                        letterCard11.setBackgroundResource(R.drawable.match2);
                        letterCard11.setText("میم");
                        secondCard.clearAnimation();
                        secondCard.setAnimation(flipBackAnimation);
                        secondCard.startAnimation(flipBackAnimation);
                    }
                    if (secondCard.getId() == letterCard4.getId()) {
                        letterCard4.setBackgroundResource(R.drawable.match2);
                        letterCard4.setText("س");
                        secondCard.clearAnimation();
                        secondCard.setAnimation(flipBackAnimation);
                        secondCard.startAnimation(flipBackAnimation);
                    }
                    if (secondCard.getId() == letterCard13.getId()) {
                        letterCard13.setBackgroundResource(R.drawable.match2);
                        letterCard13.setText("سین");
                        secondCard.clearAnimation();
                        secondCard.setAnimation(flipBackAnimation);
                        secondCard.startAnimation(flipBackAnimation);
                    }
                    if (secondCard.getId() == letterCard5.getId()) {
                        letterCard5.setBackgroundResource(R.drawable.match2);
                        letterCard5.setText("ا");
                        secondCard.clearAnimation();
                        secondCard.setAnimation(flipBackAnimation);
                        secondCard.startAnimation(flipBackAnimation);
                    }
                    if (secondCard.getId() == letterCard9.getId()) {
                        letterCard9.setBackgroundResource(R.drawable.match2);
                        letterCard9.setText("الف");
                        secondCard.clearAnimation();
                        secondCard.setAnimation(flipBackAnimation);
                        secondCard.startAnimation(flipBackAnimation);
                    }
                    if (secondCard.getId() == letterCard7.getId()) {
                        letterCard7.setBackgroundResource(R.drawable.match2);
                        letterCard7.setText("ک");
                        secondCard.clearAnimation();
                        secondCard.setAnimation(flipBackAnimation);
                        secondCard.startAnimation(flipBackAnimation);
                    }
                    if (secondCard.getId() == letterCard15.getId()) {
                        letterCard15.setBackgroundResource(R.drawable.match2);
                        letterCard15.setText("کاف");
                        secondCard.clearAnimation();
                        secondCard.setAnimation(flipBackAnimation);
                        secondCard.startAnimation(flipBackAnimation);
                    }
                    if (secondCard.getId() == letterCard16.getId()) {
                        letterCard16.setBackgroundResource(R.drawable.match2);
                        letterCard16.setText("ص");
                        secondCard.clearAnimation();
                        secondCard.setAnimation(flipBackAnimation);
                        secondCard.startAnimation(flipBackAnimation);
                    }
                    if (secondCard.getId() == letterCard10.getId()) {
                        letterCard10.setBackgroundResource(R.drawable.match2);
                        letterCard10.setText("صاد");
                        secondCard.clearAnimation();
                        secondCard.setAnimation(flipBackAnimation);
                        secondCard.startAnimation(flipBackAnimation);
                    }
                    if (secondCard.getId() == letterCard8.getId()) {
                        letterCard8.setBackgroundResource(R.drawable.match2);
                        letterCard8.setText("ع");
                        secondCard.clearAnimation();
                        secondCard.setAnimation(flipBackAnimation);
                        secondCard.startAnimation(flipBackAnimation);
                    }
                    if (secondCard.getId() == letterCard12.getId()) {
                        letterCard12.setBackgroundResource(R.drawable.match2);
                        letterCard12.setText("عین");
                        secondCard.clearAnimation();
                        secondCard.setAnimation(flipBackAnimation);
                        secondCard.startAnimation(flipBackAnimation);
                    }


                    // the two open cards match if they are the letter and its name, in either order
                    if ((firstCard.getId() == matchPair1[0].getId() && secondCard.getId() == matchPair1[1].getId()) ||
                            (firstCard.getId() == matchPair1[1].getId() && secondCard.getId() == matchPair1[0].getId()) ||
                            (firstCard.getId() == matchPair2[0].getId() && secondCard.getId() == matchPair2[1].getId()) ||
                            (firstCard.getId() == matchPair2[1].getId() && secondCard.getId() == matchPair2[0].getId()) ||
                            (firstCard.getId() == matchPair3[0].getId() && secondCard.getId() == matchPair3[1].getId()) ||
                            (firstCard.getId() == matchPair3[1].getId() && secondCard.getId() == matchPair3[0].getId()) ||
                            (firstCard.getId() == matchPair4[0].getId() && secondCard.getId() == matchPair4[1].getId()) ||
                            (firstCard.getId() == matchPair4[1].getId() && secondCard.getId() == matchPair4[0].getId()) ||
                            (firstCard.getId() == matchPair5[0].getId() && secondCard.getId() == matchPair5[1].getId()) ||
                            (firstCard.getId() == matchPair5[1].getId() && secondCard.getId() == matchPair5[0].getId()) ||
                            (firstCard.getId() == matchPair6[1].getId() && secondCard.getId() == matchPair6[0].getId()) ||
                            (firstCard.getId() == matchPair6[0].getId() && secondCard.getId() == matchPair6[1].getId()) ||
                            (firstCard.getId() == matchPair7[0].getId() && secondCard.getId() == matchPair7[1].getId()) ||
                            (firstCard.getId() == matchPair7[1].getId() && secondCard.getId() == matchPair7[0].getId()) ||
                            (firstCard.getId() == matchPair8[1].getId() && secondCard.getId() == matchPair8[0].getId()) ||
                            (firstCard.getId() == matchPair8[0].getId() && secondCard.getId() == matchPair8[1].getId())) {

                        // matchCount only rises here, after a confirmed pair, so the eighth match
                        // is the win; with seven pairs found it is 7, and the next match makes it
                        // 8 and opens the win panel.
                        matchCount++;
                        if (matchCount == 8) {
                            // load returns a sample id at once while decoding continues, so the id
                            // is kept in slot 1 and playback is left to the load listener.
                            loadedSoundIds[1] = soundPool.load(getApplicationContext(), winSoundIds[random.nextInt(winSoundIds.length)], 1);
                            // setOnLoadCompleteListener replaces any earlier listener on this
                            // pool, and the new one plays the id in slot 1, which this load has
                            // just set.
                            soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
                                @Override
                                public void onLoadComplete(SoundPool pool, int sampleId, int status) {
                                    // The play arguments are left and right volume, priority 1,
                                    // loop 0 so the sound plays once, and rate 1f for normal
                                    // speed.
                                    soundPool.play(loadedSoundIds[1], 100, 100, 1, 0, 1f);
                                }
                            });
                            winLayout.setVisibility(View.VISIBLE);
                            winOverlay.setVisibility(View.VISIBLE);
                            SharedPreferences pref = getSharedPreferences("key", MODE_PRIVATE);
                            // Progress is stored in the private preferences file named key under
                            // this game's entry. It is raised to 3 and never lowered: an absent
                            // entry reads as 0 and becomes 3, while a stored 3 is left alone.
                            if (pref.getInt("findnameofalphabetintable", 0) < 3){
                                SharedPreferences.Editor edit = pref.edit();
                                edit.putInt("findnameofalphabetintable", 3);
                                // commit writes synchronously on the UI thread and its boolean
                                // result is not checked.
                                edit.commit();
                            }
                            // The star images are set to these drawables only on this path; the
                            // timeout path leaves them as they are.
                            starsRight.setBackgroundResource(R.drawable.forstar);
                            starsMiddle.setBackgroundResource(R.drawable.fullstar);
                            starsLeft.setBackgroundResource(R.drawable.forstar);
                            // The panel animates in while all cards are disabled below, so no
                            // further touches reach onTouch.
                            winLayout.startAnimation(panelAnimation);
                            letterCard1.setEnabled(false);
                            letterCard2.setEnabled(false);
                            letterCard3.setEnabled(false);
                            letterCard4.setEnabled(false);
                            letterCard5.setEnabled(false);
                            letterCard6.setEnabled(false);
                            letterCard7.setEnabled(false);
                            letterCard8.setEnabled(false);
                            letterCard9.setEnabled(false);
                            letterCard10.setEnabled(false);
                            letterCard11.setEnabled(false);
                            letterCard12.setEnabled(false);
                            letterCard13.setEnabled(false);
                            letterCard14.setEnabled(false);
                            letterCard15.setEnabled(false);
                            letterCard16.setEnabled(false);
                            // The countdown is stopped on a win at every level, including levels
                            // that never started it.
                            countdown.stop();
                        }

                        Log.e("pair", "hardo joftan");
                        // Matched cards are disabled so they keep their faces and cannot be
                        // touched again; resetting both flags makes the next touch open a new
                        // first card with nothing pending to hide.
                        firstCard.setEnabled(false);
                        secondCard.setEnabled(false);
                        awaitingFirstCard = true;
                        lastPairMatched = true;
                    } else {
                        Log.e("pair", "joft nistan");
                        // A mismatch vibrates for 100 ms, then the same id chain restarts the
                        // second card's flip-back, so the pair stays face up until a flip-back end
                        // runs the hide step.
                        vibrator.vibrate(100);
                        if (secondCard.getId() == letterCard1.getId()) {
                            letterCard1.setBackgroundResource(R.drawable.match2);
                            letterCard1.setText("ن");
                            secondCard.clearAnimation();
                            secondCard.setAnimation(flipBackAnimation);
                            secondCard.startAnimation(flipBackAnimation);
                        }
                        if (secondCard.getId() == letterCard6.getId()) {
                            letterCard6.setBackgroundResource(R.drawable.match2);
                            letterCard6.setText("نون");
                            secondCard.clearAnimation();
                            secondCard.setAnimation(flipBackAnimation);
                            secondCard.startAnimation(flipBackAnimation);
                        }
                        if (secondCard.getId() == letterCard2.getId()) {
                            letterCard2.setBackgroundResource(R.drawable.match2);
                            letterCard2.setText("ل");
                            secondCard.clearAnimation();
                            secondCard.setAnimation(flipBackAnimation);
                            secondCard.startAnimation(flipBackAnimation);
                        }
                        if (secondCard.getId() == letterCard14.getId()) {
                            letterCard14.setBackgroundResource(R.drawable.match2);
                            letterCard14.setText("لام");
                            secondCard.clearAnimation();
                            secondCard.setAnimation(flipBackAnimation);
                            secondCard.startAnimation(flipBackAnimation);
                        }
                        if (secondCard.getId() == letterCard3.getId()) {
                            letterCard3.setBackgroundResource(R.drawable.match2);
                            letterCard3.setText("م");
                            secondCard.clearAnimation();
                            secondCard.setAnimation(flipBackAnimation);
                            secondCard.startAnimation(flipBackAnimation);
                        }
                        if (secondCard.getId() == letterCard11.getId()) {
                            letterCard11.setBackgroundResource(R.drawable.match2);
                            letterCard11.setText("میم");
                            secondCard.clearAnimation();
                            secondCard.setAnimation(flipBackAnimation);
                            secondCard.startAnimation(flipBackAnimation);
                        }
                        if (secondCard.getId() == letterCard4.getId()) {
                            letterCard4.setBackgroundResource(R.drawable.match2);
                            letterCard4.setText("س");
                            secondCard.clearAnimation();
                            secondCard.setAnimation(flipBackAnimation);
                            secondCard.startAnimation(flipBackAnimation);
                        }
                        if (secondCard.getId() == letterCard13.getId()) {
                            letterCard13.setBackgroundResource(R.drawable.match2);
                            letterCard13.setText("سین");
                            secondCard.clearAnimation();
                            secondCard.setAnimation(flipBackAnimation);
                            secondCard.startAnimation(flipBackAnimation);
                        }
                        if (secondCard.getId() == letterCard5.getId()) {
                            letterCard5.setBackgroundResource(R.drawable.match2);
                            letterCard5.setText("ا");
                            secondCard.clearAnimation();
                            secondCard.setAnimation(flipBackAnimation);
                            secondCard.startAnimation(flipBackAnimation);
                        }
                        if (secondCard.getId() == letterCard9.getId()) {
                            letterCard9.setBackgroundResource(R.drawable.match2);
                            letterCard9.setText("الف");
                            secondCard.clearAnimation();
                            secondCard.setAnimation(flipBackAnimation);
                            secondCard.startAnimation(flipBackAnimation);
                        }
                        if (secondCard.getId() == letterCard7.getId()) {
                            letterCard7.setBackgroundResource(R.drawable.match2);
                            letterCard7.setText("ک");
                            secondCard.clearAnimation();
                            secondCard.setAnimation(flipBackAnimation);
                            secondCard.startAnimation(flipBackAnimation);
                        }
                        if (secondCard.getId() == letterCard15.getId()) {
                            letterCard15.setBackgroundResource(R.drawable.match2);
                            letterCard15.setText("کاف");
                            secondCard.clearAnimation();
                            secondCard.setAnimation(flipBackAnimation);
                            secondCard.startAnimation(flipBackAnimation);
                        }
                        if (secondCard.getId() == letterCard16.getId()) {
                            letterCard16.setBackgroundResource(R.drawable.match2);
                            letterCard16.setText("ص");
                            secondCard.clearAnimation();
                            secondCard.setAnimation(flipBackAnimation);
                            secondCard.startAnimation(flipBackAnimation);
                        }
                        if (secondCard.getId() == letterCard10.getId()) {
                            letterCard10.setBackgroundResource(R.drawable.match2);
                            letterCard10.setText("صاد");
                            secondCard.clearAnimation();
                            secondCard.setAnimation(flipBackAnimation);
                            secondCard.startAnimation(flipBackAnimation);
                        }
                        if (secondCard.getId() == letterCard8.getId()) {
                            letterCard8.setBackgroundResource(R.drawable.match2);
                            letterCard8.setText("ع");
                            secondCard.clearAnimation();
                            secondCard.setAnimation(flipBackAnimation);
                            secondCard.startAnimation(flipBackAnimation);
                        }
                        if (secondCard.getId() == letterCard12.getId()) {
                            letterCard12.setBackgroundResource(R.drawable.match2);
                            letterCard12.setText("عین");
                            secondCard.clearAnimation();
                            secondCard.setAnimation(flipBackAnimation);
                            secondCard.startAnimation(flipBackAnimation);
                        }
                        // With awaitingFirstCard true and lastPairMatched false, the next non-flip
                        // animation end hides both cards.
                        awaitingFirstCard = true;
                        lastPairMatched = false;
                    }
                }
            }
        } else {
            // after a failed pair, turn both cards face down again
            if (awaitingFirstCard && !lastPairMatched) {
                // Resetting the flag first means later animation ends in this branch find nothing
                // to hide.
                lastPairMatched = true;
                // Both cards get the match background and empty text, which is the face-down state
                // that the same-card check above tests for with its empty-text comparison.
                secondCard.setBackgroundResource(R.drawable.match);
                secondCard.setText("");
                firstCard.setBackgroundResource(R.drawable.match);
                firstCard.setText("");
            }
        }
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    /**
     * Flips the touched card by starting flipAnimation on it; all game logic waits for that
     * animation's end. Only ACTION_DOWN is handled, so one tap starts one flip.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {

            // Only the 16 cards use this listener, so the cast to TextView holds for every caller.
            pressedCard = (TextView) view;
            // clearAnimation before starting lets a new flip replace one still running on the same
            // card.
            pressedCard.clearAnimation();
            pressedCard.setAnimation(flipAnimation);
            pressedCard.startAnimation(flipAnimation);
        }
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.find_name_of_alphabet_in_table, menu);
        // The menu is inflated, but returning false keeps it from being displayed.
        return false;
    }

    /**
     * Ends a timed round: on the first call only, it may play a random timeout sound, then shows
     * the end panel and disables all cards. It writes no preferences and leaves the star images
     * unchanged.
     */
    @Override
    public void onCountdownFinished(CountdownTimer timer) {
        Log.e("countdownend","1");
        // When CountdownTimer finishes
        if(!countdownFinished){
            Log.e("countdownend", "2");
            countdownFinished = true;
            // A sound plays only if 2000 ms have passed since the last one; with lastSoundTime
            // starting at 0, the first check compares the current epoch time against 2000 and
            // passes.
            if (System.currentTimeMillis() >= (lastSoundTime + 2000)) {
                lastSoundTime = System.currentTimeMillis();
                // Uses the same slot 1 as the win sound, so the listener below plays this sample.
                loadedSoundIds[1] = soundPool.load(getApplicationContext(), countdownSoundIds[random.nextInt(countdownSoundIds.length)], 1);
                // Played once loaded, as the win sound is: played at once it is not ready yet.
                soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
                    @Override
                    public void onLoadComplete(SoundPool pool, int sampleId, int status) {
                        soundPool.play(loadedSoundIds[1], 100, 100, 1, 0, 1f);
                    }
                });
            }
                // The end panel is shown whether or not the sound was played; as on a win, its
                // animation end reaches onAnimationEnd and hides cards only if a mismatch is still
                // pending.
                winLayout.setVisibility(View.VISIBLE);
                winOverlay.setVisibility(View.VISIBLE);
                winLayout.startAnimation(panelAnimation);
                // Disabling the cards stops further flips; the music player keeps looping, as
                // nothing here pauses it.
                letterCard1.setEnabled(false);
                letterCard2.setEnabled(false);
                letterCard3.setEnabled(false);
                letterCard4.setEnabled(false);
                letterCard5.setEnabled(false);
                letterCard6.setEnabled(false);
                letterCard7.setEnabled(false);
                letterCard8.setEnabled(false);
                letterCard9.setEnabled(false);
                letterCard10.setEnabled(false);
                letterCard11.setEnabled(false);
                letterCard12.setEnabled(false);
                letterCard13.setEnabled(false);
                letterCard14.setEnabled(false);
                letterCard15.setEnabled(false);
                letterCard16.setEnabled(false);
        }
    }
}
