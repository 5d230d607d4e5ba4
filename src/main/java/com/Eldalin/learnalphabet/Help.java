/*
 * Shows the help layout and logs each lifecycle callback under one tag.
 */
package com.Eldalin.learnalphabet;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

public class Help extends Activity 
{
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.help_activity);
   	}
	@Override
	protected void onDestroy() {
		Log.e("help destroy","1111");

		super.onDestroy();
	}
	@Override
	protected void onPause() {
		Log.e("help destroy","11112");

		super.onPause();
	}
	@Override
	protected void onRestart() {
		Log.e("help destroy","11113");

		super.onRestart();
	}
	@Override
	protected void onResume() {
		Log.e("help destroy","11114");

		super.onResume();
	}
	@Override
	protected void onStop() {
		Log.e("help destroy","11115");
		// Finishing in onStop means a stopped help screen is ended, not kept in the back stack.
		finish();
		super.onStop();
	}
}
