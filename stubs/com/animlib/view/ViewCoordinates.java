// Stand-in for the animation library's view position reader; hands on to com.nineoldandroids.view.ViewHelper.
package com.animlib.view;

import android.view.View;

import com.nineoldandroids.view.ViewHelper;

public final class ViewCoordinates {
	private ViewCoordinates() {
	}

	public static float getX(View view) {
		return ViewHelper.getX(view);
	}

	public static float getY(View view) {
		return ViewHelper.getY(view);
	}
}
