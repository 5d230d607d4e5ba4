/*
 * Shows a picture screen whose two arrow images lead elsewhere: previous opens
 * ShowPictureSe3noghte2Activity with a leftward slide, and next opens AlphabetList2Activity with a
 * rightward slide.
 */
package com.Eldalin.learnalphabet;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;

public class ShowPictureSe1Activity extends Activity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_show_picture_se_1);
		

		ImageView previousButton = (ImageView) findViewById(R.id.previous_button);
		ImageView nextButton = (ImageView) findViewById(R.id.next_button);
		


		previousButton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				
				Intent intent = new Intent(ShowPictureSe1Activity.this, ShowPictureSe3noghte2Activity.class);
				startActivity(intent);
				overridePendingTransition(R.anim.welcome_slide_left_in, R.anim.welcome_slide_left_out);
				// Finishing after starting the next screen takes this one off the back stack, so
				// Back from there does not return here.
				finish();
			}
		});

		nextButton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				
				Intent intent = new Intent(ShowPictureSe1Activity.this, AlphabetList2Activity.class);
				startActivity(intent);
				// The right-slide pair mirrors the left-slide pair used by previous, so the slide
				// direction matches the arrow pressed.
				overridePendingTransition(R.anim.welcome_slide_right_in, R.anim.welcome_slide_right_out);
				finish();
			}
		});
		
		
		
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.show_picture_se_1, menu);
		return true;
	}

}
