/*
 * Plays the writing menu's games under Robolectric by driving their views and reading their fields
 * directly. start builds an activity and runs what is already due, type clicks keyboard keys found
 * by tag, and drag sends a down, move and up touch through a container, then lets 1000 ms of clock
 * pass. assertPlaysWhenLoaded checks that a clip waits for SoundPool's load callback. Several
 * tests cancel the intro timer and set random to LetterGamesTest.FIRST before answering. They then
 * compare backgrounds by drawable resource id, the current index and the sounds played, and zero
 * lastSoundTime between a wrong attempt and a right one.
 */
package com.Eldalin.learnalphabet;

import static com.Eldalin.learnalphabet.LetterGamesTest.FIRST;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.SoundPool;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSoundPool;

/**
 * The writing menu's games: WriteNameOfImage, WritePartTwoOfWordInTable, NumberOfParts,
 * MakeStatementWithWords and AttachWordPartsArrow.
 */
@RunWith(RobolectricTestRunner.class)
public class WritingGamesTest {

	/**
	 * Host.prepare runs before each test, as in the other Robolectric tests of this package.
	 */
	@Before
	public void setUp() throws Exception {
		Host.prepare();
	}

	/**
	 * Starts the screen. The tests of games with an intro cancel its real-time Timer at once, so
	 * that it posts nothing into this test or a later one.
	 */
	static <T extends Activity> T start(Class<T> cls) {
		// setup() carries the activity through create, start, resume and visible, so its layout
		// exists before any findViewById.
		T activity = Robolectric.buildActivity(cls).setup().get();
		// idle(0) runs only the tasks due at the current clock time, such as those posted during
		// setup, without moving the clock.
		idle(0);
		return activity;
	}

