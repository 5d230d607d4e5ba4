/*
 * Runs a picture-naming quiz: a picture is drawn from a shuffled queue of 34 indices, the learner
 * types its name on custom letter panels, and a check compares the text with the answer at the
 * same index. Letter and space buttons append their view tag to the answer field, a backspace
 * handler trims one or two characters, and the system keyboard is kept hidden. A timer started in
 * onCreate plays an intro clip on the main thread, and the clip's completion starts looping
 * background music. onPause and onResume pause, resume and reschedule this playback, and onDestroy
 * releases both players. Right and wrong answers play a random clip through a SoundPool, at most
 * one every two seconds.
 */
package com.Eldalin.learnalphabet;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Registers itself as click, focus and touch listener for the answer field and the keyboard
 * buttons, so the three callbacks below branch on which view fired.
 */
public class WriteNameOfImage extends Activity implements View.OnClickListener, View.OnFocusChangeListener, View.OnTouchListener {
  
	/**
	 * Gates appendTag and deleteLastChar; onFocusChange sets it to true when the answer field
	 * gains focus.
	 */
	private boolean inputEnabled = true;
	    
	    private RelativeLayout letterPanel;
	    private RelativeLayout symbolPanel;
	    private int screenWidth;
	    private int buttonWidth;

	    /**
	     * Filled by initViews with 36 keyboard buttons; every slot must resolve to a Button,
	     * because initViews calls setOnClickListener and setTypeface on each and the resize
	     * methods index fixed slots.
	     */
	    private Button[] letterButtons = new Button[36];

	    private Button spaceButton;

	    private Button backspaceButton;
	    private Button closeButton;
      EditText answerField;
      

	      Random random=new Random();
	      private Button checkButton;
	      private Button nextButton;
	      ImageView questionImage;
	      /**
	       * Index into imageResources and answers for the picture now shown.
	       */
	      int currentIndex=0;
	     List<Integer> shuffledIndices= new ArrayList<Integer>();
        /**
         * Number of indices shuffleIndices adds per refill; it matches the 34 entries of
         * imageResources and answers, so every drawn index is valid for both.
         */
        int letterCount=34;
	      int[] imageResources;
      String[] answers;
	      int previousIndex=-1;
      MediaPlayer backgroundPlayer,introPlayer;
      int counter=0;
      /**
       * Drives the intro; a cancelled Timer cannot schedule again, so onResume builds a new one.
       */
      Timer timer;
      /**
       * Set in onPause when the intro has not started, telling onResume to schedule the timer
       * again.
       */
      boolean introTimerPaused = false;

      /**
       * Backing list returned by shuffleIndices; pendingIndices refers to this same list, so
       * remove(0) drains it and a refill adds to it.
       */
      List<Integer> queue = new LinkedList<Integer>();
      List<Integer> pendingIndices;
      SoundPool soundPool;
     /**
      * Slots 1 and 2 hold the sample ids of the latest right-answer and wrong-answer clips, read
      * by the load-complete listeners.
      */
     int[] soundIds = new int[10];
     	/**
     	 * Raw sound resources; one is picked at random for each correct answer.
     	 */
     	int[] correctSoundResources = { 
     			2131034119,
     			2131034236,
     			2131034167,
     			2131034302,
     			2131034115,
     			2131034116,
     			2131034267,
     			2131034120,
     			2131034208,
     			2131034248};
     	
