/*
 * Robolectric tests for the intro screen, the five letter lists and the letters' first picture
 * pages: what each screen plays and which screen each button or swipe starts. Before each test the
 * host is prepared, no letter is selected and MusicManager's shared player is released; after each
 * test the DataSource lookup set by the intro test is reset. The list tests are driven by the
 * LETTERS and NAVIGATION tables, whose rows are read by position and cast to their types. The
 * first-page tests read the pages' private fields by reflection and let the pages' 2 s timer run
 * in real time before stepping the main looper. started and classOf name the started screen from
 * the intent's component.
 */
package com.Eldalin.learnalphabet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;

import java.io.FileDescriptor;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/**
 * The intro (KhaleGoldoone), the five letter lists and the letters' first pages.
 */
@RunWith(RobolectricTestRunner.class)
public class Letters1Test {

	@Before
	public void setUp() throws Exception {
		Host.prepare();
		// Starting empty lets the unpaid-user test check that no letter was selected.
		AlphabetList.selectedLetter = "";
		// MusicManager.player is static and outlives a single test, so the player is released
		// before each test and none is carried into the next one.
		MusicManager.release();
	}

	@After
	public void tearDown() {
		// The FileDescriptorTransform set by the intro test is static and would otherwise stay for
		// later tests.
		DataSource.reset();
	}

