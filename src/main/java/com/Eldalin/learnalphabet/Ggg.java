package com.Eldalin.learnalphabet;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;

/**
 * Shows only the blank menu layout and its options menu.
 */
public class Ggg extends Activity 
{
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.blankactmenu_activity);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) 
	{
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activity_blank_menu, menu);
		// Returning true lets the inflated menu show.
		return true;
	}

}
