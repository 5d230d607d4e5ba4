/*
 * Robolectric tests that build MainActivity with start(), then click its buttons, menu popup,
 * gold-user dialog and exit overlay, and read each screen it starts through next(). The tests
 * share the field main, the statics MainActivity.volume and MainActivity.premium, and the shared
 * preferences "BOOT_PREF" and "premiumkey". setUp pauses the Choreographer, so animation frames
 * arrive only when frame() or idle() moves the main looper's clock on. Music starts from a real
 * Timer thread, so waitForMusic mixes real sleeps with looper idling. tearDown cancels that timer
 * and unpauses the Choreographer.
 */
package com.Eldalin.learnalphabet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.SeekBar;

import com.nineoldandroids.animation.ValueAnimator;

import ir.adad.client.Adad;
import ir.cafebazaar.pardakht.InAppBillingService;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

/**
 * The main screen as the app opens it: buttons, music and pulse; the menu popup; the gold-user
 * dialog through billing to the store stand-in; the kidsMath link; back and the exit overlay.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * Expected data of the rate intent, which both the menu's second entry and the overlay's rate
	 * icon must start.
	 */
	static final String RATE = "bazaar://details?id=com.Eldalin.learnalphabet";

	/**
	 * Set by start(); stays null when a test fails before starting, which is why tearDown checks
	 * it.
	 */
	MainActivity main;

	/** The store stand-in, telling what the app asked of it. */
	static class AskedStore extends InAppBillingService {
		/**
		 * Volatile because the activity's billing code sets it while the test thread polls it in a
		 * loop with sleeps between checks.
		 */
		volatile boolean askedOwned;
		/**
		 * SKU passed to the last getBuyIntent call; null until a purchase is asked for.
		 */
		String bought;

		/**
		 * Records that owned items were queried, then defers to the superclass so the activity
		 * gets the same reply as before.
		 */
		@Override
		public Bundle getPurchases(int apiVersion, String packageName, String type, String token) {
			askedOwned = true;
			return super.getPurchases(apiVersion, packageName, type, token);
		}

		/**
		 * Records the SKU, then returns the superclass's bundle unchanged.
		 */
		@Override
		public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type,
				String payload) {
			bought = sku;
			return super.getBuyIntent(apiVersion, packageName, sku, type, payload);
		}
	}

	@Before
	public void setUp() throws Exception {
		Host.prepare();
		// The pulse animates without end: frames come only as the clock is moved on, and no
		// animation left by another test holds up its frames.
		ShadowChoreographer.setPaused(true);
		// 0.2 makes the seek bar show progress 2 and the player's left volume 0.2, as the tests
		// assert.
		MainActivity.volume = 0.2f;
		// With firstboot false the menu popup does not open by itself; the first test clears this
		// key to see the first-launch popup.
		prefs("BOOT_PREF").edit().putBoolean("firstboot", false).commit();
	}

	@After
	public void tearDown() {
		// The timer runs on a real thread, so it must be cancelled or it could post into a later
		// test's looper.
		if (main != null)
			main.timer.cancel();
		ShadowChoreographer.setPaused(false);
	}

	@Test
	public void showsItsButtonsStartsItsMusicAfterTwoSecondsAndPulses() throws Exception {
		// With no firstboot entry, this launch counts as the first, which opens the menu on its
		// own.
		prefs("BOOT_PREF").edit().clear().commit();
		// Taken before start() so the 2000 ms check measures from before the activity was created.
		long opened = System.currentTimeMillis();
		start();
		// A width above zero proves a layout pass ran; start() idles one frame for that.
		for (View v : new View[] { main.gameButton, main.khaleButton, main.menuButton, main.kidsMathButton })
			assertTrue(v.isShown() && v.getWidth() > 0);
		// 500 ms of looper time lets the pulse animation scale both buttons past 1.05.
		idle(500);
		assertTrue(main.gameButton.getScaleY() > 1.05f && main.khaleButton.getScaleY() > 1.05f);

		waitForMusic();
		assertTrue(System.currentTimeMillis() - opened >= 2000);
		assertTrue(main.player.isPlaying() && main.player.isLooping());
		assertEquals(0.2f, shadowOf(main.player).getLeftVolume(), 1e-6);
		// The first launch opens the menu by itself.
		assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
	}

	@Test
	public void menuSharesShowsOurProductsRatesAndSetsTheMusicVolume() throws Exception {
		start();
		// Entry 0 is share: a chooser wrapping a SEND intent whose text ends with the app's store
		// link.
		Intent chooser = pick(0);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("http://cafebazaar.ir/app/?id=com.Eldalin.learnalphabet"));
		assertEquals(RATE, pick(1).getDataString());
		Intent products = pick(3);
		assertEquals("bazaar://collection?slug=by_author&aid=eldalin94", products.getDataString());
		assertEquals("com.farsitel.bazaar", products.getPackage());

		// Waits for the player first, so the volume change below can be checked on it.
		waitForMusic();
		SeekBar bar = main.volumeSeekBar;
		assertFalse(bar.isShown());
		// Entry 2 starts no screen, so pick gives null; it only shows the seek bar.
		assertNull(pick(2));
		assertTrue(bar.isShown());
		// The bar shows volume times ten: 0.2 gives 2, and setting 7 gives 0.7 on both the static
		// and the player.
		assertEquals(2, bar.getProgress());
		bar.setProgress(7);
		assertEquals(0.7f, MainActivity.volume, 1e-6);
		assertEquals(0.7f, shadowOf(main.player).getLeftVolume(), 1e-6);
		// A second tap on the same entry hides the bar again.
		pick(2);
		assertFalse(bar.isShown());
	}

	@Test
	public void notPremiumTheGoldDialogBuysUnpaidOrOpensLaterAndPremiumOpensAtOnce() throws Exception {
		// Registered before start() so the activity's bindService reaches this object.
		AskedStore store = new AskedStore();
		shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(Host.STORE, store);
		// Banner ads are turned off first, so finding them on later shows the activity itself
		// enabled them after finding no purchase.
		Adad.disableBannerAds();
		start();
		// Up to 500 passes of 10 ms of real time, about 5 s, until the owned-items query arrives;
		// each pass idles a frame so main-thread posts run.
		for (int i = 0; i < 500 && !store.askedOwned; i++) {
			Thread.sleep(10);
			frame();
		}
		// A further 200 ms and a frame let the query's result reach the main thread before premium
		// is checked.
		Thread.sleep(200);
		frame();
		assertFalse(MainActivity.premium);
		assertTrue(Adad.isBannerAdsEnabled());

		// The positive button asks the store for "kidsalphabet" but neither sets premium, nor
		// saves the "premiumkey" entry, nor starts a screen.
		main.gameButton.performClick();
		answer(DialogInterface.BUTTON_POSITIVE);
		assertEquals("kidsalphabet", store.bought);
		assertFalse(MainActivity.premium);
		assertFalse(prefs("premiumkey").contains("premiumkey"));
		assertNull(next());

		// The negative button opens the chosen screen anyway: GameMenu for the game button,
		// KhaleGoldoone for the khale button.
		main.gameButton.performClick();
		answer(DialogInterface.BUTTON_NEGATIVE);
		assertEquals(GameMenu.class.getName(), next().getComponent().getClassName());
		main.khaleButton.performClick();
		answer(DialogInterface.BUTTON_NEGATIVE);
		assertEquals(KhaleGoldoone.class.getName(), next().getComponent().getClassName());

		MainActivity.premium = true;
		// Clearing the shadow's record lets the null check below prove no dialog opened while
		// premium.
		ShadowAlertDialog.reset();
		main.gameButton.performClick();
		assertEquals(GameMenu.class.getName(), next().getComponent().getClassName());
		main.khaleButton.performClick();
		assertEquals(KhaleGoldoone.class.getName(), next().getComponent().getClassName());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void kidsMathOpensItsStorePageOrAsksForTheStore() throws Exception {
		start();
		main.kidsMathButton.performClick();
		Intent page = next();
		assertEquals(Intent.ACTION_VIEW, page.getAction());
		assertEquals("http://cafebazaar.ir/app/?id=com.eldalin.kidsMath", page.getDataString());
		assertEquals("com.farsitel.bazaar", page.getPackage());

		// Without the store app nothing can open the page: the child is asked to install it.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		main.kidsMathButton.performClick();
		assertNull(next());
		assertEquals("لطفا نرم افزار کافه بازار را برروی دستگاه خود نصب نمایید",
				ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void backHidesTheVolumeBarElseTogglesTheExitOverlay() throws Exception {
		start();
		View[] overlay = { main.overlayImage, main.exitIcon, main.rateIcon, main.logoImage, main.menuImage };
		// Shows the volume bar, so the first back only hides it and leaves the overlay closed.
		pick(2);
		main.onBackPressed();
		assertFalse(main.volumeSeekBar.isShown());
		assertOverlay(overlay, false);

		// Second back opens the overlay and disables the main buttons; the rate icon then starts
		// the rate intent.
		main.onBackPressed();
		assertOverlay(overlay, true);
		main.rateIcon.performClick();
		assertEquals(RATE, next().getDataString());
		main.onBackPressed();
		assertOverlay(overlay, false);

		// Reopens the overlay; exit starts the home screen, finishes the activity and kills this
		// process.
		main.onBackPressed();
		main.exitIcon.performClick();
		assertTrue(next().hasCategory(Intent.CATEGORY_HOME));
		assertTrue(main.isFinishing() && ShadowProcess.wasKilled(Process.myPid()));
	}

	/**
	 * The three main buttons are all enabled exactly when the overlay is hidden.
	 */
	private void assertOverlay(View[] overlay, boolean shown) {
		for (View v : overlay)
			assertEquals(shown, v.isShown());
		assertEquals(!shown, main.gameButton.isEnabled() && main.khaleButton.isEnabled() && main.menuButton.isEnabled());
	}

	private void start() {
		// setup() runs create, start, resume and makes the window visible; the frame that follows
		// lets layout give views their size.
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
		frame();
	}

	/** The music starts from a real Timer: let real time pass, then run what it posted. */
	private void waitForMusic() throws InterruptedException {
		// Up to 200 passes, about 10 s: each sleeps real time for the Timer thread, then idles 50
		// ms so its post runs; it stops once the player exists.
		for (int i = 0; i < 200 && main.player == null; i++) {
			Thread.sleep(50);
			idle(50);
		}
	}

	/** Runs what waits for the next frame (a layout pass holds the queue until then). */
	private void frame() {
		// One frame delay of looper time is enough to run callbacks waiting on the paused
		// Choreographer.
		idle(ShadowChoreographer.getFrameDelay().toMillis());
	}

	private void idle(long ms) {
		// Moves the main looper's clock on by ms and runs every task due by then.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	private SharedPreferences prefs(String name) {
		// Mode 0 is MODE_PRIVATE.
		return RuntimeEnvironment.getApplication().getSharedPreferences(name, 0);
	}

	private Intent next() {
		// Each call removes the intent it returns, so every started screen is seen once; null when
		// none is left.
		return shadowOf(main).getNextStartedActivity();
	}

	/** Answers the gold-user dialog with its button; the dialog hands the click on by messages. */
	private void answer(int button) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		dialog.getButton(button).performClick();
		// The dialog passes the click on through a posted message, so a frame must run before its
		// dismissal shows.
		frame();
		assertFalse(dialog.isShowing());
	}

	/** Opens the menu and taps its entry at the position; gives the screen started, or null. */
	private Intent pick(int position) {
		main.menuButton.performClick();
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(popup.isShowing());
		((ViewGroup) popup.getContentView().findViewById(R.id.tracks)).getChildAt(position).performClick();
		assertFalse(popup.isShowing());
		return next();
	}
}
