/*
 * Robolectric tests of GameMenu and the menus it leads to. start() builds a screen into the field
 * screen; opens() clicks a view and pops the next started intent as a short class name; pick()
 * opens a popup and taps an entry; assertGated() checks the gold-user toast with no screen and no
 * popup; stars() reads star images as a string of 1s and 0s. Tests share the static
 * MainActivity.premium, MoamamenuActivity.selectedLevel and PeidakonmenuActivity.level, and the
 * "key" preferences, where each game's best star count is saved under its lower-cased class name.
 */
package com.Eldalin.learnalphabet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import ir.adad.client.Adad;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The games menu and the menus under it: each button opens its screen, each popup entry sets the
 * level its game reads, premium entries stay closed to unpaid users, and stars follow the saved bests.
 */
@RunWith(RobolectricTestRunner.class)
public class MenusTest {

	/**
	 * Compared verbatim with the latest toast by assertGated.
	 */
	static final String GOLD = "دسترسی به این بخش مخصوص کاربر طلایی می باشد";

	/**
	 * Set by start(); tearDown reads it to cancel a GameMenu's timer.
	 */
	Activity screen;

	@Before
	public void setUp() throws Exception {
		Host.prepare();
	}

	@After
	public void tearDown() {
		// GameMenu's music Timer is a real thread: stop it before it posts into the next test.
		if (screen instanceof GameMenu)
			((GameMenu) screen).timer.cancel();
	}

	@Test
	public void gameMenuPlaysItsMusicOpensTheThreeMenusAndGoesBack() throws Exception {
		// Banner ads are expected on while premium is false.
		GameMenu menu = (GameMenu) start(GameMenu.class);
		assertTrue(Adad.isBannerAdsEnabled());
		// The music starts from a real Timer one second after the screen opens.
		Thread.sleep(1300);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertTrue(menu.mediaPlayer.isPlaying() && menu.mediaPlayer.isLooping());
		// Each click's screen is popped at once, so the next call sees only its own.
		assertEquals("BenevismenuActivity", opens(R.id.button1));
		assertEquals("MoamamenuActivity", opens(R.id.button2));
		assertEquals("PeidakonmenuActivity", opens(R.id.button3));
		assertEquals("MainActivity", opens(R.id.imageView_back_from_GameMenu));

		// A premium user's GameMenu turns banner ads off.
		MainActivity.premium = true;
		start(GameMenu.class);
		assertFalse(Adad.isBannerAdsEnabled());
	}

	@Test
	public void writeMenuOpensItsGamesAndKeepsTwoForPremium() throws Exception {
		start(BenevismenuActivity.class);
		assertEquals("AttachWordPartsArrow", opens(R.id.attach_word_parts));
		assertEquals("WritePartTwoOfWordInTable", opens(R.id.write_part_of_word));
		assertEquals("MainActivity", opens(R.id.homeImage));
		// These gated checks need premium to be false on entry; the two entries open once premium
		// is set.
		assertGated(R.id.write_name_of_image);
		assertGated(R.id.number_of_parts);

		MainActivity.premium = true;
		assertEquals("WriteNameOfImage", opens(R.id.write_name_of_image));
		assertEquals("NumberOfParts", opens(R.id.number_of_parts));
	}

	@Test
	public void puzzleMenuShowsStarsAndItsEntriesSetTheLevelTheGamesRead() throws Exception {
		// Best 2 and 3 give rows "110" and "111"; the unsaved first row gives "000".
		save("test2activity", 2);
		save("findnameofalphabetintable", 3);
		start(MoamamenuActivity.class);
		assertEquals("000", stars(R.drawable.star, R.id.imageView1, R.id.findWordStar2, R.id.findWordStar3));
		assertEquals("110", stars(R.drawable.star, R.id.imageView3, R.id.imageView4, R.id.imageView5));
		assertEquals("111", stars(R.drawable.star, R.id.imageView6, R.id.imageView7, R.id.imageView8));

		// Preset to 2 so that entry 0 setting it to 1 is visible: the level stored is the entry's
		// position plus one.
		MoamamenuActivity.selectedLevel = 2;
		assertEquals("Test2Activity", pick(R.id.testbtn, 0));
		assertEquals(1, MoamamenuActivity.selectedLevel);
		// Either letter-table screen is accepted for this entry.
		assertTrue(pick(R.id.rankingbtn, 1).matches("FindNameOfAlphabetInTable2?"));
		assertEquals(2, MoamamenuActivity.selectedLevel);
		assertEquals("MainActivity", opens(R.id.imageView2));
		// Both entries are gated before premium and open once it is set; Exercise then goes
		// through its popup.
		assertGated(R.id.Exercise);
		assertGated(R.id.recordbtn);

		MainActivity.premium = true;
		assertEquals("FindWord", pick(R.id.Exercise, 0));
		assertEquals(1, MoamamenuActivity.selectedLevel);
		assertEquals("RangKardaneNeshaneha", opens(R.id.recordbtn));
	}

