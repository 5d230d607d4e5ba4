package com.Eldalin.learnalphabet;

import android.content.Context;
import android.util.Log;

/**
 * Handles a broadcast that MainActivity's receiver gets; init comes first with the app's context.
 */
public class BroadcastHandler {

	private static Context context;

	public static void init(Context appContext) {
		context = appContext;
	}

	public static void handle() {
		Log.d("BroadcastHandler", "broadcast for " + context.getPackageName());
	}
}
