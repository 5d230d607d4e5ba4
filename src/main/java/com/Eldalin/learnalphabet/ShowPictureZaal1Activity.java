/*
 * Shows a picture screen with two arrow images: the right arrow opens ShowPictureZaal2Activity and
 * the left arrow returns to AlphabetList2Activity, each with a slide animation, and this screen
 * then finishes so Back does not return to it.
 */
package com.Eldalin.learnalphabet;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;

public class ShowPictureZaal1Activity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_show_picture_1);

		ImageView rightArrow=(ImageView)findViewById(R.id.rightArrow);
		ImageView leftArrow=(ImageView)findViewById(R.id.leftArrow);
		
		rightArrow.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(ShowPictureZaal1Activity.this, ShowPictureZaal2Activity.class);
				startActivity(intent);
				// Called right after startActivity so the new screen slides in from the right
				// while this one slides out to the left.
				overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_left);
				finish();
			}
		});
		leftArrow.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(ShowPictureZaal1Activity.this, AlphabetList2Activity.class);
				startActivity(intent);
				// The directions are mirrored here, so going back slides the opposite way.
				overridePendingTransition(R.anim.slide_in_left,R.anim.slide_out_right);
				finish();
			}
		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.show_picture_1, menu);
		// Returning true lets the inflated menu be displayed.
		return true;
	}

}
