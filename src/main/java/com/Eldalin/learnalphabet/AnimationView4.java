/*
 * A custom view that loops an animated movie chosen by AlphabetList.selectedLetter and, two
 * seconds after construction, plays two sound clips one after the other. The constructor picks the
 * movie and sound resource ids from the letter, decodes the movie and posts a delayed playSounds
 * call on a Handler. onDraw advances the movie by elapsed time and invalidates itself, so it keeps
 * redrawing. onWindowFocusChanged releases the player on each focus change and, from the second
 * call on, cancels the pending sound start.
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

public class AnimationView4 extends View {

	/**
	 * Decoded from the raw resource in the constructor; it stays null if loading fails, and onDraw
	 * then draws nothing.
	 */
	private Movie movie;
	int movieResId;
	/**
	 * Uptime in milliseconds of the first onDraw call; 0 means no frame has been drawn yet.
	 */
	private long startTime;
    int screenHeight=0;
    int screenWidth=0;
    int firstSoundResId;
    int secondSoundResId;
    /**
     * Position in the two-clip sequence; the completion listener advances it and resets it to 0
     * after the last clip.
     */
    int soundIndex=0;
    boolean passedStart=false;
    /**
     * True until the first onWindowFocusChanged call, so that call does not cancel the pending
     * sound start.
     */
    boolean firstFocus  =true;
    MediaPlayer mediaPlayer;
    Handler handler;
    String letter;
	public AnimationView4(Context context, AttributeSet attrs) {
        super(context, attrs);
	    try{
        setFocusable(true);
        screenWidth=getDisplayHeight(context);
        screenHeight=getDisplayWidth(context);
        letter = AlphabetList.selectedLetter;
        // Only a matched branch sets the ids. If no letter matches, movieResId stays 0,
        // openRawResource throws, and the catch leaves the view with no movie and no sounds.
        if(letter.equalsIgnoreCase("\u0627\u0650")){
			 movieResId=2130837847;
			 firstSoundResId=2131034168;
			 secondSoundResId=2131034127;
        }else if(letter.equalsIgnoreCase("\u0627\u06cc")){
			 movieResId=2130837764;
			 firstSoundResId=2131034346;
			 secondSoundResId=2131034127;
        }
        if(letter.equalsIgnoreCase("\u0639")){
			 movieResId=2130837773;
			 firstSoundResId=2131034122;
			 secondSoundResId=2131034127;

       }else if(letter.equalsIgnoreCase("\u063a")){
    	   movieResId=2130837827;
			 firstSoundResId=2131034189;
			 secondSoundResId=2131034127;

       }
       else if(letter.equalsIgnoreCase("\u0647")){
    	   
    	   movieResId=2130837847;
			 firstSoundResId=2131034215;
			 secondSoundResId=2131034127;
       }
        
        InputStream movieStream = context.getResources().openRawResource(movieResId);
        try {
            movie = android.graphics.Movie.decodeStream(movieStream);
        } finally {
            movieStream.close();
        }
        handler = new Handler();     
        // Runs on the thread that built the view, so playSounds creates the MediaPlayer there;
        // onWindowFocusChanged may remove this callback before it fires.
        handler.postDelayed(new Runnable() {
         
         @Override
         public void run() {
          playSounds(firstSoundResId,secondSoundResId);
         }
        }, 2000); // delay before the sounds start, 2 seconds
    }catch(Exception e){
        Log.e("AnimationView4", "Could not load movie for selected letter", e);
    }
     }
	@Override
	public void onWindowFocusChanged(boolean hasWindowFocus) {
		 Log.e("AnimationView","windowsfocused");
	     super.onWindowFocusChanged(hasWindowFocus);
	     // Any focus change, gained or lost, stops and frees the current clip.
	     if(mediaPlayer!=null){
             mediaPlayer.release();
	         mediaPlayer=null;
         }
	     // The first focus event leaves the posted playSounds call in place; every later one
	     // removes it.
	     if(!firstFocus){
	    	 if(handler!=null){
	         handler.removeCallbacksAndMessages(null);
	    	 }
	     }
	     else{
	    	 firstFocus=false;
	     }
	    }
	@SuppressLint("NewApi") public static int getDisplayHeight(Context context)
	{
	    WindowManager wm =(WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
	    Display display = wm.getDefaultDisplay();

	    // HONEYCOMB_MR1 is API 12, so getSize is used from API 13 on and the older getHeight
	    // before that.
	    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB_MR1)
	    {
	        Point point = new Point();
	        display.getSize(point);
	        return point.y;
	    }

	    return display.getHeight();
	}

@SuppressLint("NewApi") 
public static int getDisplayWidth(Context context)
{
    WindowManager wm =(WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    Display display = wm.getDefaultDisplay();

    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB_MR1)
    {
        Point point = new Point();
        display.getSize(point);
        return point.x;
    }

    return display.getWidth();
}

	public void playSounds(int mSoundResIds1,int mSoundResIds2 ) {
		  final int[] mSoundResIds = { mSoundResIds1, mSoundResIds2};
		 final int[] sounds=mSoundResIds;
		 
		  mediaPlayer = MediaPlayer.create(getContext(), mSoundResIds[0]);
		  Log.e("baade create","baade create" );

	    mediaPlayer.start();
	    mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
	     @Override
	     public void onCompletion(MediaPlayer mp) {
	      // Example: when the first clip ends, soundIndex becomes 1 and sounds[1] is nonzero, so
	      // the second clip is loaded; when that ends, soundIndex becomes 2, equal to the length,
	      // so the index resets to 0 and the player is released.
	      soundIndex++;
	      // reset returns the player to the idle state, which setDataSource requires.
	      mp.reset();
	      // A zero id also ends the sequence, so passing 0 as the second id plays only the first
	      // clip.
	      if (soundIndex >= sounds.length || sounds[soundIndex]==0) {
	       soundIndex=0;
		      mp.release();

	      } else {
	       
	       try {
				AssetFileDescriptor afd = getResources().openRawResourceFd(sounds[soundIndex]);
				if(afd != null && mp!= null){
					mp.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
					afd.close();
					mp.prepare();
					mp.start();
				}
				
			} catch (Exception e) {
				
				
			}
		    
	      }

	     }
	    });
	}
	@Override
	public void onDraw(Canvas canvas) {
		 long now = SystemClock.uptimeMillis();
	        if (startTime == 0)   {
	            startTime = now;
	        }
	   
	        if (movie != null) {
	            int duration = movie.duration();
	            // A zero duration is replaced with 10000 ms, which also keeps the modulo below
	            // from dividing by zero.
	            if (duration == 0) {
	                duration = 10000;
	            }
	            // Wrapping elapsed time into the movie length makes it loop; duration 2000 and
	            // 4500 ms elapsed give relTime 500.
	            int relTime = (int)((now - startTime) % duration);
	            if(relTime>300){
	            // Once set, passedStart is never cleared in this class.
	            passedStart=true;
	            }
	            Log.d("","real time :: " + relTime);

	            movie.setTime(relTime);
	            // Scales from a 400 by 300 drawing space to the stored sizes; a stored
	            // screenHeight of 800 gives an x factor of 2.
	            canvas.scale(screenHeight/400f, screenWidth/300f);
	            movie.draw(canvas, 0, 0);
	            // Invalidating from onDraw requests another frame at once, so the animation
	            // redraws continuously while movie is non-null.
	            this.invalidate();
	        }
	}
}
