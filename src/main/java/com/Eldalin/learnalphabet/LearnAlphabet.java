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
	MediaPlayer player;
	AnimationView animationView;
	GifImageView gifView;
	int gifResId, titleResId, subtitleResId, colorResId;
	Class<?> nextActivity;
	Class<?> pictureActivity;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Every exception in setup is caught and only printed, so a failure at any step leaves the
		// layout shown with whatever listeners were attached before it.
		try {
			super.onCreate(savedInstanceState);
			setContentView(2130903089);

			// Before API 11 the animation view is hidden and a GIF view is shown instead
			if (Build.VERSION.SDK_INT < 11) {
				animationView = (AnimationView) this
						.findViewById(R.id.surface_view);
				animationView.setVisibility(View.GONE);
			}
			LinearLayout parent = (LinearLayout) this.findViewById(R.id.parent);
			ImageView next = (ImageView) this.findViewById(R.id.next);
			ImageView picture = (ImageView) this.findViewById(R.id.picture);

			// The letter comes from a static field on AlphabetList, not from the intent, so it
			// must be set before this activity starts. A null value throws at the first
			// comparison, before either button gets a listener.
			String senderalphabet = AlphabetList.selectedLetter;
			Log.e("senderalphabet", senderalphabet);

			// Matching is exact on the whole string, so the two-character entries never match a
			// single character. A letter with no branch leaves all four ids at 0.
			if (senderalphabet.equalsIgnoreCase("\u0627\u064e")) {
				gifResId = 2130837589;
				titleResId = 2131034113;
				subtitleResId = 2131034112;
				colorResId = 2131034137;
			} else if (senderalphabet.equalsIgnoreCase("\u0627\u0650")) {
				gifResId = 2130837766;
				titleResId = 2131034169;
				subtitleResId = 2131034168;
				colorResId = 2131034137;
			} else if (senderalphabet.equalsIgnoreCase("\u0627\u064f")) {
				gifResId = 2130837933;
				titleResId = 2131034279;
				subtitleResId = 2131034278;
				colorResId = 2131034137;
			}

			else if (senderalphabet.equalsIgnoreCase("\u0622")) {
				gifResId = 2130837598;
				titleResId = 2131034129;
				subtitleResId = 2131034114;
				colorResId = 2131034137;
			}

			else if (senderalphabet.equalsIgnoreCase("\u0627\u0648")) {
				gifResId = 2130837938;
				titleResId = 2131034282;
				subtitleResId = 2131034281;
				colorResId = 2131034137;
			}

			else if (senderalphabet.equalsIgnoreCase("\u0627\u06cc")) {
				gifResId = 2130837765;
				titleResId = 2131034221;
				subtitleResId = 2131034346;
				colorResId = 2131034137;
			}

			else if (senderalphabet.equalsIgnoreCase("\u0628")) {
				gifResId = 2130837657;
				titleResId = 2131034146;
				subtitleResId = 2131034145;
				colorResId = 2131034197;
			} else if (senderalphabet.equalsIgnoreCase("\u067e")) {
				gifResId = 2130837946;
				titleResId = 2131034289;
				subtitleResId = 2131034288;
				colorResId = 2131034197;
			} else if (senderalphabet.equalsIgnoreCase("\u062a")) {
				gifResId = 2130838029;
				titleResId = 2131034328;
				subtitleResId = 2131034327;
				colorResId = 2131034197;
			} else if (senderalphabet.equalsIgnoreCase("\u062b")) {
				gifResId = 2130837984;
				titleResId = 2131034312;
				subtitleResId = 2131034311;
				colorResId = 2131034197;
			} else if (senderalphabet.equalsIgnoreCase("\u062c")) {
				gifResId = 2130837867;
				titleResId = 2131034226;
				subtitleResId = 2131034225;
				colorResId = 2131034197;
			} else if (senderalphabet.equalsIgnoreCase("\u0686")) {
				gifResId = 2130837701;
				titleResId = 2131034153;
				subtitleResId = 2131034152;
				colorResId = 2131034197;
			} else if (senderalphabet.equalsIgnoreCase("\u062d")) {
				gifResId = 2130837851;
				titleResId = 2131034218;
				subtitleResId = 2131034217;
				colorResId = 2131034197;
			} else if (senderalphabet.equalsIgnoreCase("\u062e")) {
				gifResId = 2130837877;
				titleResId = 2131034247;
				subtitleResId = 2131034246;
				colorResId = 2131034197;
			} else if (senderalphabet.equalsIgnoreCase("\u062f")) {
				gifResId = 2130837752;
				titleResId = 2131034154;
				subtitleResId = 2131034162;
				colorResId = 0;
			} else if (senderalphabet.equalsIgnoreCase("\u0630")) {
				gifResId = 2130838066;
				titleResId = 2131034349;
				subtitleResId = 2131034354;
				colorResId = 0;
			} else if (senderalphabet.equalsIgnoreCase("\u0631")) {
				gifResId = 2130837968;
				titleResId = 2131034296;
				subtitleResId = 2131034295;
				colorResId = 0;
			} else if (senderalphabet.equalsIgnoreCase("\u0632")) {
				gifResId = 2130838069;
				titleResId = 2131034355;
				subtitleResId = 2131034354;
				colorResId = 0;
			} else if (senderalphabet.equalsIgnoreCase("\u0698")) {
				gifResId = 2130838070;
				titleResId = 2131034359;
				subtitleResId = 2131034358;
				colorResId = 0;
			} else if (senderalphabet.equalsIgnoreCase("\u0633")) {
				gifResId = 2130837995;
				titleResId = 2131034320;
				subtitleResId = 2131034311;
				colorResId = 2131034197;
			} else if (senderalphabet.equalsIgnoreCase("\u0634")) {
				gifResId = 2130837988;
				titleResId = 2131034317;
				subtitleResId = 2131034316;
				colorResId = 2131034197;
			} else if (senderalphabet.equalsIgnoreCase("\u0635")) {
				gifResId = 2130837977;
				titleResId = 2131034300;
				subtitleResId = 2131034311;
				colorResId = 2131034197;
			} else if (senderalphabet.equalsIgnoreCase("\u0636")) {
				gifResId = 2130838063;
				titleResId = 2131034348;
				subtitleResId = 2131034354;
				colorResId = 2131034197;
			} else if (senderalphabet.equalsIgnoreCase("\u0637")) {
				gifResId = 2130838020;
				titleResId = 2131034324;
				subtitleResId = 2131034327;
				colorResId = 0;
			} else if (senderalphabet.equalsIgnoreCase("\u0638")) {
				gifResId = 2130838065;
				titleResId = 2131034347;
				subtitleResId = 2131034354;
				colorResId = 0;
			} else if (senderalphabet.equalsIgnoreCase("\u0639")) {
				gifResId = 2130837774;
				titleResId = 2131034123;
				subtitleResId = 2131034122;
				colorResId = 2131034137;
			} else if (senderalphabet.equalsIgnoreCase("\u063a")) {
				gifResId = 2130837828;
				titleResId = 2131034190;
				subtitleResId = 2131034189;
				colorResId = 2131034137;
			} else if (senderalphabet.equalsIgnoreCase("\u0641")) {
				gifResId = 2130837788;
				titleResId = 2131034175;
				subtitleResId = 2131034174;
				colorResId = 2131034197;
			} else if (senderalphabet.equalsIgnoreCase("\u0642")) {
				gifResId = 2130837819;
				titleResId = 2131034188;
				subtitleResId = 2131034196;
				colorResId = 2131034197;
			} else if (senderalphabet.equalsIgnoreCase("\u06a9")) {
				gifResId = 2130837869;
				titleResId = 2131034230;
				subtitleResId = 2131034239;
				colorResId = 2131034197;
			} else if (senderalphabet.equalsIgnoreCase("\u06af")) {
				gifResId = 2130837814;
				titleResId = 2131034180;
				subtitleResId = 2131034187;
				colorResId = 2131034197;
			} else if (senderalphabet.equalsIgnoreCase("\u0644")) {
				gifResId = 2130837882;
				titleResId = 2131034255;
				subtitleResId = 2131034256;
				colorResId = 2131034197;
			} else if (senderalphabet.equalsIgnoreCase("\u0645")) {
				gifResId = 2130837914;
				titleResId = 2131034268;
				subtitleResId = 2131034264;
				colorResId = 2131034197;
			} else if (senderalphabet.equalsIgnoreCase("\u0646")) {
				gifResId = 2130837929;
				titleResId = 2131034277;
				subtitleResId = 2131034274;
				colorResId = 2131034197;
			} else if (senderalphabet.equalsIgnoreCase("\u0648")) {
				gifResId = 2130838044;
				titleResId = 2131034339;
				subtitleResId = 2131034340;
				colorResId = 0;
			} else if (senderalphabet.equalsIgnoreCase("\u0647")) {
				gifResId = 2130837845;
				titleResId = 2131034216;
				subtitleResId = 2131034215;
				colorResId = 2131034137;
			} else if (senderalphabet.equalsIgnoreCase("\u06cc")) {
				gifResId = 2130838058;
				titleResId = 2131034343;
				subtitleResId = 2131034345;
				colorResId = 2131034197;
			}

			// The GIF view is built only where the animation view was hidden, so gifResId goes
			// unused here on API 11 and later.
			if (Build.VERSION.SDK_INT < 11) {
				gifView = new GifImageView(LearnAlphabet.this);
				gifView.setGifImageResourceID(gifResId);
				// The GIF view is appended after the views already in parent, so it appears at the
				// end of that layout.
				parent.addView(gifView);
			}

			Log.e("senderalphabet", senderalphabet);
			// This chain must list the same letters as the one above. A letter missing here leaves
			// nextActivity and pictureActivity null while its resources are still set.
			if (senderalphabet.equalsIgnoreCase("\u0627\u064e")) {
				// Some letters go on to Test1Activity and the rest to LearnAlphabet2Activity. Each
				// letter also gets its own picture screen.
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

			next.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// nextActivity is read when the button is tapped, not when the listener is
					// created.
					Intent loc = new Intent(LearnAlphabet.this, nextActivity);
					startActivity(loc);
					// The transition override only takes effect when called right after
					// startActivity or finish. Calling finish keeps this screen out of the back
					// stack.
					overridePendingTransition(2130903235, 2130903237);
					finish();
				}
			});

			picture.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// pictureActivity is read at tap time, just like nextActivity in the other
					// listener.
					Intent loc = new Intent(LearnAlphabet.this, pictureActivity);
					startActivity(loc);
					overridePendingTransition(2130903238,
							2130903236);
					finish();
				}
			});

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		// animationView is only non-null below API 11. Clearing its background and dropping the
		// reference lets the view's image memory be reclaimed once the screen is hidden.
		if (animationView != null) {
			animationView.clearAnimation();
			animationView.setBackgroundResource(0);
			animationView = null;
		}
		// gifView is only created below API 11, and it gets the same cleanup as the animation
		// view.
		if (Build.VERSION.SDK_INT < 11) {
			if (gifView != null) {
				gifView.clearAnimation();
				gifView.setBackgroundResource(0);
				gifView = null;
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The reference is nulled after release so no later call reaches a released player.
		if (player != null) {
			player.release();
			player = null;
		}
	}

	@Override
	protected void onPause() {
		try {
			// isPlaying is checked first so stop is only called on a player that is running.
			if (player != null && player.isPlaying())
				player.stop();

			Context context = getApplicationContext();
			ActivityManager activityManager = (ActivityManager) context
					.getSystemService(Context.ACTIVITY_SERVICE);
			// Asking for one task returns at most the top task, and an empty list skips the
			// release below.
			List<ActivityManager.RunningTaskInfo> task = activityManager
					.getRunningTasks(1);

			if (!task.isEmpty()) {
				ComponentName topActivity = task.get(0).topActivity;

				// The player is released whether or not the top activity belongs to this package.
				if (!topActivity.getPackageName().equals(
						context.getPackageName())) {
					if (player != null)
						player.release();

				} else {
					if (player != null)
						player.release();
				}
			}
			// super.onPause runs last, after the player is handled. It is inside the try, so an
			// exception above skips it.
			super.onPause();

		} catch (Exception e) {
		}
	}

}