	private static void idle(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	private static Class<?> started(Activity activity) {
		Intent intent = shadowOf(activity).getNextStartedActivity();
		return intent == null ? null : classOf(intent);
	}

	private static Class<?> classOf(Intent intent) {
		try {
			// The class is found from the component's name; a name with no class fails the test as
			// an assertion, and an intent without a component throws.
			return Class.forName(intent.getComponent().getClassName());
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	// The media the player was given, in order, told apart by their place in the resources.
	private final List<DataSource> clips = new ArrayList<DataSource>();

	private static DataSource clip(int rawId) throws Exception {
		// Opens the raw resource just as the player is given it, so its source can be compared
		// with a recorded one.
		AssetFileDescriptor afd = RuntimeEnvironment.getApplication().getResources().openRawResourceFd(rawId);
		return DataSource.toDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
	}

	@Test
	public void introAnimatesGreetsPlaysItsTwoClipsThenOpensTheFirstList() throws Exception {
		DataSource.setFileDescriptorTransform(new DataSource.FileDescriptorTransform() {
			@Override
			public String toString(FileDescriptor fd, long offset) {
				return "raw@" + offset;
			}
		});
		ShadowMediaPlayer.setMediaInfoProvider(new ShadowMediaPlayer.MediaInfoProvider() {
			// Replaces Host's provider: it records every source in order and gives 1 s media,
			// without the looping restart.
			@Override
			public ShadowMediaPlayer.MediaInfo get(DataSource source) {
				clips.add(source);
				return new ShadowMediaPlayer.MediaInfo(1000, 0);
			}
		});
		KhaleGoldoone intro = Robolectric.buildActivity(KhaleGoldoone.class).setup().get();
		// Gives the frame animation time to start.
		idle(100);
		AnimationDrawable frames = (AnimationDrawable) intro.bg.getBackground();
		assertTrue(frames.getNumberOfFrames() > 1);
		assertTrue(frames.isRunning());
		// The greeting is one of four clips.
		int greeting = shadowOf(intro.mp).getSourceResId();
		assertTrue(greeting == R.raw.introview1 || greeting == R.raw.introview2 || greeting == R.raw.introview3
				|| greeting == R.raw.introview4);

		// Each clip lasts 1 s here; the list opens 2 s after the last one.
		idle(3000);
		// The greeting is at index 0 and the two clips follow it, at 1 and 2.
		assertEquals(3, clips.size());
		assertEquals(clip(R.raw.sedaiegooyandhe), clips.get(1));
		assertEquals(clip(R.raw.khalegoldonesoundevol), clips.get(2));
		// At 3 s the two clips are done but the list is not yet open; it opens in the next 2 s.
		assertNull(started(intro));
		idle(2000);
		assertEquals(AlphabetList.class, started(intro));
		assertTrue(intro.isFinishing());
	}

	@Test
	public void introNextImageOpensTheFirstListAtOnce() {
		KhaleGoldoone intro = Robolectric.buildActivity(KhaleGoldoone.class).setup().get();
		// Opens the list at once, without waiting for the clips.
		intro.nxtBut.performClick();
		assertEquals(AlphabetList.class, started(intro));
		assertTrue(intro.isFinishing());
	}

	// Each list's letter buttons: the view id, the text that the later screens compare
	// AlphabetList.selectedLetter with, and the page the button opens.
	private static final Object[][][] LETTERS = {
		{ { AlphabetList.class },
			{ R.id.lettershow_button, "\u0622", ShowPicture.class },
			{ R.id.letter_a_1_button, "\u0627\u064e", Showpicturea1.class },
			{ R.id.letter_e_1_button, "\u0627\u0650", Showpicturee1.class },
			{ R.id.letter_o_1_button, "\u0627\u064f", Showpictureo1.class },
			{ R.id.letter_oo_1_button, "\u0627\u0648", Showpictureoo1.class },
			{ R.id.letter_ee_1_button, "\u0627\u06cc", Showpictureee1.class },
			{ R.id.letter_be_1_button, "\u0628", ShowPicture_be_1.class },
			{ R.id.letter_pe_1_button, "\u067e", Show_picture_pe_1.class } },
		{ { AlphabetList2Activity.class },
			{ R.id.letter_te_button, "\u062a", ShowPictureTe1Activity.class },
			{ R.id.letter_se_3_button, "\u062b", ShowPictureSe3noghte2Activity.class },
			{ R.id.letter_jim_button, "\u062c", ShowPictureJim1Activity.class },
			{ R.id.letter_che_button, "\u0686", ShowPicture_che_1.class },
			{ R.id.letter_Hejimi_button, "\u062d", ShowPictureHejimi2Activity.class },
			{ R.id.letter_khe_button, "\u062e", ShowPictureKhe1Activity.class },
			{ R.id.letter_de_button, "\u062f", ShowPictureDe1Activity.class },
			{ R.id.letter_zaal_button, "\u0630", ShowPictureZaal2Activity.class } },
		{ { AlphabetList3Activity.class },
			{ R.id.re, "\u0631", ShowPictureRe1Activity.class },
			{ R.id.ze, "\u0632", ShowPictureZe1Activity.class },
			{ R.id.zhe, "\u0698", ShowPictureZhe2Activity.class },
			{ R.id.sin, "\u0633", ShowPictureSin1Activity.class },
			{ R.id.shin, "\u0634", ShowPictureShin1Activity.class },
			{ R.id.saad, "\u0635", ShowPictureSaad1Activity.class },
			{ R.id.zaad, "\u0636", ShowPictureZaad1Activity.class },
			{ R.id.tedastedar, "\u0637", ShowPictureTedastedar2Activity.class } },
		{ { AlphabetList4Activity.class },
			{ R.id.zedastedar, "\u0638", ShowPictureZedastedar2Activity.class },
			{ R.id.ein, "\u0639", ShowPictureEin1Activity.class },
			{ R.id.ghein, "\u063a", ShowPictureGhein1Activity.class },
			{ R.id.fe, "\u0641", ShowPictureFe1Activity.class },
			{ R.id.ghaf, "\u0642", ShowPictureGhaf1Activity.class },
			{ R.id.kaf, "\u06a9", ShowPictureKaf1Activity.class },
			{ R.id.gaf, "\u06af", ShowPictureGaf1Activity.class },
			{ R.id.lam, "\u0644", ShowPictureLam1Activity.class } },
		{ { AlphabetList5Activity.class },
			{ R.id.mim, "\u0645", ShowPictureMim1Activity.class },
			{ R.id.nun, "\u0646", ShowPictureNun1Activity.class },
			{ R.id.vav, "\u0648", ShowPictureVav1Activity.class },
			{ R.id.he, "\u0647", ShowPictureHe2cheshm1Activity.class },
			{ R.id.ye, "\u06cc", ShowPictureYe1Activity.class } },
	};

	@Test
	public void eachLetterButtonOpensItsFirstPageWithTheLetterSelected() {
		// Paid, so that every button on list 2 opens its letter and does not show the toast.
		MainActivity.premium = true;
		for (Object[][] list : LETTERS) {
			@SuppressWarnings("unchecked")
			Activity activity = Robolectric.buildActivity((Class<? extends Activity>) list[0][0]).setup().get();
			for (int i = 1; i < list.length; i++) {
				activity.findViewById((Integer) list[i][0]).performClick();
				// A click both sets the selected letter and starts the letter's page; each is
				// checked after every click.
				assertEquals(list[i][1], AlphabetList.selectedLetter);
				assertEquals(list[i][2], started(activity));
			}
		}
	}

	@Test
	public void unpaidUserGetsTheToastInsteadOfALetterOnList2() {
		AlphabetList2Activity list = Robolectric.buildActivity(AlphabetList2Activity.class).setup().get();
		list.findViewById(R.id.letter_de_button).performClick();
		// The exact toast text is compared; Host.prepare has left the user unpaid.
		assertEquals("\u062f\u0633\u062a\u0631\u0633\u06cc \u0628\u0647 \u0627\u06cc\u0646 \u0628\u062e\u0634 \u0645\u062e\u0635\u0648\u0635"
				+ " \u06a9\u0627\u0631\u0628\u0631 \u0637\u0644\u0627\u06cc\u06cc \u0645\u06cc \u0628\u0627\u0634\u062f",
				ShadowToast.getTextOfLatestToast());
		assertNull(started(list));
		// The unpaid click changes neither the selected letter nor the screen.
		assertEquals("", AlphabetList.selectedLetter);
	}

	// Along the top edge, where no button takes the touch.
	private static void swipe(View view, float fromX, float toX) {
		// Drains the main looper before the gesture starts.
		idle(100);
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 5, 0));
		// The finger passes through the thirds of the way over 60 ms: for 310 to 10 the points are
		// 310, 210, 110 and 10.
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, (fromX * 2 + toX) / 3, 5, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_MOVE, (fromX + toX * 2) / 3, 5, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, toX, 5, 0));
	}

	// Per list: its root (swiped), where a left and a right swipe lead, then its images and where
	// each leads.
	private static final Object[][] NAVIGATION = {
		{ AlphabetList.class, R.id.mainlayout, AlphabetList2Activity.class, MainActivity.class,
			R.id.home_image_view, AlphabetList2Activity.class, R.id.forward_image, MainActivity.class,
			R.id.main_image_view, MainActivity.class },
		{ AlphabetList2Activity.class, R.id.mainlayout, AlphabetList3Activity.class, AlphabetList.class,
			R.id.home_image_view, AlphabetList3Activity.class, R.id.forward_image, AlphabetList.class,
			R.id.main_image_view, MainActivity.class },
		{ AlphabetList3Activity.class, R.id.alphabet_list3, AlphabetList4Activity.class, AlphabetList2Activity.class,
			R.id.r_arrow, AlphabetList4Activity.class, R.id.l_arrow, AlphabetList2Activity.class,
			R.id.back_panel_image, MainActivity.class },
		{ AlphabetList4Activity.class, R.id.alphabet_list4, AlphabetList5Activity.class, AlphabetList3Activity.class,
			R.id.r_arrow, AlphabetList5Activity.class, R.id.l_arrow, AlphabetList3Activity.class,
			R.id.back_panel_image, MainActivity.class },
		{ AlphabetList5Activity.class, R.id.alphabet_list5, AlphabetList.class, AlphabetList4Activity.class,
			R.id.r_arrow, AlphabetList.class, R.id.l_arrow, AlphabetList4Activity.class,
			R.id.back_panel_image, MainActivity.class },
	};

	@Test
	public void swipesAndArrowsLeadToTheNeighbourListsAndHome() {
		for (Object[] row : NAVIGATION) {
			@SuppressWarnings("unchecked")
			Activity list = Robolectric.buildActivity((Class<? extends Activity>) row[0]).setup().get();
			View root = list.findViewById((Integer) row[1]);
			// From x 310 to x 10 is a swipe to the left, read from column 2; the reverse swipe is
			// read from column 3.
			swipe(root, 310, 10);
			assertEquals(row[0] + " swipe left", row[2], started(list));
			swipe(root, 10, 310);
			assertEquals(row[0] + " swipe right", row[3], started(list));
			// After the swipes the row holds pairs of a view id and the screen it leads to, from
			// column 4 on.
			for (int i = 4; i < row.length; i += 2) {
				list.findViewById((Integer) row[i]).performClick();
				// The intent is read directly, not through started, because its flags are checked
				// as well.
				Intent intent = shadowOf(list).getNextStartedActivity();
				assertEquals(row[0] + " image " + i, row[i + 1], classOf(intent));
				// Going home clears the screens above it.
				if (row[i + 1] == MainActivity.class)
					assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
			}
		}
	}

	@Test
	public void listMusicPlaysOnAcrossTheListsAndStopsForALetter() {
		AlphabetList first = Robolectric.buildActivity(AlphabetList.class).setup().get();
		// The player is taken from MusicManager's static field, shared by the list screens.
		MediaPlayer music = MusicManager.player;
		assertTrue(music.isPlaying());
		// Home image on the first list starts the second list; both lists are then built again and
		// must keep the same player running.
		first.findViewById(R.id.home_image_view).performClick();
		Robolectric.buildActivity(AlphabetList.class).setup().get();
		AlphabetList2Activity second = Robolectric.buildActivity(AlphabetList2Activity.class).setup().get();
		assertSame(music, MusicManager.player);
		assertTrue(music.isPlaying());
		MainActivity.premium = true;
		// Opening a letter ends the music: the player ends in the END state, which follows
		// release.
		second.findViewById(R.id.letter_khe_button).performClick();
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(music).getState());
	}

	private static <T> T field(Object owner, String name) throws Exception {
		// Only fields declared on the runtime class itself are searched, not inherited ones; a
		// wrong type shows up as a ClassCastException where the value is used.
		Field f = owner.getClass().getDeclaredField(name);
		f.setAccessible(true);
		@SuppressWarnings("unchecked")
		T value = (T) f.get(owner);
		return value;
	}

	/**
	 * Lets the page's 2 s timer fire, then runs the main looper one message at a time: each clip
	 * must first play when its picture's animation starts, after the previous one has ended.
	 */
	private static void assertPicturesPlayInTurn(Activity page, int... clips) throws Exception {
		String[] images = { "firstImage", "secondImage", "thirdImage" };
		String[] animations = { "firstAnimation", "secondAnimation", "thirdAnimation" };
		// The page plays its clips through a SoundPool held in a private field.
		SoundPool pool = field(page, "soundPool");
		for (int clip : clips)
			assertFalse(shadowOf(pool).wasResourcePlayed(clip));
		// The 2 s timer runs on a real thread, so real time has to pass.
		Thread.sleep(2100);
		for (int i = 0; i < 3; i++) {
			// Steps the looper one task at a time and stops at the first task that plays the clip;
			// the cap of 500 steps ends the loop if the clip never plays.
			for (int step = 0; step < 500 && !shadowOf(pool).wasResourcePlayed(clips[i]); step++)
				shadowOf(Looper.getMainLooper()).runOneTask();
			assertTrue("clip " + i, shadowOf(pool).wasResourcePlayed(clips[i]));
			Animation animation = field(page, animations[i]);
			// The clip plays while its picture's animation is set on the picture.
			assertSame(animation, ((ImageView) field(page, images[i])).getAnimation());
			if (i > 0)
				assertTrue(((Animation) field(page, animations[i - 1])).hasEnded());
			if (i < 2)
				assertFalse(shadowOf(pool).wasResourcePlayed(clips[i + 1]));
		}
	}

	@Test
	public void existingFirstPagePlaysItsPicturesInTurnAndLeadsOn() throws Exception {
		// Built once before, so that the page's own start is quick next to its 2 s timer.
		Robolectric.buildActivity(AlphabetList5Activity.class).setup();
		// The controller is kept so that the page can be taken through its lifecycle later.
		ActivityController<ShowPictureVav1Activity> screen = Robolectric.buildActivity(ShowPictureVav1Activity.class).setup();
		ShowPictureVav1Activity page = screen.get();
		assertPicturesPlayInTurn(page, R.raw.sad, R.raw.peli, R.raw.vav);
		// Left and come back to, the page still shows its pictures.
		int shown = shownPictures(page.getWindow().getDecorView());
		// Stops the page and starts it again as returning to it would.
		screen.pause().stop().restart().start().resume();
		assertEquals(shown, shownPictures(page.getWindow().getDecorView()));
		page.findViewById(R.id.img_home).performClick();
		// The home image leads on to the letter's second page and closes this one.
		assertEquals(ShowPictureVav2Activity.class, started(page));
		assertTrue(page.isFinishing());
		// After home, the reminder image still starts its own screen: back to the page's list.
		page.findViewById(R.id.img_reminder).performClick();
		assertEquals(AlphabetList5Activity.class, started(page));
	}

	@Test
	public void writtenFirstPagePlaysItsPicturesInTurnAndLeadsOn() throws Exception {
		// Built first, as in the test above, to speed up the page's own start.
		Robolectric.buildActivity(AlphabetList2Activity.class).setup();
		ShowPictureTe1Activity page = Robolectric.buildActivity(ShowPictureTe1Activity.class).setup().get();
		// The same order check on another page, with that letter's three clips.
		assertPicturesPlayInTurn(page, R.raw.te_sound_1, R.raw.te_sound_2, R.raw.te_sound_3);
		page.findViewById(R.id.img_home).performClick();
		assertEquals(ShowPictureTe2Activity.class, started(page));
		assertTrue(page.isFinishing());
		page.findViewById(R.id.img_reminder).performClick();
		assertEquals(AlphabetList2Activity.class, started(page));
	}

	/**
	 * Every page here is built in one test and must show three pictures and play three clips.
	 */
	private static final Class<?>[] FIRST_PAGES = { ShowPicture.class, Showpicturea1.class, Showpicturee1.class,
			Showpictureee1.class, Showpictureo1.class, Showpictureoo1.class, ShowPicture_be_1.class,
			Show_picture_pe_1.class, ShowPictureTe1Activity.class, ShowPicture_che_1.class, ShowPictureDe1Activity.class,
			ShowPictureJim1Activity.class, ShowPictureKhe1Activity.class, ShowPictureRe1Activity.class,
			ShowPictureZe1Activity.class, ShowPictureSin1Activity.class, ShowPictureShin1Activity.class,
			ShowPictureSaad1Activity.class, ShowPictureZaad1Activity.class, ShowPictureEin1Activity.class,
			ShowPictureGhein1Activity.class, ShowPictureFe1Activity.class, ShowPictureGhaf1Activity.class,
			ShowPictureKaf1Activity.class, ShowPictureGaf1Activity.class, ShowPictureLam1Activity.class,
			ShowPictureMim1Activity.class, ShowPictureNun1Activity.class, ShowPictureVav1Activity.class,
			ShowPictureHe2cheshm1Activity.class, ShowPictureYe1Activity.class };

	private static int shownPictures(View view) {
		// Image views are leaves here: an image view counts only when shown, laid out with a width
		// and given a drawable, and a view that is neither an image view nor a group counts 0.
		if (view instanceof ImageView)
			return view.isShown() && view.getWidth() > 0 && ((ImageView) view).getDrawable() != null ? 1 : 0;
		int count = 0;
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				count += shownPictures(((ViewGroup) view).getChildAt(i));
		return count;
	}

	@Test
	public void everyFirstPageShowsThreePicturesAndPlaysThreeClips() throws Exception {
		List<Activity> pages = new ArrayList<Activity>();
		// All pages are built first, so a single wait below serves every one of them.
		for (Class<?> cls : FIRST_PAGES) {
			@SuppressWarnings("unchecked")
			Activity page = Robolectric.buildActivity((Class<? extends Activity>) cls).setup().get();
			// Three pictures, a forward and a back image.
			assertEquals(cls.getSimpleName(), 5, shownPictures(page.findViewById(android.R.id.content)));
			pages.add(page);
		}
		// The pages that only lead on (nothing in the app starts them) start too.
		assertNotNull(Robolectric.buildActivity(ShowPictureSe1Activity.class).setup().get());
		assertNotNull(Robolectric.buildActivity(ShowPictureZaal1Activity.class).setup().get());
		// Real time for every page's 2 s timer, then looper time for the clips it queues.
		Thread.sleep(2100);
		idle(1500);
		for (Activity page : pages) {
			// Every SoundPool field declared on the page is counted, and each must have played
			// exactly three clips.
			for (Field f : page.getClass().getDeclaredFields())
				if (f.getType() == SoundPool.class) {
					f.setAccessible(true);
					assertEquals(page.getClass().getSimpleName(), 3, playedClips((SoundPool) f.get(page)));
				}
		}
	}

	private static int playedClips(SoundPool pool) throws Exception {
		int played = 0;
		// The shadow records plays by resource id, so every raw resource id in R.raw is tried in
		// turn, read through reflection.
		for (Field raw : R.raw.class.getFields())
			if (shadowOf(pool).wasResourcePlayed(raw.getInt(null)))
				played++;
		return played;
	}
}
