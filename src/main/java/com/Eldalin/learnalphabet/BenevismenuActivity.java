/*
 * Shows a menu of four styled buttons, all routed through this activity's single onClick, which
 * opens the matching screen by view id. Two entries, WriteNameOfImage and NumberOfParts, open only
 * when MainActivity.premium is true; otherwise a long toast message is shown instead. A home image
 * returns to MainActivity.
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
import android.widget.Toast;

public class BenevismenuActivity extends Activity implements View.OnClickListener {
	Button attachPartsButton;
	Button writeNameButton;
	Button writePartsButton;
	Button numberOfPartsButton;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// An exception anywhere in setup is caught and ignored, so later buttons may be left
		// without a typeface or listener.
		try{
		super.onCreate(savedInstanceState);
		setContentView(2130903191);
		attachPartsButton = (Button)findViewById(R.id.attach_word_parts);
		writeNameButton = (Button)findViewById(R.id.write_name_of_image);
		writePartsButton = (Button)findViewById(R.id.write_part_of_word);
		numberOfPartsButton = (Button)findViewById(R.id.number_of_parts);
		Typeface bkoodkBd = Typeface.createFromAsset(getAssets(),"BKoodkBd.ttf");
		attachPartsButton.setTypeface(bkoodkBd);
		writeNameButton.setTypeface(bkoodkBd);
		writePartsButton.setTypeface(bkoodkBd);
		numberOfPartsButton.setTypeface(bkoodkBd);
		// The activity itself is the listener for all four buttons, so adding a button means
		// registering it here and adding a case in onClick.
		attachPartsButton.setOnClickListener(this);
		writeNameButton.setOnClickListener(this);
		writePartsButton.setOnClickListener(this);
		numberOfPartsButton.setOnClickListener(this);

		 ImageView homeImage = (ImageView)findViewById(R.id.homeImage);
		 homeImage.setOnClickListener(new View.OnClickListener() {
			 
			 @Override
			 public void onClick(View v){
			 	Intent i = new Intent(getApplicationContext(), MainActivity.class);
			 	// CLEAR_TOP finishes any activities above an existing MainActivity instead of
			 	// stacking a new one.
			 	i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			 	startActivity(i);
			 }
		 });

		}catch(Exception e){}
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(2131623945, menu);
		// Returning false keeps the inflated menu hidden.
		return false;
	}
	@Override
	public void onClick(View v) {
		// Dispatches on the clicked view's id; ids not listed fall to default and do nothing.
		switch(v.getId()){
		case R.id.attach_word_parts:
			startActivity(new Intent(BenevismenuActivity.this,
						AttachWordPartsArrow.class));
								overridePendingTransition(2130903235, 2130903237);
			break;
		case R.id.write_name_of_image:
			// The flag is read at click time, so a change to MainActivity.premium applies without
			// recreating this screen.
			if(MainActivity.premium){
			startActivity(new Intent(BenevismenuActivity.this,
							WriteNameOfImage.class));
			overridePendingTransition(2130903235, 2130903237);
			}else{
				Toast.makeText(getApplicationContext(), "\u062f\u0633\u062a\u0631\u0633\u06cc \u0628\u0647 \u0627\u06cc\u0646 \u0628\u062e\u0634 \u0645\u062e\u0635\u0648\u0635 \u06a9\u0627\u0631\u0628\u0631 \u0637\u0644\u0627\u06cc\u06cc \u0645\u06cc \u0628\u0627\u0634\u062f", Toast.LENGTH_LONG).show();
			}
			break;

			
		case R.id.write_part_of_word:
			startActivity(new Intent(BenevismenuActivity.this,
					WritePartTwoOfWordInTable.class));
			overridePendingTransition(2130903235, 2130903237);

			break;
		case R.id.number_of_parts:
			// Same premium gate as the WriteNameOfImage entry, with the same message.
			if(MainActivity.premium){
				startActivity(new Intent(BenevismenuActivity.this,
						NumberOfParts.class));
				overridePendingTransition(2130903235, 2130903237);
							}
							else{
							Toast.makeText(getApplicationContext(), "\u062f\u0633\u062a\u0631\u0633\u06cc \u0628\u0647 \u0627\u06cc\u0646 \u0628\u062e\u0634 \u0645\u062e\u0635\u0648\u0635 \u06a9\u0627\u0631\u0628\u0631 \u0637\u0644\u0627\u06cc\u06cc \u0645\u06cc \u0628\u0627\u0634\u062f", Toast.LENGTH_LONG).show();
							
							}

			break;
		default:
			break;
		}
	}

}
