/*
 * Builds a menu screen with two buttons, each opening a two-entry popup that starts a word game,
 * along with two rows of three progress stars and a home button. onCreate reads two saved progress
 * counts from the "key" preferences and swaps that many star images. It then wires each popup so
 * that its entries set a shared level, 1 or 2, and start the game. The level is written to both
 * this class's static field and PeidakonmenuActivity.level, so both hold the same value when the
 * game starts.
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

public class PeidaKardaneKalameyeDorostMenu extends Activity {
	Button firstButton, secondButton;
	ImageView findStar1, findStar2, findStar3;
	ImageView writeStar1, writeStar2, writeStar3;

	// level  1 means training level & 2 means actual level
	static int level = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.findcombinationmenu);

			// The font is loaded once and applied to both buttons. If the asset is missing, the
			// call throws into the catch below and none of the later setup runs.
			Typeface typeface = Typeface.createFromAsset(
					getAssets(), "BKoodkBd.ttf");

			firstButton = (Button) findViewById(R.id.subgames_items_first_button);
			secondButton = (Button) findViewById(R.id.subgames_items_second_button);

			firstButton.setTypeface(typeface);
			secondButton.setTypeface(typeface);

			findStar1 = (ImageView) findViewById(R.id.find_word_prog_star_1);
			findStar2 = (ImageView) findViewById(R.id.find_word_prog_star_2);
			findStar3 = (ImageView) findViewById(R.id.find_word_prog_star_3);

			writeStar1 = (ImageView) findViewById(R.id.write_word_prog_star_1);
			writeStar2 = (ImageView) findViewById(R.id.write_word_prog_star_2);
			writeStar3 = (ImageView) findViewById(R.id.write_word_prog_star_3);

			// These are the same preferences file and keys that PeidakonmenuActivity reads, so
			// both menus show the same progress.
			SharedPreferences pref = getSharedPreferences("key",
					Context.MODE_PRIVATE);

			int writeWordInStatementProg = pref.getInt("writewordinstatement", 0);

			// The stored count picks how many stars are swapped, starting from the first: 2 swaps
			// star 1 and star 2. A value of 0, a negative value or a value above 3 leaves every
			// star as the layout defines it.
			if (writeWordInStatementProg != 0) {
				if (writeWordInStatementProg == 1) {
					writeStar1.setImageResource(R.drawable.star_deactive);
				} else if (writeWordInStatementProg == 2) {
					writeStar1.setImageResource(R.drawable.star_deactive);
					writeStar2.setImageResource(R.drawable.star_deactive);
				} else if (writeWordInStatementProg == 3) {
					writeStar1.setImageResource(R.drawable.star_deactive);
					writeStar2.setImageResource(R.drawable.star_deactive);
					writeStar3.setImageResource(R.drawable.star_deactive);
				}
			}

			int findCorrectWordInLetterProg = pref.getInt(
					"findcorrectwordinletter", 0);

			// The same count-to-stars mapping as above, applied to the other game's row and its
			// own preference key.
			if (findCorrectWordInLetterProg != 0) {
				if (findCorrectWordInLetterProg == 1) {
					findStar1.setImageResource(R.drawable.star_deactive);
				} else if (findCorrectWordInLetterProg == 2) {
					findStar1.setImageResource(R.drawable.star_deactive);
					findStar2.setImageResource(R.drawable.star_deactive);
				} else if (findCorrectWordInLetterProg == 3) {
					findStar1.setImageResource(R.drawable.star_deactive);
					findStar2.setImageResource(R.drawable.star_deactive);
					findStar3.setImageResource(R.drawable.star_deactive);
				}
			}

			// Each entry's first constructor argument, 1 or 2, is the id that the popup listener
			// branches on below.
			LetterItem e1 = new LetterItem(1, "تمرین", getResources()
					.getDrawable(R.drawable.icon_ars));
			LetterItem e2 = new LetterItem(2, "مسابقه", getResources()
					.getDrawable(R.drawable.icon_ridare));

			e1.setSelected(true);
			e2.setSelected(true);

			// create action pop up for the first button's game
			final ActionPopup p1 = new ActionPopup(this, 0);
			p1.addEntry(e1);
			p1.addEntry(e2);

			p1.setItemListener(new OnPopupItemListener() {
				@Override
				public void onPopupItemSelected(ActionPopup popup, int index,
						int id) {
					if (id == 1) {
						// The chained assignment writes the same level into both static fields
						// before the game activity is created.
						level = PeidakonmenuActivity.level = 1;
						Intent intent = new Intent(
								PeidaKardaneKalameyeDorostMenu.this,
								FindCorrectWordInLetter.class);
						startActivity(intent);
						overridePendingTransition(
								R.anim.activity_transition_in,
								R.anim.activity_transition_out);
					} else if (id == 2) {
						level = PeidakonmenuActivity.level = 2;
						Intent intent = new Intent(
								PeidaKardaneKalameyeDorostMenu.this,
								FindCorrectWordInLetter.class);
						startActivity(intent);
						overridePendingTransition(
								R.anim.activity_transition_in,
								R.anim.activity_transition_out);
					}
				}
			});

			LetterItem e3 = new LetterItem(1, "تمرین", getResources()
					.getDrawable(R.drawable.icon_ars));
			LetterItem e4 = new LetterItem(2, "مسابقه", getResources()
					.getDrawable(R.drawable.icon_ridare));

			e3.setSelected(true);
			e4.setSelected(true);

			// create action pop up for the second button's game
			final ActionPopup p2 = new ActionPopup(this, 0);
			p2.addEntry(e3);
			p2.addEntry(e4);

			// The second popup mirrors the first but starts WriteWordInStatement. Its entries
			// reuse ids 1 and 2, which works because each popup has its own listener.
			p2.setItemListener(new OnPopupItemListener() {
				@Override
				public void onPopupItemSelected(ActionPopup popup, int index,
						int id) {
					if (id == 1) {
						level = PeidakonmenuActivity.level = 1;
						Intent intent = new Intent(
								PeidaKardaneKalameyeDorostMenu.this,
								WriteWordInStatement.class);
						startActivity(intent);
						overridePendingTransition(
								R.anim.activity_transition_in,
								R.anim.activity_transition_out);
					} else if (id == 2) {
						level = PeidakonmenuActivity.level = 2;
						Intent intent = new Intent(
								PeidaKardaneKalameyeDorostMenu.this,
								WriteWordInStatement.class);
						startActivity(intent);
						overridePendingTransition(
								R.anim.activity_transition_in,
								R.anim.activity_transition_out);
					}
				}
			});

			firstButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The popup is final and captured by this listener. It is shown anchored to
					// the clicked button.
					p1.show(v);
				}
			});

			secondButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					p2.show(v);
				}
			});

			ImageView home = (ImageView) findViewById(R.id.subgame_home);
			home.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(getApplicationContext(),
							MainActivity.class);
					// With CLEAR_TOP, if MainActivity is already in the back stack, the activities
					// above it, this one included, are finished instead of a new copy being
					// stacked.
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
				}
			});

		} catch (Exception ex) {
			// Any failure during setup is only printed, so the screen stays open with whatever
			// views and listeners were wired before the exception.
			ex.printStackTrace();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu, but return false so it is not shown.
		getMenuInflater().inflate(R.menu.peidakardankalameyedurust_menu, menu);
		return false;
	}
}
