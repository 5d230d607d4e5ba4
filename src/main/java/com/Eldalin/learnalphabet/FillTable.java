/*
 * Start screen of the table game: two buttons in a bundled font open the game or its tutorial with
 * a custom transition, and an image leads back to the main screen. All setup sits in one try
 * block, so a failure partway through leaves every later listener unset.
 */
package com.Eldalin.learnalphabet;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

/**
 * Start screen of the table game: play, how to play, and a home icon. The table's back-home
 * button returns here.
 */
public class FillTable extends Activity {
	Button playButton;
	Button tutorialButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Any failure during setup is swallowed, as in the other menu screens.
		try {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.activity_fill_table);
			playButton = (Button) findViewById(R.id.playButton);
			tutorialButton = (Button) findViewById(R.id.tutorialButton);
			// The font is loaded from assets once and shared by both buttons; a missing asset
			// throws here, and the click listeners below are never set.
			Typeface bkoodkBd = Typeface.createFromAsset(getAssets(), "BKoodkBd.ttf");
			playButton.setTypeface(bkoodkBd);
			tutorialButton.setTypeface(bkoodkBd);
			playButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent i = new Intent(FillTable.this, FillTableWithWords.class);
					startActivity(i);
					overridePendingTransition(2130903235, 2130903237);
				}
			});
			tutorialButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent i = new Intent(FillTable.this, TutorialFillTable.class);
					startActivity(i);
					overridePendingTransition(2130903235, 2130903237);
				}
			});
			ImageView homeImage = (ImageView) findViewById(R.id.homeImage);
			homeImage.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// CLEAR_TOP finishes the activities above MainActivity in the task, so going
					// home does not stack another MainActivity on top of this screen.
					Intent i = new Intent(getApplicationContext(), MainActivity.class);
					i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(i);
				}
			});
		} catch (Exception e) {
		}
	}
}
