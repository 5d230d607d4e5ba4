// Stand-in for the obfuscated OneSignal push service: no network, no push.
package com.onesignal;

import android.content.Context;

public final class ad {
	private ad() {
	}

	// startInit
	public static Builder a(Context context) {
		return new Builder();
	}

	// A static setting; which one cannot be told from its one caller.
	public static void b(boolean value) {
	}

	/** Stand-in for OneSignal.Builder. */
	public static final class Builder {
		private Builder() {
		}

		// init
		public void a() {
		}
	}
}
