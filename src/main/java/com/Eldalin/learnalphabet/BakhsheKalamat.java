/*
 * Shows a menu screen with two styled buttons that open WritePartTwoOfWordInTable and
 * NumberOfParts with a custom transition, plus a home image that returns to MainActivity.
 */
package com.Eldalin.learnalphabet;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

public class BakhsheKalamat extends Activity {
	Button writeWordButton;
	Button numberOfPartsButton;
@Override
protected void onCreate(Bundle savedInstanceState) {
	// Any exception during setup, such as a missing view or font asset, is caught and ignored,
	// leaving the listeners after that point unset.
	try{
	super.onCreate(savedInstanceState);
	setContentView(2130903075);
	writeWordButton = (Button)findViewById(2131558557);

	numberOfPartsButton = (Button)findViewById(2131558556);
	// Loaded once and shared by both buttons.
	Typeface bkoodkBd = Typeface.createFromAsset(getAssets(),"BKoodkBd.ttf");
	writeWordButton.setTypeface(bkoodkBd);
	numberOfPartsButton.setTypeface(bkoodkBd);
	writeWordButton.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			Intent i = new Intent(BakhsheKalamat.this,WritePartTwoOfWordInTable.class);
			startActivity(i);
			// Called right after startActivity so the given animations replace the default
			// transition for this launch.
			overridePendingTransition(2130903235, 2130903237);
			
		}
	});
	numberOfPartsButton.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			Intent i = new Intent(BakhsheKalamat.this,NumberOfParts.class);
			startActivity(i);
			overridePendingTransition(2130903235, 2130903237);
			
		}
	});
	ImageView homeImage = (ImageView)findViewById(R.id.homeImage);
	 homeImage.setOnClickListener(new View.OnClickListener() {
		 
		 @Override
		 public void onClick(View v){
		 	Intent i = new Intent(getApplicationContext(), MainActivity.class);
		 	// With CLEAR_TOP, an existing MainActivity in the task is brought forward and the
		 	// activities above it are finished.
		 	i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		 	startActivity(i);
		 }
	 });

	}catch(Exception e){}
}
@Override
public boolean onCreateOptionsMenu(Menu menu) {
	// Inflate the menu; this adds items to the action bar if it is present.
	getMenuInflater().inflate(2131623944, menu);
	// Returning false means the inflated menu is not displayed.
	return false;
}
}
