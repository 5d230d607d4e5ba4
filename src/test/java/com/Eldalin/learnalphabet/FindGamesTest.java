package com.Eldalin.learnalphabet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Looper;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;

/**
 * The games of the 'find' menu (PeidakonmenuActivity), each through its own screen.
 */
@RunWith(RobolectricTestRunner.class)
public class FindGamesTest {

	@Before
	public void setUp() throws Exception {
		Host.prepare();
	}

	static void idle(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	// The screens start their intro from a java.util.Timer, a real thread.
	static void letTimerFire(long ms) throws InterruptedException {
		Thread.sleep(ms);
		idle(0);
	}

	static int playbacks(SoundPool pool, int[] resIds) {
		int n = 0;
		for (int id : resIds)
			n += shadowOf(pool).getResourcePlaybacks(id).size();
		return n;
	}

	// The pool reports the loads of these sounds done, as a device does; the screens play from
	// their load listeners.
	static void loaded(SoundPool pool, int[] resIds) {
		for (int id : resIds) {
			try {
				shadowOf(pool).notifyResourceLoaded(id, true);
			} catch (IllegalArgumentException notLoaded) {
			}
		}
	}

	// A finger's touch at the middle of a view, in screen coordinates, through the window.
	static void touch(Activity activity, int action, View at) {
		int[] p = new int[2];
		at.getLocationOnScreen(p);
		float x = p[0] + at.getWidth() / 2f, y = p[1] + at.getHeight() / 2f;
		activity.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
	}

	static void drag(Activity activity, View from, View to) {
		touch(activity, MotionEvent.ACTION_DOWN, from);
		touch(activity, MotionEvent.ACTION_MOVE, to);
		touch(activity, MotionEvent.ACTION_UP, to);
		idle(1100);
	}

	static Intent next(Activity activity) {
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void tableWordsGoUnderTheirFirstLetter() {
		FillTableWithWords a = Robolectric.buildActivity(FillTableWithWords.class).setup().get();
		idle(3100);
		// The demo move has put the last word into answerCell2, under its letter.
		assertEquals(a.answerCell2.getX() + a.answerCell2.getWidth() / 4, a.wordCell11.getX(), 1);
		assertEquals(a.answerCell2.getY(), a.wordCell11.getY(), 1);

		// Dropped on another letter's cell, the word flies home with a wrong sound, played once
		// its load completes.
		View word = a.cellGroup0[0];
		float homeX = word.getX(), homeY = word.getY();
		drag(a, word, a.cellGroup2[1]);
		assertEquals(homeX, word.getX(), 1);
		assertEquals(homeY, word.getY(), 1);
		assertFalse(a.placedGroup0);
		assertEquals(1, playbacks(a.soundPool, a.successSoundIds));
		loaded(a.soundPool, a.successSoundIds);
		assertEquals(2, playbacks(a.soundPool, a.successSoundIds));

		// Dropped on its own letter's cell, it snaps in with a word sound (sounds are 4 s apart).
		a.lastEventTime = 0;
		drag(a, word, a.cellGroup0[1]);
		assertEquals(a.cellGroup0[1].getX() + a.cellGroup0[1].getWidth() / 4, word.getX(), 1);
		assertEquals(a.cellGroup0[1].getY(), word.getY(), 1);
		assertTrue(a.placedGroup0);
		assertEquals(1, playbacks(a.soundPool, a.wordSoundIds));
		loaded(a.soundPool, a.wordSoundIds);
		assertEquals(2, playbacks(a.soundPool, a.wordSoundIds));

		// The partner word takes the letter's other cell; the rest follow, and the end panel
		// slides in with its sound.
		View[][] groups = { a.cellGroup1, a.cellGroup2, a.cellGroup3, a.cellGroup4, a.cellGroup5, a.cellGroup6,
				a.cellGroup7, a.cellGroup8, a.cellGroup9 };
		for (int g = 1; g <= 9; g++) {
			assertEquals(View.GONE, a.findViewById(R.id.panelLayout).getVisibility());
			drag(a, groups[g - 1][0], groups[g - 1][g % 2 == 1 ? 2 : 1]);
		}
		// The demo word holds answerCell2: its partner is refused there and takes the free cell.
		View last = a.cellGroup10[0];
		float lastX = last.getX();
		drag(a, last, a.cellGroup10[1]);
		assertFalse(a.placedGroup10);
		assertEquals(lastX, last.getX(), 1);
		assertEquals(View.GONE, a.findViewById(R.id.panelLayout).getVisibility());
		drag(a, last, a.cellGroup10[2]);
		assertEquals(View.VISIBLE, a.findViewById(R.id.panelLayout).getVisibility());
		int before = playbacks(a.soundPool, a.errorSoundIds);
		loaded(a.soundPool, a.errorSoundIds);
		assertTrue(playbacks(a.soundPool, a.errorSoundIds) > before);
		// Back also stops the intro timer, which would otherwise start the music in a later test.
		a.onBackPressed();
	}

	@Test
	public void tableScreensLeadToEachOther() throws Exception {
		FillTable start = Robolectric.buildActivity(FillTable.class).setup().get();
		start.findViewById(R.id.playButton).performClick();
		assertEquals(FillTableWithWords.class.getName(), next(start).getComponent().getClassName());
		start.findViewById(R.id.tutorialButton).performClick();
		assertEquals(TutorialFillTable.class.getName(), next(start).getComponent().getClassName());

		// The tutorial slides a word into the cell under its letter, then play returns to the game.
		TutorialFillTable tutorial = Robolectric.buildActivity(TutorialFillTable.class).setup().get();
		idle(3100);
		assertEquals(tutorial.answerCell.getX() + tutorial.answerCell.getWidth() / 4, tutorial.wordCell.getX(), 1);
		assertEquals(tutorial.answerCell.getY(), tutorial.wordCell.getY(), 1);
		tutorial.findViewById(R.id.playButton).performClick();
		assertEquals(FillTableWithWords.class.getName(), next(tutorial).getComponent().getClassName());
		assertTrue(tutorial.isFinishing());

		// Back-home answers from the first moment, before the intro.
		FillTableWithWords early = Robolectric.buildActivity(FillTableWithWords.class).setup().get();
		early.findViewById(R.id.backHomeButton).performClick();
		assertEquals(FillTable.class.getName(), next(early).getComponent().getClassName());
		early.refreshTimer.cancel();

		// The game's intro starts 2 s in; then its buttons lead on.
		FillTableWithWords game = Robolectric.buildActivity(FillTableWithWords.class).setup().get();
		letTimerFire(2500);
		idle(1100);
		MediaPlayer intro = game.effectPlayer;
		game.optionButton1.performClick();
		assertNotSame(intro, game.effectPlayer);
		assertTrue(game.effectPlayer.isPlaying());
		game.optionButton3.performClick();
		assertEquals(MainActivity.class.getName(), next(game).getComponent().getClassName());
		game.findViewById(R.id.infoButton).performClick();
		Intent info = next(game);
		assertEquals(TutorialFillTable.class.getName(), info.getComponent().getClassName());
		assertTrue((info.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
		game.findViewById(R.id.backHomeButton).performClick();
		assertEquals(FillTable.class.getName(), next(game).getComponent().getClassName());
		game.optionButton2.performClick();
		assertEquals(FillTableWithWords.class.getName(), next(game).getComponent().getClassName());
		assertTrue(game.isFinishing());
	}

	// The intro starts 1.5 s in and lasts 1 s; then the words answer.
	static FindCorrectWordInLetter findCorrectWord(int level) throws Exception {
		PeidakonmenuActivity.level = level;
		FindCorrectWordInLetter a = Robolectric.buildActivity(FindCorrectWordInLetter.class).setup().get();
		letTimerFire(2000);
		idle(1100);
		assertTrue(a.leftText.isClickable());
		return a;
	}

	@Test
	public void rightWordForThePictureFlashesAndPraises() throws Exception {
		FindCorrectWordInLetter a = findCorrectWord(1);
		int question = a.currentWordIndex;
		TextView right = (TextView) a.findViewById(a.correctButtonId);
		right.performClick();
		assertTrue(right.getBackground() instanceof AnimationDrawable);
		assertEquals("", right.getText().toString());
		loaded(a.soundPool, a.correctSoundIds);
		assertTrue(playbacks(a.soundPool, a.correctSoundIds) > 0);
		idle(2000);
		assertNotEquals(question, a.currentWordIndex);
		assertTrue(right.getText().length() > 0);
	}

	@Test
	public void contestEndsWhenTimeRunsOutAndKeepsTheBestStars() throws Exception {
		SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("key", Context.MODE_PRIVATE);
		prefs.edit().putInt("findcorrectwordinletter", 2).commit();
		FindCorrectWordInLetter a = findCorrectWord(2);
		TextView time = (TextView) a.findViewById(R.id.clickTime);
		assertEquals("12:30", time.getText().toString());
		TextView wrong = a.leftText.getId() == a.correctButtonId ? a.middleText : a.leftText;
		wrong.performClick();
		Vibrator vibrator = (Vibrator) a.getSystemService(Context.VIBRATOR_SERVICE);
		assertEquals(300, shadowOf(vibrator).getMilliseconds());
		loaded(a.soundPool, a.wrongSoundIds);
		assertTrue(playbacks(a.soundPool, a.wrongSoundIds) > 0);

		// 25 questions of 30 s: the countdown of 750 s runs out as the last one ends.
		idle(740 * 1000);
		assertEquals("00:10", time.getText().toString());
		assertEquals(View.GONE, a.findViewById(R.id.questionLayout).getVisibility());
		idle(11 * 1000);
		loaded(a.countdown.soundPool, a.countdown.soundResIds);
		assertTrue(playbacks(a.countdown.soundPool, a.countdown.soundResIds) > 0);
		assertEquals(View.GONE, time.getVisibility());
		assertEquals(View.VISIBLE, a.findViewById(R.id.questionLayout).getVisibility());
		assertEquals(0, a.starLevel);
		assertEquals(2, prefs.getInt("findcorrectwordinletter", 0));
	}

	static final String[] SPELLED = { "آهو", "کلاغ", "پنجره", "خرگوش", "خورشید" };

	// The button that shows this letter, as the child finds it.
	static Button letterButton(FindalphabetofwordActivity a, char letter) {
		for (Button b : new Button[] { a.choice1, a.choice2, a.choice3, a.choice4, a.choice5, a.choice6, a.choice7,
				a.choice8 }) {
			if (b.getText().toString().equals(String.valueOf(letter)))
				return b;
		}
		throw new AssertionError("no button shows " + letter);
	}

	@Test
	public void lettersTappedInOrderSpellTheWord() throws Exception {
		SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("key", Context.MODE_PRIVATE);
		prefs.edit().putInt("findalphabetofwordactivity", 2).commit();
		PeidakonmenuActivity.level = 2;
		FindalphabetofwordActivity a = Robolectric.buildActivity(FindalphabetofwordActivity.class).setup().get();
		letTimerFire(2500);
		idle(1100);
		assertTrue(a.choice1.isClickable());
		assertEquals("02:30", ((TextView) a.findViewById(R.id.Z)).getText().toString());

		// A letter out of turn vibrates and counts nothing.
		String word = SPELLED[a.currentLetter];
		letterButton(a, word.charAt(1)).performClick();
		Vibrator vibrator = (Vibrator) a.getSystemService(Context.VIBRATOR_SERVICE);
		assertEquals(300, shadowOf(vibrator).getMilliseconds());
		assertEquals(0, a.clickStep);

		// In turn, each letter lights up; the last one plays a sound and the next word follows.
		letterButton(a, word.charAt(0)).performClick();
		assertEquals(2130903222, shadowOf(letterButton(a, word.charAt(0)).getBackground()).getCreatedFromResId());
		for (int i = 1; i < word.length(); i++)
			letterButton(a, word.charAt(i)).performClick();
		loaded(a.soundPool, a.answerSoundIds);
		assertTrue(playbacks(a.soundPool, a.answerSoundIds) > 0);
		assertNotEquals(word, SPELLED[a.currentLetter]);
		assertEquals(1, a.mistakeCount);

		// The other words time out; one word spelled is one star, and the best stays.
		idle(151 * 1000);
		assertEquals(View.VISIBLE, a.findViewById(R.id.listofletters).getVisibility());
		assertEquals(1, a.starLevel);
		assertEquals(2, prefs.getInt("findalphabetofwordactivity", 0));
	}

	static void tapWord(TextView[] parts) {
		parts[0].performClick();
		parts[1].performClick();
	}

	@Test
	public void twoPartsTappedInOrderMakeAWord() throws Exception {
		PeidakonmenuActivity.level = 2;
		MakeWordsWithParts a = Robolectric.buildActivity(MakeWordsWithParts.class).setup().get();
		letTimerFire(2500);
		idle(1100);
		assertTrue(a.choice1.isEnabled());
		assertEquals("11:40", ((TextView) a.findViewById(R.id.countdownTimer)).getText().toString());

		// A first part and then a part of the other word: a wrong sound, a vibration, cleared.
		a.firstHalfButtons[0].performClick();
		assertEquals(a.firstHalfButtons[0].getText().toString(), a.answerFirst.getText().toString());
		a.secondHalfButtons[1].performClick();
		assertEquals(" ", a.answerFirst.getText().toString());
		assertTrue(shadowOf((Vibrator) a.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());
		loaded(a.soundPool, a.soundIdsForCorrectnessCheckingUp);
		assertTrue(playbacks(a.soundPool, a.soundIdsForCorrectnessCheckingUp) > 0);

		// Both parts of both words in turn make them, with a sound; the next round follows.
		a.lastSoundTime = 0; // sounds are 2 to 4 s apart
		int round = a.roundIndex;
		tapWord(a.firstHalfButtons);
		assertEquals(a.expectedFirst, a.answerFirst.getText().toString());
		loaded(a.soundPool, a.soundIdsForAnswering);
		assertTrue(playbacks(a.soundPool, a.soundIdsForAnswering) > 0);
		tapWord(a.secondHalfButtons);
		assertEquals(a.expectedSecond, a.answerSecond.getText().toString());
		// A tap more on the made words counts the round once.
		a.secondHalfButtons[1].performClick();
		idle(3000);
		assertNotEquals(round, a.roundIndex);
		assertEquals(1, a.correctCount);
		assertEquals("", a.answerFirst.getText().toString());

		// Eight rounds made and the rest timed out: one star, saved as the best.
		for (int i = 1; i < 8; i++) {
			tapWord(a.firstHalfButtons);
			tapWord(a.secondHalfButtons);
			idle(3000);
		}
		assertEquals(View.GONE, a.findViewById(R.id.LinearLayoutMainContainer).getVisibility());
		idle(700 * 1000);
		assertEquals(View.VISIBLE, a.findViewById(R.id.LinearLayoutMainContainer).getVisibility());
		assertEquals(1, a.starCount);
		assertEquals(1, a.getSharedPreferences("key", Context.MODE_PRIVATE).getInt("makewordswithparts", 0));
	}

	// Each word into the gap of its sentence: {word, sentence} pairs of the set on screen.
	static void fillSentences(WriteWordInStatement a) {
		for (View[] pair : new View[][] { a.leftViews, a.middleViews, a.rightViews })
			drag(a, pair[0], pair[1]);
	}

	@Test
	public void wordsDraggedIntoTheirSentences() throws Exception {
		PeidakonmenuActivity.level = 2;
		ActivityController<WriteWordInStatement> screen = Robolectric.buildActivity(WriteWordInStatement.class).setup();
		WriteWordInStatement a = screen.get();
		letTimerFire(2500);
		// Left during the intro and come back to, the intro plays on and opens the game.
		screen.pause().stop().restart().start().resume();
		idle(1100);
		assertTrue(a.option1.isEnabled());
		assertEquals("09:00", ((TextView) a.findViewById(R.id.textView_countdown)).getText().toString());

		// The dragged word's middle follows the finger; off its sentence it flies back, with a sound.
		View word = a.leftViews[0], other = a.middleViews[1];
		float homeX = word.getX(), homeY = word.getY();
		touch(a, MotionEvent.ACTION_DOWN, word);
		touch(a, MotionEvent.ACTION_MOVE, other);
		assertEquals(other.getX() + other.getWidth() / 2f, word.getX() + word.getWidth() / 2f, 1);
		assertEquals(other.getY() + other.getHeight() / 2f, word.getY() + word.getHeight() / 2f, 1);
		touch(a, MotionEvent.ACTION_UP, other);
		idle(1100);
		assertEquals(homeX, word.getX(), 1);
		assertEquals(homeY, word.getY(), 1);
		loaded(a.soundPool, a.failSoundIds);
		assertTrue(playbacks(a.soundPool, a.failSoundIds) > 0);

		// Into its sentence, the word completes it, with a sound; all three done, the next set.
		a.lastSoundTime = 0; // sounds are 2 to 4 s apart
		drag(a, word, a.leftViews[1]);
		assertEquals(a.promptOne, ((TextView) a.leftViews[1]).getText().toString());
		assertFalse(word.isShown());
		loaded(a.soundPool, a.successSoundIds);
		assertTrue(playbacks(a.soundPool, a.successSoundIds) > 0);
		drag(a, a.middleViews[0], a.middleViews[1]);
		drag(a, a.rightViews[0], a.rightViews[1]);
		assertEquals(a.promptThree, ((TextView) a.rightViews[1]).getText().toString());
		String sentence = a.line1.getText().toString();
		idle(2600);
		assertEquals(1, a.score);
		assertNotEquals(sentence, a.line1.getText().toString());
		assertTrue(word.isShown());

		// Three sets done and the rest timed out: one star, saved as the best.
		fillSentences(a);
		idle(2600);
		fillSentences(a);
		idle(2600);
		assertEquals(3, a.score);
		idle(540 * 1000);
		assertEquals(View.VISIBLE, a.findViewById(R.id.appRoot).getVisibility());
		assertEquals(1, a.level);
		assertEquals(1, a.getSharedPreferences("key", Context.MODE_PRIVATE).getInt("writewordinstatement", 0));
	}
}
