/*
 * Drives each letter's second-page activity under Robolectric on the paused main-looper clock and
 * checks what the page shows, plays and opens. zoomsInTurn builds one page, then advances the
 * clock in 20 ms steps until the caption reads each expected word. It then checks the enlarged
 * picture, the clip recorded by the page's SoundPool and the emptied slot. The table test builds
 * each listed page in turn, finds its first word with the recursive shows search, reads the clip
 * through soundPool's reflection, and checks the activity started by each navigation button.
 * setUp's Host.prepare call runs before every test.
 */
package com.Eldalin.learnalphabet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.SoundPool;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.time.Duration;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Each letter's second page: five word pictures zoom in turn, then forward and back. */
@RunWith(RobolectricTestRunner.class)
public class SecondPageTest {

	/**
	 * Host.prepare runs before each test, as Start also calls it before building any activity.
	 */
	@Before
	public void setUp() throws Exception {
		Host.prepare();
	}

	/**
	 * Only two pictures are checked because zoomsInTurn loops k over 0 and 1, so each array here
	 * holds exactly two entries, given in zoom order.
	 */
	@Test
	public void existingPageZoomsEachPictureWithItsWordAndClipInTurn() throws Exception {
		zoomsInTurn(Showpicturea2.class, R.id.fl, R.id.expanded_image, R.id.wordtextView,
				new int[] { R.id.slot0, R.id.slot1 }, new int[] { R.drawable.a, R.drawable.b },
				new int[] { R.raw.e6, R.raw.e6_e7 }, new String[] { "اسب", "چتر" });
	}

	/**
	 * The slots run iv2 then iv0: the arrays follow the order the page zooms its pictures, not the
	 * order of the ids.
	 */
	@Test
	public void writtenPageZoomsEachPictureWithItsWordAndClipInTurn() throws Exception {
		zoomsInTurn(ShowPictureChe2Activity.class, R.id.bx, R.id.iv_start, R.id.tv_showpicbe2,
				new int[] { R.id.iv2, R.id.iv0 }, new int[] { R.drawable.che2_chatr, R.drawable.che2_chay },
				new int[] { R.raw.che2_chatr, R.raw.che2_chay }, new String[] { "چتر", "چای" });
	}