	static void idle(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	/** Types the word on the game's own keyboard: each key appends its tag. */
	static void type(Activity activity, String word) {
		// One UTF-16 unit per key, which is one per Persian letter; a character with no tagged key
		// leaves findViewWithTag null and the click throws.
		for (int i = 0; i < word.length(); i++)
			activity.getWindow().getDecorView().findViewWithTag(word.substring(i, i + 1)).performClick();
	}

	/**
	 * Compares background states as R.drawable ids by asking the shadow which resource the
	 * drawable was created from.
	 */
	static int background(View view) {
		return shadowOf(view.getBackground()).getCreatedFromResId();
	}

	/** The sound plays once SoundPool reports it loaded, not before. */
	static void assertPlaysWhenLoaded(SoundPool pool, int res) {
		// The order matters: the clip must be unplayed before the load callback fires and played
		// right after it, so playing it early or never both fail.
		ShadowSoundPool shadow = shadowOf(pool);
		assertFalse(shadow.wasResourcePlayed(res));
		shadow.notifyResourceLoaded(res, true);
		assertTrue(shadow.wasResourcePlayed(res));
	}

	static void touch(View container, int action, View at) {
		// The point is at's centre in its parent's coordinates, so it lands on at only when that
		// parent is the container or shares its origin.
		MotionEvent event = MotionEvent.obtain(0, SystemClock.uptimeMillis(), action,
				at.getLeft() + at.getWidth() / 2f, at.getTop() + at.getHeight() / 2f, 0);
		container.dispatchTouchEvent(event);
	}

	static void drag(View container, View from, View to) {
		touch(container, MotionEvent.ACTION_DOWN, from);
		touch(container, MotionEvent.ACTION_MOVE, to);
		touch(container, MotionEvent.ACTION_UP, to);
		// The second of clock after the release lets any move back or snap into place finish
		// before the position checks.
		idle(1000);
	}

	@Test
	public void writeNameOfImage_rightShowsNextPicture_wrongTurnsRed_nextSkips() {
		WriteNameOfImage game = start(WriteNameOfImage.class);
		// The intro timer is cancelled at once, and FIRST is set as random before any answer so
		// the later picks use it.
		game.timer.cancel();
		game.random = FIRST;
		EditText field = (EditText) game.findViewById(R.id.et_na_answertext);
		ImageView picture = (ImageView) game.findViewById(R.id.iv_wordpieces_imgView);
		int shown = game.currentIndex;
		assertEquals(game.imageResources[shown], shadowOf(picture.getDrawable()).getCreatedFromResId());

		// A single letter is not the answer for the shown picture, so checking must turn the field
		// red, keep the index and play the first wrong sound.
		type(game, "ب");
		game.findViewById(R.id.btn_na_check).performClick();
		assertEquals(Color.RED, ((ColorDrawable) field.getBackground()).getColor());
		assertEquals(shown, game.currentIndex);
		assertPlaysWhenLoaded(game.soundPool, game.wrongSoundResources[0]);

		// lastSoundTime is zeroed before the second check, since a sound is asserted after it too.
		game.lastSoundTime = 0;
		field.setText("");
		// The answer is taken from the game's own table for the shown index, so the test follows
		// whatever picture the game started on.
		type(game, game.answers[shown]);
		assertEquals(game.answers[shown], field.getText().toString());
		game.findViewById(R.id.btn_na_check).performClick();
		assertNotEquals(shown, game.currentIndex);
		assertEquals(game.imageResources[game.currentIndex], shadowOf(picture.getDrawable()).getCreatedFromResId());
		assertEquals("", field.getText().toString());
		assertEquals(Color.WHITE, ((ColorDrawable) field.getBackground()).getColor());
		assertPlaysWhenLoaded(game.soundPool, game.correctSoundResources[0]);

		shown = game.currentIndex;
		// next moves on without any answer being checked.
		game.findViewById(R.id.btn_na_next).performClick();
		assertNotEquals(shown, game.currentIndex);
	}

	@Test
	public void writePartTwo_rightShowsNextSet_wrongMarksTheWrongFields() {
		WritePartTwoOfWordInTable game = start(WritePartTwoOfWordInTable.class);
		game.timer.cancel();
		game.random = FIRST;
		EditText first = (EditText) game.findViewById(R.id.firstDynamicInput);
		EditText second = (EditText) game.findViewById(R.id.secondDynamicInput);
		EditText third = (EditText) game.findViewById(R.id.thirdDynamicInput);
		int set = game.currentWordIndex;

		// The first field takes the keys until the child touches another one.
		type(game, game.expectedFirst);
		assertEquals(game.expectedFirst, first.getText().toString());
		// Only the first field is right: it keeps the normal drawable, both others get the error
		// drawable, and the set does not change.
		game.findViewById(R.id.checkButton).performClick();
		assertEquals(R.drawable.minituioptions, background(first));
		assertEquals(R.drawable.minituioptionserror, background(second));
		assertEquals(R.drawable.minituioptionserror, background(third));
		assertEquals(set, game.currentWordIndex);
		assertPlaysWhenLoaded(game.soundPool, game.wrongSoundResIds[0]);

		game.lastSoundTime = 0;
		// Set directly rather than typed, because the keys go to the first field.
		second.setText(game.expectedSecond);
		third.setText(game.expectedThird);
		// The three choice labels are saved first, so the check can prove a right answer replaced
		// them.
		String words = words(game);
		game.findViewById(R.id.checkButton).performClick();
		assertNotEquals(set, game.currentWordIndex);
		assertNotEquals(words, words(game));
		assertEquals(R.drawable.minituioptions, background(second));
		// After the advance, the first field is empty and the second has the normal drawable
		// again.
		assertEquals("", first.getText().toString());
		assertPlaysWhenLoaded(game.soundPool, game.correctSoundResIds[0]);
	}

	static String words(Activity game) {
		return ((TextView) game.findViewById(R.id.firstChoiceButton)).getText() + " "
				+ ((TextView) game.findViewById(R.id.secondChoiceButton)).getText() + " "
				+ ((TextView) game.findViewById(R.id.thirdChoiceButton)).getText();
	}

	@Test
	public void writePartTwo_changesSetEveryThreeMinutes_oneChainAfterManualAdvances() {
		WritePartTwoOfWordInTable game = start(WritePartTwoOfWordInTable.class);
		game.timer.cancel();
		// One advance by next, one by a right check: the one auto-advance stays.
		game.findViewById(R.id.nextButton).performClick();
		((EditText) game.findViewById(R.id.firstDynamicInput)).setText(game.expectedFirst);
		((EditText) game.findViewById(R.id.secondDynamicInput)).setText(game.expectedSecond);
		((EditText) game.findViewById(R.id.thirdDynamicInput)).setText(game.expectedThird);
		game.findViewById(R.id.checkButton).performClick();
		// Snapshot taken after both manual advances; one refreshDelayMs later exactly one more
		// index must be gone, which fails if each advance started its own timed chain.
		int left = game.pendingIndexes.size();
		idle(game.refreshDelayMs);
		assertEquals(left - 1, game.pendingIndexes.size());
	}

	@Test
	public void numberOfParts_rightShowsNextSet_wrongTurnsYellow_skip() {
		NumberOfParts game = start(NumberOfParts.class);
		game.timer.cancel();
		game.random = FIRST;
		int set = game.questionIndex;
		game.firstAnswer.setText(String.valueOf(game.expected1));
		// Only the second count is off by one, so only that field gets the yellow drawable while
		// the others keep the normal one.
		game.secondAnswer.setText(String.valueOf(game.expected2 + 1));
		game.thirdAnswer.setText(String.valueOf(game.expected3));
		game.fourthAnswer.setText(String.valueOf(game.expected4));
		game.checkButton.performClick();
		assertEquals(R.drawable.mediumpomsky, background(game.firstAnswer));
		assertEquals(R.drawable.yellowbackground2, background(game.secondAnswer));
		assertEquals(set, game.questionIndex);
		assertPlaysWhenLoaded(game.soundPool, game.wrongSounds[0]);

		game.lastSoundTime = 0;
		// The test expects an answer padded with spaces to count as right.
		game.secondAnswer.setText(" " + game.expected2 + " ");
		game.checkButton.performClick();
		assertNotEquals(set, game.questionIndex);
		assertEquals("", game.firstAnswer.getText().toString());
		assertEquals(R.drawable.mediumpomsky, background(game.secondAnswer));
		assertPlaysWhenLoaded(game.soundPool, game.correctSounds[0]);

		set = game.questionIndex;
		// button6 skips: the question index changes without a check.
		game.findViewById(R.id.button6).performClick();
		assertNotEquals(set, game.questionIndex);
	}

	@Test
	public void numberOfParts_changesSetEveryThreeMinutes_oneChainAfterManualAdvances() {
		NumberOfParts game = start(NumberOfParts.class);
		game.timer.cancel();
		// One advance by skip, one by a right check: the one auto-advance stays.
		game.findViewById(R.id.button6).performClick();
		game.firstAnswer.setText("" + game.expected1);
		game.secondAnswer.setText("" + game.expected2);
		game.thirdAnswer.setText("" + game.expected3);
		game.fourthAnswer.setText("" + game.expected4);
		game.checkButton.performClick();
		// As in the other game, exactly one pending number must go per intervalMs after two manual
		// advances.
		int left = game.pendingNumbers.size();
		idle(game.intervalMs);
		assertEquals(left - 1, game.pendingNumbers.size());
	}

	@Test
	public void makeStatement_rightSlotSnapsTheWordIn_anyOtherSendsItBack() {
		MakeStatementWithWords game = start(MakeStatementWithWords.class);
		View container = game.findViewById(R.id.containre);
		TextView word = (TextView) game.findViewById(game.slotIdsFirst[0]);
		View rightSlot = game.findViewById(game.slotIdsFirst[1]);
		View otherSlot = game.findViewById(game.slotIdsSecond[1]);
		// getX and getY include any translation, so the home position is the view's drawn place,
		// not just its layout place.
		float homeX = word.getX();
		float homeY = word.getY();

		// A drop on a slot that is not the word's own must return it within 1 px of home and leave
		// its background in place.
		drag(container, word, otherSlot);
		assertEquals(homeX, word.getX(), 1);
		assertEquals(homeY, word.getY(), 1);
		assertNotNull(word.getBackground());

		// A drop on the right slot puts the word on the slot's top-left corner and removes its
		// background.
		drag(container, word, rightSlot);
		assertEquals(rightSlot.getLeft(), word.getX(), 1);
		assertEquals(rightSlot.getTop(), word.getY(), 1);
		assertNull(word.getBackground());
	}

	@Test
	public void attachWordParts_rightLinkStays_wrongGoesBackWithSound_allLinkedNextSet() {
		AttachWordPartsArrow game = start(AttachWordPartsArrow.class);
		game.random = FIRST;
		View container = game.findViewById(R.id.partsContainer);
		TextView first = game.firstParts[0];
		// In a set, firstParts[0] shows set[0] while secondOf[0] and secondOf[1] show set[1] and
		// set[3], so secondOf[i] is labelled set[2i+1].
		String[] set = game.parts[game.setIndex];
		assertEquals(set[0], first.getText().toString());
		assertEquals(set[1], game.secondOf[0].getText().toString());
		assertEquals(set[3], game.secondOf[1].getText().toString());

		// The wrong partner sends the part back to its layout place, where x equals left, and
		// plays the first wrong sound.
		drag(container, first, game.secondOf[1]);
		assertEquals(first.getLeft(), first.getX(), 1);
		assertEquals(first.getTop(), first.getY(), 1);
		assertPlaysWhenLoaded(game.soundPool, game.wrongSounds[0]);

		drag(container, first, game.secondOf[0]);
		// A right link puts the part's left edge on the partner's right edge, level with the
		// partner's top.
		assertEquals(game.secondOf[0].getRight(), first.getX(), 1);
		assertEquals(game.secondOf[0].getTop(), first.getY(), 1);
		drag(container, game.firstParts[1], game.secondOf[1]);
		assertEquals(game.secondOf[1].getRight(), game.firstParts[1].getX(), 1);

		// With both pairs linked, 2000 ms later the game is on set 1 and the first part is
		// relabelled and back at its layout place.
		idle(2000);
		assertEquals(1, game.setIndex);
		assertEquals(game.parts[1][0], first.getText().toString());
		assertEquals(first.getLeft(), first.getX(), 1);
	}
}
