// Stand-in for the Adad ad service: no network, no ads; it only keeps whether banners are on.
package ir.adad.client;

import android.content.Context;

public final class Adad {
	private static boolean bannerAdsEnabled = true;

	private Adad() {
	}

	public static void initialize(Context context) {
	}

	public static void disableBannerAds() {
		bannerAdsEnabled = false;
	}

	public static void enableBannerAds() {
		bannerAdsEnabled = true;
	}

	public static boolean isBannerAdsEnabled() {
		return bannerAdsEnabled;
	}
}