	@Test
	public void findMenuShowsStarsAndItsEntriesSetTheLevelTheGamesRead() throws Exception {
		save("makewordswithparts", 1);
		save("findcorrectwordinletter", 2);
		save("writewordinstatement", 3);
		start(PeidakonmenuActivity.class);
		// These rows compare against star_deactive as the lit image.
		int lit = R.drawable.star_deactive;
		assertEquals("100", stars(lit, R.id.items_prog_star_img_01, R.id.items_prog_star_img_02, R.id.items_prog_star_img_03));
		assertEquals("110", stars(lit, R.id.correct_combination_progress1, R.id.correct_combination_progress2, R.id.correct_combination_progress3));
		assertEquals("111", stars(lit, R.id.incorrect_prog_star_img_01, R.id.incorrect_prog_star_img_02, R.id.incorrect_prog_star_img_03));
		assertEquals("000", stars(lit, R.id.subgame_items_star1, R.id.subgame_items_star2, R.id.subgame_items_star3));

		// Preset to 1 so that entry 1 setting it to 2 is visible.
		PeidakonmenuActivity.level = 1;
		assertEquals("FindCorrectWordInLetter", pick(R.id.correct_combination_button, 1));
		assertEquals(2, PeidakonmenuActivity.level);
		assertEquals("WriteWordInStatement", pick(R.id.incorrect_combination_button, 0));
		assertEquals(1, PeidakonmenuActivity.level);
		assertEquals("MainActivity", opens(R.id.subgame_home));
		// Three entries are gated; after premium, two go through popups that set the level and the
		// table button opens directly.
		assertGated(R.id.subgames_items_first_button);
		assertGated(R.id.table_words_button);
		assertGated(R.id.alphabet_words_button);

		MainActivity.premium = true;
		assertEquals("MakeWordsWithParts", pick(R.id.subgames_items_first_button, 1));
		assertEquals(2, PeidakonmenuActivity.level);
		assertEquals("FindalphabetofwordActivity", pick(R.id.alphabet_words_button, 0));
		assertEquals(1, PeidakonmenuActivity.level);
		assertEquals("FillTableWithWords", opens(R.id.table_words_button));
	}

	// The four menus below are started by nothing in the app; they work when started by their intent.

	@Test
	public void moamayiMenuOpensItsGamesAndItsChoiceReachesThem() throws Exception {
		// Best 2 gives "110" with star_yellow_shadow as the lit image.
		save("findalphabetofwordactivity", 2);
		start(MoamayiMenu.class);
		assertEquals("110", stars(R.drawable.star_yellow_shadow, R.id.imageView3, R.id.imageView4, R.id.imageView5));
		assertEquals("FillTableWithWords", opens(R.id.button5));
		assertEquals("WriteNameOfImage", opens(R.id.button3));
		assertEquals("MainActivity", opens(R.id.imageView2));

		// This menu's popups set the other menus' statics: button1 sets
		// PeidakonmenuActivity.level, button2 sets MoamamenuActivity.selectedLevel.
		PeidakonmenuActivity.level = 1;
		MoamamenuActivity.selectedLevel = 2;
		assertEquals("FindalphabetofwordActivity", pick(R.id.button1, 1));
		assertEquals(2, PeidakonmenuActivity.level);
		assertTrue(pick(R.id.button2, 0).matches("FindNameOfAlphabetInTable2?"));
		assertEquals(1, MoamamenuActivity.selectedLevel);
	}