	/**
	 * Every second page, the existing and the written ones: its first word and clip come with the
	 * first zoom, forward opens LearnAlphabet and back the letter's first page (or its list).
	 */
	@Test
	public void everySecondPageShowsItsFirstWordAndLeadsForwardAndBack() throws Exception {
		// Columns: page class, expected first word, first clip resource, the button that must
		// start LearnAlphabet, the button that must start the back target, and that back target; a
		// few pages go back to an AlphabetList activity instead of a first page.
		Object[][] pages = {
				{ ShowPicture2.class, "آلبالو", R.raw.sound_0010, R.id.imgDHome, R.id.imgList, ShowPicture.class },
				{ Showpicturea2.class, "اسب", R.raw.e6, R.id.imageView1, R.id.imageView2, Showpicturea1.class },
				{ Showpicturee2.class, "خانه", R.raw.khane, R.id.nextPage, R.id.back, Showpicturee1.class },
				{ Showpictureee2.class, "خورشید", R.raw.k, R.id.goBackImage, R.id.gotolistImage, Showpictureee1.class },
				{ Showpicture_be_2.class, "اسب", R.raw.as, R.id.iv_back, R.id.iv_next, ShowPicture_be_1.class },
				{ Show_picture_pe_2.class, "پیاز", R.raw.elf_150_2etbar, R.id.nextButtonImage, R.id.listButtonImage, Show_picture_pe_1.class },
				{ ShowPictureTe2Activity.class, "درخت", R.raw.door, R.id.img_home, R.id.img_reminder, ShowPictureTe1Activity.class },
				{ ShowPictureDaal2Activity.class, "اردک", R.raw.ardak2, R.id.prev_act, R.id.next_act, ShowPictureDe1Activity.class },
				{ ShowPictureJim2Activity.class, "جوجه", R.raw.gafmaglub, R.id.back, R.id.forward, ShowPictureJim1Activity.class },
				{ ShowPictureKhe2Activity.class, "خرگوش", R.raw.sound_0084, R.id.next, R.id.backfromlearn, ShowPictureKhe1Activity.class },
				{ ShowPictureZaal2Activity.class, "غذا", R.raw.gaza, R.id.rightArrow, R.id.leftArrow, AlphabetList2Activity.class },
				{ ShowPictureZe2Activity.class, "زرافه", R.raw.szoe1, R.id.next_arrow, R.id.back_arrow, ShowPictureZe1Activity.class },
				{ ShowPictureShin2Activity.class, "خرگوش", R.raw.kharghoosh, R.id.ivNext, R.id.ivBack, ShowPictureShin1Activity.class },
				{ ShowPictureFe2Activity.class, "کیف", R.raw.sound_008b, R.id.show_picture_fe_menu_next, R.id.show_picture_fe_menu_back, ShowPictureFe1Activity.class },
				{ ShowPictureGaf2Activity.class, "سگ", R.raw.sound_00bf, R.id.forwardButton, R.id.backButton, ShowPictureGaf1Activity.class },
				{ ShowPictureGhaf2Activity.class, "قوری", R.raw.ghaf_1b, R.id.leftImageGhaf, R.id.rightImageGhaf, ShowPictureGhaf1Activity.class },
				{ ShowPictureGhein2Activity.class, "قورباغه", R.raw.sound_0058, R.id.tipButton_to_test, R.id.tipButton_to_startTest, ShowPictureGhein1Activity.class },
				{ ShowPictureKaf2Activity.class, "اردک", R.raw.kako, R.id.arrow1, R.id.arrow2, ShowPictureKaf1Activity.class },
				{ ShowPictureLam2Activity.class, "فیل", R.raw.snd_xml_alef, R.id.next, R.id.back, ShowPictureLam1Activity.class },
				{ ShowPictureVav2Activity.class, "گاو", R.raw.voice_b_wav2_01, R.id.btnNext, R.id.btnClose, ShowPictureVav1Activity.class },
				{ ShowPictureYe2Activity.class, "کیک", R.raw.yeck, R.id.img_back_main_activity, R.id.img_back_yo1_activity, ShowPictureYe1Activity.class },
				{ ShowPictureChe2Activity.class, "چتر", R.raw.che2_chatr, R.id.iv_back, R.id.iv_next, ShowPicture_che_1.class },
				{ ShowPictureSe3noghte2Activity.class, "مثلث", R.raw.se2_mosallas, R.id.img_home, R.id.img_reminder, ShowPictureSe1Activity.class },
				{ ShowPictureHejimi2Activity.class, "حلزون", R.raw.hejimi2_halazun, R.id.back, R.id.forward, AlphabetList2Activity.class },
				{ ShowPictureRe2Activity.class, "روباه", R.raw.re2_rubah, R.id.next_arrow, R.id.back_arrow, ShowPictureRe1Activity.class },
				{ ShowPictureZhe2Activity.class, "ژله", R.raw.zhe2_zhele, R.id.next_arrow, R.id.back_arrow, AlphabetList3Activity.class },
				{ ShowPictureSin2Activity.class, "سیب", R.raw.sin2_sib, R.id.ivNext, R.id.ivBack, ShowPictureSin1Activity.class },
				{ ShowPictureSaad2Activity.class, "صابون", R.raw.saad2_sabun, R.id.ivNext, R.id.ivBack, ShowPictureSaad1Activity.class },
				{ ShowPictureZaad2Activity.class, "حوض", R.raw.zaad2_hoz, R.id.img_back_main_activity, R.id.img_back_yo1_activity, ShowPictureZaad1Activity.class },
				{ ShowPictureTedastedar2Activity.class, "طوطی", R.raw.tedastedar2_tooti, R.id.rightArrow, R.id.leftArrow, AlphabetList3Activity.class },
				{ ShowPictureZedastedar2Activity.class, "ظرف", R.raw.zedastedar2_zarf, R.id.rightArrow, R.id.leftArrow, AlphabetList4Activity.class },
				{ ShowPictureEin2Activity.class, "عقاب", R.raw.ein2_oghab, R.id.tipButton_to_test, R.id.tipButton_to_startTest, ShowPictureEin1Activity.class },
				{ ShowPictureMim2Activity.class, "ماهی", R.raw.mim2_mahi, R.id.btnNext, R.id.btnClose, ShowPictureMim1Activity.class },
				{ ShowPictureNun2Activity.class, "نان", R.raw.nun2_nan, R.id.btnNext, R.id.btnClose, ShowPictureNun1Activity.class },
				{ ShowPictureHe2cheshm2Activity.class, "هواپیما", R.raw.he2cheshm2_havapeyma, R.id.btnNext, R.id.btnClose, ShowPictureHe2cheshm1Activity.class },
				{ Showpictureo2.class, "اتو", R.raw.o2_oto, R.id.goBackImage, R.id.gotolistImage, Showpictureo1.class },
				{ Showpictureoo2.class, "موش", R.raw.oo2_mush, R.id.goBackImage, R.id.gotolistImage, Showpictureoo1.class },
		};
		for (Object[] row : pages) {
			@SuppressWarnings("unchecked")
			Activity page = Robolectric.buildActivity((Class<? extends Activity>) row[0]).setup().get();
			String name = page.getClass().getSimpleName();
			// 1700 ms is past the 1.5 s wait before the first zoom, which leaves 200 ms for the
			// word and the clip to appear.
			idle(1700);
			// shows searches the whole decor view, so the word may be in any TextView of the
			// layout, but it must be shown and not merely set.
			assertTrue(name + " shows " + row[1], shows(page.getWindow().getDecorView(), (String) row[1]));
			// The shadow records every resource played, so this holds even if later clips have
			// played as well.
			assertTrue(name + " plays its first clip", shadowOf(soundPool(page)).wasResourcePlayed((Integer) row[2]));

			// getNextStartedActivity takes the intent off the queue, so the back check below sees
			// only the intent from its own click.
			page.findViewById((Integer) row[3]).performClick();
			assertEquals(name, LearnAlphabet.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
			assertTrue(name, page.isFinishing());
			// Back is clicked on a page that is already finishing; only the activity it starts is
			// checked.
			page.findViewById((Integer) row[4]).performClick();
			assertEquals(name, ((Class<?>) row[5]).getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
		}
	}

	/**
	 * Nothing moves until 1.5 s after the layout; then each picture in turn zooms from its slot
	 * (which gives it up meanwhile) to fill the frame, with its word and clip, and zooms back
	 * before the next one starts from the next slot.
	 */
	private static void zoomsInTurn(Class<? extends Activity> cls, int frameId, int zoomId, int captionId, int[] slots,
			int[] pictures, int[] clips, String[] words) throws Exception {
		Activity page = Robolectric.buildActivity(cls).setup().get();
		View frame = page.findViewById(frameId);
		ImageView zoom = (ImageView) page.findViewById(zoomId);
		TextView caption = (TextView) page.findViewById(captionId);
		SoundPool pool = soundPool(page);
		// At 1000 ms, still inside the 1.5 s wait, the zoom view must be hidden and the caption
		// empty.
		idle(1000);
		assertNotEquals(View.VISIBLE, zoom.getVisibility());
		assertEquals("", caption.getText().toString());
		for (int k = 0; k < 2; k++) {
			// Polls in 20 ms steps until the caption reads word k, giving up after 8000 ms so a
			// page that never shows it fails on the next assertion; for the first word, starting
			// at 1000 ms with the zoom due at 1500 ms, that takes about 25 steps.
			for (int waited = 0; !words[k].contentEquals(caption.getText()) && waited < 8000; waited += 20)
				idle(20);
			assertEquals(words[k], caption.getText().toString());
			assertEquals(View.VISIBLE, zoom.getVisibility());
			// getCreatedFromResId names the drawable resource the zoom image came from, so it must
			// be picture k.
			assertEquals(pictures[k], shadowOf(zoom.getDrawable()).getCreatedFromResId());
			assertTrue(shadowOf(pool).wasResourcePlayed(clips[k]));
			// A delta of 0 demands the slot be fully transparent while its picture is enlarged.
			assertEquals(0f, page.findViewById(slots[k]).getAlpha(), 0f);
			// Waits up to 2000 ms more for the scale to reach 1; the view must then sit centred,
			// within half a pixel, and be as tall as the frame.
			for (int waited = 0; zoom.getScaleX() < 1f && waited < 2000; waited += 20)
				idle(20);
			assertEquals(1f, zoom.getScaleX(), 0.01f);
			assertEquals(0f, zoom.getTranslationX(), 0.5f);
			assertEquals(0f, zoom.getTranslationY(), 0.5f);
			assertEquals(frame.getHeight(), zoom.getHeight());
		}
		// Checked after the second zoom has begun: the first slot must be back at full opacity, so
		// it was restored when its picture zoomed back.
		assertEquals(1f, page.findViewById(slots[0]).getAlpha(), 0f);
	}

	/**
	 * Moves the simulated clock forward by ms and runs every task due by then; no real time
	 * passes.
	 */
	private static void idle(int ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	/**
	 * Reads a SoundPool-typed field declared by the activity's own class through reflection;
	 * superclass fields are not searched, and a page without such a field fails with
	 * AssertionError.
	 */
	private static SoundPool soundPool(Activity page) throws Exception {
		for (Field field : page.getClass().getDeclaredFields())
			if (field.getType() == SoundPool.class) {
				field.setAccessible(true);
				return (SoundPool) field.get(page);
			}
		throw new AssertionError("no SoundPool in " + page);
	}

	/**
	 * Depth-first search for a TextView whose text equals text exactly; isShown is false if the
	 * view or any ancestor is not visible, so hidden branches are cut off at their root.
	 */
	private static boolean shows(View view, String text) {
		if (!view.isShown())
			return false;
		if (view instanceof TextView && text.contentEquals(((TextView) view).getText()))
			return true;
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				if (shows(((ViewGroup) view).getChildAt(i), text))
					return true;
		return false;
	}
}