     	/**
     	 * Counterpart set of clips, one picked at random for each wrong answer.
     	 */
     	int[] wrongSoundResources = {
     			2131034139,
     			2131034165,
     			2131034170,
     			2131034171,
     			2131034172,
     			2131034177,
     			2131034202,
     			2131034213,
     			2131034265,
     			2131034344
     	};
      /**
       * Time of the last feedback clip; a new one plays only when at least 2000 ms have passed.
       * Example: a clip at 10000 ms blocks one at 11500 ms but not one at 12000 ms.
       */
      protected long lastSoundTime = 0;
      @Override
      public void onCreate(Bundle savedInstanceState) {
          super.onCreate(savedInstanceState);

          // All of onCreate runs inside this try; an exception is discarded and leaves the rest of
          // the setup undone, including the button listeners below.
          try {

              setContentView(2130903176);
              // The intro runnable cancels this timer after starting the clip, so normally the
              // task fires once, two seconds in.
              timer=new Timer();
              timer.schedule(new TimerTask() {

                  @Override
                  public void run() {
                      // first run after 2 seconds, then every 3 seconds until the timer is cancelled
                      playIntro();
                  }
              }, 2000, 3000);

              // The first shuffled index is taken at once, leaving 33 in the queue.
              pendingIndices=shuffleIndices();
              currentIndex=pendingIndices.remove(0);


              // Must run before the resize calls: it reads the screen width and fills
              // letterButtons, spaceButton, backspaceButton and closeButton, all of which those
              // methods use.
              initViews();
              
              // All four resize calls write buttonWidth, and the last leaves it at a tenth of the
              // width. On a 1080-pixel screen the rows come to 68 (71 for slot 22), 108 and 90
              // pixels, with a 432-pixel space bar and a 216-pixel close button.
              resizeButtonsDiv13();
              resizeButtonsDiv10();
              resizeButtonsDiv12();
              resizeControlButtons();
              
              // Up to 10 streams on the music stream; onPause may release the pool and onResume
              // then makes a new one.
              soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
              // Parallel to answers: the picture at an index is named by the string at the same
              // index.
              imageResources= new int[]{
            		  2130837591, 2130837599, 2130837613, 2130837655, 2130837651, 2130837679, 2130837671,
            		  2130837686, 2130837688, 2130837693, 2130837754, 2130837776, 2130837791, 2130837831, 2130837857,
            		  2130837859, 2130837888, 2130837892, 2130837948, 2130837961, 2130838000, 2130838009, 2130838038,
            		  2130838050, 2130837749, 2130838048, 2130838064, 2130838041, 2130838045, 2130838030, 2130837999,
            		  2130837900, 2130837910, 2130837865
      	  };
              answers= new String[]{
            		  "\u0647\u0648\u0627\u067e\u06cc\u0645\u0627",
            		  "\u062a\u0645\u0633\u0627\u062d",
            		  "\u062a\u0648\u067e",
            		  "\u0632\u0646\u0628\u0648\u0631",
            		  "\u062e\u0631\u0633",
            		  "\u062c\u0639\u0628\u0647",
            		  "\u062f\u0648\u0686\u0631\u062e\u0647",
            		  "\u067e\u0631\u0648\u0627\u0646\u0647",
            		  "\u06a9\u06cc\u06a9",
            		  "\u0642\u0648\u0631\u0628\u0627\u063a\u0647",
            		  "\u0633\u06af",
            		  "\u0641\u06cc\u0644",
            		  "\u0645\u0627\u0647\u06cc",
            		  "\u0632\u0631\u0627\u0641\u0647",
            		  "\u0627\u0633\u0628",
            		  "\u0628\u0633\u062a\u0646\u06cc",
            		  "\u0628\u0631\u06af",
            		   "\u0634\u06cc\u0631",
            		   "\u06a9\u0628\u0648\u062a\u0631",
            		   "\u062e\u0631\u06af\u0648\u0634",
            		   "\u0645\u0627\u0631",
            		   "\u0633\u062a\u0627\u0631\u0647",
            		   "\u062f\u0631\u062e\u062a",
            		   "\u0633\u0648\u062a",
            		   "\u06af\u0627\u0648",
            		   "\u0647\u0646\u062f\u0648\u0627\u0646\u0647",
            		   "\u0636\u0628\u0637",
            		   "\u0686\u062a\u0631",
            		   "\u0648\u0627\u0646\u062a",
            		   "\u062a\u0644\u0641\u0646",
            		   "\u062d\u0644\u0632\u0648\u0646",
            		   "\u0645\u0627\u0698\u06cc\u06a9",
            		   "\u0645\u06cc\u062e",
            		   "\u0698\u0644\u0647"
            	  };
              nextButton=(Button)findViewById(R.id.btn_na_next);
              checkButton=(Button)findViewById(R.id.btn_na_check);

              answerField=(EditText)findViewById(R.id.et_na_answertext);
              // Touch, focus and click on the field come to this activity; a click falls through
              // to appendTag, which appends nothing when the field has no tag.
              answerField.setOnTouchListener(this);
              answerField.setOnFocusChangeListener(this);
              answerField.setOnClickListener(this);
              letterPanel=(RelativeLayout) findViewById(R.id.letterPanel);
              symbolPanel=(RelativeLayout) findViewById(R.id.symbolPanel);
              questionImage=(ImageView)findViewById(R.id.iv_wordpieces_imgView);
              questionImage.setImageResource(imageResources[currentIndex]);
              // Keeps the system keyboard hidden so input comes only from the letter panels.
              setSoftInputAdjust();
              ImageView backBtn=(ImageView)findViewById(R.id.iv_onlywords_back);
              backBtn.setOnClickListener(new View.OnClickListener(){

                  @Override
                  public void onClick(View arg0) {
                      // Stops the intro timer before leaving; this activity is not finished here,
                      // and CLEAR_TOP brings an existing MainActivity forward, closing the
                      // activities above it.
                      timer.cancel();
                      Intent k = new Intent(getApplicationContext(), MainActivity.class);
                      k.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                      startActivity(k);


                  }
              });



              nextButton.setOnClickListener(new View.OnClickListener() {

                  @Override
                  public void onClick(View arg0) {

                      // An empty queue is refilled with a fresh shuffle of all 34 indices before
                      // drawing; a skipped picture does not return until a later refill.
                      if(pendingIndices.size()<=0){

                          pendingIndices=shuffleIndices();
                          currentIndex=pendingIndices.remove(0);

                      }
                      else{
                          currentIndex=pendingIndices.remove(0);

                      }
                      Log.e("2222", String.valueOf(currentIndex));
                      // Clears the typed answer and any red mark a wrong check left.
                      answerField.setText("");
                      questionImage.setImageResource(imageResources[currentIndex]);
                      answerField.setBackgroundColor(Color.WHITE);
                  }
              });
              checkButton.setOnClickListener(new View.OnClickListener() {

                  @Override
                  public void onClick(View arg0) {
                      // Both sides are trimmed and compared ignoring case; a match advances
                      // exactly as the next button does.
                      if (answerField.getText().toString().trim().equalsIgnoreCase(answers[currentIndex].toString().trim())) {
                          if (pendingIndices.size() <= 0) {

                              pendingIndices = shuffleIndices();
                              currentIndex = pendingIndices.remove(0);

                          } else {
                              currentIndex = pendingIndices.remove(0);

                          }
                          Log.e("2222", String.valueOf(currentIndex));
                          answerField.setText("");
                          questionImage.setImageResource(imageResources[currentIndex]);
                          answerField.setBackgroundColor(Color.WHITE);

                          // The feedback clip is skipped if one started less than 2 s ago, but the
                          // picture still advances.
                          if (System.currentTimeMillis() >= (lastSoundTime + 2000)) {
                              lastSoundTime = System.currentTimeMillis();
                              // SoundPool loads asynchronously, so the randomly chosen clip is
                              // played from the load-complete callback rather than here.
                              soundIds[1] = soundPool.load(getApplicationContext(), correctSoundResources[random.nextInt(correctSoundResources.length)], 1);
                              // This listener replaces any earlier one on the pool and plays
                              // whatever id slot 1 holds when a load finishes.
                              soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
                                  @Override
                                  public void onLoadComplete(SoundPool pool, int sampleId, int status) {
                                      pool.play(soundIds[1], 100, 100, 1, 0, 1f);
                                  }
                              });
                          }
                      } else {

                          // A wrong answer keeps the same picture and typed text, and the field
                          // stays red until the picture changes.
                          answerField.setBackgroundColor(Color.RED);
                          if (System.currentTimeMillis() >= (lastSoundTime + 2000)) {
                              lastSoundTime = System.currentTimeMillis();
                              soundIds[2] = soundPool.load(getApplicationContext(), wrongSoundResources[random.nextInt(wrongSoundResources.length)], 1);
                              soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
                                  @Override
                                  public void onLoadComplete(SoundPool pool, int sampleId, int status) {
                                      pool.play(soundIds[2], 100, 100, 1, 0, 1f);
                                  }
                              });
                          }

                      }

                  }
              });

          }


          catch (Exception ex) {

          }
      }
      
      @Override
      protected void onStop() {
          super.onStop();

          // Only a finishing activity drops its images; a stop from moving to the background keeps
          // them for when it returns.
          if (!isFinishing())
              return;

          // Drops the drawables of direct ImageView children once the activity is finishing.
          // Nested ImageViews are not touched.
          RelativeLayout mainView = (RelativeLayout) findViewById(R.id.namemachesImageMainView);
          for (int idx = 0; idx < mainView.getChildCount(); idx++) {
              if (mainView.getChildAt(idx) instanceof ImageView) {
                  ImageView iv = (ImageView) mainView.getChildAt(idx);
                  Log.e(this.getClass().getSimpleName(), "umad tuuu");
                  iv.setImageDrawable(null);
                  iv.setBackgroundResource(0);
              }
          }
      }
    
    /**
     * Adds 0 to letterCount - 1 to the shared queue, shuffles it in place and returns that same
     * list. Callers refill only when it is empty, so it then holds 34 distinct indices; 34 draws
     * empty it and the 35th triggers a new shuffle.
     */
    public List<Integer> shuffleIndices()
    {
	   for( int i=0; i<letterCount; i++)
	   {
		   queue.add(i);
	   }
        	Collections.shuffle(queue);
        	
        	return queue;
	}
	@Override
	   public void onBackPressed() {
	        // With a null panel the back press does nothing at all.
	        if (letterPanel != null) {
            // Back first closes an open letter panel; only a press made while the panel is hidden
            // cancels the timer and leaves.
            if (letterPanel.isShown()) {
            	hideKeyboard();
            } else {
                 timer.cancel();
            	super.onBackPressed();
                finish();
            }
	        }
	    }

	   @Override
	    public boolean onTouch(View view, MotionEvent event) {
	        // Returning true consumes every touch on the field, so the field's own touch handling
	        // does not run and the custom panels open instead.
	        if (view == answerField) {
	        	setSoftInputAdjust();
	        	showKeyboard();
	        }
	        return true;
	    }
	    
	    @Override
	    public void onClick(View view) {
	        // Backspace and close are handled here; every other registered view, the space button
	        // included, goes to appendTag.
	        if (view == backspaceButton) {
	        	deleteLastChar(view);
	        } else if (view == closeButton) {
	        	hideKeyboard();
	        } else {
		        appendTag(view);
	        }
	    }

	    @Override
	    public void onFocusChange(View view, boolean hasFocus) {
	        if (view == answerField && hasFocus) {
	        	inputEnabled = true;
	        }
	    }

		private void appendTag(View view) {
			if(inputEnabled) {
				// The text to type comes from the view's tag; a view with no tag appends nothing.
				String votedLetter = (String)view.getTag();
			if(votedLetter != null) {
	        	answerField.append(votedLetter);
			}
			}
		}
		
		private void deleteLastChar(View view) {
			if(inputEnabled) {
				// Deletes from the end by clearing the field and appending the kept prefix.
				CharSequence t = answerField.getText();
				if(t != null && t.length() > 0) {
					// With three or more characters, the two before the last are compared with
					// three listed pairs; on a match the last two characters go, otherwise one.
					// Example: for a five-character text positions 2 and 3 are checked, and
					// positions 0 to 2 or 0 to 3 are kept.
					if (t.length() - 3 >= 0) {
						if (t.subSequence(t.length() - 3, t.length() - 1).toString().equalsIgnoreCase("\u064f\u0627") || t.subSequence(t.length() - 3, t.length() - 1).toString().equalsIgnoreCase("\u0650\u0627") || t.subSequence(t.length() - 3, t.length() - 1).toString().equalsIgnoreCase("\u064e\u0627")) {
							answerField.setText("");
							answerField.append(t.subSequence(0, t.length() - 2));
						} else {
							answerField.setText("");
							answerField.append(t.subSequence(0, t.length() - 1));
						}
					} else {
						// A two-character text equal to one of three listed pairs is cleared
						// whole; any other two-character text loses its last character, and a
						// single character is removed, leaving the field empty.
						if (t.length() == 2) {
							Log.e("iddd  ", t.toString());
							if (t.toString().equalsIgnoreCase("\u0627\u064f") || t.toString().equalsIgnoreCase("\u0627\u0650") || t.toString().equalsIgnoreCase("\u0627\u064e")) {
								answerField.setText("");
							} else {
								answerField.setText("");
								answerField.append(t.subSequence(0, t.length() - 1));
							}
						} else {
							answerField.setText("");
							answerField.append(t.subSequence(0, t.length() - 1));
						}
					}
				}
			}
		}
      
		/**
		 * Runs on the main thread: starts the intro clip, arranges for looping background music to
		 * start when the clip completes, then cancels the timer so later ticks do not start the
		 * intro again.
		 */
		private Runnable playIntroRunnable = new Runnable() {
	        public void run() {
			    Log.e("aaaa","bbbbbb");	        	
				introPlayer=MediaPlayer.create(getApplicationContext(), 2131034272);
		       	introPlayer.start();
		       	
		       	introPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
					
					@Override
					public void onCompletion(MediaPlayer mp) {
						 
				          backgroundPlayer=MediaPlayer.create(WriteNameOfImage.this,2131034181);
					       	backgroundPlayer.setLooping(true);

					       	// Both channels take MainActivity.volume as it is when the music
					       	// starts.
					       	backgroundPlayer.setVolume(MainActivity.volume,MainActivity.volume);
					       	backgroundPlayer.start();
							
					}
				});
		       	
		       timer.cancel();
	        }
	    };
	    /**
	     * Called from the timer thread; posting to the UI thread keeps player setup and the
	     * completion callback on the main thread.
	     */
	    final void playIntro() {
		    runOnUiThread(playIntroRunnable);
		}

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilds the pool that onPause released.
        if (soundPool == null) {
            soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
        }
        // An intro paused before it completed is resumed, so its completion starts the music.
        if (introPlayer != null && backgroundPlayer == null) {
            introPlayer.start();
        }
        // Resumes music paused in onPause.
        if (backgroundPlayer != null && !backgroundPlayer.isPlaying()) {
            backgroundPlayer.start();
        }
        // A cancelled Timer cannot take new tasks, so a new one replaces it; this happens only
        // when the intro had not started before the pause.
        if (introTimerPaused && introPlayer == null) {
            timer = new Timer();
            timer.schedule(new TimerTask() {

                @Override
                public void run() {
                    playIntro();
                }
            }, 2000, 3000);
        }
        // Cleared so a later resume does not schedule again unless onPause sets it once more.
        introTimerPaused = false;
    }
	
    @Override
