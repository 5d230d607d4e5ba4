/*
 * Shows the lesson screen for the letter held in AlphabetList.selectedLetter. onCreate runs two
 * matching if/else chains over that letter. The first picks an animation resource and three sound
 * resource ids. The second picks the activities that the "next" and "picture" images open. Below
 * API 11 it hides the animation view and adds a GIF view built from the chosen resource. The click
 * listeners read the class fields when tapped. onStop drops the views, while onPause and onDestroy
 * stop and release the media player.
 */
package com.Eldalin.learnalphabet;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.List;

public class LearnAlphabet extends Activity {
	int counter = 0;
	/**
	 * Every use checks this field for null before calling stop, isPlaying or release.
	 */
	MediaPlayer player;
	/**
	 * Looked up only below API 11, so on newer platforms it stays null and onStop's null check
	 * skips it.
	 */
	AnimationView animationView;
	/**
	 * Created only below API 11, after gifResId has been chosen, and cleared again in onStop.
	 */
	GifImageView gifView;
	/**
	 * Set by the first chain. A letter that matches no branch leaves all four at their default of
	 * 0.
	 */
	int gifResId, sound1Id, sound2Id, sound3Id;
	/**
	 * Set by the second chain and read only when the matching image is tapped, so whatever value
	 * the field holds at click time decides the target.
	 */
	Class<?> nextActivity;
	Class<?> pictureActivity;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// All setup sits in one try block. Any exception, for example from a missing view, is
		// printed and the rest of the setup is skipped.
		try {
			super.onCreate(savedInstanceState);
			setContentView(2130903089);

			// Before API 11 the animation view is hidden and a GIF view is shown instead
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
				// The view must be found before it can be hidden. This is also the only place
				// animationView gets a value.
				animationView = (AnimationView) this
						.findViewById(R.id.surface_view);
				animationView.setVisibility(View.GONE);
			}
			LinearLayout parent = (LinearLayout) this.findViewById(R.id.parent);
			ImageView next = (ImageView) this.findViewById(R.id.next);
			ImageView picture = (ImageView) this.findViewById(R.id.picture);

			// The letter comes from a static field rather than the Intent, so it must be set
			// before this activity starts. A null value ends setup through the catch block below.
			String senderalphabet = AlphabetList.selectedLetter;
			Log.e("senderalphabet", senderalphabet);

			// Each branch compares with equalsIgnoreCase and assigns all four ids, and the first
			// match wins. sound3Id repeats one of two shared values across letters, or is 0.
			if (senderalphabet.equalsIgnoreCase("\u0627\u064e")) {
				gifResId = 2130837589;
				sound1Id = 2131034113;
				sound2Id = 2131034112;
				sound3Id = 2131034137;
			} else if (senderalphabet.equalsIgnoreCase("\u0627\u0650")) {
				gifResId = 2130837766;
				sound1Id = 2131034169;
				sound2Id = 2131034168;
				sound3Id = 2131034137;
			} else if (senderalphabet.equalsIgnoreCase("\u0627\u064f")) {
				gifResId = 2130837933;
				sound1Id = 2131034279;
				sound2Id = 2131034278;
				sound3Id = 2131034137;
			}

			else if (senderalphabet.equalsIgnoreCase("\u0622")) {
				gifResId = 2130837598;
				sound1Id = 2131034129;
				sound2Id = 2131034114;
				sound3Id = 2131034137;
			}

			else if (senderalphabet.equalsIgnoreCase("\u0627\u0648")) {
				gifResId = 2130837938;
				sound1Id = 2131034282;
				sound2Id = 2131034281;
				sound3Id = 2131034137;
			}

			else if (senderalphabet.equalsIgnoreCase("\u0627\u06cc")) {
				gifResId = 2130837765;
				sound1Id = 2131034221;
				sound2Id = 2131034346;
				sound3Id = 2131034137;
			}

