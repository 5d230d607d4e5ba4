/*
 * Runs a quiz that shows four words, each with an answer field, and checks typed numbers against
 * per-word expected values, cycling through seven question sets in shuffled order. The Runnable
 * nextQuestion picks an index, setQuestionLabels fills labels and answers, and the check button
 * compares and advances; nextQuestion also reposts itself so questions change on their own. A
 * Timer triggers startMusic on the UI thread, which plays a voice clip and then looping music.
 * Feedback sounds go through a SoundPool that plays samples once loaded; onPause releases it and
 * onResume rebuilds it.
 */
package com.Eldalin.learnalphabet;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class NumberOfParts extends Activity {

    private TextView  label1,label2,label3,label4;
    Handler handler;
    Timer  timer;
    MediaPlayer  voicePlayer,loopMusic;
    Random random = new Random();
    /**
     * Index of the question set on screen, 0 to 6; setQuestionLabels branches on it.
     */
    int  questionIndex = 0;
    List<Integer>  indexList = new ArrayList<Integer>();
    List<Integer>  shuffledIndices = new LinkedList<Integer>();
    SoundPool soundPool;
    EditText firstAnswer,secondAnswer,thirdAnswer,fourthAnswer;
    Button   replayButton,checkButton;
    boolean correct1 = false,correct2=false,correct3=false,correct4=false;
    /**
     * Expected answers for the four fields, set by setQuestionLabels and compared as text by the
     * check button.
     */
    int expected1,expected2,expected3,expected4;
    /**
     * Slots 1 and 2 hold the sample IDs returned by the latest correct and wrong sound loads.
     */
    int  streamIds[] = new int[10];
    int  correctSounds[] = new int[]{R.raw.sound1,R.raw.sound2,R.raw.sound3,R.raw.sound4,R.raw.sound5,R.raw.sound6,R.raw.sound7,R.raw.sound8,R.raw.sound9,R.raw.sound10};
	int  wrongSounds[] = new int[] { R.raw.sound_wrong1, R.raw.sound_wrong2,	R.raw.sound_wrong3, R.raw.sound_wrong4, R.raw.sound_wrong5,R.raw.sound_wrong6, R.raw.sound_wrong7, R.raw.sound_wrong8,
									R.raw.sound_wrong9, R.raw.sound_wrong10 };
	/**
	 * Delay before nextQuestion advances on its own: 180000 ms is three minutes.
	 */
	int   intervalMs = 180000;
	/**
	 * Shared by correct and wrong feedback sounds to space them out; see the check button.
	 */
	long lastSoundTime = 0;
	/**
	 * Set in onPause after cancelling the timer, so onResume knows to build a new one.
	 */
	boolean timerStopped = false;
    
    @SuppressWarnings("deprecation")
	protected void onCreate(Bundle savedInstanceState) {
    	try
    	{
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_number_of_parts);
        
        timer = new Timer();
        // First tick after 2000 ms, then every 3000 ms; startMusic cancels the timer, so normally
        // only the first tick starts the voice.
        timer.schedule(new TimerTask() {
  		  @Override
  		  public void run() {
  			playMusicOnUiThread();
  		  }
  	    }, 2000,3000);
        
        handler = new Handler();
        // Allows up to 10 simultaneous streams. This constructor is the reason for the deprecation
        // suppression.
        // A sample plays once loaded; play right after load would find it not ready.
        createSoundPool();
        
        replayButton = (Button)findViewById(R.id.button6);
        replayButton.setOnClickListener(new OnClickListener() {

            public void onClick(View v) {
            	  // Skips to the next question at once. That run also posts another delayed
            	  // advance, so the pending one is removed first, as the sibling games do.
            	  handler.removeCallbacks(nextQuestion);
            	  nextQuestion.run();
          
            }
        });
        
        ImageView  imageView4 = (ImageView)findViewById(R.id.imageView4);
        imageView4.setOnClickListener(new OnClickListener() {

            public void onClick(View v) {
            	try{
            		// Replays only when a voice player exists and is idle; a new player is created
            		// because the old one is released first. Any failure is swallowed.
            		if (voicePlayer != null) 
            			if (!voicePlayer.isPlaying()) {
            			voicePlayer.release();
            			voicePlayer = MediaPlayer.create(getApplicationContext(), R.raw.sa64);
           	            voicePlayer.start();	
            			}
               
            	}catch (Exception e)
            	{
            	
            	}
          
            }
        });
        
        ImageView  mainMenuButton = (ImageView)findViewById(R.id.imageView2);
        mainMenuButton.setOnClickListener(new OnClickListener() {

            public void onClick(View v) {
            	// Cancelled so the voice does not start after leaving this screen.
            	timer.cancel();
            	 Intent myIntent = new Intent(getApplicationContext(), MainActivity.class);
                 myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                 startActivity(myIntent);
            }
          });
        
        checkButton = (Button)findViewById(R.id.button1);
        
        Typeface face = Typeface.createFromAsset(getAssets(), "BKoodkBd.ttf");
    	label1 = (TextView)findViewById(R.id.textView1);
        label2 = (TextView)findViewById(R.id.textView2);
        label3 = (TextView)findViewById(R.id.textView3);
        label4 = (TextView)findViewById(R.id.textView4);
        firstAnswer = (EditText)findViewById(R.id.firstanswer);
        secondAnswer = (EditText)findViewById(R.id.secondanswer);
        thirdAnswer = (EditText)findViewById(R.id.thirdanswer);
        fourthAnswer = (EditText)findViewById(R.id.fourthanswer);
        
        label1.setTypeface(face);
        label2.setTypeface(face);
        label3.setTypeface(face);
        label4.setTypeface(face);
		firstAnswer.setTypeface(face);
		secondAnswer.setTypeface(face);
	    thirdAnswer.setTypeface(face);
		fourthAnswer.setTypeface(face);

        // Shows the first question before the check listener is attached; this run also posts the
        // first three-minute advance.
        nextQuestion.run();
        
        checkButton.setOnClickListener(new OnClickListener() {

            public void onClick(View v) {
            	// Each field is trimmed and compared case-insensitively with the decimal text of
            	// its expected value, so for expected 3 the input " 3 " passes while "03" does
            	// not. Wrong fields get the yellow background, right ones the normal one.
            	if(!(firstAnswer.getText().toString().trim().equalsIgnoreCase(String.valueOf(expected1).trim()))) {
            		correct1 = false;
            		firstAnswer.setBackgroundResource(R.drawable.yellowbackground2);
            	}else{
            		
                	firstAnswer.setBackgroundResource(R.drawable.mediumpomsky);
                	correct1 = true;
            		
            	}
            	
            	if(!(secondAnswer.getText().toString().trim().equalsIgnoreCase(String.valueOf(expected2).trim()))) {
            		correct2 = false;
            		secondAnswer.setBackgroundResource(R.drawable.yellowbackground2);
            	}else{
            		correct2 = true;
                	secondAnswer.setBackgroundResource(R.drawable.mediumpomsky);
                		
            	}
            	
            	if(!(thirdAnswer.getText().toString().trim().equalsIgnoreCase(String.valueOf(expected3).trim())) ) {
            		correct3 = false;
            		thirdAnswer.setBackgroundResource(R.drawable.yellowbackground2);
            	}else{
            		correct3 = true;
                	thirdAnswer.setBackgroundResource(R.drawable.mediumpomsky);
                		
            	}
            	
            	if(!(fourthAnswer.getText().toString().trim().equalsIgnoreCase(String.valueOf(expected4).trim())) ) {
            		correct4 = false;
            		fourthAnswer.setBackgroundResource(R.drawable.yellowbackground2);
            	}else{
            		correct4 = true;
                	fourthAnswer.setBackgroundResource(R.drawable.mediumpomsky);
                		
            	}

            	// Each flag is rewritten on every check, so only the current four comparisons
            	// decide.
            	if(correct1 && correct2 && correct3 && correct4) {
            		
            		// Correct sounds need 2000 ms since the last sound and wrong ones need 4000
            		// ms; both update lastSoundTime. For example, a wrong sound at 0 ms followed
            		// by an all-correct check at 1500 ms advances silently. The load call only
            		// queues the sample; the pool's load listener plays it.
            		if (System.currentTimeMillis() >= lastSoundTime + 2000) {
            			lastSoundTime = System.currentTimeMillis();
            			streamIds[1] = soundPool.load(getApplicationContext(),correctSounds[random.nextInt(correctSounds.length)], 1);
            		}
            		    		
            		// The pending timed advance is dropped first because nextQuestion posts a
            		// fresh one; without this two advances would be queued.
            		handler.removeCallbacks(nextQuestion);
            		nextQuestion.run();
            		
            	}else{
            		if (System.currentTimeMillis() >= lastSoundTime + 4000) {
            			lastSoundTime = System.currentTimeMillis();
            			streamIds[2] = soundPool.load(getApplicationContext(), wrongSounds[random.nextInt(wrongSounds.length)], 1);
            		}
            	}
            }
        });
    	}
    	catch (Exception e)
    	{
    	  e.printStackTrace();
    	}
    }

    
    
    private Runnable startMusic = new Runnable() {
        public void run() {
            // Each run creates a new player and overwrites voicePlayer.
            voicePlayer = MediaPlayer.create(getApplicationContext(), R.raw.sa64);
            voicePlayer.start();
            voicePlayer.setOnCompletionListener(new OnCompletionListener() {
    			
    			@Override
    			public void onCompletion(MediaPlayer mp) {
    				
    				// Background music starts only after the voice completes, at
    				// MainActivity.volume on both channels, and loops until released in onDestroy.
    				loopMusic = MediaPlayer.create(NumberOfParts.this, R.raw.music11);
    	            loopMusic.setLooping(true);
    	            loopMusic.setVolume(MainActivity.volume, MainActivity.volume);
    	            loopMusic.start();
    				
    			}
    		});
           
            // Cancelling here stops later timer ticks from creating more voice players.
            timer.cancel();	
        }
    };
    
    
    
    @Override  
    protected void onStop() {
        try
        {
         super.onStop();
         
         // The voice is paused but not released, so onResume can start it again.
         if (voicePlayer != null) 
             if (voicePlayer.isPlaying()) {
        	    voicePlayer.pause();	
              }
         
         // Clears the image and background of every direct ImageView child of relative3 when the
         // screen is finishing. Nested views are not visited.
         RelativeLayout lLayout = (RelativeLayout)findViewById(R.id.relative3);
         ImageView imageView;
         int u = 0;
         for (u = 0; isFinishing() && u < lLayout.getChildCount(); u++)
         {
        	 if (lLayout.getChildAt(u) instanceof ImageView)
        	 {
        		imageView = (ImageView) lLayout.getChildAt(u);   
        		Log.e(this.getClass().getSimpleName(), "umad tuuu");
			    imageView.setImageDrawable(null);
			    imageView.setBackgroundResource(0);
        	 }
         }
        
        }catch (Exception e)
        {
        	
        }
   }
    
    
    final void playMusicOnUiThread() {
        // Timer ticks arrive on the timer's own thread, so the media work is moved onto the UI
        // thread.
        runOnUiThread(startMusic);
      }
    
   
 
  @Override
  public void onBackPressed() {
      super.onBackPressed();
      // Cancelled so a pending tick cannot start the voice after leaving.
      timer.cancel();
      finish();
  }

  @Override
  protected void onResume() {
      super.onResume();
      // onPause releases and nulls the pool, so it is rebuilt here.
      if (soundPool == null) {
          createSoundPool();
      }
      // A voice paused before it completed is resumed, so its completion starts the music.
      if (voicePlayer != null && loopMusic == null) {
          voicePlayer.start();
      }
      if (loopMusic != null && !loopMusic.isPlaying()) {
          loopMusic.start();
      }
      // Only when the pause came before any voice was created. A cancelled Timer cannot be
      // rescheduled, so a new one is made with the same 2000/3000 ms timing.
      if (timerStopped && voicePlayer == null) {
          timerStopped = false;
          timer = new Timer();
          timer.schedule(new TimerTask() {
              @Override
              public void run() {
                  playMusicOnUiThread();
              }
          }, 2000, 3000);
      }
  }

  @SuppressWarnings("deprecation")
  private void createSoundPool() {
      soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
      soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
          public void onLoadComplete(SoundPool pool, int sampleId, int status) {
              // Plays each sample once as soon as its load completes, with loop count 0 and rate
              // 1.
              pool.play(sampleId, 100, 100, 1, 0, 1f);
          }
      });
  }
  
     @Override  
  protected void onPause() {
	    try
	    {
 	   super.onPause(); 	 	
 	   
 	   if (voicePlayer != null) 
 	   if (voicePlayer.isPlaying())
 	      {
 	        voicePlayer.pause();	
 	      }
 	   if (loopMusic != null) 
 	   if (loopMusic.isPlaying())
 	      {
 		  loopMusic.pause();	
 	      }   
 	   
 	    // Each release is followed by setting the field to null, and the null checks keep a later
 	    // branch from releasing the same pool again.
 	    if (isFinishing()) {
 	    	if (soundPool != null) {
 		    	soundPool.release();	
 		    	soundPool = null;
 		    }
 	    }
 	    
 	   // The timer is cancelled on every pause that gets this far, and timerStopped marks it for
 	   // onResume.
 	   timer.cancel();
 	   timerStopped = true;
 	   Context context = this.getApplicationContext();
 	  ActivityManager am = (ActivityManager) context.getSystemService(ACTIVITY_SERVICE);
 	  List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(1);
 	  // Whichever activity is on top of the task, the pool ends up released and null here.
 	  if (!taskInfo.isEmpty()) {
 	      ComponentName topActivity = taskInfo.get(0).topActivity;
 	      if (!topActivity.getPackageName().equals(context.getPackageName())) {
 	    	  if (soundPool != null)
 	    	  soundPool.release();
 	    	  soundPool = null;
 	      }
 	      else
 	      {
 	    	  if (soundPool != null)
 	    	  soundPool.release(); 
 	    	  soundPool = null;
 	      }
 	   }
 	    }catch (Exception e)
 	    {
 	    	
 	    }
   }
   
  
  
	@SuppressWarnings("deprecation")
	@Override
     protected void onDestroy() {
         try
         {
    	 Log.e("sound status", "2");
    	 if (loopMusic != null) {
   		  loopMusic.release();
   		  loopMusic = null;
   		 }
    	 if (voicePlayer != null) {
    		 voicePlayer.release();
    		 voicePlayer = null;
    	 }
    	 // Removes the pending timed advance so it does not run against a destroyed screen.
    	 handler.removeCallbacks(nextQuestion);
    	 
    	 super.onDestroy();
         }catch (Exception e)
         {
        	 
         }
    }
    
    
    Runnable nextQuestion = new Runnable() {
        public void run() {
        	// Takes the next index from pendingNumbers, refilling it with a fresh shuffle of 0 to
        	// 6 when it is null or empty. For example, the first call might build [4, 0, 6, 2, 1,
        	// 5, 3], show question 4 and leave six entries; the eighth call finds the list empty
        	// and reshuffles, so no set repeats within a round of seven.
        	if (pendingNumbers != null) {
        	if (pendingNumbers.size() <= 0) {
        		pendingNumbers = buildShuffledIndices();
        		questionIndex = pendingNumbers.remove(0);	
        	}
        	else
        	{
        		questionIndex = pendingNumbers.remove(0);	
        	}
        	}
        	else
        	{
        		pendingNumbers = buildShuffledIndices();
        		questionIndex = pendingNumbers.remove(0);	
        	}
        	
        	 // Fields marked wrong by the last check are reset to the normal background.
        	 thirdAnswer.setBackgroundResource(R.drawable.mediumpomsky);
        	 fourthAnswer.setBackgroundResource(R.drawable.mediumpomsky);
        	 firstAnswer.setBackgroundResource(R.drawable.mediumpomsky);
        	 secondAnswer.setBackgroundResource(R.drawable.mediumpomsky);
        	
        	setQuestionLabels();
        	
            // next question runs in 3 mins
            handler.postDelayed(this,intervalMs);
        }
    };


	@SuppressWarnings("deprecation")
	public void setQuestionLabels() {
		// Each branch sets the four words, empties the fields and stores the four expected
		// answers; an index with no branch leaves the previous question and answers in place.
		if (questionIndex == 0) {
		  label1.setText("رفت");
		  label2.setText("آفتاب");
		  label3.setText("آرامش");
		  label4.setText("آخر");
		  
		  firstAnswer.setText("");
		  secondAnswer.setText("");
		  thirdAnswer.setText("");
		  fourthAnswer.setText("");
		  
		  expected1 = 1;
		  expected2 = 2;
		  expected3 = 3;
		  expected4 = 2;
        }else if (questionIndex == 1) {
		  label1.setText("اسب");
		  label2.setText("پنجره");
		  label3.setText("بلبل");
		  label4.setText("داور");
		  
		  firstAnswer.setText("");
		  secondAnswer.setText("");
		  thirdAnswer.setText("");
		  fourthAnswer.setText("");
		  
		  expected1 = 1;
		  expected2 = 3;
		  expected3 = 2;
		  expected4 = 2;
        } else if (questionIndex == 2) {
  		  label1.setText("خرگوش");
  		  label2.setText("درخت");
  		  label3.setText("چای");
  		  label4.setText("گوزن");
  		  
  		  firstAnswer.setText("");
  		  secondAnswer.setText("");
  		  thirdAnswer.setText("");
  		  fourthAnswer.setText("");
  		  
  		  expected1 = 2;
  		  expected2 = 2;
  		  expected3 = 1;
  		  expected4 = 2;
        } else if (questionIndex == 3) {
    		  label1.setText("اردک");
    		  label2.setText("مار");
    		  label3.setText("مهتاب");
    		  label4.setText("هواپیما");
    		  
    		  firstAnswer.setText("");
    		  secondAnswer.setText("");
    		  thirdAnswer.setText("");
    		  fourthAnswer.setText("");
    		  
    		  expected1 = 2;
    		  expected2 = 1;
    		  expected3 = 2;
    		  expected4 = 4;
          } else if (questionIndex == 4) {
      		  label1.setText("ناظم");
      		  label2.setText("دونده");
      		  label3.setText("کشاورز");
      		  label4.setText("وانت");
      		  
      		  firstAnswer.setText("");
      		  secondAnswer.setText("");
      		  thirdAnswer.setText("");
      		  fourthAnswer.setText("");
      		  
      		  expected1 = 2;
      		  expected2 = 3;
      		  expected3 = 3;
      		  expected4 = 2;
            } else if (questionIndex == 5) {
          		  label1.setText("کاغذ");
          		  label2.setText("کیف");
          		  label3.setText("پرده");
          		  label4.setText("ساعت");
          		  
          		  firstAnswer.setText("");
          		  secondAnswer.setText("");
          		  thirdAnswer.setText("");
          		  fourthAnswer.setText("");
          		  
          		  expected1 = 2;
          		  expected2 = 1;
          		  expected3 = 2;
          		  expected4 = 2;
                } else if (questionIndex == 6) {
              		  label1.setText("موش");
              		  label2.setText("موشک");
              		  label3.setText("گربه");
              		  label4.setText("میخ");
              		  
              		  firstAnswer.setText("");
              		  secondAnswer.setText("");
              		  thirdAnswer.setText("");
              		  fourthAnswer.setText("");
              		  
              		  expected1 = 1;
              		  expected2 = 2;
              		  expected3 = 2;
              		  expected4 = 1;
                    }
	 
	}   
  
	@Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_number_of_parts, menu);
        // Returning false keeps the inflated options menu from being shown.
        return false;
    }
  
	
    /**
     * After the first build it refers to the same list object as shuffledIndices, and entries are
     * removed from it as questions are shown.
     */
    List<Integer> pendingNumbers;
    
    /**
     * Must equal the number of branches in setQuestionLabels, which is seven.
     */
    int  itemCount = 7;
  
    // build a shuffled list of indices
 // build next shuffle - so no repeats before exhausting our current list
    int  lastIndex = -1;
    int  counter = 0;
    
	public List<Integer> buildShuffledIndices() {
        // Appends 0 to itemCount - 1 to shuffledIndices and shuffles in place. It is called only
        // when the list is null or empty, so the result holds each index once.
        for (int  i = 0; i < itemCount; i++) {
            shuffledIndices.add(i);
       }
        Collections.shuffle(shuffledIndices);
        return shuffledIndices;
    }
}
