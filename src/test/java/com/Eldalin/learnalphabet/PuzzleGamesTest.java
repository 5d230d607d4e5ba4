package com.Eldalin.learnalphabet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.SoundPool;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageButton;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowVibrator;


/** The puzzle menu's games: Test2Activity, the two letter tables, RangKardaneNeshaneha, FindWord. */
@RunWith(RobolectricTestRunner.class)
public class PuzzleGamesTest {

	@Before
	public void setUp() throws Exception {
		Host.prepare();
	}

	static void idle(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	/** The games' intro Timers are real threads: wait until one posts, then play the 1 s intro. */
	static void waitForIntro() throws Exception {
		waitForTimer();
		idle(1200);
	}

	/** Waits until an intro Timer posts to the main looper, and runs the post. */
	static void waitForTimer() throws Exception {
		idle(0);
		for (int i = 0; i < 200 && shadowOf(Looper.getMainLooper()).isIdle(); i++)
			Thread.sleep(50);
		idle(0);
	}

	/** A finger tap: down and up, then the posted click runs. */
	static void tap(View v) {
		long t = SystemClock.uptimeMillis();
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 1, 1, 0));
		idle(10);
	}

	static ShadowVibrator vibrator() {
		return shadowOf((Vibrator) RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE));
	}

	static int saved(String key) {
		return RuntimeEnvironment.getApplication().getSharedPreferences("key", 0).getInt(key, 0);
	}

	static <T extends Activity> T start(Class<T> cls, int level) {
		MoamamenuActivity.selectedLevel = level;
		return Robolectric.buildActivity(cls).setup().get();
	}

	static View view(Activity a, String name) {
		return a.findViewById(a.getResources().getIdentifier(name, "id", a.getPackageName()));
	}

	static int resOf(View v) {
		return v.getBackground() == null ? 0 : shadowOf(v.getBackground()).getCreatedFromResId();
	}

	/** Lets every sample of ids that was loaded finish loading; true when one of them played. */
	static boolean sounded(SoundPool pool, int[] ids) {
		ShadowSoundPool shadow = shadowOf(pool);
		for (int id : ids) {
			try {
				shadow.notifyResourceLoaded(id, true);
			} catch (IllegalArgumentException notLoaded) {
			}
		}
		return played(pool, ids);
	}

	static boolean played(SoundPool pool, int[] ids) {
		for (int id : ids)
			if (shadowOf(pool).wasResourcePlayed(id))
				return true;
		return false;
	}

	static int pixel(View card) {
		return ((BitmapDrawable) ((ImageButton) card).getDrawable()).getBitmap().getPixel(0, 0);
	}

	@Test
	public void test2PairsAndRoundWithStars() throws Exception {
		MoamamenuActivity.selectedLevel = 2;
		ActivityController<Test2Activity> screen = Robolectric.buildActivity(Test2Activity.class).setup();
		Test2Activity a = screen.get();
		// Left during the intro and come back to, the intro plays on and opens the game.
		waitForTimer();
		screen.pause().stop().restart().start().resume();
		idle(1200);
		assertTrue(a.backgroundMusic.isPlaying());
		View[] cards = { a.card1, a.card2, a.card3, a.card4, a.card5, a.card6 };
		List<View> others = new ArrayList<View>();
		for (View c : cards)
			if (c.getId() != a.pairIds[0] && c.getId() != a.pairIds[1])
				others.add(c);
		// a wrong pair: no brighter than before the tap, a 200 ms vibration and a wrong sound
		int before = pixel(others.get(0));
		tap(others.get(0));
		tap(others.get(1));
		assertTrue(Color.luminance(pixel(others.get(0))) <= Color.luminance(before));
		assertEquals(200, vibrator().getMilliseconds());
		assertTrue(sounded(a.soundPool, a.mismatchSounds));
		assertEquals(0, a.matchedPairs);
		// the feedback sounds are at least 2 s apart
		Thread.sleep(2000);
		// the right pair: praise, then the next letter; every letter matched ends with 3 stars
		for (int n = 0; n < 15; n++) {
			int letter = a.currentLetter;
			tap(a.findViewById(a.pairIds[1]));
			tap(a.findViewById(a.pairIds[0]));
			idle(1500);
			if (n == 0) {
				assertTrue(sounded(a.soundPool, a.matchSounds));
				assertNotEquals(letter, a.currentLetter);
			}
		}
		assertEquals(View.VISIBLE, view(a, "starsLayout").getVisibility());
		assertEquals(R.drawable.starbigfull, resOf(a.starMiddle));
		assertEquals(3, saved("test2activity"));
	}

	@Test
	public void test2TimeOutShowsResult() throws Exception {
		Test2Activity a = start(Test2Activity.class, 2);
		waitForIntro();
		assertEquals(View.VISIBLE, view(a, "countdown_title").getVisibility());
		idle(451000);
		assertEquals(View.VISIBLE, view(a, "starsLayout").getVisibility());
		assertEquals(R.drawable.starbig, resOf(a.starMiddle));
		assertFalse(a.card1.isClickable());
		assertEquals(0, saved("test2activity"));
	}

	/** A wrong pair flips back with a vibration, right pairs stay open, all 8 show the win panel. */
	static void memoryGame(Activity a, String card, int[][] pairs, String panel, String centreStar) throws Exception {
		waitForIntro();
		TextView first = (TextView) view(a, card + pairs[0][0]), other = (TextView) view(a, card + pairs[1][0]);
		flip(first);
		assertNotEquals("", first.getText().toString());
		flip(other);
		assertEquals(100, vibrator().getMilliseconds());
		assertEquals("", first.getText().toString());
		assertEquals("", other.getText().toString());
		for (int[] pair : pairs) {
			flip(view(a, card + pair[0]));
			flip(view(a, card + pair[1]));
		}
		for (int n = 1; n <= 16; n++)
			assertNotEquals("", ((TextView) view(a, card + n)).getText().toString());
		assertEquals(View.VISIBLE, view(a, panel).getVisibility());
		assertNotEquals(0, resOf(view(a, centreStar)));
		assertEquals(3, saved("findnameofalphabetintable"));
	}

	/** A won contest's clock stops: its time running out brings no second panel. */
	static void wonContestTimeRunsOut(Animation panelAnimation) {
		long shown = panelAnimation.getStartTime();
		idle(121000);
		assertEquals(shown, panelAnimation.getStartTime());
	}

	static void flip(View v) {
		tap(v);
		idle(700);
	}

	@Test
	public void letterTableMemoryGame() throws Exception {
		FindNameOfAlphabetInTable a = start(FindNameOfAlphabetInTable.class, 2);
		memoryGame(a, "findlettercard",
				new int[][] { { 1, 6 }, { 2, 14 }, { 3, 11 }, { 4, 13 }, { 5, 9 }, { 7, 15 }, { 16, 10 }, { 8, 12 } },
				"findwinlayout", "findmiddlestarland");
		int winSound = a.loadedSoundIds[1];
		wonContestTimeRunsOut(a.panelAnimation);
		// nor a time-up sound after the win sound
		assertEquals(winSound, a.loadedSoundIds[1]);
	}

	@Test
	public void letterTable2MemoryGame() throws Exception {
		FindNameOfAlphabetInTable2 a = start(FindNameOfAlphabetInTable2.class, 2);
		memoryGame(a, "tv_box",
				new int[][] { { 1, 9 }, { 2, 15 }, { 3, 12 }, { 4, 13 }, { 5, 10 }, { 6, 14 }, { 16, 11 }, { 8, 7 } },
				"rel_panelresult", "img_centerstar");
		wonContestTimeRunsOut(a.panelAnimation);
	}

	/** At time-out the panel shows without stars, and the cards no longer flip. */
	static void timeOut(Activity a, String card, String panel, String centreStar) throws Exception {
		waitForIntro();
		idle(121000);
		assertEquals(View.VISIBLE, view(a, panel).getVisibility());
		assertEquals(0, resOf(view(a, centreStar)));
		flip(view(a, card + 1));
		assertEquals("", ((TextView) view(a, card + 1)).getText().toString());
		assertEquals(0, saved("findnameofalphabetintable"));
	}

	@Test
	public void letterTablesTimeOut() throws Exception {
		FindNameOfAlphabetInTable a = start(FindNameOfAlphabetInTable.class, 2);
		timeOut(a, "findlettercard", "findwinlayout", "findmiddlestarland");
		// the time-up sound plays once it has loaded
		assertFalse(played(a.soundPool, a.countdownSoundIds));
		assertTrue(sounded(a.soundPool, a.countdownSoundIds));
		timeOut(start(FindNameOfAlphabetInTable2.class, 2), "tv_box", "rel_panelresult", "img_centerstar");
	}

	@Test
	public void colourTheLetters() throws Exception {
		RangKardaneNeshaneha a = start(RangKardaneNeshaneha.class, 1);
		waitForIntro();
		TextView[] choices = { a.choiceOne, a.choiceTwo, a.choiceThree };
		int[] colours = { a.colorOne, a.colorTwo, a.colorThree };
		int[] highlights = { a.highlightOne, a.highlightTwo, a.highlightThree };
		String set = a.choiceOne.getText() + "" + a.choiceTwo.getText() + a.choiceThree.getText();
		// red is no letter's colour: a sound and a vibration, the letter stays uncoloured
		tap(a.redButton);
		tap(a.choiceOne);
		assertEquals(200, vibrator().getMilliseconds());
		assertTrue(sounded(a.soundPool, a.wrongSoundNames));
		assertEquals(2130837619, resOf(a.choiceOne));
		for (int i = 0; i < 3; i++) {
			tap(colours[i] == Color.GREEN ? a.greenButton : colours[i] == Color.BLUE ? a.blueButton : a.yellowButton);
			tap(choices[i]);
			assertEquals(highlights[i], resOf(choices[i]));
		}
		// all three right: the next set after 3 s
		idle(3100);
		String next = a.choiceOne.getText() + "" + a.choiceTwo.getText() + a.choiceThree.getText();
		assertNotEquals(set, next);
		assertEquals(2130837619, resOf(a.choiceOne));
		// and by itself after 60 s
		idle(60000);
		assertNotEquals(next, a.choiceOne.getText() + "" + a.choiceTwo.getText() + a.choiceThree.getText());
	}

	static TextView box(FindWord a, String text) {
		for (TextView box : a.boxes)
			if (box.getVisibility() == View.VISIBLE && box.getText().toString().equals(text))
				return box;
		return null;
	}

	@Test
	public void findWordRoundWithStars() {
		FindWord a = start(FindWord.class, 2);
		TextView word = (TextView) view(a, "tv_word");
		String asked = word.getText().toString();
		TextView wrong = a.boxes[0].getText().toString().equals(asked) ? a.boxes[1] : a.boxes[0];
		tap(wrong);
		assertEquals(200, vibrator().getMilliseconds());
		assertTrue(sounded(a.soundPool, a.wrongSounds));
		assertEquals(View.VISIBLE, wrong.getVisibility());
		TextView right = box(a, asked);
		tap(right);
		assertEquals(View.INVISIBLE, right.getVisibility());
		assertNotEquals(asked, word.getText().toString());
		assertTrue(sounded(a.soundPool, a.rightSounds));
		for (int n = 1; n < 16; n++)
			tap(box(a, word.getText().toString()));
		assertEquals(View.VISIBLE, view(a, "rel_panelresult").getVisibility());
		assertEquals(R.drawable.starbigfull, resOf(a.starCenter));
		assertEquals(3, saved("findword"));
	}

	@Test
	public void findWordTimeOutAndEndlessPractice() {
		FindWord a = start(FindWord.class, 2);
		assertEquals(View.VISIBLE, view(a, "tv_time").getVisibility());
		tap(box(a, ((TextView) view(a, "tv_word")).getText().toString()));
		idle(121000);
		assertEquals(View.VISIBLE, view(a, "rel_panelresult").getVisibility());
		assertEquals(R.drawable.starbig, resOf(a.starCenter));
		assertEquals(0, saved("findword"));
		// level 1 has no countdown and starts a new board after the last word
		a = start(FindWord.class, 1);
		TextView word = (TextView) view(a, "tv_word");
		for (int n = 0; n < 16; n++)
			tap(box(a, word.getText().toString()));
		assertEquals(View.GONE, view(a, "tv_time").getVisibility());
		assertEquals(View.GONE, view(a, "rel_panelresult").getVisibility());
		for (TextView box : a.boxes)
			assertEquals(View.VISIBLE, box.getVisibility());
		assertNotEquals("", word.getText().toString());
	}
}
