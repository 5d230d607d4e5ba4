/*
 * A menu for word-building games. One button opens AttachWordPartsArrow. The other shows a popup
 * with two entries, and both entries open MakeWordsWithParts after storing the chosen number in
 * mode and PeidakonmenuActivity.level. Three star images turn blue to show progress read from the
 * "makewordswithparts" preference. The back arrow returns to MainActivity. Any exception during
 * setup is printed and stops the remaining setup.
 */
package com.Eldalin.learnalphabet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

public class KalameSaziMenu extends Activity
{
	Button attachButton, pickerButton;
	/**
	 * Static, so the value is shared by all instances and kept between visits. It starts at 1 and
	 * is set to 1 or 2 just before MakeWordsWithParts starts.
	 */
	static int mode=1;

	ImageView firstLevelImage;
	ImageView secondLevelImage;
	ImageView thirdLevelImage;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		try
		{
			super.onCreate(savedInstanceState);
			setContentView(R.layout.kalamesazimenu_activity);
	
			Typeface face=Typeface.createFromAsset(getAssets(), "BKoodkBd.ttf");
	
			attachButton=(Button)findViewById(R.id.button_Menu_Attach);
			pickerButton=(Button)findViewById(R.id.button_Menu_PickColor);
			
			attachButton.setTypeface(face);
			pickerButton.setTypeface(face);
			
			firstLevelImage = (ImageView) findViewById(R.id.imageView_level_first);
			secondLevelImage = (ImageView) findViewById(R.id.imageView_level_Second);
			thirdLevelImage = (ImageView) findViewById(R.id.imageView_level_Third);
			
			//getting make word with part state from preferences
			SharedPreferences pref = getSharedPreferences("key", Context.MODE_PRIVATE);
			// Defaults to 0 when the key is absent. The value is how many stars turn blue.
			int makeWordWithPartState = pref.getInt("makewordswithparts", 0);
			
			// Values of 0, or anything outside 1 to 3, leave all three images as the layout set
			// them. For example, a stored 2 turns only the first and second stars blue.
			if(makeWordWithPartState == 0)
			{
				
			}
			else if(makeWordWithPartState == 1)
			{
				firstLevelImage.setImageResource(R.drawable.star_blue);
			}
			
			else if(makeWordWithPartState == 2)
			{
				firstLevelImage.setImageResource(R.drawable.star_blue);
				secondLevelImage.setImageResource(R.drawable.star_blue);
			}
			
			else if(makeWordWithPartState == 3)
			{
				firstLevelImage.setImageResource(R.drawable.star_blue);
				secondLevelImage.setImageResource(R.drawable.star_blue);
				thirdLevelImage.setImageResource(R.drawable.star_blue);
			}

			// The ids 1 and 2 given here are what onPopupItemSelected compares, not the popup position.
			LetterItem item1 = new LetterItem(1, "تمرین",getResources().getDrawable(R.drawable.ic_action_refresh));
			LetterItem item2 = new LetterItem(2, "مسابقه",getResources().getDrawable(R.drawable.ic_action_pencil));
			
			item1.setSelected(true);
			item2.setSelected(true);
			
			final ActionPopup actionPopup = new ActionPopup(this, 0);
			
			actionPopup.addEntry(item1);
			actionPopup.addEntry(item2);
	
			ImageView backButton=(ImageView)findViewById(R.id.imageView_back_from_Menu_KalameSazi);
			
			actionPopup.setItemListener(new OnPopupItemListener() 
			{
	
				@Override
				public void onPopupItemSelected(ActionPopup popup, int position, int id) 
				{
	
					if (id == 1) 
					{
						// The chained assignment stores 1 in PeidakonmenuActivity.level first and
						// then copies it into mode, so both statics agree when MakeWordsWithParts
						// starts.
						mode=PeidakonmenuActivity.level=1;
						Intent targetIntent=new Intent(KalameSaziMenu.this,MakeWordsWithParts.class);
						startActivity(targetIntent);
						overridePendingTransition(R.anim.blink, R.anim.blink1);
					} 
	
					else if (id == 2) 
					{
						// Same as the first entry but with 2; the popup has no other ids, so any
						// other id does nothing.
						mode=PeidakonmenuActivity.level=2;
						Intent targetIntent=new Intent(KalameSaziMenu.this,MakeWordsWithParts.class);
						startActivity(targetIntent);
						overridePendingTransition(R.anim.blink, R.anim.blink1);
					}
				}
			});
		
			backButton.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v) 
				{
					Intent myIntent = new Intent(getApplicationContext(), MainActivity.class);
		        	// CLEAR_TOP brings back the existing MainActivity and finishes the activities
		        	// above it in the task.
		        	myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		        	startActivity(myIntent);			}
			});
		
			attachButton.setOnClickListener(new View.OnClickListener() 
			{
				
				@Override
				public void onClick(View v) 
				{
					Intent targetIntent=new Intent(KalameSaziMenu.this,AttachWordPartsArrow.class);
					startActivity(targetIntent);
					overridePendingTransition(R.anim.blink, R.anim.blink1);
				} 
			});
		
			pickerButton.setOnClickListener(new View.OnClickListener() 
			{
				
				@Override
				public void onClick(View v) 
				{
					// The pressed button is passed to show(), so the popup is tied to that view.
					actionPopup.show(v);
				} 
			});
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) 
	{
		getMenuInflater().inflate(R.menu.activity_kalame_sazi_menu, menu);
		// Returning false keeps the options menu from being shown.
		return false;
	}
}