protected void onPause() {
	   try {
		super.onPause();

		      // The intro timer is cancelled while hidden and scheduled again in onResume if the intro has not started.
		      timer.cancel();
		      if (introPlayer == null && !isFinishing()) {
		          introTimerPaused = true;
		      }

		      // Players are paused here, not released; both players are released in onDestroy.
		      // Exceptions anywhere in this method are discarded.
		      if (introPlayer != null && introPlayer.isPlaying()) {
		            introPlayer.pause();

		        }
		      if (backgroundPlayer != null && backgroundPlayer.isPlaying()) {
		            backgroundPlayer.pause();

		        }
		        // A finishing activity releases the pool here.
		        if (isFinishing()) {

		            if (soundPool != null)
		            {
		                soundPool.release();

		            }

		        }


		        // The top running task is looked up, and both branches release the pool and null
		        // it, so when the list is non-empty the pool is gone after a pause and onResume
		        // recreates it; an empty list leaves it as it is.
		        Context context = getApplicationContext();
		        ActivityManager am = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE));
		        List<ActivityManager.RunningTaskInfo> rti = am.getRunningTasks(1);
		        if (!rti.isEmpty()) {
		            if (!rti.get(0).topActivity.getPackageName().equals(context.getPackageName())) {
		                if (soundPool != null) {
		                    soundPool.release();
		                    soundPool = null;

		                }

		            }
		            else{
		                if (soundPool != null) {
		                    soundPool.release();
		                    soundPool = null;

		                }
		            }
		        }
		        
	} catch (Exception e) {
	}
	   
       }
    


	@Override
