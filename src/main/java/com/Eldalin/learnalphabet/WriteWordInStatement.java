/*
 * Runs a drag-and-drop sentence exercise. Three sentences each show a gap, and the player drags
 * each of three words onto the sentence it completes. onCreate picks a mode from
 * PeidakonmenuActivity.level, builds a shuffled queue of the 18 prompt indices and shows the first
 * prompt through roundRunnable. A Timer then starts the intro clip on the UI thread, and only when
 * that clip completes are the words enabled, which the touch listener requires before it handles
 * any drag. The touch listener moves one word at a time, marks matched pairs, and after all three
 * match adds a point and calls restartRound for the next prompt. In timed mode the countdown or
 * the prompt count leads to showRound, which grades the score into stars and stores the best level
 * in shared preferences.
 */
package com.Eldalin.learnalphabet;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nineoldandroids.view.ViewHelper;
import com.nineoldandroids.view.ViewPropertyAnimator;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The activity is its own click listener for the home button and the stars, its own listener for
 * slideAnimation, and its own countdown listener, so those callbacks land in the methods of this
 * class.
 */
@SuppressLint("NewApi") public class WriteWordInStatement extends Activity
  implements View.OnClickListener, Animation.AnimationListener, CountdownListener
{
  /**
   * Extra pixels added on every side of a view's bounds in isPointInView, so a drop near a
   * sentence still counts. It is set once from 15 dp in onCreate, which keeps the tolerance the
   * same physical size on any screen density.
   */
  private int hitMargin;
  /**
   * showRound makes this layout visible and runs slideAnimation on it as part of the end-of-round
   * screen.
   */
  private RelativeLayout playfield;
  /**
   * Made visible by showRound together with playfield.
   */
  private RelativeLayout overlay;
  /**
   * Posts roundRunnable again in mode 2; restartRound and onDestroy remove those posts.
   */
  Handler handler;
  /**
   * The three draggable words. They stay disabled until the intro clip completes, and the touch
   * listener handles nothing until all three are enabled.
   */
  TextView option1;
  TextView option2;
  TextView option3;
  /**
   * Sentence views holding the gap text; a matched word replaces the whole text of its paired line
   * with the full sentence.
   */
  TextView line1;
  TextView line2;
  TextView line3;
  /**
   * Latch that lets showRound grade and show the end screen only once per activity instance,
   * though both the countdown and roundRunnable can call it.
   */
  boolean roundStarted = false;
  /**
   * When true, the next accepted touch records the current positions of the three words as start
   * points; resetPairs sets it back to true for each new prompt.
   */
  boolean firstTouch = true;
  /**
   * Per-pair state: a Matched flag means the word sits on its sentence, a Dragging flag means it
   * follows the finger. ACTION_DOWN starts a drag only when no Dragging flag is set, so at most
   * one is true at a time.
   */
  boolean firstMatched = false;
  boolean firstDragging;
  boolean secondMatched = false;
  boolean secondDragging;
  boolean thirdMatched = false;
  boolean thirdDragging;
  /**
   * Set while the delayed post-solve reset is scheduled, so further ACTION_UP events with all
   * three matched schedule no second reset and add no second point.
   */
  boolean solvePending = false;
  /**
   * Intro clip player created by introRunnable; its completion enables the words and starts
   * backgroundPlayer.
   */
  MediaPlayer introPlayer;
  /**
   * Looping music started when the intro completes, paused in onPause and resumed in onResume.
   */
  MediaPlayer backgroundPlayer;
  /**
   * Each array is {word view, sentence view}. showPrompt reassigns them for every index, so a word
   * option may pair with any of the three lines.
   */
  View[] leftViews;
  View[] middleViews;
  View[] rightViews;
  /**
   * Positions of each pair's word and line taken at the first touch of a prompt; only index 0, the
   * word's start, is used as the slide-back target.
   */
  Point[] leftStartPoints;
  Point[] middleStartPoints;
  Point[] rightStartPoints;

  Rect hitRect = new Rect();
  Random random = new Random();
  /**
   * Prompt index taken from the front of indexQueue; showPrompt has one branch for each of 0 to
   * 17.
   */
  int currentIndex = 0;
  /**
   * Backing list filled by shuffleIndices. indexQueue refers to this same list, so removing from
   * the queue also empties this list.
   */
  List<Integer> shuffledIndices = new LinkedList();

  /**
   * Number of prompts, equal to showPrompt's 18 branches; also the base of the star thresholds in
   * showRound and of roundDurationMs.
   */
  int totalItems = 18;
  int previousIndex = -1;
  int pendingCount = 0;
  /**
   * Sample ids returned by soundPool.load: slot 1 holds success and end sounds, slot 2 holds
   * failure sounds, and each new load overwrites its slot.
   */
  int[] soundIds = new int[10];

  /**
   * Resource ids of success clips; one is picked with random.nextInt(length) on each successful
   * drop.
   */
  int[] successSoundIds = { 2131034119, 2131034236, 2131034167, 2131034302, 2131034115, 2131034116, 2131034267, 2131034120, 2131034208, 2131034248 };

  /**
   * Resource ids of failure clips, picked the same way when a dragged word slides back.
   */
  int[] failSoundIds = { 2131034139, 2131034165, 2131034170, 2131034171, 2131034172, 2131034177, 2131034202, 2131034213, 2131034265, 2131034344 };

  /**
   * Resource ids from which showRound picks the sound played with the end screen.
   */
  int[] introSoundIds = { 2131034332, 2131034331, 2131034248, 2131034115 };

  /**
   * Incremented by showPrompt for every prompt shown; in mode 2 roundRunnable ends the round once
   * it reaches totalItems.
   */
  int shownCount = 0;
  /**
   * 0 by default, 1 for practice, 2 for timed; set in onCreate and read by roundRunnable,
   * showRound and the intro completion listener.
   */
  int mode = 0;

  /**
   * Solved prompts; one is added 1500 ms after the third match, and showRound turns the total into
   * stars.
   */
  int score = 0;

  /**
   * Interval between automatic prompts in mode 2; it also scales roundDurationMs.
   */
  int delayMs = 8000;
  /**
   * Restarts the activity with its own intent when clicked.
   */
  ImageView restartButton;
  ImageView homeButton;
  ImageView starLeft;
  ImageView starMiddle;
  ImageView starRight;
  Animation slideAnimation;
  /**
   * Drives the intro start: first run after 2000 ms, then every 3000 ms until introRunnable
   * cancels it.
   */
  Timer timer;
  /**
   * Started when the intro completes in mode 2; its finish reaches showRound through
   * onCountdownFinished.
   */
  CountdownTimer countdown;
  /**
   * Replaced in onCreate by a value derived from totalItems and delayMs before the countdown is
   * built.
   */
  private int roundDurationMs = 120;
  /**
   * Time of the last feedback sound. Drops within 2000 or 4000 ms of it play no sound, so clips do
   * not pile up.
   */
  long lastSoundTime = 0L;
  /**
   * Star level from showRound, 0 to 3, stored in preferences when higher than the saved one;
   * separate from PeidakonmenuActivity.level.
   */
  int level = 0;
  /**
   * Released in onPause and rebuilt in onResume, so every load goes to the current pool.
   */
  SoundPool soundPool;
  /**
   * Set by onPause; onResume uses it to rebuild soundPool and to reschedule the intro timer.
   */
  boolean paused = false;

  /**
   * Shows the next prompt. In mode 2 it posts itself again every delayMs, so prompts change on a
   * clock. Mode 1 never posts it, so it advances only when restartRound calls it. With mode 0
   * neither branch runs.
   */
  private Runnable roundRunnable = new Runnable()
  {
    public void run() {
      // Once shownCount reaches 18 the round ends; roundStarted makes later calls to showRound
      // return at once.
      if (WriteWordInStatement.this.mode == 2) {
        if (WriteWordInStatement.this.shownCount >= WriteWordInStatement.this.totalItems) {
          WriteWordInStatement.this.showRound();
        }
        // With an empty queue no new prompt is shown, yet the runnable still posts itself again.
        if (WriteWordInStatement.this.indexQueue.size() > 0) {
          WriteWordInStatement.this.currentIndex = WriteWordInStatement.this.indexQueue.remove(0).intValue();
          WriteWordInStatement.this.showPrompt();
          Log.e("writeword", "postdelayed");
        }
        // Posting after each run gives each prompt 30000 ms; restartRound removes this post first,
        // so the clock restarts from the prompt it shows.
        WriteWordInStatement.this.handler.postDelayed(this, WriteWordInStatement.this.delayMs);
      }
      if (WriteWordInStatement.this.mode == 1) {
        // Practice mode refills an empty queue, so prompts cycle through all 18 indices again in a
        // new order.
        if (WriteWordInStatement.this.indexQueue.size() > 0) {
          WriteWordInStatement.this.currentIndex = WriteWordInStatement.this.indexQueue.remove(0).intValue();
          WriteWordInStatement.this.showPrompt();
        } else {
          // Refilling works because indexQueue and shuffledIndices are the same list, empty at
          // this point, so shuffleIndices yields exactly 18 entries.
          WriteWordInStatement.this.indexQueue = WriteWordInStatement.this.shuffleIndices();
          WriteWordInStatement.this.currentIndex = WriteWordInStatement.this.indexQueue.remove(0).intValue();
          WriteWordInStatement.this.showPrompt();
        }
      }
    }
  };

  /**
   * Full sentences written into the sentence view of the left, middle and right pair when that
   * pair's word is matched.
   */
  String promptOne = "";
  String promptTwo = "";
  String promptThree = "";
  /**
   * Queue of prompt indices taken front first with remove(0).
   */
  List<Integer> indexQueue;

  /**
   * Builds the views, picks the mode, shows the first prompt and schedules the intro. All steps
   * sit in one try, so an exception during setup is printed and the remaining steps are skipped.
   */
  @SuppressLint({"NewApi"})
  protected void onCreate(Bundle savedInstanceState){
	 try {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_writeword_instatement);
      this.playfield = ((RelativeLayout)findViewById(R.id.appRoot));
      this.overlay = ((RelativeLayout)findViewById(R.id.overlay));
      Button button = (Button)findViewById(R.id.button_close);
      // Converted once here; isPointInView adds it to every bounds check.
      this.hitMargin = dpToPx(15);
      // level 1 is practice mode, with no automatic advance. Mode 2 is timed, with 30 s per
      // prompt and no skip button. Anything else keeps mode 0, with an 8000 ms delay.
      if (PeidakonmenuActivity.level == 1) {
        this.mode = 1;
        this.delayMs =0;
      } else if (PeidakonmenuActivity.level == 2) {
        this.mode = 2;
        this.delayMs = 30000;
        button.setVisibility(View.INVISIBLE);
      }

      // Example: mode 2 gives 18 * 30000 / 1000 = 540, mode 0 gives 144 and mode 1 gives 0. The
      // value goes to CountdownTimer, which is started only in mode 2.
      this.roundDurationMs = (this.totalItems * this.delayMs / 1000);

      ImageView ib = (ImageView)findViewById(R.id.toggle_button);

      ib.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View arg0) {
        	try{
            // Replays the intro only if a player exists and is not playing. The old player is
            // released before a new one is created, and the new one gets no completion listener,
            // so a replay neither enables words nor restarts music.
            if ((introPlayer != null) && (!introPlayer.isPlaying()))
            {
            	introPlayer.release();
            	introPlayer=MediaPlayer.create(getApplicationContext(), R.raw.mynameistm);
                introPlayer.start();
             }
             }catch(Exception e){}
         }
       });

      // Clicks go to onClick, which sends the player to MainActivity.
      this.homeButton = ((ImageView)findViewById(R.id.home_button));
      this.homeButton.setOnClickListener(this);

      button.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View arg0) {
        	try{
              // Skips to the next prompt: restartRound drops the pending automatic advance and
              // shows the next index at once. The button is hidden in mode 2.
              WriteWordInStatement.this.restartRound();
        	}catch(Exception e){}
        }
      });
      ImageView backbutton= (ImageView)findViewById(R.id.backbtn);
      backbutton.setOnClickListener(new View.OnClickListener() {

  		@Override
  		public void onClick(View arg0) {

  			// The intro timer is cancelled before leaving. FLAG_ACTIVITY_CLEAR_TOP finishes the
  			// activities stacked above an existing MainActivity instead of adding another one.
  			timer.cancel();
  			Intent  menuintent=new Intent(getApplicationContext(),MainActivity.class);
  			menuintent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
  			startActivity(menuintent);


  		}
  	});
      
      // Must exist before roundRunnable.run() below, because in mode 2 the runnable posts itself
      // through this handler.
      this.handler = new Handler();
      // This layout receives the drag touches, so its coordinates are the ones compared with the
      // word and line positions.
      RelativeLayout l =(RelativeLayout) findViewById(R.id.layout_word);

      // Animation resource played by showRound on playfield; this activity is its listener.
      this.slideAnimation = AnimationUtils.loadAnimation(getApplicationContext(),R.layout.activity_writeword_fromright);
      this.slideAnimation.setAnimationListener(this);
      TextView textcountdown = (TextView)findViewById(R.id.textView_countdown);
      // One font asset shared by the countdown text, the options and the lines.
      Typeface typeface = Typeface.createFromAsset(getAssets(), "BKoodkBd.ttf");
      textcountdown.setTypeface(typeface);

      // Built with the countdown text view and the derived duration; it starts only from the intro
      // completion listener.
      this.countdown = new CountdownTimer(textcountdown, this.roundDurationMs, this);
      this.countdown.setListener(this);
      this.restartButton = ((ImageView)findViewById(R.id.textView_repeat));

      this.restartButton.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View v) {
          WriteWordInStatement.this.finish();
          // Restarts with the same intent. mode is read again from
          // PeidakonmenuActivity.level, not from the intent.
          WriteWordInStatement.this.startActivity(WriteWordInStatement.this.getIntent());
        }
      });
      // Star clicks also reach onClick, which acts only on homeButton; showRound sets the stars'
      // backgrounds.
      this.starLeft = ((ImageView)findViewById(R.id.star_left));
      this.starLeft.setOnClickListener(this);
      this.starMiddle = ((ImageView)findViewById(R.id.star_middle));
      this.starMiddle.setOnClickListener(this);
      this.starRight = ((ImageView)findViewById(R.id.star_right));
      this.starRight.setOnClickListener(this);

      this.option1 = ((TextView)findViewById(R.id.option1));
      this.option2 = ((TextView)findViewById(R.id.option2));
      this.option3 = ((TextView)findViewById(R.id.option3));
      this.line1 = ((TextView)findViewById(R.id.text_line1));
      this.line2 = ((TextView)findViewById(R.id.text_line2));
      this.line3 = ((TextView)findViewById(R.id.text_line3));

      this.option1.setTypeface(typeface);
      this.option2.setTypeface(typeface);
      this.option3.setTypeface(typeface);
      this.line1.setTypeface(typeface);
      this.line2.setTypeface(typeface);
      this.line3.setTypeface(typeface);


      // Disabled during the intro; the touch listener checks all three, so no word can be dragged
      // before the clip completes.
      this.option1.setEnabled(false);
      this.option2.setEnabled(false);
      this.option3.setEnabled(false);

      // Initial queue: all 18 indices once each, in random order.
      this.indexQueue = shuffleIndices();

      // Shows the first prompt right away; in mode 2 this also starts the 30000 ms repost cycle.
      this.roundRunnable.run();
      // TimerTask runs on the timer's own thread, so it only hands off to startIntroMusic, which
      // switches to the UI thread.
      this.timer = new Timer();
      this.timer.schedule(new TimerTask()
      {
          public void run() {
            WriteWordInStatement.this.startIntroMusic();
          }
      } , 2000, 3000);
      // Pool of up to 10 simultaneous streams on the music stream, with quality argument 0.
      soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);

      l.setOnTouchListener(new View.OnTouchListener()
      {
        public boolean onTouch(View v, MotionEvent event) {

        	boolean result = true;// returning "true" means that we consumed event;

        	// If any option is still disabled, false is returned. Because ACTION_DOWN is then not
        	// consumed, the rest of that gesture does not reach this listener.
        	if (WriteWordInStatement.this.option1.isEnabled() && WriteWordInStatement.this.option2.isEnabled() && WriteWordInStatement.this.option3.isEnabled()) {
              // remember the starting positions so that unmatched words can slide back
              if (WriteWordInStatement.this.firstTouch == true) {

                // Before Honeycomb View has no getX or getY, so the nineoldandroids ViewHelper
                // reads the same positions. The same split recurs for every position read and
                // write below.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                  WriteWordInStatement.this.leftStartPoints = new Point[] {
                      new Point((int)ViewHelper.getX(WriteWordInStatement.this.leftViews[0]), (int)ViewHelper.getY(WriteWordInStatement.this.leftViews[0])),
                      new Point((int)ViewHelper.getX(WriteWordInStatement.this.leftViews[1]), (int)ViewHelper.getY(WriteWordInStatement.this.leftViews[1])) };
                  WriteWordInStatement.this.middleStartPoints = new Point[] {
                      new Point((int)ViewHelper.getX(WriteWordInStatement.this.middleViews[0]), (int)ViewHelper.getY(WriteWordInStatement.this.middleViews[0])),
                      new Point((int)ViewHelper.getX(WriteWordInStatement.this.middleViews[1]), (int)ViewHelper.getY(WriteWordInStatement.this.middleViews[1])) };
                  WriteWordInStatement.this.rightStartPoints = new Point[] {
                      new Point((int)ViewHelper.getX(WriteWordInStatement.this.rightViews[0]), (int)ViewHelper.getY(WriteWordInStatement.this.rightViews[0])),
                      new Point((int)ViewHelper.getX(WriteWordInStatement.this.rightViews[1]), (int)ViewHelper.getY(WriteWordInStatement.this.rightViews[1])) };
                } else {
                  WriteWordInStatement.this.leftStartPoints = new Point[] {
                      new Point((int)WriteWordInStatement.this.leftViews[0].getX(), (int)WriteWordInStatement.this.leftViews[0].getY()),
                      new Point((int)WriteWordInStatement.this.leftViews[1].getX(), (int)WriteWordInStatement.this.leftViews[1].getY()) };
                  WriteWordInStatement.this.middleStartPoints = new Point[] {
                      new Point((int)WriteWordInStatement.this.middleViews[0].getX(), (int)WriteWordInStatement.this.middleViews[0].getY()),
                      new Point((int)WriteWordInStatement.this.middleViews[1].getX(), (int)WriteWordInStatement.this.middleViews[1].getY()) };
                  WriteWordInStatement.this.rightStartPoints = new Point[] {
                      new Point((int)WriteWordInStatement.this.rightViews[0].getX(), (int)WriteWordInStatement.this.rightViews[0].getY()),
                      new Point((int)WriteWordInStatement.this.rightViews[1].getX(), (int)WriteWordInStatement.this.rightViews[1].getY()) };
                }
                Log.e("first pointssss  :::  ",WriteWordInStatement.this.leftStartPoints[0].x+","+WriteWordInStatement.this.leftStartPoints[0].y+"   "+
                		WriteWordInStatement.this.middleStartPoints[0].x+","+WriteWordInStatement.this.middleStartPoints[0].y+"   "+
                		WriteWordInStatement.this.rightStartPoints[0].x+","+WriteWordInStatement.this.rightStartPoints[0].y);
                // Cleared so later touches in this prompt keep the first positions even after
                // words move; resetPairs sets it true again.
                WriteWordInStatement.this.firstTouch = false;
              }

              // Coordinates relative to layout_word, the same space as the views' getX and getY.
              float x = event.getX();
              float y = event.getY();
              switch (event.getAction()) {
              case MotionEvent.ACTION_DOWN:
                Log.i("in touch ", "action Down");
                // Each of the three checks needs every Dragging flag false, so once one sets its
                // flag the checks after it fail. A touch picks at most one word, tried in left,
                // middle, right order.
                if (WriteWordInStatement.this.firstMatched == false && WriteWordInStatement.this.firstDragging == false && WriteWordInStatement.this.secondDragging == false && WriteWordInStatement.this.thirdDragging == false && WriteWordInStatement.this.isPointInView(x, y, WriteWordInStatement.this.leftViews[0])) {
                  Log.e("firstpairrrr in down  :::  ",(x-WriteWordInStatement.this.leftViews[0].getHeight()/2)+","+(y-WriteWordInStatement.this.leftViews[0].getWidth()/2));
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {

                    	WriteWordInStatement.this.firstDragging = true;
                    	ViewHelper.setX(WriteWordInStatement.this.leftViews[0], x - WriteWordInStatement.this.leftViews[0].getWidth()/ 2);
                      ViewHelper.setY(WriteWordInStatement.this.leftViews[0], y - WriteWordInStatement.this.leftViews[0].getHeight() / 2);
                    } else {
                    	WriteWordInStatement.this.firstDragging = true;
                    	// Half the width for x and half the height for y put the word's middle
                    	// under the finger. ACTION_MOVE uses the same offsets.
                    	WriteWordInStatement.this.leftViews[0].setX(x - WriteWordInStatement.this.leftViews[0].getWidth()/ 2);
                      WriteWordInStatement.this.leftViews[0].setY(y - WriteWordInStatement.this.leftViews[0].getHeight()/ 2);
                    }
                  }

               // The middle word can start only if the left check above did not start a drag.
               if (WriteWordInStatement.this.secondMatched == false && WriteWordInStatement.this.firstDragging == false && WriteWordInStatement.this.secondDragging == false && WriteWordInStatement.this.thirdDragging == false && WriteWordInStatement.this.isPointInView(x, y, WriteWordInStatement.this.middleViews[0])) {
                  Log.i("in touch ", "secondpair[0] selected");

                  WriteWordInStatement.this.secondDragging = true;
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                      ViewHelper.setX(WriteWordInStatement.this.middleViews[0], x - WriteWordInStatement.this.middleViews[0].getWidth() / 2);
                      ViewHelper.setY(WriteWordInStatement.this.middleViews[0], y - WriteWordInStatement.this.middleViews[0].getHeight() / 2);
                    } else {
                      WriteWordInStatement.this.middleViews[0].setX(x - WriteWordInStatement.this.middleViews[0].getWidth()/ 2);
                      WriteWordInStatement.this.middleViews[0].setY(y- WriteWordInStatement.this.middleViews[0].getHeight() / 2);
                    }
                  }

              // The right word starts only if neither earlier check took this touch.
              if (WriteWordInStatement.this.thirdMatched == false && WriteWordInStatement.this.firstDragging == false && WriteWordInStatement.this.secondDragging == false && WriteWordInStatement.this.thirdDragging == false && WriteWordInStatement.this.isPointInView(x, y, WriteWordInStatement.this.rightViews[0])) {

                  WriteWordInStatement.this.thirdDragging = true;
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                      ViewHelper.setX(WriteWordInStatement.this.rightViews[0], x - WriteWordInStatement.this.rightViews[0].getWidth() / 2);
                      ViewHelper.setY(WriteWordInStatement.this.rightViews[0], y -WriteWordInStatement.this. rightViews[0].getHeight()/ 2);
                    } else {
                      WriteWordInStatement.this.rightViews[0].setX(x -WriteWordInStatement.this. rightViews[0].getWidth()/ 2);
                      WriteWordInStatement.this.rightViews[0].setY(y -WriteWordInStatement.this. rightViews[0].getHeight() / 2);
                    }
                  }
              break;
              // Decides the drop: a word released over its own pair's sentence view, widened by
              // hitMargin, is matched; otherwise a word being dragged slides back.
              case MotionEvent.ACTION_UP:
                // The empty branch covers an already matched pair, no left drag, or a release away
                // from the left pair's line; only the else below handles a successful left drop.
                if ((WriteWordInStatement.this.firstMatched == true) || (!WriteWordInStatement.this.firstDragging || !WriteWordInStatement.this.isPointInView(x, y, WriteWordInStatement.this.leftViews[1]))) {
                }
                else

                	{
                	// The paired line now shows the full sentence and the word is hidden.
                	// INVISIBLE keeps its layout space, unlike the GONE used for the other two
                	// words.
                	TextView view2 = (TextView) WriteWordInStatement.this.leftViews[1];
                	view2.setText(WriteWordInStatement.this.promptOne);
                	TextView leftView = (TextView) WriteWordInStatement.this.leftViews[0];
                    leftView.setVisibility(View.INVISIBLE);
                    leftView.clearAnimation();
                    WriteWordInStatement.this.firstMatched = true;
                    WriteWordInStatement.this.firstDragging = false;
                    // A left match plays a sound only if 2000 ms have passed since the last one;
                    // middle and right matches need 4000 ms. Example: a drop 3000 ms after the
                    // last sound plays here but would be silent for the middle pair.
                    if (System.currentTimeMillis() >= WriteWordInStatement.this.lastSoundTime + 2000L) {
                      WriteWordInStatement.this.lastSoundTime = System.currentTimeMillis();
                      // load is asynchronous; the listener set next plays slot 1 once loading
                      // ends. Setting a listener replaces any earlier one on this pool.
                      WriteWordInStatement.this.soundIds[1] = WriteWordInStatement.this.soundPool.load(WriteWordInStatement.this.getApplicationContext(), WriteWordInStatement.this.successSoundIds[WriteWordInStatement.this.random.nextInt(WriteWordInStatement.this.successSoundIds.length)], 1);
                      WriteWordInStatement.this.soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener()
                      {
                        public void onLoadComplete(SoundPool arg0, int arg1, int arg2) {
                          WriteWordInStatement.this.soundPool.play(WriteWordInStatement.this.soundIds[1], 100.0F, 100.0F, 1, 0, 1.0F);
                        }
                      });
                    }
                  }

                // Empty branch for the middle pair: already matched, not dragging, or released
                // away from its line.
                if ((WriteWordInStatement.this.secondMatched == true) || (WriteWordInStatement.this.secondDragging == false) || (!WriteWordInStatement.this.isPointInView(x, y, WriteWordInStatement.this.middleViews[1])))
                {
                }
                else{ 
                Log.i("in touch ", "secondpair[0] arrived!!");
                	// Same as the left match: full sentence into the paired line, word removed.
                	TextView secondlineview = (TextView) WriteWordInStatement.this.middleViews[1];
                secondlineview.setText(WriteWordInStatement.this.promptTwo);
                	WriteWordInStatement.this.middleViews[0].setVisibility(View.GONE);
                	WriteWordInStatement.this.middleViews[0].clearAnimation();
                    WriteWordInStatement.this.secondMatched = true;
                    WriteWordInStatement.this.secondDragging = false;
                    if (System.currentTimeMillis() >= WriteWordInStatement.this.lastSoundTime + 4000L) {
                      WriteWordInStatement.this.lastSoundTime = System.currentTimeMillis();
                      WriteWordInStatement.this.soundIds[1] = WriteWordInStatement.this.soundPool.load(WriteWordInStatement.this.getApplicationContext(), WriteWordInStatement.this.successSoundIds[WriteWordInStatement.this.random.nextInt(WriteWordInStatement.this.successSoundIds.length)], 1);
                      WriteWordInStatement.this.soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener()
                      {
                        public void onLoadComplete(SoundPool arg0, int arg1, int arg2) {
                          WriteWordInStatement.this.soundPool.play(WriteWordInStatement.this.soundIds[1], 100.0F, 100.0F, 1, 0, 1.0F);
                        }
                      });
                    }
                  }

                 // The failure branches below are chained to this check, so they run only when the
                 // right word was not matched on this release.
                 if ((WriteWordInStatement.this.thirdMatched == false) && (WriteWordInStatement.this.thirdDragging == true) && (WriteWordInStatement.this.isPointInView(x, y, WriteWordInStatement.this.rightViews[1])))
                 {
                	TextView thiirdlineview = (TextView) WriteWordInStatement.this.rightViews[1];
                    thiirdlineview.setText(WriteWordInStatement.this.promptThree);
                	WriteWordInStatement.this.rightViews[0].setVisibility(View.GONE);
                	WriteWordInStatement.this.rightViews[0].clearAnimation();
                    WriteWordInStatement.this.thirdMatched = true;
                    WriteWordInStatement.this.thirdDragging = false;
                    if (System.currentTimeMillis() >= WriteWordInStatement.this.lastSoundTime + 4000L) {
                      WriteWordInStatement.this.lastSoundTime = System.currentTimeMillis();
                      WriteWordInStatement.this.soundIds[1] = WriteWordInStatement.this.soundPool.load(WriteWordInStatement.this.getApplicationContext(), WriteWordInStatement.this.successSoundIds[WriteWordInStatement.this.random.nextInt(WriteWordInStatement.this.successSoundIds.length)], 1);
                      WriteWordInStatement.this.soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener()
                      {
                        public void onLoadComplete(SoundPool arg0, int arg1, int arg2) {
                          WriteWordInStatement.this.soundPool.play(WriteWordInStatement.this.soundIds[1], 100.0F, 100.0F, 1, 0, 1.0F);
                        }
                      });
                    }
                  }
                  // a word dropped outside its gap slides back to its start position
                  else if ((WriteWordInStatement.this.firstDragging) && (WriteWordInStatement.this.secondDragging == false) && (WriteWordInStatement.this.thirdDragging == false))
                  {
                	  Log.i("in touch ", "dakhele vagard 1"+WriteWordInStatement.this.leftStartPoints[0].x+","+WriteWordInStatement.this.leftStartPoints[0].y);
                      // A 1000 ms duration is set on the word's animator, then the next call
                      // slides it to the start point taken at first touch.
                      ViewPropertyAnimator.animate(WriteWordInStatement.this.leftViews[0]).setDuration(1000L);

                      ViewPropertyAnimator.animate(WriteWordInStatement.this.leftViews[0]).x(WriteWordInStatement.this.leftStartPoints[0].x).y(WriteWordInStatement.this.leftStartPoints[0].y);
                      // Clearing the flag lets the next ACTION_DOWN start a new drag.
                      WriteWordInStatement.this.firstDragging = false;
                      // Failure sounds use slot 2 and the same 4000 ms spacing as the later
                      // matches.
                      if (System.currentTimeMillis() >= WriteWordInStatement.this.lastSoundTime + 4000L) {
                        WriteWordInStatement.this.lastSoundTime = System.currentTimeMillis();
                        WriteWordInStatement.this.soundIds[2] = WriteWordInStatement.this.soundPool.load(WriteWordInStatement.this.getApplicationContext(), WriteWordInStatement.this.failSoundIds[WriteWordInStatement.this.random.nextInt(WriteWordInStatement.this.failSoundIds.length)], 1);
                        WriteWordInStatement.this.soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener()
                        {
                          public void onLoadComplete(SoundPool arg0, int arg1, int arg2) {
                            WriteWordInStatement.this.soundPool.play(WriteWordInStatement.this.soundIds[2], 100.0F, 100.0F, 1, 0, 1.0F);
                          }
                        });
                      }
                    }
                  else if ((WriteWordInStatement.this.firstDragging == false) && (WriteWordInStatement.this.secondDragging) && (WriteWordInStatement.this.thirdDragging == false))
                  {
                	  
                    // The middle word returns the same way as the left word.
                    Log.i("in touch ", "dakhele vagard 2"+WriteWordInStatement.this.middleStartPoints[0].x+","+WriteWordInStatement.this.middleStartPoints[0].y);
                    ViewPropertyAnimator.animate(WriteWordInStatement.this.middleViews[0]).setDuration(1000L);

                    ViewPropertyAnimator.animate(WriteWordInStatement.this.middleViews[0]).x(WriteWordInStatement.this.middleStartPoints[0].x).y(WriteWordInStatement.this.middleStartPoints[0].y);

                    
                    WriteWordInStatement.this.secondDragging = false;
                    if (System.currentTimeMillis() >= WriteWordInStatement.this.lastSoundTime + 4000L) {
                      WriteWordInStatement.this.lastSoundTime = System.currentTimeMillis();
                      WriteWordInStatement.this.soundIds[2] = WriteWordInStatement.this.soundPool.load(WriteWordInStatement.this.getApplicationContext(), WriteWordInStatement.this.failSoundIds[WriteWordInStatement.this.random.nextInt(WriteWordInStatement.this.failSoundIds.length)], 1);
                      WriteWordInStatement.this.soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener()
                      {
                        public void onLoadComplete(SoundPool arg0, int arg1, int arg2) {
                          WriteWordInStatement.this.soundPool.play(WriteWordInStatement.this.soundIds[2], 100.0F, 100.0F, 1, 0, 1.0F);
                        }
                      });
                    }
                  }
                  else if ((WriteWordInStatement.this.firstDragging == false) && (WriteWordInStatement.this.secondDragging == false) && (WriteWordInStatement.this.thirdDragging)) {
                    // For the right word the sound check comes before the slide; the outcome is
                    // the same as for the other two.
                    if (System.currentTimeMillis() >= WriteWordInStatement.this.lastSoundTime + 4000L) {
                      WriteWordInStatement.this.lastSoundTime = System.currentTimeMillis();
                      WriteWordInStatement.this.soundIds[2] = WriteWordInStatement.this.soundPool.load(WriteWordInStatement.this.getApplicationContext(), WriteWordInStatement.this.failSoundIds[WriteWordInStatement.this.random.nextInt(WriteWordInStatement.this.failSoundIds.length)], 1);
                      WriteWordInStatement.this.soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener()
                      {
                        public void onLoadComplete(SoundPool arg0, int arg1, int arg2) {
                          WriteWordInStatement.this.soundPool.play(WriteWordInStatement.this.soundIds[2], 100.0F, 100.0F, 1, 0, 1.0F);
                        }
                      });
                    }
                    Log.i("in touch ", "dakhele vagard 3"+WriteWordInStatement.this.rightStartPoints[0].x+","+WriteWordInStatement.this.rightStartPoints[0].y);
                    ViewPropertyAnimator.animate(WriteWordInStatement.this.rightViews[0]).setDuration(1000L);
                    ViewPropertyAnimator.animate(WriteWordInStatement.this.rightViews[0]).x(WriteWordInStatement.this.rightStartPoints[0].x).y(WriteWordInStatement.this.rightStartPoints[0].y);
                    WriteWordInStatement.this.thirdDragging = false;
                  }
                
                // All three matched: the reset is scheduled once, guarded by solvePending.
                if((WriteWordInStatement.this.firstMatched ==true)&&(WriteWordInStatement.this.secondMatched ==true)&& (WriteWordInStatement.this.thirdMatched ==true) && !WriteWordInStatement.this.solvePending) {
                	  Log.e("after solved all ","-1");
                  WriteWordInStatement.this.solvePending = true;
                  // The 1500 ms delay keeps the completed sentences on screen before the reset.
                  new Handler().postDelayed(new Runnable()
                  {
                    public void run() {
                      // One point per solved prompt, added when the delayed reset runs.
                      WriteWordInStatement.this.score+=1;
                      WriteWordInStatement.this.solvePending = false;
                      WriteWordInStatement.this.firstMatched=false;                     
                      WriteWordInStatement.this.secondMatched=false;                                          
                      WriteWordInStatement.this.thirdMatched=false;                     
                      Log.e("after solved all ","0");                    
                      android.util.Log.e("after solved all ","1");
                      // Words are shown again and slid back to their start points before the next
                      // prompt is drawn.
                      WriteWordInStatement.this.rightViews[0].setVisibility(View.VISIBLE);
                      WriteWordInStatement.this.middleViews[0].setVisibility(View.VISIBLE);
                      WriteWordInStatement.this.leftViews[0].setVisibility(View.VISIBLE);
                      ViewPropertyAnimator.animate(WriteWordInStatement.this.leftViews[0]).setDuration(1000L);
                      ViewPropertyAnimator.animate(WriteWordInStatement.this.middleViews[0]).setDuration(1000L);
                      ViewPropertyAnimator.animate(WriteWordInStatement.this.rightViews[0]).setDuration(1000L);
                      ViewPropertyAnimator.animate(WriteWordInStatement.this.rightViews[0]).x(WriteWordInStatement.this.rightStartPoints[0].x).y( WriteWordInStatement.this.rightStartPoints[0].y);
                      ViewPropertyAnimator.animate(WriteWordInStatement.this.middleViews[0]).x(WriteWordInStatement.this.middleStartPoints[0].x).y( WriteWordInStatement.this.middleStartPoints[0].y);
                      ViewPropertyAnimator.animate(WriteWordInStatement.this.leftViews[0]).x(WriteWordInStatement.this.leftStartPoints[0].x).y( WriteWordInStatement.this.leftStartPoints[0].y);

                      // After another 500 ms the next prompt comes. Because firstTouch is already
                      // true, resetPairs skips its instant reposition and leaves the slide in
                      // place; restartRound also restarts the mode 2 clock.
                      new Handler().postDelayed(new Runnable()
                      {
                            public void run() {
                                WriteWordInStatement.this.firstTouch = true;
                                android.util.Log.e("after solved all","2");
                                WriteWordInStatement.this.restartRound();
                            }

                      }, 500L);
                    }
                  }, 1500L);
                }
               break;

                  // Value 2 is MotionEvent.ACTION_MOVE: the word being dragged follows the finger,
                  // centred under it as in ACTION_DOWN.
                  case  2:
            	        Log.i("in touch ", "action Move");
                
                       Log.e("firstpair status",WriteWordInStatement.this.firstMatched+" "+WriteWordInStatement.this.firstDragging+" "+
               WriteWordInStatement.this.secondDragging+" "+WriteWordInStatement.this.thirdDragging);

                	    // Only the pair whose Dragging flag is the sole one set moves; a matched
                	    // pair never moves.
                	    if ((WriteWordInStatement.this.firstMatched == false) && (WriteWordInStatement.this.firstDragging) && (WriteWordInStatement.this.secondDragging == false) && (WriteWordInStatement.this.thirdDragging == false)) {
                           if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                        	   Log.e("firstpairrrr in moveeeee  :::  ", (x-WriteWordInStatement.this.leftViews[0].getHeight()/2)+","+(y-WriteWordInStatement.this.leftViews[0].getWidth()/2));

                        	   ViewHelper.setX(WriteWordInStatement.this.leftViews[0], x - WriteWordInStatement.this.leftViews[0].getWidth() / 2);
                              ViewHelper.setY(WriteWordInStatement.this.leftViews[0], y - WriteWordInStatement.this.leftViews[0].getHeight()/2);
                          } else {
                        	  WriteWordInStatement.this.leftViews[0].setX(x - WriteWordInStatement.this.leftViews[0].getWidth() / 2);
                           WriteWordInStatement.this.leftViews[0].setY(y - WriteWordInStatement.this.leftViews[0].getHeight() / 2);
                         }
                      }

                     if ((WriteWordInStatement.this.secondMatched == false) && (WriteWordInStatement.this.firstDragging == false) && (WriteWordInStatement.this.secondDragging == true) && (WriteWordInStatement.this.thirdDragging == false)) {
                       Log.i("in touch ", "secondpair[0] moving");       	 
            	   if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                         ViewHelper.setX(WriteWordInStatement.this.middleViews[0], x - WriteWordInStatement.this.middleViews[0].getWidth() / 2);
                         ViewHelper.setY(WriteWordInStatement.this.middleViews[0], y - WriteWordInStatement.this.middleViews[0].getHeight() / 2);
                       } else {
                         WriteWordInStatement.this.middleViews[0].setX(x - WriteWordInStatement.this.middleViews[0].getWidth()/ 2);
                         WriteWordInStatement.this.middleViews[0].setY(y - WriteWordInStatement.this.middleViews[0].getHeight() / 2);
                       }
                     }

                     	if ((WriteWordInStatement.this.thirdMatched == false) && (WriteWordInStatement.this.firstDragging == false) && (WriteWordInStatement.this.secondDragging == false) && (WriteWordInStatement.this.thirdDragging == true)) {
                         if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                           ViewHelper.setX(WriteWordInStatement.this.rightViews[0], x - WriteWordInStatement.this.rightViews[0].getWidth() / 2);
                           ViewHelper.setY(WriteWordInStatement.this.rightViews[0], y - WriteWordInStatement.this.rightViews[0].getHeight() / 2);
                         } else {
                           WriteWordInStatement.this.rightViews[0].setX(x - WriteWordInStatement.this.rightViews[0].getWidth() / 2);
                           WriteWordInStatement.this.rightViews[0].setY(y - WriteWordInStatement.this.rightViews[0].getHeight() / 2);
                         }
                       }
                      break;
                      
                // Other actions, such as ACTION_CANCEL, are not consumed and leave the drag flags
                // as they are.
                default:
                  return false;
              }
            }
            else {
              result = false;
            }
          return result;
        }
      });
    }
		catch(Exception e){e.printStackTrace();}}
  @Override
  protected void onStop()
  {
    super.onStop();
    RelativeLayout back = (RelativeLayout)findViewById(R.id.layout_word);
    // Clears the images and backgrounds of ImageView children of layout_word when the activity is
    // finishing. TextViews are not touched.
    for (int i = 0; isFinishing() && i < back.getChildCount(); i++) {
      if (back.getChildAt(i) instanceof ImageView) {
        ImageView ed = (ImageView)back.getChildAt(i);
        Log.e(getClass().getSimpleName(), "umad tuuu");
        ed.setImageDrawable(null);
        ed.setBackgroundResource(0);
      }
    }
  }

  /**
   * super.onBackPressed finishes the activity; cancelling the timer keeps a pending intro task
   * from creating a player after leaving.
   */
  public void onBackPressed()
  {
    super.onBackPressed();
    this.timer.cancel();
    finish();

  }

  /**
   * Ends the round once per instance. Grading and saving run only in mode 2, while the end screen
   * and its sound play in every mode.
   */
  public void showRound()
  {
    if (!this.roundStarted) {
      this.roundStarted = true;
      if (this.mode == 2) {
        // With 18 items: a score below 3 keeps level 0, 3 to 8 gives level 1, 9 to 14 gives level
        // 2 (18 / 1.15 = 15.65, cast to 15), and 15 to 18 gives level 3. A score above 18 matches
        // no branch and leaves the stars as they were.
        if (this.score < this.totalItems / 5) {
          this.starRight.setBackgroundResource(R.drawable.staronoff);
          this.starMiddle.setBackgroundResource(R.drawable.staronin);
          this.starLeft.setBackgroundResource(R.drawable.staronoff);
        } else if (this.score < this.totalItems / 2) {
          this.starRight.setBackgroundResource(R.drawable.staronoff);
          this.starMiddle.setBackgroundResource(R.drawable.staronin);
          this.starLeft.setBackgroundResource(R.drawable.staronon);
          this.level = 1;
        } else if (this.score < (int) (this.totalItems / 1.15)) {
          this.starRight.setBackgroundResource(R.drawable.staronoff);
          this.starMiddle.setBackgroundResource(2130838010);
          this.starLeft.setBackgroundResource(R.drawable.staronon);

          this.level = 2;
        } else if (this.score <= this.totalItems) {
          this.starRight.setBackgroundResource(R.drawable.staronon);
          this.starMiddle.setBackgroundResource(2130838010);
          this.starLeft.setBackgroundResource(R.drawable.staronon);

          this.level = 3;
        }

        // Stops the countdown, which matters when the round ends through shownCount rather than
        // through the countdown finishing.
        this.countdown.stop();
      }

      // The end screen becomes visible and slides in through slideAnimation.
      this.playfield.setVisibility(View.VISIBLE);
      this.overlay.setVisibility(View.VISIBLE);
      this.playfield.startAnimation(this.slideAnimation);
      // Updating the throttle time silences feedback sounds for the next 2000 or 4000 ms, so they
      // do not overlap this one.
      this.lastSoundTime = System.currentTimeMillis();
      // A random end sound goes into slot 1 and plays from the load listener, as in the touch
      // handler.
      this.soundIds[1] = this.soundPool.load(getApplicationContext(), this.introSoundIds[this.random.nextInt(this.introSoundIds.length)], 1);
      this.soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener()
      {
        public void onLoadComplete(SoundPool arg0, int arg1, int arg2) {
          WriteWordInStatement.this.soundPool.play(WriteWordInStatement.this.soundIds[1], 100.0F, 100.0F, 1, 0, 1.0F);
        }
      });

      // keep the best level reached in timed mode
      if (this.mode == 2) {
        // Only a strictly higher level is written, so level 0 is never stored.
        SharedPreferences pref = getSharedPreferences("key", MODE_PRIVATE);
        // A missing key reads as 0.
        int storedLevel = pref.getInt("writewordinstatement", 0);
        if (storedLevel < this.level) {
          SharedPreferences.Editor editor = pref.edit();
          editor.putInt("writewordinstatement", this.level);
          // commit writes the preference synchronously on the calling thread.
          editor.commit();
        }
      }

  
    }
  }

  /**
   * Nothing happens when the slide ends, so the end screen stays as shown; the other listener
   * methods are empty too.
   */
  public void onAnimationEnd(Animation arg0)
  {
  }

  public void onAnimationRepeat(Animation arg0)
  {
  }

  public void onAnimationStart(Animation arg0)
  {
  }

  /**
   * Acts only on homeButton; star clicks reach here and fall through. CLEAR_TOP returns to an
   * existing MainActivity and finishes the activities above it.
   */
  public void onClick(View v) {
    if (v.getId() == this.homeButton.getId()) {
      Intent mainMenu = new Intent(getApplicationContext(), MainActivity.class);
      mainMenu.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      startActivity(mainMenu);
    }
  }

  /**
   * Countdown end in mode 2 ends the round through the same once-only showRound.
   */
  public void onCountdownFinished(CountdownTimer timer) {
    showRound();
  }

  /**
   * Removing pending posts first keeps only one runnable chain alive in mode 2, then the next
   * prompt is shown at once. Called by the close button and after each solved prompt.
   */
  final void restartRound() {
    this.handler.removeCallbacks(this.roundRunnable);
    this.roundRunnable.run();
  }

  /**
   * Stops anything audible while hidden. All steps share one try whose exceptions are dropped, so
   * a failure part way skips the rest, including countdown.releaseSound.
   */
  protected void onPause()
  {
    try {
      super.onPause();
      this.paused = true;
      // The intro timer is cancelled while hidden and scheduled again in onResume if the intro
      // has not started.
      this.timer.cancel();
      if ((this.introPlayer != null) && (this.introPlayer.isPlaying())) {
        this.introPlayer.pause();
      }
      if ((this.backgroundPlayer != null) && (this.backgroundPlayer.isPlaying())) {
        this.backgroundPlayer.pause();
      }
      // When finishing, the pool is released at this point.
      if ((isFinishing()) && (this.soundPool != null)) {
        this.soundPool.release();
      }

      // getRunningTasks(1) returns the top task. Either result of the package check releases a
      // non-null pool, and onResume builds a new one because paused is now true.
      ActivityManager am = (ActivityManager)getApplicationContext().getSystemService( "activity" );
      List taskInfo = am.getRunningTasks(1);
      Context context = getApplicationContext();
      if (!taskInfo.isEmpty()) {
        ComponentName componentInfo = ((ActivityManager.RunningTaskInfo)taskInfo.get(0)).topActivity;
        if (!componentInfo.getPackageName().equals(context.getPackageName())) {
          if (this.soundPool != null) {
            this.soundPool.release();
          }
        } else if (this.soundPool != null) {
          this.soundPool.release();
        }

      }
      this.countdown.releaseSound();
    }
    catch (Exception e) {}
  }

  /**
   * Restarts only what a pause interrupted; each step is skipped when its player is absent.
   */
  protected void onResume()
  {
    super.onResume();
    try {
      // Disabled options mean the intro had not completed, so only then is it resumed.
      if ((this.introPlayer != null) && (!this.introPlayer.isPlaying()) && (!this.option1.isEnabled())) {
        this.introPlayer.start();
      }
      if ((this.backgroundPlayer != null) && (!this.backgroundPlayer.isPlaying())) {
        this.backgroundPlayer.start();
      }
      // A new pool replaces the one released in onPause, so later loads and plays have a live
      // pool.
      if (this.paused) {
        if (this.soundPool != null) {
          this.soundPool.release();
        }
        this.soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
      }
      // If the intro was never created, a fresh Timer is scheduled, since a cancelled Timer
      // accepts no new tasks.
      if ((this.paused) && (this.introPlayer == null)) {
        this.timer = new Timer();
        this.timer.schedule(new TimerTask()
        {
            public void run() {
              WriteWordInStatement.this.startIntroMusic();
            }
        } , 2000, 3000);
      }
    }
    catch (Exception e) {}
  }

  /**
   * Removes pending prompt posts so roundRunnable cannot run after the activity is gone, then
   * releases both players and sets them to null so later checks treat them as absent.
   */
  protected void onDestroy()
  {
    try {
      if (this.handler != null) {
        this.handler.removeCallbacks(this.roundRunnable);
      }
      if (this.introPlayer != null) {
        this.introPlayer.release();
        this.introPlayer = null;
      }
      if (this.backgroundPlayer != null) {
        this.backgroundPlayer.release();
        this.backgroundPlayer = null;
      }
      super.onDestroy();
    }
    catch (Exception e) {}
  }

  // fills the three sentences and their missing words for the current index
  public void showPrompt()
  {
    // resetPairs runs before the new pairs are assigned, because the start points it restores
    // belong to the word views of the previous prompt.
    resetPairs();
    // Counts every prompt shown, including repeats in practice mode; mode 2 compares it with
    // totalItems.
    this.shownCount+=1;

    // Each branch sets the gap lines, the word options and the full sentences, then the pairs. The
    // word in a pair's [0] must be dropped on its [1], which then shows promptOne, promptTwo or
    // promptThree for left, middle and right. An index outside 0 to 17 leaves the previous prompt
    // on screen.
    if (this.currentIndex == 0) {

      this.line1.setText("من امروز بسیار----هستم");
      this.line2.setText("مادرم برایم----پخت");
      this.line3.setText("----"+"در آسمان پرواز می کند");
      this.option1.setText("خوشحال");
      this.option2.setText("کیک");
      this.option3.setText("پرنده");

      this.promptOne = "من امروز بسیار خوشحال هستم";
      this.promptTwo = "مادرم برایم کیک پخت";
      this.promptThree = "پرنده در آسمان پرواز می کند";

      // Straight pairing here: option1 to line1, option2 to line2, option3 to line3.
      this.leftViews = (new View[] { this.option1, this.line1 });
      this.middleViews = (new View[] { this.option2, this.line2 });
      this.rightViews = (new View[] { this.option3, this.line3 });


    }
    else if (this.currentIndex == 1) {
    	

        this.line1.setText("امروز----من است");
        this.line2.setText("حمید در بیمارستان ---- است");
        this.line3.setText("----"+"یک دوچرخه خریده است");
        this.option1.setText("تولد");
        this.option2.setText("بستری");
        this.option3.setText("برادرم");

        this.promptOne = "امروز تولد من است";
        this.promptTwo = "حمید در بیمارستان بستری است";
        this.promptThree = "برادرم یک دوچرخه خریده است";

        this.leftViews = (new View[] { this.option1, this.line1 });
        this.middleViews = (new View[] { this.option2, this.line2 });
        this.rightViews = (new View[] { this.option3, this.line3 });


    }
    else if (this.currentIndex == 2) {
    	

        this.line1.setText("من و عماد از دوستان ---- است");
        this.line2.setText("عمه سارا برایم ---- خرید");
        this.line3.setText("----"+"دوچرخه ام پنچر است");
        this.option1.setText("لاستیک");
        this.option2.setText("هدیه");
        this.option3.setText("قدیمی");

        this.promptOne = "من و عماد از دوستان قدیمی هستیم";
        this.promptTwo = "عمه سارا برایم هدیه خرید";
        this.promptThree = "لاستیک دوچرخه ام پنچر است";

        // Crossed pairs: option3 goes to line1 and option1 to line3, so promptOne fills line1 and
        // promptThree fills line3.
        this.leftViews = (new View[] { this.option3, this.line1 });
        this.middleViews = (new View[] { this.option2, this.line2 });
        this.rightViews = (new View[] { this.option1, this.line3 });


    }
    else if (this.currentIndex == 3) {
    	

        this.line1.setText("من پدر و مادرم را بسیار ---- دارم");
        this.line2.setText("همسایه ما آش ---- پخت");
        this.line3.setText("----"+"من را معاینه کرد");
        this.option1.setText("نذری");
        this.option2.setText("دوست");
        this.option3.setText("دکتر");

        this.promptOne = "من پدر و مادرم را بسیار دوست دارم";
        this.promptTwo = "همسایه ما آش نذری پخت";
        this.promptThree = "دکتر من را معاینه کرد";

        // option2 pairs with line1 and option1 with line2; only the right pair is straight.
        this.leftViews = (new View[] { this.option2, this.line1 });
        this.middleViews = (new View[] { this.option1, this.line2 });
        this.rightViews = (new View[] { this.option3, this.line3 });


    }
    else if (this.currentIndex == 4) {
    	

        this.line1.setText("مردم در نانوایی ---- بستند");
        this.line2.setText("آن----سفید است");
        this.line3.setText("----"+"مادرم زیباست");
        this.option1.setText("مقوا");
        this.option2.setText("صورت");
        this.option3.setText("صف");

        this.promptOne = "مردم در نانوایی صف بستند";
        this.promptTwo = "آن مقوا سفید است";
        this.promptThree = "صورت مادرم زیباست";

        this.leftViews = (new View[] { this.option3, this.line1 });
        this.middleViews = (new View[] { this.option1, this.line2 });
        this.rightViews = (new View[] { this.option2, this.line3 });


    }
    else if (this.currentIndex == 5) {
    	

        this.line1.setText("لاستیک دوچرخه ام ---- است");
        this.line2.setText("آرامگاه امام رضا در ---- است");
        this.line3.setText("----"+"کشور ما زیباست");
        this.option1.setText("مشهد");
        this.option2.setText("پرچم");
        this.option3.setText("پنچر");

        this.promptOne = "آرامگاه امام رضا در مشهد است";
        this.promptTwo = "لاستیک دوچرخه ام پنچر است";
        this.promptThree = "پرچم کشور ما زیباست";

        // The left pair is option1 with line2, so promptOne is written into line2 and promptTwo
        // into line1.
        this.leftViews = (new View[] { this.option1, this.line2 });
        this.middleViews = (new View[] { this.option3, this.line1 });
        this.rightViews = (new View[] { this.option2, this.line3 });


    }
    else if (this.currentIndex == 6) {
    	

        this.line1.setText("در شب----آجیل و شکلات میخوریم");
        this.line2.setText("خانم معلم به ما درس ---- داد");
        this.line3.setText("----"+"بسیار سرد شده است");
        this.option1.setText("هوا");
        this.option2.setText("یلدا");
        this.option3.setText("جدید");

        this.promptOne = "هوا بسیار سرد شده است";
        this.promptTwo = "خانم معلم به ما درس جدید داد";
        this.promptThree = "در شب یلدا آجیل و شکلات میخوریم";

        // option1 goes to line3 and option2 to line1, so promptOne completes line3 and promptThree
        // completes line1.
        this.leftViews = (new View[] { this.option1, this.line3 });
        this.middleViews = (new View[] { this.option3, this.line2 });
        this.rightViews = (new View[] { this.option2, this.line1 });


    }
    else if (this.currentIndex == 7) {
    	

        this.line1.setText("من از خدای ---- سپاسگذارم");
        this.line2.setText("خانم ---- بسیار مهربان است");
        this.line3.setText("----"+"حاضر است");
        this.option1.setText("غذا");
        this.option2.setText("بزرگ");
        this.option3.setText("ناظم");

        this.promptOne = "غذا حاضر است";
        this.promptTwo = "خانم ناظم بسیار مهربان است";
        this.promptThree = "من از خدای بزرگ سپاسگذارم";

        this.leftViews = (new View[] { this.option1, this.line3 });
        this.middleViews = (new View[] { this.option3, this.line2 });
        this.rightViews = (new View[] { this.option2, this.line1 });


    }
    else if (this.currentIndex == 8) {
    	

        this.line1.setText("من برای همه بیماران ---- می کنم");
        this.line2.setText("لباس من بسیار ---- است");
        this.line3.setText("----"+"فوتبال سعید آبی است");
        this.option1.setText("دعا");
        this.option2.setText("توپ");
        this.option3.setText("کثیف");

        this.promptOne = "من برای همه بیماران دعا می کنم";
        this.promptTwo = "لباس من بسیار کثیف است";
        this.promptThree = "توپ فوتبال سعید آبی است";

        this.leftViews = (new View[] { this.option1, this.line1 });
        this.middleViews = (new View[] { this.option3, this.line2 });
        this.rightViews = (new View[] { this.option2, this.line3 });


    }
    else if (this.currentIndex == 9) {
    	

        this.line1.setText("هوا---- است");
        this.line2.setText("بال های پروانه ---- است");
        this.line3.setText("بوی ---- در خانه پیچیده است");
        this.option1.setText("رنگارنگ");
        this.option2.setText("غذا");
        this.option3.setText("پاکیزه");

        this.promptOne = "بال های پروانه رنگارنگ است";
        this.promptTwo = "هوا پاکیزه است";
        this.promptThree = "بوی غذا در خانه پیچیده است";

        // The left pair joins option1 and line2, the middle pair joins option3 and line1.
        this.leftViews = (new View[] { this.option1, this.line2 });
        this.middleViews = (new View[] { this.option3, this.line1 });
        this.rightViews = (new View[] { this.option2, this.line3 });


    }
    else if (this.currentIndex == 10) {
    	

        this.line1.setText("من خدا را ---- می کنم");
        this.line2.setText("خرس ---- دوست دارد");
        this.line3.setText("کباب بسیار ---- است");
        this.option1.setText("شکر");
        this.option2.setText("عسل");
        this.option3.setText("خوشمزه");

        this.promptOne = "من خدا را شکر می کنم";
        this.promptTwo = "خرس عسل دوست دارد";
        this.promptThree = "کباب بسیار خوشمزه است";

        this.leftViews = (new View[] { this.option1, this.line1 });
        this.middleViews = (new View[] { this.option2, this.line2 });
        this.rightViews = (new View[] { this.option3, this.line3 });


    }
    else if (this.currentIndex == 11) {
    	

        this.line1.setText("من برای خانم معلم ---- آوردم");
        this.line2.setText("امین ---- پدر را بوسید");
        this.line3.setText("غزل و غزال ---- هستند");
        this.option1.setText("صورت");
        this.option2.setText("گل");
        this.option3.setText("خواهر");

        this.promptOne = "من برای خانم معلم گل آوردم";
        this.promptTwo = "امین صورت پدر را بوسید";
        this.promptThree = "غزل و غزال خواهر هستند";

        this.leftViews = (new View[] { this.option2, this.line1 });
        this.middleViews = (new View[] { this.option1, this.line2 });
        this.rightViews = (new View[] { this.option3, this.line3 });


    }
    else if (this.currentIndex == 12) {
    	

        this.line1.setText("لاله ---- من را برداشت");
        this.line2.setText("دریا ---- دارد");
        this.line3.setText("من با مادرم به ---- رفتم");
        this.option1.setText("بازار");
        this.option2.setText("موج");
        this.option3.setText("کیف");

        this.promptOne = "من با مادرم به بازار رفتم";
        this.promptTwo = "دریا موج دارد";
        this.promptThree = "لاله کیف من را برداشت";

        // option1 goes to line3 and option3 to line1, so promptOne fills line3.
        this.leftViews = (new View[] { this.option1, this.line3 });
        this.middleViews = (new View[] { this.option2, this.line2 });
        this.rightViews = (new View[] { this.option3, this.line1 });


    }
    else if (this.currentIndex == 13) {
    	

        this.line1.setText("خاله مینا ---- شده است");
        this.line2.setText("خدا خوب و ---- است");
        this.line3.setText("فرید و علی باهم ---- می کنند");
        this.option1.setText("یکتا");
        this.option2.setText("عروس");
        this.option3.setText("بازی");

        this.promptOne = "خاله مینا عروس شده است";
        this.promptTwo = "خدا خوب و یکتا است";
        this.promptThree = "فرید و علی باهم بازی می کنند";

        this.leftViews = (new View[] { this.option2, this.line1 });
        this.middleViews = (new View[] { this.option1, this.line2 });
        this.rightViews = (new View[] { this.option3, this.line3 });


    }
    else if (this.currentIndex == 14) {
    	

        this.line1.setText("مادربزرگ برایم ---- می گوید");
        this.line2.setText("آقا داوود ---- فروش است");
        this.line3.setText("کشاورز سوار ---- می شود");
        this.option1.setText("قصه");
        this.option2.setText("میوه");
        this.option3.setText("تراکتور");

        this.promptOne = "مادربزرگ برایم قصه می گوید";
        this.promptTwo = "آقا داوود میوه فروش است";
        this.promptThree = "کشاورز سوار تراکتور می شود";

        this.leftViews = (new View[] { this.option1, this.line1 });
        this.middleViews = (new View[] { this.option2, this.line2 });
        this.rightViews = (new View[] { this.option3, this.line3 });


    }
    else if (this.currentIndex == 15) {
    	

        this.line1.setText("من دست هایم را با ---- می شویم");
        this.line2.setText("جوجه ها آب و ---- می خورند");
        this.line3.setText("ماهی های زیادی در ---- وجود دارند");
        this.option1.setText("رودخانه");
        this.option2.setText("صابون");
        this.option3.setText("دانه");

        this.promptOne = "من دست هایم را با صابون می شویم";
        this.promptTwo = "جوجه ها آب و دانه می خورند";
        this.promptThree = "ماهی های زیادی در رودخانه وجود دارند";

        this.leftViews = (new View[] { this.option2, this.line1 });
        this.middleViews = (new View[] { this.option3, this.line2 });
        this.rightViews = (new View[] { this.option1, this.line3 });


    }
    else if (this.currentIndex == 16) {
    	

        this.line1.setText("من در ---- آش می ریزم");
        this.line2.setText("پدر برایم یک ---- خرید");
        this.line3.setText("رودخانه ---- دارد");
        this.option1.setText("ماهی");
        this.option2.setText("کاسه");
        this.option3.setText("خرگوش");

        this.promptOne = "رودخانه ماهی دارد";
        this.promptTwo = "من در کاسه آش می ریزم";
        this.promptThree = "پدر برایم یک خرگوش خرید";

        // All three pairs are rotated: option1 to line3, option2 to line1, option3 to line2.
        this.leftViews = (new View[] { this.option1, this.line3 });
        this.middleViews = (new View[] { this.option2, this.line1 });
        this.rightViews = (new View[] { this.option3, this.line2 });


    }
    else if (this.currentIndex == 17) {
    	

        this.line1.setText("دکتر ---- می نویسد");
        this.line2.setText("قناری ---- است");
        this.line3.setText("من صبح ها ---- می کنم");
        this.option1.setText("دارو");
        this.option2.setText("زرد");
        this.option3.setText("ورزش");

        this.promptOne = "دکتر دارو می نویسد";
        this.promptTwo = "قناری زرد است";
        this.promptThree = "من صبح ها ورزش می کنم";

        this.leftViews = (new View[] { this.option1, this.line1 });
        this.middleViews = (new View[] { this.option2, this.line2 });
        this.rightViews = (new View[] { this.option3, this.line3 });

    }

  }

  /**
   * Puts the previous prompt's three words back at their start points, makes them visible and
   * clears every pair flag. Repositioning needs recorded points and firstTouch false, meaning a
   * touch has taken those points since the last reset.
   */
  private void resetPairs()
  {
    if ((this.leftViews != null) && (this.leftStartPoints != null) && (!this.firstTouch)) {
      View[] views = { this.leftViews[0], this.middleViews[0], this.rightViews[0] };
      Point[] points = { this.leftStartPoints[0], this.middleStartPoints[0], this.rightStartPoints[0] };
      for (int i = 0; i < views.length; i++) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
          // Positions are set directly, with no animation, so the new prompt starts with the words
          // in place.
          ViewHelper.setX(views[i], points[i].x);
          ViewHelper.setY(views[i], points[i].y);
        } else {
          views[i].setX(points[i].x);
          views[i].setY(points[i].y);
        }
        views[i].setVisibility(View.VISIBLE);
      }
    }
    this.firstMatched = false;
    this.secondMatched = false;
    this.thirdMatched = false;
    this.firstDragging = false;
    this.secondDragging = false;
    this.thirdDragging = false;
    // The next touch will take fresh start points for the word views of the new prompt.
    this.firstTouch = true;
  }

  /**
   * Called from the Timer thread; runOnUiThread moves player creation and view changes onto the UI
   * thread.
   */
  final void startIntroMusic()
  {
    runOnUiThread(this.introRunnable);
  }

  /**
   * Creates and starts the intro clip and wires its completion. It cancels the timer at the end,
   * so the repeating schedule plays the intro once.
   */
  private Runnable introRunnable = new Runnable()
  {
    public void run() {
        WriteWordInStatement.this.introPlayer = MediaPlayer.create(WriteWordInStatement.this.getApplicationContext(), R.raw.mynameistm);
        WriteWordInStatement.this.introPlayer.start();
        // once the intro finishes, the words become draggable and the background music starts
        WriteWordInStatement.this.introPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

          public void onCompletion(MediaPlayer arg0) {
        	  // The countdown runs only in timed mode.
        	  if (WriteWordInStatement.this.mode == 2) 
              WriteWordInStatement.this.countdown.start();
        	  
              
              // Enabling all three options unlocks the touch listener.
              WriteWordInStatement.this.option1.setEnabled(true);
              WriteWordInStatement.this.option2.setEnabled(true);
              WriteWordInStatement.this.option3.setEnabled(true);
            // Background volume comes from MainActivity.volume for both channels.
            WriteWordInStatement.this.backgroundPlayer = MediaPlayer.create(WriteWordInStatement.this, R.raw.friendlybees);
            WriteWordInStatement.this.backgroundPlayer.setLooping(true) ;
            WriteWordInStatement.this.backgroundPlayer.setVolume(MainActivity.volume, MainActivity.volume);

            WriteWordInStatement.this.backgroundPlayer.start();
          }
        });
        // Stops the 3000 ms repeat so no second intro player is created.
        WriteWordInStatement.this.timer.cancel();
     }
  };

  private int dpToPx(int dp) {
    // Example: 15 dp at density 2.0 gives 30 px; the int cast truncates fractions.
    return (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getApplicationContext().getResources().getDisplayMetrics());
  }

  /**
   * Appends 0 to totalItems - 1 to shuffledIndices, shuffles, and returns that same list. Example:
   * from an empty list the result holds the 18 numbers 0 to 17 once each, in random order.
   */
  public List<Integer> shuffleIndices() {
    for (int i = 0; i < this.totalItems; i++) {
      this.shuffledIndices.add(Integer.valueOf(i));
    }
    Collections.shuffle(this.shuffledIndices);
    return this.shuffledIndices;
  }

  // true when the point lies inside the view's bounds widened by hitMargin on every side
  public boolean isPointInView(float x, float y, View view)
  {
    float checkLeft;
    float checkTop;
    // Positions come from ViewHelper before Honeycomb and from getX and getY after it, both in the
    // parent's coordinates.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
      checkLeft = ViewHelper.getX(view);
      checkTop = ViewHelper.getY(view);
    } else {
      checkLeft = view.getX();
      checkTop = view.getY();
    }

    int height = view.getHeight();
    int width = view.getWidth();

    // Logs the bounds only for the current left word.
    if (view ==this.leftViews[0])
    Log.e("posss ::: ",(x)+"<"+(checkLeft+width+this.hitMargin)+"   "+
    		(x)+">"+(checkLeft-this.hitMargin)+"   "+
    		(y)+">"+(checkTop-this.hitMargin)+"   "+
    		(y)+"<"+(checkTop+height+this.hitMargin));

    // Example: with hitMargin 30, a view at x 100 and width 200 accepts x strictly between 70 and
    // 330. The comparisons are strict, so exactly 70 is outside.
    return (x > checkLeft - this.hitMargin) && (x < checkLeft + width + this.hitMargin) && (y > checkTop - this.hitMargin) && (y < checkTop + height + this.hitMargin);
  }

  /**
   * Returning false keeps the inflated menu from being shown.
   */
  public boolean onCreateOptionsMenu(Menu menu)
  {
    getMenuInflater().inflate(R.menu.activity_main, menu);
    return false;
  }
}
