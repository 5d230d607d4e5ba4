/*
 * Robolectric tests for the quiz's ball throw and the sound games that follow it, checking clips,
 * sounds, vibration and the next screen each one starts. After a screen is built, its random field
 * is swapped for FIRST so that each later pick takes the first sound of its list, and the test can
 * name the sound id it expects. The screens mix java.util.Timer delays, which run on real threads
 * and need waitReal (a real sleep, then a drain of the main looper), with handler delays that idle
 * moves through on the looper's clock. Sounds are checked through loadedAndPlayed, which completes
 * the SoundPool load so the screen's own listener plays the sound.
 */
package com.Eldalin.learnalphabet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.SoundPool;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;
import java.util.Random;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSoundPool;

/**
 * The quiz (Test1Activity) and the sound games that follow it: FindSedayeAvalWords,
 * FindSedayeAkherWordsActivity and FindShekleSeda.
 */
@RunWith(RobolectricTestRunner.class)
public class LetterGamesTest {

	/** Always picks the first sound of a list, so the test knows which one plays. */
	static final Random FIRST = new Random() {
		// Only nextInt(int) is overridden and it returns 0 for any bound; other Random methods
		// still give random values.
		@Override
		public int nextInt(int bound) {
			return 0;
		}
	};

	@Before
	public void setUp() throws Exception {
		// Gives every player 1 s of media and resets the paid flag before each test.
		Host.prepare();
	}

	static <T extends Activity> T start(Class<T> screen, String letter) {
		// A static shared by all screens; it is set before the build so the screen sees it from
		// its start.
		AlphabetList.selectedLetter = letter;
		return Robolectric.buildActivity(screen).setup().get();
	}

