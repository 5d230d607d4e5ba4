package com.Eldalin.learnalphabet;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;

public class AlefDotted extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TracingView tr= new TracingView(this,this);
		setContentView(tr);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.alef_dotted, menu);
		// Returning true lets the inflated menu be shown.
		return true;
	}


	
}
