/*
 * A menu screen with three buttons that each open a game menu, a back arrow that returns to
 * MainActivity, and looping background music. A Timer task hands musicStarter to the UI thread.
 * musicStarter creates the player only while the activity is resumed, and then cancels the timer.
 * The buttons, the back arrow and the back key all cancel the timer first, so no player can start
 * after the screen is left. onPause and onDestroy release the player. Banner ads are turned off
 * for premium users.
 */
package com.Eldalin.learnalphabet;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import ir.adad.client.Adad;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class GameMenu extends Activity implements View.OnClickListener
{
	Button firstButton;
	Button secondButton;
	Button thirdButton;
	Intent targetIntent;

	MediaPlayer mediaPlayer;
	Timer timer;
	/**
	 * Set true in onResume and false at the start of onPause. While it is false, musicStarter
	 * returns without cancelling, so the timer tries again 3000 ms later. For example, if the
	 * screen is paused at 500 ms and resumed at 2500 ms, the run at 1000 ms is skipped and the
	 * player is created at 4000 ms.
	 */
	boolean resumed;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		try
		{
			super.onCreate(savedInstanceState);
			setContentView(R.layout.gamemenu_activity);
			if(MainActivity.premium)
			{
				Adad.disableBannerAds();
			}
			else
			{
				Adad.enableBannerAds();
			}
			// The first run comes after 1000 ms and would repeat every 3000 ms. musicStarter
			// cancels the timer once it has created the player, so only one player is created. Cancelling within
			// that first second means no music on this screen.
			timer = new Timer();
			timer.schedule(new TimerTask() 
			{
				@Override
				public void run() 
				{
					startMusic();
				}
			}, 1000, 3000);
			// If the asset cannot be loaded, the exception skips the rest of this block, and the
			// buttons and back arrow get no listeners.
			Typeface face=Typeface.createFromAsset(getAssets(), "BKoodkBd.ttf");
			
			
			firstButton = (Button) findViewById(R.id.button1);
			firstButton.setOnClickListener(this);
			
			secondButton = (Button) findViewById(R.id.button2);
			secondButton.setOnClickListener(this);
			
			thirdButton = (Button) findViewById(R.id.button3);
			thirdButton.setOnClickListener(this);
			
			firstButton.setTypeface(face);
			secondButton.setTypeface(face);
			thirdButton.setTypeface(face);

	
			ImageView backButton=(ImageView)findViewById(R.id.imageView_back_from_GameMenu);
			backButton.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v) 
				{
					timer.cancel();
					Intent myIntent = new Intent(getApplicationContext(), MainActivity.class);
		        	// With FLAG_ACTIVITY_CLEAR_TOP, an existing MainActivity in the task is
		        	// brought forward and the activities above it are finished.
		        	myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		        	startActivity(myIntent);			
				}
			});		
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}
	
    @Override
    public void onBackPressed() 
    {
        super.onBackPressed();
        timer.cancel();
        finish();
    }
    
	@Override
	protected void onDestroy() 
	{
		// Both fields can still be null here if onCreate failed early or no music run happened
		// while resumed.
		if (timer != null)
		{
			timer.cancel();
		}
		if (mediaPlayer != null) 
		{
			mediaPlayer.release();
			mediaPlayer = null;
		}
		
		super.onDestroy();
	}
	
	private Runnable musicStarter = new Runnable() 
	{
		public void run() 
		{
			if (!resumed)
			{
				return;
			}
			mediaPlayer = MediaPlayer.create(GameMenu.this, R.raw.gamebackgoundsound);
			mediaPlayer.setLooping(true);
			mediaPlayer.setVolume(MainActivity.volume, MainActivity.volume);
			mediaPlayer.start();
			// Without this cancel, each 3000 ms run would create and start another looping player.
			timer.cancel();
		}
	};	
	
	final void startMusic()
	{
		// Timer runs its tasks on a background thread. The player is created on the main thread
		// instead, where onPause, onDestroy and the click handlers also use mediaPlayer and timer.
		this.runOnUiThread(musicStarter);
	}
		
	@Override
	protected void onResume()
	{
		super.onResume();
		resumed = true;
	}

	@Override
	protected void onPause() 
	{
		resumed = false;
		try
		{
			if(isFinishing()) 
			{
				if (mediaPlayer != null) 
				{
					mediaPlayer.release();
				}

			}
			Context context = getApplicationContext();
			ActivityManager am = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
			// getRunningTasks(1) returns at most the top task, and its package shows whether
			// another app has come to the front. Both branches release the player, so music stops
			// in either case.
			List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(1);
			if (!taskInfo.isEmpty()) 
			{
				ComponentName topActivity = taskInfo.get(0).topActivity;
				if (!topActivity.getPackageName().equals(context.getPackageName())) 
				{
					if (mediaPlayer != null) 
					{
						mediaPlayer.release();
					}
				}
				else 
				{
					if (mediaPlayer != null) 
					{
						mediaPlayer.release();
					}
				}
			}
			super.onPause();
		}
		catch(Exception ex)
		{}
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) 
	{
		getMenuInflater().inflate(R.menu.activity_main, menu);
		// Returning false keeps the inflated menu from being shown.
		return false;
	}

	@Override
	public void onClick(View v) 
	{
		switch(v.getId())
		{
		// Each case cancels the music timer before starting its menu activity with the same blink
		// transition.
		case R.id.button1:
			timer.cancel();
			targetIntent=new Intent(GameMenu.this,BenevismenuActivity.class);
			startActivity(targetIntent);
			overridePendingTransition(R.anim.blink, R.anim.blink1);
			break;
			
		case R.id.button2:
			timer.cancel();
			targetIntent=new Intent(GameMenu.this,MoamamenuActivity.class);
			startActivity(targetIntent);
			overridePendingTransition(R.anim.blink, R.anim.blink1);
			break;
			
		case R.id.button3:
			timer.cancel();
			targetIntent=new Intent(GameMenu.this,PeidakonmenuActivity.class);
			startActivity(targetIntent);
			overridePendingTransition(R.anim.blink, R.anim.blink1);
			break;
		}
	}
}
