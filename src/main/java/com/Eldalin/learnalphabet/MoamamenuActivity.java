/*
 * Shows the game menu: for three games it lights up to three stars from counts kept in the private
 * preferences file, and each game has a button that opens a popup with two entries. Picking an
 * entry stores 1 or 2 in the static selectedLevel and then starts that game's activity with a
 * slide transition. For the third game, the activity is chosen at random between two. Two buttons
 * act only when MainActivity.premium is true and otherwise show a toast. All of onCreate runs in
 * one try block, so an exception part way leaves the later views unwired.
 */
package com.Eldalin.learnalphabet;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import java.util.Random;

public class MoamamenuActivity extends Activity implements View.OnClickListener{

	Button exerciseButton,testButton,rankButton,recordButton;
	/**
	 * Static, so the value stored just before a game starts can be read without a reference to
	 * this activity; it starts at 1.
	 */
	static int selectedLevel = 1;
	/**
	 * Built once in onCreate and opened from onClick; all three share the same two entry objects.
	 */
	ActionPopup findWordMenu,testMenu,alphabetMenu;
	ImageView findWordStarOne,findWordStarTwo,findWordStarThree,testStarOne,testStarTwo,testStarThree,alphabetStarOne,alphabetStarTwo,alphabetStarThree;
	
	Random random = new Random();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		try
		{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.moamamenu);
		
		findWordStarOne = (ImageView) findViewById(R.id.imageView1);
		findWordStarTwo = (ImageView) findViewById(R.id.findWordStar2);
		findWordStarThree = (ImageView) findViewById(R.id.findWordStar3);
		// Each game's stored value lights that many stars; 0 or anything
		// above 3 leaves all three unlit.
		SharedPreferences prefs = getSharedPreferences("key",	MODE_PRIVATE);
		
		int findWordStars = prefs.getInt("findword", 0);
		if (findWordStars!= 0)
		{
			if(findWordStars == 1)
				this.findWordStarOne.setImageResource(R.drawable.star);
			else if(findWordStars == 2)
			{
				this.findWordStarOne.setImageResource(R.drawable.star);
				this.findWordStarTwo.setImageResource(R.drawable.star);
			}
			else if(findWordStars == 3)
			{
				this.findWordStarOne.setImageResource(R.drawable.star);
				this.findWordStarTwo.setImageResource(R.drawable.star);
				this.findWordStarThree.setImageResource(R.drawable.star);
			}
		}

		((ImageView) findViewById(R.id.imageView2)).setOnClickListener(new View.OnClickListener() {				
			// Goes back to MainActivity; FLAG_ACTIVITY_CLEAR_TOP finishes any activities above an
			// existing instance of it in the task instead of stacking a new copy.
			@Override
			public void onClick(View v) {
				Intent start = new Intent(getApplicationContext(),
						MainActivity.class);
				start.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(start);
				
			}
		});
		// createFromAsset throws if the asset is missing; the catch below absorbs that, and all
		// setup after this line is then skipped.
		Typeface font = Typeface.createFromAsset(
				this.getAssets(),
				"BKoodkBd.ttf"); 
		
		exerciseButton = (Button)findViewById(R.id.Exercise);
		testButton = (Button)findViewById(R.id.testbtn);
		rankButton = (Button)findViewById(R.id.rankingbtn);
		recordButton = (Button)findViewById(R.id.recordbtn);
		
		exerciseButton.setTypeface(font);
		testButton.setTypeface(font);
		rankButton.setTypeface(font);
		recordButton.setTypeface(font);
	 
		
		exerciseButton.setOnClickListener(this);
		testButton.setOnClickListener(this);
		rankButton.setOnClickListener(this);
		recordButton.setOnClickListener(this);
		
		// The ids 1 and 2 are the actionId values the listeners test; each popup gets these same
		// two objects.
		LetterItem exercise = new LetterItem(1, "تمرین", getResources().getDrawable(R.drawable.b1));
		LetterItem campaign = new LetterItem(2, "مسابقه", getResources().getDrawable(R.drawable.b2));

		exercise.setSelected(true);
		campaign.setSelected(true);

		findWordMenu = new ActionPopup(this, 0);
		findWordMenu.addEntry(exercise);
		findWordMenu.addEntry(campaign);
		findWordMenu
				.setItemListener(new OnPopupItemListener() {

					@Override
					public void onPopupItemSelected(ActionPopup source, int pos,
							int actionId) {
						Log.e("moama", "2");
						// Only ids 1 and 2 do anything; both launch the same activity and differ
						// just in the level stored.
						if (actionId == 1) {
							selectedLevel = 1;
							Log.e("moama", "3");
							Intent next = new Intent(MoamamenuActivity.this,
									FindWord.class);
							
							startActivity(next);
							// Called right after startActivity so the transition applies to this
							// launch.
							overridePendingTransition(R.anim.slide_out_left, R.anim.slide_out_right);
	
	
						} else if (actionId == 2) {
							selectedLevel = 2;
							Log.e("moama", "4");
							Intent next = new Intent(MoamamenuActivity.this,
									FindWord.class);
							
							startActivity(next);
							overridePendingTransition(R.anim.slide_out_left, R.anim.slide_out_right);
	
						}

					}
				});
		
		
		
		testStarOne = (ImageView) findViewById(R.id.imageView3);
		testStarTwo = (ImageView) findViewById(R.id.imageView4);
		testStarThree = (ImageView) findViewById(R.id.imageView5);
		
