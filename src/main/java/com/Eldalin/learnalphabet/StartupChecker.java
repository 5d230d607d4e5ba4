package com.Eldalin.learnalphabet;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Checked once when the app starts: whether the device is online, which what is fetched at
 * start (the store, ads, pushes) needs.
 */
public class StartupChecker {

	private Context context;

	public StartupChecker(Context context) {
		this.context = context;
	}

	public boolean check() {
		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}
}
