/*
 * Robolectric tests, with native graphics, that open each letter-form page, check that its form
 * view's MediaPlayer starts on the expected clip and is still playing a second later, and follow
 * the page's next and picture buttons. Every test starts with Host.prepare, which gives each
 * player 1 s of media. Page by page, open builds the page and advances the main looper 2.1 s so
 * the view's delayed clip start has run. formView walks down to the first leaf view, and click
 * reports the class of the activity a button started. The GifImageView test compares the drawn
 * pixel with GifDecoder's own frame, and the ShowLetterAlef test waits in real time because that
 * page's Timer runs on its own thread.
 */
package com.Eldalin.learnalphabet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The letter's written forms: LearnAlphabet and LearnAlphabet2/3/4Activity, each playing its form
 * and clips in its AnimationView; GifImageView; the alef pages ShowLetterAlef and AlefDotted.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LetterFormsTest {

	@Before
	public void setUp() throws Exception {
		// Must run before any page is built: a player asks the media info provider for its media
		// when it is given a source, and without one the shadow player has no duration to play
		// through.
		Host.prepare();
	}

	/** Starts the page, lets its view start the clips (2 s) and returns the page. */
	static Activity open(Class<? extends Activity> page) {
		// setup() takes the activity through create, start, resume and visible, so its views are
		// attached and its start-up posts are queued.
		Activity activity = Robolectric.buildActivity(page).setup().get();
		// 2000 ms for the clip start plus 100 ms of margin; idleFor moves the paused looper's
		// clock forward and runs each task that falls due.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
		return activity;
	}

	/** The form view: the first view of the page's layout (inside `parent` on LearnAlphabet). */
	static View formView(Activity page) {
		// Descends through first children until it reaches a view that is not a group. If some
		// group has no children, getChildAt(0) gives null, the loop ends and null is returned.
		View view = ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
		while (view instanceof ViewGroup)
			view = ((ViewGroup) view).getChildAt(0);
		return view;
	}

	static Class<?> click(Activity page, int id) {
		page.findViewById(id).performClick();
		// getNextStartedActivity removes the intent from the shadow's queue, so each click is
		// checked against only what it started itself, and null means the button started nothing.
		Intent started = shadowOf(page).getNextStartedActivity();
		return started == null ? null : shadowOf(started).getIntentClass();
	}

	/** The first clip plays and, when it ends, the next one follows on the same player. */
	static void assertClips(MediaPlayer player, int firstClip) {
		// A zero id means the view never set the field passed in, such as sound1Id, and would make
		// the next check meaningless.
		assertTrue(firstClip != 0);
		assertEquals(firstClip, shadowOf(player).getSourceResId());
		assertTrue(player.isPlaying());
		// With Host's 1 s media the first clip has ended by now, so the player still playing shows
		// that it went on to another clip.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
		assertTrue(player.isPlaying());
	}

	@Test
	public void oneFormLetterGoesFromItsFormToTheQuiz() {
		// The page reads this static when it starts, so it has to be set before open.
		AlphabetList.selectedLetter = "\u062f";
		LearnAlphabet page = (LearnAlphabet) open(LearnAlphabet.class);
		AnimationView form = (AnimationView) page.findViewById(R.id.surface_view);
		assertClips(form.mediaPlayer, 2131034154);
		assertEquals(Test1Activity.class, click(page, R.id.next));
		assertEquals(ShowPictureDaal2Activity.class, click(page, R.id.picture));
	}

	@Test
	public void twoFormLetterShowsItsSecondFormThenTheQuiz() {
		AlphabetList.selectedLetter = "\u0628";
		// A letter with a second form leads from LearnAlphabet to the second-form page instead of
		// the quiz.
		assertEquals(LearnAlphabet2Activity.class, click(open(LearnAlphabet.class), R.id.next));
		// Robolectric records the started intent but does not build its activity, so each
		// following page is opened by hand.
		Activity second = open(LearnAlphabet2Activity.class);
		AnimationView2 form = (AnimationView2) formView(second);
		assertClips(form.mediaPlayer, form.sound1Id);
		assertEquals(Test1Activity.class, click(second, R.id.next));
		// From the second form, the picture button goes back to the first form.
		assertEquals(LearnAlphabet.class, click(second, R.id.picture));
	}

	@Test
	public void fourFormLetterShowsAllFourFormsThenTheQuiz() {
		AlphabetList.selectedLetter = "\u0639";
		assertEquals(LearnAlphabet2Activity.class, click(open(LearnAlphabet.class), R.id.next));
		Activity second = open(LearnAlphabet2Activity.class);
		assertClips(((AnimationView2) formView(second)).mediaPlayer, 2131034122);
		assertEquals(LearnAlphabet3Activity.class, click(second, R.id.next));
		Activity third = open(LearnAlphabet3Activity.class);
		assertClips(((AnimationView3) formView(third)).mediaPlayer, 2131034122);
		assertEquals(LearnAlphabet4Activity.class, click(third, R.id.next));
		// On each later form page, next goes on to the following form and picture goes back one.
		assertEquals(LearnAlphabet2Activity.class, click(third, R.id.picture));
		Activity fourth = open(LearnAlphabet4Activity.class);
		assertClips(((AnimationView4) formView(fourth)).mediaPlayer, 2131034122);
		assertEquals(Test1Activity.class, click(fourth, R.id.next));
		assertEquals(LearnAlphabet3Activity.class, click(fourth, R.id.picture));
	}

	@Test
	public void gifImageViewDrawsTheGifsFrameOverTheView() {
		GifImageView view = new GifImageView(RuntimeEnvironment.getApplication());
		view.setGifImageResourceID(2130837589);
		// The view is not attached to a window, so bounds of 16 x 16 are given by hand before
		// drawing.
		view.layout(0, 0, 16, 16);
		GifDecoder gif = new GifDecoder();
		// The same raw resource is decoded separately to get the frame the view should have drawn.
		gif.decode(RuntimeEnvironment.getApplication().getResources().openRawResource(2130837589));
		Bitmap screen = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(screen));
		// Checked first, so a blank draw cannot pass when the frame pixel is itself transparent.
		assertTrue(Color.alpha(screen.getPixel(8, 8)) != 0);
		// The test expects the frame scaled over the view, with view pixel (8, 8) taking frame
		// pixel (4, 4).
		assertEquals(gif.getFrame(0).getPixel(4, 4), screen.getPixel(8, 8));
	}

	@Test
	public void alefPageShowsItsHintAfterTenSecondsAndOpensTheAlefPictures() throws Exception {
		// Not opened with open(): this page's wait is in real time, not on the looper's clock.
		Activity page = Robolectric.buildActivity(ShowLetterAlef.class).setup().get();
		View hint = page.findViewById(R.id.alefz_hint);
		assertEquals(View.INVISIBLE, hint.getVisibility());
		// Its Timer runs on a real thread.
		Thread.sleep(10300);
		// 10 s plus 300 ms of margin have passed for real; idle runs what the Timer thread posted
		// to the main looper.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.VISIBLE, hint.getVisibility());
		assertEquals(ShowPicture2.class, click(page, R.id.alef_pic));
	}

	@Test
	@Config(qualifiers = "w1280dp-h800dp")
	public void alefTracingDrawsTheStrokeFromTheFirstPoint() {
		// The points are fixed pixels up to x 980, so the screen is a wide one.
		Activity page = Robolectric.buildActivity(AlefDotted.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		TracingView tracing = (TracingView) formView(page);
		// Down and moves share one timestamp; only their position matters here.
		long now = SystemClock.uptimeMillis();
		// Every event lands on the same point, so the test expects the stroke to start at the
		// first point even with no travel.
		tracing.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 980, 252, 0));
		for (int i = 0; i < 5; i++)
			tracing.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 980, 252, 0));
		// One pixel right of and below the touch, inside the drawn stroke.
		assertEquals(Color.RED, tracing.getBitmap().getPixel(981, 253));
	}
}
