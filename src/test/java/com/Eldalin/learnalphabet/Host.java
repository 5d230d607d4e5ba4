package com.Eldalin.learnalphabet;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;

import ir.cafebazaar.pardakht.InAppBillingService;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * The host's part that a phone gives the app and Robolectric does not: media the player knows,
 * the store app (the stand-in in stubs/) installed and reachable, and a screen turned the way
 * the manifest asks.
 */
public class Host {

	static final ComponentName STORE = new ComponentName("com.farsitel.bazaar",
			"ir.cafebazaar.pardakht.InAppBillingService");

	public static void prepare() throws Exception {
		ShadowMediaPlayer.setMediaInfoProvider(new ShadowMediaPlayer.MediaInfoProvider() {
			@Override
			public ShadowMediaPlayer.MediaInfo get(DataSource dataSource) {
				ShadowMediaPlayer.MediaInfo info = new ShadowMediaPlayer.MediaInfo(1000, 0);
				// Robolectric posts a looping player's next pass twice, so passes would double each
				// second; a looping player starts over here instead, once.
				info.scheduleEventAtOffset(1000, new ShadowMediaPlayer.MediaEvent() {
					@Override
					public void run(MediaPlayer player, ShadowMediaPlayer shadow) {
						if (player.isLooping()) {
							shadow.doStop();
							shadow.setCurrentPosition(0);
							shadow.doStart();
						}
					}
				});
				return info;
			}
		});
		// Animations left running by an earlier screen would hold back the next one's.
		com.nineoldandroids.animation.ValueAnimator.clearAllAnimations();
		// Each run starts as a fresh install: unpaid.
		MainActivity.premium = false;
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app.getPackageManager()).addServiceIfNotPresent(STORE);
		shadowOf(app.getPackageManager()).addIntentFilterForService(STORE,
				new IntentFilter("ir.cafebazaar.pardakht.InAppBillingService.BIND"));
		shadowOf(app).setComponentNameAndServiceForBindService(STORE, new InAppBillingService());
	}

	public static void orient(ComponentName screen) throws Exception {
		ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(screen, 0);
		if (info.screenOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
			RuntimeEnvironment.setQualifiers("+land");
	}
}