	static void idle(long ms) {
		// Moves the main looper's fake clock forward and runs each task that falls due on the way.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	/** The screens' java.util.Timers run on real threads: let real time pass, then run their posts. */
	static void waitReal(long ms) throws InterruptedException {
		Thread.sleep(ms);
		// idle(0) runs only the tasks already due, which includes whatever the Timer threads
		// posted while the test slept.
		idle(0);
	}

	static Class<?> started(Activity screen) {
		Intent intent = shadowOf(screen).getNextStartedActivity();
		return intent == null ? null : shadowOf(intent).getIntentClass();
	}

	static long vibration(Vibrator vibrator) {
		// The shadow reports the duration of the latest vibrate call.
		return shadowOf(vibrator).getMilliseconds();
	}

	/** Finishes loading the sound the screen asked for; its listener then plays it. */
	static boolean loadedAndPlayed(SoundPool pool, int sound) {
		ShadowSoundPool shadow = shadowOf(pool);
		// Firing the load-complete callback with success is what makes the screen play, since it
		// plays from its load listener; the shadow then records the play by resource id, so
		// `sound` is a raw resource id.
		shadow.notifyResourceLoaded(sound, true);
		return shadow.wasResourcePlayed(sound);
	}

	/** Drags the ball from its middle to (toX, toY) in the quiz's container. */
	static void throwBall(Test1Activity quiz, float toX, float toY) {
		View ball = quiz.ball;
		// The touch starts at the ball's centre, in the container's coordinates, since events go
		// to the container.
		float x = ball.getLeft() + ball.getWidth() / 2f;
		float y = ball.getTop() + ball.getHeight() / 2f;
		long now = SystemClock.uptimeMillis();
		quiz.container.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		// A down and an up with no moves between them, so the throw runs straight from the ball's
		// centre to the target point.
		quiz.container.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, toX, toY, 0));
	}

	@Test
	public void quizPlaysItsIntroThenARightThrowPraisesAndOpensTheFirstSoundGame() throws Exception {
		Test1Activity quiz = start(Test1Activity.class, "\u0628");
		// Swapped after setup, so it governs only picks made later, such as the praise or fail
		// sound.
		quiz.random = FIRST;
		// The ball takes no throw while the intro runs.
		assertFalse(quiz.ball.isEnabled());
		// Real time for the intro's Timer, about 2 s plus margin, before the intro clip is given
		// to the player.
		waitReal(2200);
		assertEquals(2131034159, shadowOf(quiz.mediaPlayer).getSourceResId());
		assertTrue(quiz.mediaPlayer.isPlaying());
		// Looper time for the 1 s intro clip to end and for the ball to be enabled.
		idle(4000);
		assertTrue(quiz.ball.isEnabled());

		// ب's right picture is the one a level throw to the right reaches.
		throwBall(quiz, quiz.container.getWidth() - 1, quiz.ball.getTop() + quiz.ball.getHeight() / 2f);
		idle(700);
		assertEquals(View.INVISIBLE, quiz.ball.getVisibility());
		// Index 0 because FIRST made the pick.
		assertTrue(loadedAndPlayed(quiz.soundPool, quiz.successSoundIds[0]));
		// The first sound game starts after 700 + 1500 ms of looper time; the test expects nothing
		// before.
		idle(1500);
		assertEquals(FindSedayeAvalWords.class, started(quiz));
	}

	@Test
	public void quizWrongThrowPlaysTheFailClipVibratesAndTheBallReturns() throws Exception {
		Test1Activity quiz = start(Test1Activity.class, "\u0628");
		quiz.random = FIRST;
		// The ball is thrown once the intro has ended.
		waitReal(2200);
		idle(4000);
		float startX = quiz.ball.getX();
		float startY = quiz.ball.getY();

		// Straight up from the ball's centre to the top edge: a miss for this letter.
		throwBall(quiz, startX + quiz.ball.getWidth() / 2f, 0);
		idle(700);
		assertTrue(loadedAndPlayed(quiz.soundPool, quiz.failSoundIds[0]));
		// The wrong throw vibrates for 200 ms.
		assertEquals(200, vibration(quiz.vibrator));
		idle(700);
		assertEquals(View.VISIBLE, quiz.ball.getVisibility());
		// After another 700 ms the ball is back where it started, allowing half a pixel for the
		// animation's end.
		assertEquals(startX, quiz.ball.getX(), 0.5f);
		assertEquals(startY, quiz.ball.getY(), 0.5f);
		assertNull(started(quiz));
	}

	static Class<?> clickOn(Activity screen, int id) {
		screen.findViewById(id).performClick();
		return started(screen);
	}

	@Test
	public void quizButtonsLeadBackToTheFormsByLetterOnToTheSoundGamesAndHome() {
		// The picture button leads back to the letter's last form page: the fourth for a four-form
		// letter, LearnAlphabet for a one-form letter, the second for a two-form letter.
		assertEquals(LearnAlphabet4Activity.class,
				clickOn(start(Test1Activity.class, "\u0639"), R.id.picturellustrationtest));
		assertEquals(LearnAlphabet.class,
				clickOn(start(Test1Activity.class, "\u062f"), R.id.picturellustrationtest));
		assertEquals(LearnAlphabet2Activity.class,
				clickOn(start(Test1Activity.class, "\u0628"), R.id.picturellustrationtest));
		// For this two-character selection the words button goes to the last-sound game; for the
		// letter below it goes to the first-sound game.
		assertEquals(FindSedayeAkherWordsActivity.class,
				clickOn(start(Test1Activity.class, "\u0627\u0648"), R.id.punchetwordstest));
		assertEquals(FindSedayeAvalWords.class,
				clickOn(start(Test1Activity.class, "\u0628"), R.id.punchetwordstest));
		assertEquals(MainActivity.class, clickOn(start(Test1Activity.class, "\u0628"), R.id.reverstest));
	}

	/** The pictures take taps only after the narration; the right one is praised, then the game moves on. */
	static void rightPickAfterNarration(Activity game, View right, SoundPool pool, int praise, long moveOn,
			Class<?> next) throws Exception {
		// Until the narration ends the right picture is not clickable.
		assertFalse(right.isClickable());
		// 1.7 s of real time for the Timer, then 3 s of looper time for the narration.
		waitReal(1700);
		idle(3000);
		assertTrue(right.isClickable());
		right.performClick();
		assertTrue(loadedAndPlayed(pool, praise));
		// How long the game waits after the praise differs between the two games, so it is passed
		// in.
		idle(moveOn);
		assertEquals(next, started(game));
	}

	static void wrongPick(Activity game, View wrong, SoundPool pool, int sound, Vibrator vibrator) {
		// performClick calls the listener whether or not the view is clickable, so a wrong pick is
		// tested right after the start, without waiting for the narration.
		wrong.performClick();
		assertTrue(loadedAndPlayed(pool, sound));
		assertEquals(200, vibration(vibrator));
		// Three seconds on, the game has still not moved on.
		idle(3000);
		assertNull(started(game));
	}

	@Test
	public void soundGamesPraiseTheRightPictureAndMoveOn() throws Exception {
		FindSedayeAvalWords first = start(FindSedayeAvalWords.class, "\u0628");
		first.random = FIRST;
		// The first-sound game moves on 3000 ms after the praise, the last-sound game 2500 ms.
		rightPickAfterNarration(first, first.middleButton, first.soundPool, first.correctSoundResIds[0], 3000,
				FindSedayeAkherWordsActivity.class);
		FindSedayeAkherWordsActivity last = start(FindSedayeAkherWordsActivity.class, "\u0628");
		last.random = FIRST;
		rightPickAfterNarration(last, last.center, last.soundPool, last.correctSoundResIds[0], 2500,
				FindShekleSeda.class);
	}

	@Test
	public void soundGamesWrongPicturePlaysASoundAndVibrates() {
		FindSedayeAvalWords first = start(FindSedayeAvalWords.class, "\u0628");
		first.random = FIRST;
		wrongPick(first, first.leftButton, first.soundPool, first.wrongSoundResIds[0], first.vibrator);
		FindSedayeAkherWordsActivity last = start(FindSedayeAkherWordsActivity.class, "\u0628");
		last.random = FIRST;
		wrongPick(last, last.right, last.soundPool, last.wrongSoundResIds[0], last.vibrator);
	}

	@Test
	public void shapesGameWhenAllFormsAreFoundPlaysTheEndSoundAndShowsThePanel() throws Exception {
		FindShekleSeda game = start(FindShekleSeda.class, "\u0628");
		game.random = FIRST;
		View panel = game.findViewById(R.id.MainContainer);
		waitReal(2200);
		idle(1000);
		// After the real-time Timer and a second of looper time the shape choices take taps.
		assertTrue(game.choiceA.isClickable());

		game.choiceA.performClick();
		// A is a wrong shape for this letter, so it vibrates.
		assertEquals(200, vibration(game.vibrator));
		game.choiceD.performClick();
		game.choiceF.performClick();
		// The test expects D, F and B as the letter's shapes; the panel stays hidden until the
		// last of them is found.
		assertEquals(View.GONE, panel.getVisibility());
		game.choiceB.performClick();
		assertTrue(loadedAndPlayed(game.soundPool, game.correctSoundIds[0]));
		assertEquals(View.VISIBLE, panel.getVisibility());
		assertEquals(View.VISIBLE, game.findViewById(R.id.ovaleLayout).getVisibility());

		game.nextButton.performClick();
		Intent next = shadowOf(game).getNextStartedActivity();
		assertEquals(AlphabetList.class, shadowOf(next).getIntentClass());
		// The list is started with CLEAR_TOP set.
		assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
	}
}
