package com.Eldalin.learnalphabet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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

	// A finger's drag from the middle of one view to the middle of another, through the window.
	static void drag(Activity activity, View from, View to) {
		int[] p = new int[2], q = new int[2];
		from.getLocationOnScreen(p);
		to.getLocationOnScreen(q);
		float x0 = p[0] + from.getWidth() / 2f, y0 = p[1] + from.getHeight() / 2f;
		float x1 = q[0] + to.getWidth() / 2f, y1 = q[1] + to.getHeight() / 2f;
		View window = activity.getWindow().getDecorView();
		window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x0, y0, 0));
		window.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, x1, y1, 0));
		window.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, x1, y1, 0));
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

		// Dropped on another letter's cell, the word flies home with a wrong sound.
		View word = a.cellGroup0[0];
		float homeX = word.getX(), homeY = word.getY();
		drag(a, word, a.cellGroup2[1]);
		assertEquals(homeX, word.getX(), 1);
		assertEquals(homeY, word.getY(), 1);
		assertFalse(a.placedGroup0);
		assertEquals(1, playbacks(a.soundPool, a.successSoundIds));

		// Dropped on its own letter's cell, it snaps in with a word sound (sounds are 4 s apart).
		a.lastEventTime = 0;
		drag(a, word, a.cellGroup0[1]);
		assertEquals(a.cellGroup0[1].getX() + a.cellGroup0[1].getWidth() / 4, word.getX(), 1);
		assertEquals(a.cellGroup0[1].getY(), word.getY(), 1);
		assertTrue(a.placedGroup0);
		assertEquals(1, playbacks(a.soundPool, a.wordSoundIds));

		// The partner word takes the letter's other cell; the rest follow, and the end panel
		// slides in with its sound.
		View[][] groups = { a.cellGroup1, a.cellGroup2, a.cellGroup3, a.cellGroup4, a.cellGroup5, a.cellGroup6,
				a.cellGroup7, a.cellGroup8, a.cellGroup9, a.cellGroup10 };
		for (int g = 1; g <= 10; g++) {
			assertEquals(View.GONE, a.findViewById(R.id.panelLayout).getVisibility());
			drag(a, groups[g - 1][0], groups[g - 1][g % 2 == 1 || g == 10 ? 2 : 1]);
		}
		assertEquals(View.VISIBLE, a.findViewById(R.id.panelLayout).getVisibility());
		int before = playbacks(a.soundPool, a.errorSoundIds);
		loaded(a.soundPool, a.errorSoundIds);
		assertTrue(playbacks(a.soundPool, a.errorSoundIds) > before);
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

		// The game's intro starts 2 s in; then its buttons lead on.
		FillTableWithWords game = Robolectric.buildActivity(FillTableWithWords.class).setup().get();
		letTimerFire(2200);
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
}
