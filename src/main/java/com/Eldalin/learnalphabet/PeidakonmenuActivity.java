/*
 * Builds the main sub-game menu: five buttons, four rows of three progress stars, and a home
 * button. onCreate loads each game's saved progress count from the "key" preferences and swaps
 * that many star images. It builds four two-entry popups whose listeners set the static level, 1
 * or 2, and start the matching game with CLEAR_TOP. Button taps all go through this class's
 * onClick. It routes by view id, shows a popup or starts FillTableWithWords directly, and checks
 * MainActivity.premium before three of the five buttons.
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
import android.widget.Toast;

public class PeidakonmenuActivity extends Activity implements View.OnClickListener {

	// Menu of making words from parts button
	Button makeWordsButton;
	ImageView makeStar1, makeStar2, makeStar3;
	ActionPopup makeWordsPopup;

	// Menu of find correct word in letter button
	Button findCorrectButton;
	ImageView findStar1, findStar2, findStar3;
	ActionPopup findCorrectPopup;

	// Menu of Write Word In Statement Button
	Button writeWordButton;
	ImageView writeStar1, writeStar2, writeStar3;
	ActionPopup writeWordPopup;

	// Fill Table With Words Button
	Button fillTableButton;

	// Alphabet Of Word Button
	Button findAlphabetButton;
	ImageView alphabetStar1, alphabetStar2, alphabetStar3;
	ActionPopup findAlphabetPopup;

	// level  1 means training level & 2 means actual level
	static int level = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.subgames);

			// The shared font is applied to all five buttons. A missing asset throws into the
			// catch, and then no listeners or popups get built.
			Typeface typeface = Typeface.createFromAsset(
					getAssets(), "BKoodkBd.ttf");

			// make words from parts button
			makeWordsButton = (Button) findViewById(R.id.subgames_items_first_button);
			findCorrectButton = (Button) findViewById(R.id.correct_combination_button);
			writeWordButton = (Button) findViewById(R.id.incorrect_combination_button);
			fillTableButton = (Button) findViewById(R.id.table_words_button);
			findAlphabetButton = (Button) findViewById(R.id.alphabet_words_button);

			makeWordsButton.setTypeface(typeface);
			findCorrectButton.setTypeface(typeface);
			writeWordButton.setTypeface(typeface);
			fillTableButton.setTypeface(typeface);
			findAlphabetButton.setTypeface(typeface);

			// This activity is the single click listener for the five buttons. The onClick switch
			// tells them apart by view id, so a new button needs both a registration here and a
			// case there.
			makeWordsButton.setOnClickListener(this);
			findCorrectButton.setOnClickListener(this);
			writeWordButton.setOnClickListener(this);
			fillTableButton.setOnClickListener(this);
			findAlphabetButton.setOnClickListener(this);

			// stars that show the user's progress
			makeStar1 = (ImageView) findViewById(R.id.items_prog_star_img_01);
			makeStar2 = (ImageView) findViewById(R.id.items_prog_star_img_02);
			makeStar3 = (ImageView) findViewById(R.id.items_prog_star_img_03);

			// These are the same preferences and keys that PeidaKardaneKalameyeDorostMenu reads,
			// so both screens show matching stars.
			SharedPreferences pref = getSharedPreferences("key",
					Context.MODE_PRIVATE);

			int makeWordsWithPartsProgress = pref.getInt(
					"makewordswithparts", 0);

			// A stored count of 1 to 3 swaps that many stars, starting from the first: 3 swaps all
			// of them. Zero or any other value leaves the layout's images.
			if (makeWordsWithPartsProgress != 0) {
				if (makeWordsWithPartsProgress == 1) {
					makeStar1.setImageResource(R.drawable.star_deactive);
				} else if (makeWordsWithPartsProgress == 2) {
					makeStar1.setImageResource(R.drawable.star_deactive);
					makeStar2.setImageResource(R.drawable.star_deactive);
				} else if (makeWordsWithPartsProgress == 3) {
					makeStar1.setImageResource(R.drawable.star_deactive);
					makeStar2.setImageResource(R.drawable.star_deactive);
					makeStar3.setImageResource(R.drawable.star_deactive);
				}
			}

			// Entry ids run from 1 to 8 across the four popups: 1-2, 3-4, 5-6, 7-8. Each listener
			// checks only its own pair and ignores any other id.
			LetterItem e1 = new LetterItem(1, "تمرین", getResources()
					.getDrawable(R.drawable.icon_ars));
			LetterItem e2 = new LetterItem(2, "مسابقه", getResources()
					.getDrawable(R.drawable.icon_ridare));

			e1.setSelected(true);
			e2.setSelected(true);

			//  Buil MakeWordsWithPartsPopup
			makeWordsPopup = new ActionPopup(this, 0);
			makeWordsPopup.addEntry(e1);
			makeWordsPopup.addEntry(e2);

			// The home view is looked up here, but its listener is attached only after the first
			// popup is configured. So an exception in the popup setup leaves the home view inert.
			ImageView home = (ImageView) findViewById(R.id.subgame_home);

			makeWordsPopup.setItemListener(new OnPopupItemListener() {
				@Override
				public void onPopupItemSelected(ActionPopup popup, int index,
						int id) {
					if (id == 1) {
						// Level 1 comes from the first entry of each pair and level 2 from the
						// second. The game reads the static field, so it must be set before
						// startActivity.
						level = 1;
						Intent intent = new Intent(
								PeidakonmenuActivity.this,
								MakeWordsWithParts.class);
						// CLEAR_TOP finishes any activities above an existing instance of the
						// target game, so repeated launches do not pile up copies.
						intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(intent);
						overridePendingTransition(
								R.anim.activity_transition_in,
								R.anim.activity_transition_out);
					} else if (id == 2) {
						level = 2;
						Intent intent = new Intent(
								PeidakonmenuActivity.this,
								MakeWordsWithParts.class);
						intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(intent);
						overridePendingTransition(
								R.anim.activity_transition_in,
								R.anim.activity_transition_out);
					}
				}
			});

			home.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// CLEAR_TOP returns to an existing MainActivity by finishing everything
					// stacked above it, this menu included.
					Intent intent = new Intent(getApplicationContext(),
							MainActivity.class);
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
				}
			});

			// stars that show the user's progress
			findStar1 = (ImageView) findViewById(R.id.correct_combination_progress1);
			findStar2 = (ImageView) findViewById(R.id.correct_combination_progress2);
			findStar3 = (ImageView) findViewById(R.id.correct_combination_progress3);

			int findCorrectWordInLetterProg = pref.getInt(
					"findcorrectwordinletter", 0);

			// show progress of user in this activity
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

			// Ids 3 and 4 keep this popup's entries distinct from the first popup's. The listener
			// below matches them.
			LetterItem e3 = new LetterItem(3, "تمرین", getResources()
					.getDrawable(R.drawable.icon_ars));
			LetterItem e4 = new LetterItem(4, "مسابقه", getResources()
					.getDrawable(R.drawable.icon_ridare));

			e3.setSelected(true);
			e4.setSelected(true);

			findCorrectPopup = new ActionPopup(this, 0);
			findCorrectPopup.addEntry(e3);
			findCorrectPopup.addEntry(e4);

			findCorrectPopup.setItemListener(new OnPopupItemListener() {
				@Override
				public void onPopupItemSelected(ActionPopup popup, int index,
						int id) {
					if (id == 3) {
						level = 1;
						Intent intent = new Intent(
								PeidakonmenuActivity.this,
								FindCorrectWordInLetter.class);
						intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(intent);
						overridePendingTransition(
								R.anim.activity_transition_in,
								R.anim.activity_transition_out);
					} else if (id == 4) {
						level = 2;
						Intent intent = new Intent(
								PeidakonmenuActivity.this,
								FindCorrectWordInLetter.class);
						intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(intent);
						overridePendingTransition(
								R.anim.activity_transition_in,
								R.anim.activity_transition_out);
					}
				}
			});

			// stars that show the user's progress
			int writeWordInStatementProg = pref.getInt(
					"writewordinstatement", 0);

			writeStar1 = (ImageView) findViewById(R.id.incorrect_prog_star_img_01);
			writeStar2 = (ImageView) findViewById(R.id.incorrect_prog_star_img_02);
			writeStar3 = (ImageView) findViewById(R.id.incorrect_prog_star_img_03);

			// show progress of user in this activity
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

			// Ids 5 and 6 belong to the write-word popup.
			LetterItem e5 = new LetterItem(5, "تمرین", getResources()
					.getDrawable(R.drawable.icon_ars));
			LetterItem e6 = new LetterItem(6, "مسابقه", getResources()
					.getDrawable(R.drawable.icon_ridare));

			e5.setSelected(true);
			e6.setSelected(true);

			writeWordPopup = new ActionPopup(this, 0);
			writeWordPopup.addEntry(e5);
			writeWordPopup.addEntry(e6);

			writeWordPopup.setItemListener(new OnPopupItemListener() {
				@Override
				public void onPopupItemSelected(ActionPopup popup, int index,
						int id) {
					if (id == 5) {
						level = 1;
						Intent intent = new Intent(
								PeidakonmenuActivity.this,
								WriteWordInStatement.class);
						intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(intent);
						overridePendingTransition(
								R.anim.activity_transition_in,
								R.anim.activity_transition_out);
					} else if (id == 6) {
						level = 2;
						Intent intent = new Intent(
								PeidakonmenuActivity.this,
								WriteWordInStatement.class);
						intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(intent);
						overridePendingTransition(
								R.anim.activity_transition_in,
								R.anim.activity_transition_out);
					}
				}
			});

			// stars that show the user's progress
			int findAlphabetOfWordActivityProg = pref.getInt(
					"findalphabetofwordactivity", 0);

			alphabetStar1 = (ImageView) findViewById(R.id.subgame_items_star1);
			alphabetStar2 = (ImageView) findViewById(R.id.subgame_items_star2);
			alphabetStar3 = (ImageView) findViewById(R.id.subgame_items_star3);

			// show progress of user in this activity
			if (findAlphabetOfWordActivityProg != 0) {
				if (findAlphabetOfWordActivityProg == 1) {
					alphabetStar1.setImageResource(R.drawable.star_deactive);
				} else if (findAlphabetOfWordActivityProg == 2) {
					alphabetStar1.setImageResource(R.drawable.star_deactive);
					alphabetStar2.setImageResource(R.drawable.star_deactive);
				} else if (findAlphabetOfWordActivityProg == 3) {
					alphabetStar1.setImageResource(R.drawable.star_deactive);
					alphabetStar2.setImageResource(R.drawable.star_deactive);
					alphabetStar3.setImageResource(R.drawable.star_deactive);
				}
			}

			// The popup is constructed before its entries exist. It only needs to exist before
			// addEntry and setItemListener are called.
			findAlphabetPopup = new ActionPopup(this, 0);

			LetterItem e7 = new LetterItem(7, "تمرین", getResources()
					.getDrawable(R.drawable.icon_ars));
			LetterItem e8 = new LetterItem(8, "مسابقه", getResources()
					.getDrawable(R.drawable.icon_ridare));

			e7.setSelected(true);
			e8.setSelected(true);

			findAlphabetPopup.addEntry(e7);
			findAlphabetPopup.addEntry(e8);

			// Ids 7 and 8 map to levels 1 and 2 for FindalphabetofwordActivity.
			findAlphabetPopup.setItemListener(new OnPopupItemListener() {
				@Override
				public void onPopupItemSelected(ActionPopup popup, int index,
						int id) {
					if (id == 7) {
						level = 1;
						Intent intent = new Intent(
								PeidakonmenuActivity.this,
								FindalphabetofwordActivity.class);
						intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(intent);
						overridePendingTransition(
								R.anim.activity_transition_in,
								R.anim.activity_transition_out);
					} else if (id == 8) {
						level = 2;
						Intent intent = new Intent(
								PeidakonmenuActivity.this,
								FindalphabetofwordActivity.class);
						intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(intent);
						overridePendingTransition(
								R.anim.activity_transition_in,
								R.anim.activity_transition_out);
					}
				}
			});

		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu, but return false so it is not shown.
		getMenuInflater().inflate(R.menu.peidakonmenu, menu);
		return false;
	}

	@Override
	public void onClick(View v) {
		// This switch has no default case, so a click from any other view does nothing. The popup
		// fields dereferenced below are null if onCreate stopped early through its catch.
		switch (v.getId()) {
			case R.id.subgames_items_first_button:
				// if user is premium user then open the makewordswithparts
				if (MainActivity.premium) {
					// This is shown only when MainActivity.premium is true. Otherwise the same
					// toast message used by the other two gated buttons is displayed.
					makeWordsPopup.show(v);
				} else {
					Toast.makeText(getApplicationContext(),
							"دسترسی به این بخش مخصوص کاربر طلایی می باشد",
							Toast.LENGTH_LONG).show();
				}
				break;
			case R.id.incorrect_combination_button:
				// show writewordinstatement
				writeWordPopup.show(v);
				break;
			case R.id.correct_combination_button:
				// show findcorrectwordinletter
				findCorrectPopup.show(v);
				break;
			case R.id.table_words_button:
				// if user is premium user then open the FillTableWithWords
				if (MainActivity.premium) {
					// Unlike the other buttons, this one starts its game directly, with no popup,
					// no change to level, and no CLEAR_TOP flag. The game therefore sees whatever
					// level was set last.
					Intent intent = new Intent(
							PeidakonmenuActivity.this,
							FillTableWithWords.class);
					startActivity(intent);
					overridePendingTransition(
							R.anim.activity_transition_in,
							R.anim.activity_transition_out);
				} else {
					Toast.makeText(getApplicationContext(),
							"دسترسی به این بخش مخصوص کاربر طلایی می باشد",
							Toast.LENGTH_LONG).show();
				}
				break;
			case R.id.alphabet_words_button:
				// if user is premium user then open the findalphabetofwordactivity
				if (MainActivity.premium) {
					// Gated by the same premium flag as the make-words button. It shows the id 7/8
					// popup.
					findAlphabetPopup.show(v);
				} else {
					Toast.makeText(getApplicationContext(),
							"دسترسی به این بخش مخصوص کاربر طلایی می باشد",
							Toast.LENGTH_LONG).show();
				}
				break;
		}
	}
}