			else if (senderalphabet.equalsIgnoreCase("\u0628")) {
				gifResId = 2130837657;
				sound1Id = 2131034146;
				sound2Id = 2131034145;
				sound3Id = 2131034197;
			} else if (senderalphabet.equalsIgnoreCase("\u067e")) {
				gifResId = 2130837946;
				sound1Id = 2131034289;
				sound2Id = 2131034288;
				sound3Id = 2131034197;
			} else if (senderalphabet.equalsIgnoreCase("\u062a")) {
				gifResId = 2130838029;
				sound1Id = 2131034328;
				sound2Id = 2131034327;
				sound3Id = 2131034197;
			} else if (senderalphabet.equalsIgnoreCase("\u062b")) {
				gifResId = 2130837984;
				sound1Id = 2131034312;
				sound2Id = 2131034311;
				sound3Id = 2131034197;
			} else if (senderalphabet.equalsIgnoreCase("\u062c")) {
				gifResId = 2130837867;
				sound1Id = 2131034226;
				sound2Id = 2131034225;
				sound3Id = 2131034197;
			} else if (senderalphabet.equalsIgnoreCase("\u0686")) {
				gifResId = 2130837701;
				sound1Id = 2131034153;
				sound2Id = 2131034152;
				sound3Id = 2131034197;
			} else if (senderalphabet.equalsIgnoreCase("\u062d")) {
				gifResId = 2130837851;
				sound1Id = 2131034218;
				sound2Id = 2131034217;
				sound3Id = 2131034197;
			} else if (senderalphabet.equalsIgnoreCase("\u062e")) {
				gifResId = 2130837877;
				sound1Id = 2131034247;
				sound2Id = 2131034246;
				sound3Id = 2131034197;
			} else if (senderalphabet.equalsIgnoreCase("\u062f")) {
				gifResId = 2130837752;
				sound1Id = 2131034154;
				sound2Id = 2131034162;
				// Every branch that sets sound3Id to 0 belongs to a letter that the second chain
				// sends to Test1Activity rather than LearnAlphabet2Activity. Both chains must stay
				// in step when letters are added or changed.
				sound3Id = 0;
			} else if (senderalphabet.equalsIgnoreCase("\u0630")) {
				gifResId = 2130838066;
				sound1Id = 2131034349;
				sound2Id = 2131034354;
				sound3Id = 0;
			} else if (senderalphabet.equalsIgnoreCase("\u0631")) {
				gifResId = 2130837968;
				sound1Id = 2131034296;
				sound2Id = 2131034295;
				sound3Id = 0;
			} else if (senderalphabet.equalsIgnoreCase("\u0632")) {
				gifResId = 2130838069;
				sound1Id = 2131034355;
				sound2Id = 2131034354;
				sound3Id = 0;
			} else if (senderalphabet.equalsIgnoreCase("\u0698")) {
				gifResId = 2130838070;
				sound1Id = 2131034359;
				sound2Id = 2131034358;
				sound3Id = 0;
			} else if (senderalphabet.equalsIgnoreCase("\u0633")) {
				gifResId = 2130837995;
				sound1Id = 2131034320;
				sound2Id = 2131034311;
				sound3Id = 2131034197;
			} else if (senderalphabet.equalsIgnoreCase("\u0634")) {
				gifResId = 2130837988;
				sound1Id = 2131034317;
				sound2Id = 2131034316;
				sound3Id = 2131034197;
			} else if (senderalphabet.equalsIgnoreCase("\u0635")) {
				gifResId = 2130837977;
				sound1Id = 2131034300;
				sound2Id = 2131034311;
				sound3Id = 2131034197;
			} else if (senderalphabet.equalsIgnoreCase("\u0636")) {
				gifResId = 2130838063;
				sound1Id = 2131034348;
				sound2Id = 2131034354;
				sound3Id = 2131034197;
			} else if (senderalphabet.equalsIgnoreCase("\u0637")) {
				gifResId = 2130838020;
				sound1Id = 2131034324;
				sound2Id = 2131034327;
				sound3Id = 0;
			} else if (senderalphabet.equalsIgnoreCase("\u0638")) {
				gifResId = 2130838065;
				sound1Id = 2131034347;
				sound2Id = 2131034354;
				sound3Id = 0;
			} else if (senderalphabet.equalsIgnoreCase("\u0639")) {
				gifResId = 2130837774;
				sound1Id = 2131034123;
				sound2Id = 2131034122;
				sound3Id = 2131034137;
			} else if (senderalphabet.equalsIgnoreCase("\u063a")) {
				gifResId = 2130837828;
				sound1Id = 2131034190;
				sound2Id = 2131034189;
				sound3Id = 2131034137;
			} else if (senderalphabet.equalsIgnoreCase("\u0641")) {
				gifResId = 2130837788;
				sound1Id = 2131034175;
				sound2Id = 2131034174;
				sound3Id = 2131034197;
			} else if (senderalphabet.equalsIgnoreCase("\u0642")) {
				gifResId = 2130837819;
				sound1Id = 2131034188;
				sound2Id = 2131034196;
				sound3Id = 2131034197;
			} else if (senderalphabet.equalsIgnoreCase("\u06a9")) {
				gifResId = 2130837869;
				sound1Id = 2131034230;
				sound2Id = 2131034239;
				sound3Id = 2131034197;
			} else if (senderalphabet.equalsIgnoreCase("\u06af")) {
				gifResId = 2130837814;
				sound1Id = 2131034180;
				sound2Id = 2131034187;
				sound3Id = 2131034197;
			} else if (senderalphabet.equalsIgnoreCase("\u0644")) {
				gifResId = 2130837882;
				sound1Id = 2131034255;
				sound2Id = 2131034256;
				sound3Id = 2131034197;
			} else if (senderalphabet.equalsIgnoreCase("\u0645")) {
				gifResId = 2130837914;
				sound1Id = 2131034268;
				sound2Id = 2131034264;
				sound3Id = 2131034197;
			} else if (senderalphabet.equalsIgnoreCase("\u0646")) {
				gifResId = 2130837929;
				sound1Id = 2131034277;
				sound2Id = 2131034274;
				sound3Id = 2131034197;
			} else if (senderalphabet.equalsIgnoreCase("\u0648")) {
				gifResId = 2130838044;
				sound1Id = 2131034339;
				sound2Id = 2131034340;
				sound3Id = 0;
			} else if (senderalphabet.equalsIgnoreCase("\u0647")) {
				gifResId = 2130837845;
				sound1Id = 2131034216;
				sound2Id = 2131034215;
				sound3Id = 2131034137;
			} else if (senderalphabet.equalsIgnoreCase("\u06cc")) {
				gifResId = 2130838058;
				sound1Id = 2131034343;
				sound2Id = 2131034345;
				sound3Id = 2131034197;
			}