		// The test game's stars follow the same rule, read from their own key.
		int testStars = prefs.getInt("test2activity", 0);
		if (testStars!= 0)
		{
			if(testStars == 1)
				this.testStarOne.setImageResource(R.drawable.star);
			else if(testStars == 2)
			{
				this.testStarOne.setImageResource(R.drawable.star);
				this.testStarTwo.setImageResource(R.drawable.star);
			}
			else if(testStars== 3)
			{
				this.testStarOne.setImageResource(R.drawable.star);
				this.testStarTwo.setImageResource(R.drawable.star);
				this.testStarThree.setImageResource(R.drawable.star);
			}
		}
		
		testMenu = new ActionPopup(this, 0);
		testMenu.addEntry(exercise);
		testMenu.addEntry(campaign);
		testMenu
				.setItemListener(new OnPopupItemListener() {

					@Override
					public void onPopupItemSelected(ActionPopup source, int pos,
							int actionId) {
						if (actionId == 1) {
							selectedLevel = 1;
							Intent next = new Intent(MoamamenuActivity.this,
									Test2Activity.class);
							
							startActivity(next);
							overridePendingTransition(R.anim.slide_out_left, R.anim.slide_out_right);
	
	
						} else if (actionId == 2) {
							selectedLevel = 2;
							Intent next = new Intent(MoamamenuActivity.this,
									Test2Activity.class);
							
							startActivity(next);
							overridePendingTransition(R.anim.slide_out_left, R.anim.slide_out_right);
	
						}

					}
				});
		
		
		alphabetStarOne = (ImageView) findViewById(R.id.imageView6);
		alphabetStarTwo = (ImageView) findViewById(R.id.imageView7);
		alphabetStarThree = (ImageView) findViewById(R.id.imageView8);
		
		// The alphabet game's stars follow the same rule, read from their own key.
		int alphabetStars = prefs.getInt("findnameofalphabetintable", 0);
		if (alphabetStars!= 0)
		{
			if(alphabetStars == 1)
				this.alphabetStarOne.setImageResource(R.drawable.star);
			else if(alphabetStars == 2)
			{
				this.alphabetStarOne.setImageResource(R.drawable.star);
				this.alphabetStarTwo.setImageResource(R.drawable.star);
			}
			else if(alphabetStars== 3)
			{
				this.alphabetStarOne.setImageResource(R.drawable.star);
				this.alphabetStarTwo.setImageResource(R.drawable.star);
				this.alphabetStarThree.setImageResource(R.drawable.star);
			}
		}
		
		
		alphabetMenu = new ActionPopup(this, 0);
		alphabetMenu.addEntry(exercise);
		alphabetMenu.addEntry(campaign);
		alphabetMenu
				.setItemListener(new OnPopupItemListener() {

					@Override
					public void onPopupItemSelected(ActionPopup source, int pos,
							int actionId) {
						if (actionId == 1) {
							selectedLevel = 1;
							
							// Each launch flips a fair coin between the two table activities, so
							// picking the same entry again can open either one.
							Class<?> targetActivity = (random.nextInt(2) == 0) ? FindNameOfAlphabetInTable.class
									: FindNameOfAlphabetInTable2.class;
							Intent next = new Intent(MoamamenuActivity.this,
									targetActivity);

							startActivity(next);
							overridePendingTransition(R.anim.slide_out_left, R.anim.slide_out_right);
	
	
						} else if (actionId == 2) {
							selectedLevel = 2;
							Class<?> targetActivity = (random.nextInt(2) == 0) ? FindNameOfAlphabetInTable.class
									: FindNameOfAlphabetInTable2.class;
							Intent next = new Intent(MoamamenuActivity.this,
									targetActivity);
							
							startActivity(next);
							overridePendingTransition(R.anim.slide_out_left, R.anim.slide_out_right);
	
						}

					}
				});
	
		}
		catch(Exception e)
		{
			// Only prints the trace; the activity stays open with whatever was set up before the
			// failure.
			e.printStackTrace();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.moamamenu, menu);
		return true;
	}
	
	/**
	 * Routes by view id: the exercise button opens the find-word popup, the test button the test
	 * popup, the ranking button the alphabet popup, and the record button starts the ranking
	 * screen directly.
	 */
	@Override
	public void onClick(View v) {
		Log.e("moama","ghable case "+v.getId()+"   "+R.id.Exercise);
		switch (v.getId())
		{
		
		case R.id.Exercise:
			Log.e("umad tu moa", "1");
			// Premium is checked at click time, so a change to MainActivity.premium takes effect
			// without recreating this menu.
			if(MainActivity.premium)
			{
			
			findWordMenu.show(v);
			}
			else
				Toast.makeText(getApplicationContext(), "دسترسی به این بخش مخصوص کاربر طلایی می باشد", Toast.LENGTH_LONG).show();
	        break;
		case R.id.testbtn:
			testMenu.show(v);
			break;
		case R.id.rankingbtn:
			alphabetMenu.show(v);
			break;
		case R.id.recordbtn:
			if(MainActivity.premium)
			{
				Intent rankmonitor= new Intent(MoamamenuActivity.this,RangKardaneNeshaneha.class);
				startActivity(rankmonitor);
				
				overridePendingTransition(R.anim.slide_out_left,R.anim.slide_out_right);



			}
			else
				
				

				Toast.makeText(getApplicationContext(), "دسترسی به این بخش مخصوص کاربر طلایی می باشد", Toast.LENGTH_LONG).show();
			

			break;

			
		}
		
		
	}

}