protected void onDestroy() {
	   try {
		   Log.e("sound status", "2");
		   // Releases the players that onPause only paused and nulls the fields; exceptions are
		   // discarded.
		   if(introPlayer!=null)
		   {
               introPlayer.release();
               introPlayer = null;
		   }
		   if(backgroundPlayer!=null)
		   {
               backgroundPlayer.release();
               backgroundPlayer = null;
               
		   }
		super.onDestroy();
}
	catch (Exception e) {
	}
   }
    
    
    /**
     * The letter and symbol panels act as one keyboard and are shown or hidden together.
     */
    private void showKeyboard() {
    	letterPanel.setVisibility(View.VISIBLE);
    	symbolPanel.setVisibility(View.VISIBLE);
    }
    
    /**
     * INVISIBLE keeps the panels' space in the layout; onBackPressed reads the letter panel's
     * visibility to choose between closing it and leaving.
     */
    private void hideKeyboard() {
    	letterPanel.setVisibility(View.INVISIBLE);
    	symbolPanel.setVisibility(View.INVISIBLE);
    }
    
    private void setSoftInputAdjust() {
        // ALWAYS_HIDDEN stops the system soft keyboard from appearing for the answer field,
        // leaving the custom panels as the only input.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }
    
    
    /**
     * Sizes the widest row at one thirteenth of the screen less 15 pixels, with slot 22 given 3
     * more. Example: 1080 / 13 = 83, minus 15 gives 68, and 71 for slot 22. Heights are a fixed 50
     * pixels.
     */
    private void resizeButtonsDiv13() {
        buttonWidth = screenWidth / 13;
        buttonWidth -= 15;

        letterButtons[16].setWidth(buttonWidth);

        letterButtons[22].setWidth(buttonWidth + 3);

        letterButtons[4].setWidth(buttonWidth);

        letterButtons[17].setWidth(buttonWidth);

        letterButtons[19].setWidth(buttonWidth);

        letterButtons[24].setWidth(buttonWidth);

        letterButtons[20].setWidth(buttonWidth);

        letterButtons[8].setWidth(buttonWidth);

        letterButtons[14].setWidth(buttonWidth);
        letterButtons[15].setWidth(buttonWidth);


        letterButtons[16].setHeight(50);

        letterButtons[22].setHeight(50);

        letterButtons[4].setHeight(50);

        letterButtons[17].setHeight(50);

        letterButtons[19].setHeight(50);

        letterButtons[24].setHeight(50);

        letterButtons[20].setHeight(50);

        letterButtons[8].setHeight(50);

        letterButtons[14].setHeight(50);
        letterButtons[15].setHeight(50);

    }

    /**
     * Each slot in this row gets a tenth of the screen width, 108 pixels on a 1080-pixel screen,
     * and a height of 50.
     */
    private void resizeButtonsDiv10() {
        buttonWidth = screenWidth / 10;

        letterButtons[0].setWidth(buttonWidth);
   letterButtons[18].setWidth(buttonWidth);

        letterButtons[3].setWidth(buttonWidth);
        letterButtons[5].setWidth(buttonWidth);
        letterButtons[6].setWidth(buttonWidth);
        letterButtons[7].setWidth(buttonWidth);
        letterButtons[26].setWidth(buttonWidth);
        letterButtons[9].setWidth(buttonWidth);
        letterButtons[10].setWidth(buttonWidth);
        letterButtons[11].setWidth(buttonWidth);
        letterButtons[26].setWidth(buttonWidth);



        letterButtons[0].setHeight(50);
        letterButtons[18].setHeight(50);

        letterButtons[3].setHeight(50);
        letterButtons[5].setHeight(50);
        letterButtons[6].setHeight(50);
        letterButtons[7].setHeight(50);
        letterButtons[9].setHeight(50);
        letterButtons[10].setHeight(50);
        letterButtons[11].setHeight(50);
        letterButtons[26].setHeight(50);

    }

    /**
     * This row and the backspace key get one twelfth of the width, e.g. 1080 / 12 = 90.
     */
    private void resizeButtonsDiv12() {
        buttonWidth = screenWidth / 12;
        letterButtons[25].setWidth(buttonWidth);
        letterButtons[23].setWidth(buttonWidth);
        letterButtons[2].setWidth(buttonWidth);
        letterButtons[21].setWidth(buttonWidth);
        letterButtons[1].setWidth(buttonWidth);
        letterButtons[13].setWidth(buttonWidth);

        letterButtons[12].setWidth(buttonWidth);

        letterButtons[27].setWidth(buttonWidth);
        letterButtons[28].setWidth(buttonWidth);

        backspaceButton.setWidth(buttonWidth);


        letterButtons[25].setHeight(50);
        letterButtons[23].setHeight(50);
        letterButtons[2].setHeight(50);
        letterButtons[21].setHeight(50);
        letterButtons[1].setHeight(50);
        letterButtons[13].setHeight(50);
        letterButtons[12].setHeight(50);
        letterButtons[27].setHeight(50);
        letterButtons[28].setHeight(50);
        backspaceButton.setHeight(50);


    }

    /**
     * Runs last of the four, leaving buttonWidth at a tenth of the width. The space bar takes four
     * tenths, the close button two tenths and slots 29 to 31 one tenth each: 432, 216 and 108
     * pixels on a 1080-pixel screen.
     */
    private void resizeControlButtons() {
        buttonWidth = screenWidth / 10;

        spaceButton.setWidth(buttonWidth * 4);
        spaceButton.setHeight(50);
        letterButtons[29].setWidth(buttonWidth);
        letterButtons[29].setHeight(50);
        letterButtons[30].setWidth(buttonWidth);
        letterButtons[30].setHeight(50);

        letterButtons[31].setHeight(50);
        letterButtons[31].setWidth(buttonWidth);


        closeButton.setWidth(buttonWidth + buttonWidth / 1);
        closeButton.setHeight(50);

    }


    
    /**
     * Reads the screen width in pixels, binds all 36 letter slots and the space, backspace and
     * close buttons, and routes their clicks to onClick.
     */
    private void initViews() {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;
        
        letterButtons[0] = (Button)findViewById(R.id.keyboard_button_a);
        letterButtons[1] = (Button)findViewById(R.id.keyboard_button_b);
        letterButtons[2] = (Button)findViewById(R.id.keyboard_button_p);
        letterButtons[3] = (Button)findViewById(2131558762);
        letterButtons[4] = (Button)findViewById(2131558751);
        letterButtons[5] = (Button)findViewById(R.id.keyboard_button_j);
        letterButtons[6] = (Button)findViewById(R.id.keyboard_button_ch);
        letterButtons[7] = (Button)findViewById(2131558765);
        letterButtons[8] = (Button)findViewById(R.id.keyboard_button_kh);
        letterButtons[9] = (Button)findViewById(2131558766);
        letterButtons[10] = (Button)findViewById(2131558767);
        letterButtons[11] = (Button)findViewById(R.id.keyboard_button_ra);
        letterButtons[12] = (Button)findViewById(R.id.keyboard_button_gh);
        letterButtons[13] = (Button)findViewById(R.id.keyboard_button_q);
        letterButtons[14] = (Button)findViewById(R.id.keyboard_button_th);
        letterButtons[15] = (Button)findViewById(R.id.keyboard_button_zh);

        letterButtons[16] = (Button)findViewById(2131558749);
        letterButtons[17] = (Button)findViewById(R.id.keyboard_button_sh);
        letterButtons[18] = (Button)findViewById(R.id.keyboard_button_c);
        letterButtons[19] = (Button)findViewById(2131558753);
        letterButtons[20] = (Button)findViewById(2131558755);
        letterButtons[21] = (Button)findViewById(R.id.keyboard_button_m);
        letterButtons[22] = (Button)findViewById(R.id.keyboard_button_sa);
        letterButtons[23] = (Button)findViewById(R.id.keyboard_button_n);
        letterButtons[24] = (Button)findViewById(2131558754);
        letterButtons[25] = (Button)findViewById(R.id.keyboard_button_w);
        letterButtons[26] = (Button)findViewById(R.id.keyboard_button_k);
        letterButtons[27] = (Button)findViewById(2131558770);
        letterButtons[28] = (Button)findViewById(R.id.keyboard_button_y);
        letterButtons[29] = (Button)findViewById(R.id.keyboard_button_miniu);
        letterButtons[30] = (Button)findViewById(R.id.keyboard_button_miniu_2);
        letterButtons[31] = (Button)findViewById(R.id.keyboard_button_miniu_3);
        letterButtons[32] = (Button)findViewById(R.id.keyboard_button_bi);
        letterButtons[33] = (Button)findViewById(R.id.keyboard_button_bottom_ra);
        letterButtons[34] = (Button)findViewById(R.id.keyboard_button_lam);
        letterButtons[35] = (Button)findViewById(R.id.keyboard_button_ai);


        spaceButton = (Button)findViewById(R.id.keyboard_button_space);

        backspaceButton = (Button)findViewById(R.id.keyboard_button_backspace);
        
        // One typeface from the assets is applied to every letter button; the space, backspace and
        // close buttons keep their own.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "BKoodkBd.ttf");
        for (int i = 0; i < letterButtons.length; i++) {
        	letterButtons[i].setOnClickListener(this);
        	letterButtons[i].setTypeface(typeface);
        }
        spaceButton.setOnClickListener(this);
	  
        backspaceButton.setOnClickListener(this);
        // The close button is bound here, after the loop but before the resize call that sizes it.
        closeButton = (Button)findViewById(R.id.keyboard_done_button);
        closeButton.setOnClickListener(this);

    }
}