	@Test
	public void kalameSaziMenuOpensItsGamesAndItsChoiceReachesMakeWords() throws Exception {
		save("makewordswithparts", 1);
		// Best 1 gives "100" with star_blue as the lit image.
		start(KalameSaziMenu.class);
		assertEquals("100", stars(R.drawable.star_blue, R.id.imageView_level_first, R.id.imageView_level_Second, R.id.imageView_level_Third));
		assertEquals("AttachWordPartsArrow", opens(R.id.button_Menu_Attach));
		assertEquals("MainActivity", opens(R.id.imageView_back_from_Menu_KalameSazi));

		PeidakonmenuActivity.level = 1;
		assertEquals("MakeWordsWithParts", pick(R.id.button_Menu_PickColor, 1));
		assertEquals(2, PeidakonmenuActivity.level);
	}

	@Test
	public void findCorrectWordMenuOpensItsGamesAndItsChoiceReachesThem() throws Exception {
		// Best 1 gives "100" and best 3 gives "111".
		save("findcorrectwordinletter", 1);
		save("writewordinstatement", 3);
		start(PeidaKardaneKalameyeDorostMenu.class);
		int lit = R.drawable.star_deactive;
		assertEquals("100", stars(lit, R.id.find_word_prog_star_1, R.id.find_word_prog_star_2, R.id.find_word_prog_star_3));
		assertEquals("111", stars(lit, R.id.write_word_prog_star_1, R.id.write_word_prog_star_2, R.id.write_word_prog_star_3));
		assertEquals("MainActivity", opens(R.id.subgame_home));

		PeidakonmenuActivity.level = 1;
		assertEquals("FindCorrectWordInLetter", pick(R.id.subgames_items_first_button, 1));
		assertEquals(2, PeidakonmenuActivity.level);
		assertEquals("WriteWordInStatement", pick(R.id.subgames_items_second_button, 0));
		assertEquals(1, PeidakonmenuActivity.level);
	}

	@Test
	public void bakhsheKalamatOpensItsGames() throws Exception {
		start(BakhsheKalamat.class);
		assertEquals("WritePartTwoOfWordInTable", opens(R.id.write_word_button));
		assertEquals("NumberOfParts", opens(R.id.number_of_parts_button));
		assertEquals("MainActivity", opens(R.id.homeImage));
	}

	private Activity start(Class<? extends Activity> cls) {
		// setup() takes the activity through create, start and resume with a visible window.
		screen = Robolectric.buildActivity(cls).setup().get();
		return screen;
	}

	private void save(String key, int best) {
		// Mode 0 is MODE_PRIVATE; the games' stars come from ints saved here.
		RuntimeEnvironment.getApplication().getSharedPreferences("key", 0).edit().putInt(key, best).commit();
	}

	/** Clicks the view (0: none); gives the simple name of the screen started, or null. */
	private String opens(int id) {
		// id 0 skips the click, so pick() can collect the screen its popup entry started.
		if (id != 0)
			screen.findViewById(id).performClick();
		Intent next = shadowOf(screen).getNextStartedActivity();
		// For a class in the app's package the short class name starts with a dot, which
		// substring(1) drops; "MainActivity" for example.
		return next == null ? null : next.getComponent().getShortClassName().substring(1);
	}

	/** Clicks the button, then the popup's entry at the position; gives the screen started. */
	private String pick(int button, int position) {
		screen.findViewById(button).performClick();
		// The popup entry at position is a child of R.id.tracks.
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(popup.isShowing());
		((ViewGroup) popup.getContentView().findViewById(R.id.tracks)).getChildAt(position).performClick();
		assertFalse(popup.isShowing());
		return opens(0);
	}

	private void assertGated(int id) {
		// Clears older toasts so only this click's toast can satisfy the check.
		ShadowToast.reset();
		assertNull(opens(id));
		assertEquals(GOLD, ShadowToast.getTextOfLatestToast());
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		// No popup may have been shown yet in the test, so null passes too.
		assertTrue(popup == null || !popup.isShowing());
	}

	/** "1" for each star that shows the lit image, "0" for one that doesn't. */
	private String stars(int lit, int... ids) {
		// Example: lit, lit, unlit images give "110".
		String shown = "";
		for (int id : ids) {
			Drawable image = ((ImageView) screen.findViewById(id)).getDrawable();
			// A star with no drawable counts as unlit.
			shown += image != null && shadowOf(image).getCreatedFromResId() == lit ? "1" : "0";
		}
		return shown;
	}
}
