/*
 * Robolectric tests of screens built straight from their class. NATIVE graphics and the
 * DisplaySurface shadow let AboutUs's SurfaceView drawing reach a Bitmap, which runFrames scans
 * for the top row of text between real sleeps and looper idling. The other tests check Help's
 * finishing on stop and the layouts and options menu of Ggg and AlphabetSwipeActivity.
 */
package com.Eldalin.learnalphabet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenu;

/** The screens nothing in the code starts, started by their intent. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = DisplaySurface.class)
public class OtherScreensTest {

	@Before
	public void setUp() throws Exception {
		Host.prepare();
	}

	@Test
	public void aboutUsScrollsItsCreditsOverTheBannerInLandscape() throws Exception {
		// Called before the activity is built; the width-over-height check below depends on it.
		Host.orient(new ComponentName(RuntimeEnvironment.getApplication(), AboutUs.class));
		AboutUs about = Robolectric.buildActivity(AboutUs.class).setup().get();
		// The content view's only child is the credits surface.
		SurfaceView credits = (SurfaceView) ((ViewGroup) about.findViewById(android.R.id.content)).getChildAt(0);
		assertTrue(credits.getWidth() > credits.getHeight());
		Bitmap screen = DisplaySurface.show(credits);
		// A row equal to the height means no text is drawn yet.
		int first = screen.getHeight();
		// Up to 50 rounds of 200 ms, about 10 s, waiting for text to appear.
		for (int i = 0; i < 50 && first == screen.getHeight(); i++)
			first = runFrames(200, screen);
		assertTrue("credits show", first < screen.getHeight());
		// After 500 ms more the top text row must be higher, so the credits move up.
		assertTrue("credits rise", runFrames(500, screen) < first);
	}

	/** Lets the render thread and the main thread run, then gives the top row that text covers. */
	private int runFrames(long millis, Bitmap screen) throws Exception {
		// Each 20 ms step sleeps real time for the render thread, then runs 20 ms of main-looper
		// work.
		for (long t = 0; t < millis; t += 20) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
		}
		// The credits are centred, so the left edge shows the banner.
		int banner = screen.getPixel(0, 0);
		// Scans row by row and returns the first row with a pixel unlike the banner; the height
		// when every pixel matches.
		for (int y = 0; y < screen.getHeight(); y++)
			for (int x = 0; x < screen.getWidth(); x++)
				if (screen.getPixel(x, y) != banner)
					return y;
		return screen.getHeight();
	}

	@Test
	public void helpFinishesWhenItStops() throws Exception {
		ActivityController<Help> help = Robolectric.buildActivity(Help.class).setup();
		// After pause and stop the activity must already be finishing.
		help.pause().stop();
		assertTrue(help.get().isFinishing());
	}

	@Test
	public void gggShowsItsBlankLayoutAndOptionsMenu() throws Exception {
		Ggg ggg = Robolectric.buildActivity(Ggg.class).setup().get();
		assertTrue(((ViewGroup) ggg.findViewById(android.R.id.content)).getChildAt(0) instanceof RelativeLayout);
		// RoboMenu collects the items the activity adds; the first must carry the action_settings
		// title.
		RoboMenu menu = new RoboMenu(ggg);
		assertTrue(ggg.onCreateOptionsMenu(menu));
		assertEquals(ggg.getString(R.string.action_settings), menu.getItem(0).getTitle());
	}

	@Test
	public void alphabetSwipeShowsItsLayout() throws Exception {
		AlphabetSwipeActivity swipe = Robolectric.buildActivity(AlphabetSwipeActivity.class).setup().get();
		// The content's first child must be a RelativeLayout.
		assertTrue(((ViewGroup) swipe.findViewById(android.R.id.content)).getChildAt(0) instanceof RelativeLayout);
	}
}