			// This must run after the first chain, because setGifImageResourceID needs the chosen
			// gifResId. The view is appended to the end of the parent layout.
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
				gifView = new GifImageView(LearnAlphabet.this);
				gifView.setGifImageResourceID(gifResId);
				parent.addView(gifView);
			}

			Log.e("senderalphabet", senderalphabet);
			// This chain tests the same letters in the same order as the first. A letter missing
			// here keeps both class fields null, even if it has ids above.
			if (senderalphabet.equalsIgnoreCase("\u0627\u064e")) {
				// Most letters go on to LearnAlphabet2Activity. The letters whose sound3Id is 0 go
				// to Test1Activity instead, as in the branch for the letter tested at 299.
				nextActivity = LearnAlphabet2Activity.class;
				pictureActivity = Showpicturea2.class;
			} else if (senderalphabet.equalsIgnoreCase("\u0627\u0650")) {
				nextActivity = LearnAlphabet2Activity.class;
				pictureActivity = Showpicturee2.class;
			} else if (senderalphabet.equalsIgnoreCase("\u0627\u064f")) {
				nextActivity = LearnAlphabet2Activity.class;
				pictureActivity = Showpictureo2.class;
			}

			else if (senderalphabet.equalsIgnoreCase("\u0622")) {
				nextActivity = LearnAlphabet2Activity.class;
				pictureActivity = ShowPicture2.class;
			}

			else if (senderalphabet.equalsIgnoreCase("\u0627\u0648")) {
				nextActivity = LearnAlphabet2Activity.class;
				pictureActivity = Showpictureoo2.class;
			}

			else if (senderalphabet.equalsIgnoreCase("\u0627\u06cc")) {
				nextActivity = LearnAlphabet2Activity.class;
				pictureActivity = Showpictureee2.class;
			}

			else if (senderalphabet.equalsIgnoreCase("\u0628")) {
				nextActivity = LearnAlphabet2Activity.class;
				pictureActivity = Showpicture_be_2.class;
			} else if (senderalphabet.equalsIgnoreCase("\u067e")) {
				nextActivity = LearnAlphabet2Activity.class;
				pictureActivity = Show_picture_pe_2.class;
			} else if (senderalphabet.equalsIgnoreCase("\u062a")) {
				nextActivity = LearnAlphabet2Activity.class;
				pictureActivity = ShowPictureTe2Activity.class;
			} else if (senderalphabet.equalsIgnoreCase("\u062b")) {
				nextActivity = LearnAlphabet2Activity.class;
				pictureActivity = ShowPictureSe3noghte2Activity.class;
			} else if (senderalphabet.equalsIgnoreCase("\u062c")) {
				nextActivity = LearnAlphabet2Activity.class;
				pictureActivity = ShowPictureJim2Activity.class;
			} else if (senderalphabet.equalsIgnoreCase("\u0686")) {
				nextActivity = LearnAlphabet2Activity.class;
				pictureActivity = ShowPictureChe2Activity.class;
			} else if (senderalphabet.equalsIgnoreCase("\u062d")) {
				nextActivity = LearnAlphabet2Activity.class;
				pictureActivity = ShowPictureHejimi2Activity.class;
			} else if (senderalphabet.equalsIgnoreCase("\u062e")) {
				nextActivity = LearnAlphabet2Activity.class;
				pictureActivity = ShowPictureKhe2Activity.class;
			} else if (senderalphabet.equalsIgnoreCase("\u062f")) {
				// Test1Activity is reached only from the eight letters whose sound3Id is 0 in the
				// first chain.
				nextActivity = Test1Activity.class;
				pictureActivity = ShowPictureDaal2Activity.class;
			} else if (senderalphabet.equalsIgnoreCase("\u0630")) {
				nextActivity = Test1Activity.class;
				pictureActivity = ShowPictureZaal2Activity.class;
			} else if (senderalphabet.equalsIgnoreCase("\u0631")) {
				nextActivity = Test1Activity.class;
				pictureActivity = ShowPictureRe2Activity.class;
			} else if (senderalphabet.equalsIgnoreCase("\u0632")) {
				nextActivity = Test1Activity.class;
				pictureActivity = ShowPictureZe2Activity.class;
			} else if (senderalphabet.equalsIgnoreCase("\u0698")) {
				nextActivity = Test1Activity.class;
				pictureActivity = ShowPictureZhe2Activity.class;
			} else if (senderalphabet.equalsIgnoreCase("\u0633")) {
				nextActivity = LearnAlphabet2Activity.class;
				pictureActivity = ShowPictureSin2Activity.class;
			} else if (senderalphabet.equalsIgnoreCase("\u0634")) {
				nextActivity = LearnAlphabet2Activity.class;
				pictureActivity = ShowPictureShin2Activity.class;
			} else if (senderalphabet.equalsIgnoreCase("\u0635")) {
				nextActivity = LearnAlphabet2Activity.class;
				pictureActivity = ShowPictureSaad2Activity.class;
			} else if (senderalphabet.equalsIgnoreCase("\u0636")) {
				nextActivity = LearnAlphabet2Activity.class;
				pictureActivity = ShowPictureZaad2Activity.class;
			} else if (senderalphabet.equalsIgnoreCase("\u0637")) {
				nextActivity = Test1Activity.class;
				pictureActivity = ShowPictureTedastedar2Activity.class;
			} else if (senderalphabet.equalsIgnoreCase("\u0638")) {
				nextActivity = Test1Activity.class;
				pictureActivity = ShowPictureZedastedar2Activity.class;
			} else if (senderalphabet.equalsIgnoreCase("\u0639")) {
				nextActivity = LearnAlphabet2Activity.class;
				pictureActivity = ShowPictureEin2Activity.class;
			} else if (senderalphabet.equalsIgnoreCase("\u063a")) {
				nextActivity = LearnAlphabet2Activity.class;
				pictureActivity = ShowPictureGhein2Activity.class;
			} else if (senderalphabet.equalsIgnoreCase("\u0641")) {
				nextActivity = LearnAlphabet2Activity.class;
				pictureActivity = ShowPictureFe2Activity.class;
			} else if (senderalphabet.equalsIgnoreCase("\u0642")) {
				nextActivity = LearnAlphabet2Activity.class;
				pictureActivity = ShowPictureGhaf2Activity.class;
			} else if (senderalphabet.equalsIgnoreCase("\u06a9")) {
				nextActivity = LearnAlphabet2Activity.class;
				pictureActivity = ShowPictureKaf2Activity.class;
			} else if (senderalphabet.equalsIgnoreCase("\u06af")) {
				nextActivity = LearnAlphabet2Activity.class;
				pictureActivity = ShowPictureGaf2Activity.class;
			} else if (senderalphabet.equalsIgnoreCase("\u0644")) {
				nextActivity = LearnAlphabet2Activity.class;
				pictureActivity = ShowPictureLam2Activity.class;
			} else if (senderalphabet.equalsIgnoreCase("\u0645")) {
				nextActivity = LearnAlphabet2Activity.class;
				pictureActivity = ShowPictureMim2Activity.class;
			} else if (senderalphabet.equalsIgnoreCase("\u0646")) {
				nextActivity = LearnAlphabet2Activity.class;
				pictureActivity = ShowPictureNun2Activity.class;
			} else if (senderalphabet.equalsIgnoreCase("\u0648")) {
				nextActivity = Test1Activity.class;
				pictureActivity = ShowPictureVav2Activity.class;
			} else if (senderalphabet.equalsIgnoreCase("\u0647")) {
				nextActivity = LearnAlphabet2Activity.class;
				pictureActivity = ShowPictureHe2cheshm2Activity.class;
			} else if (senderalphabet.equalsIgnoreCase("\u06cc")) {
				nextActivity = LearnAlphabet2Activity.class;
				pictureActivity = ShowPictureYe2Activity.class;
			}

			// The listener is anonymous, so it reads nextActivity through LearnAlphabet.this when
			// tapped rather than copying it now.
			next.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent loc = new Intent(LearnAlphabet.this, nextActivity);
					startActivity(loc);
					// overridePendingTransition has to follow startActivity directly to replace
					// the default animation. finish then removes this screen from the back stack,
					// so pressing Back does not return here.
					overridePendingTransition(2130903235, 2130903237);
					finish();
				}
			});

			// The same pattern as the "next" image, but it opens pictureActivity with its own pair
			// of transition animations.
			picture.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent loc = new Intent(LearnAlphabet.this, pictureActivity);
					startActivity(loc);
					overridePendingTransition(2130903238,
							2130903236);
					finish();
				}
			});

		} catch (Exception e) {
			// The failure is only printed. The screen stays up with whatever views and listeners
			// were set before the exception.
			e.printStackTrace();
		}
	}

	/**
	 * Stopping clears the animation and background and drops the reference, so the view can be
	 * collected. Nothing rebuilds these fields if the activity restarts without onCreate running
	 * again.
	 */
	@Override
	protected void onStop() {
		super.onStop();
		if (animationView != null) {
			animationView.clearAnimation();
			// A resource id of 0 removes the background drawable.
			animationView.setBackgroundResource(0);
			animationView = null;
		}
		// The version check mirrors onCreate, where gifView is created only below API 11.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
			if (gifView != null) {
				gifView.clearAnimation();
				gifView.setBackgroundResource(0);
				gifView = null;
			}
		}
	}

	/**
	 * The field is nulled after release so that no later null check sees a player that has already
	 * been released.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (player != null) {
			player.release();
			player = null;
		}
	}

	/**
	 * Playback is stopped before the checks below. Everything then runs inside a try block whose
	 * catch is empty, so any exception here is swallowed silently.
	 */
	@Override
	protected void onPause() {
		try {
			if (player != null && player.isPlaying())
				player.stop();

			Context context = getApplicationContext();
			ActivityManager activityManager = (ActivityManager) context
					.getSystemService(Context.ACTIVITY_SERVICE);
			// Passing 1 asks for at most one entry, the task most recently in front, which is then
			// compared by package name.
			List<ActivityManager.RunningTaskInfo> task = activityManager
					.getRunningTasks(1);

			// An empty list skips the comparison and the release entirely.
			if (!task.isEmpty()) {
				ComponentName topActivity = task.get(0).topActivity;

				// Both branches release a non-null player, so the outcome is the same whichever
				// package's activity is on top.
				if (!topActivity.getPackageName().equals(
						context.getPackageName())) {
					if (player != null)
						player.release();

				} else {
					if (player != null)
						player.release();
				}
			}
			// Here super.onPause runs last, after the player has been handled, instead of first as
			// in onStop and onDestroy.
			super.onPause();

		} catch (Exception e) {
		}
	}

}
