// Stand-in for the obfuscated nineoldandroids ViewHelper; hands on to com.nineoldandroids.view.ViewHelper.
package com.b.c;

import android.view.View;

import com.nineoldandroids.view.ViewHelper;

public final class a_2 {
	private a_2() {
	}

	// getX
	public static float a(View view) {
		return ViewHelper.getX(view);
	}

	// setAlpha
	public static void a(View view, float alpha) {
		ViewHelper.setAlpha(view, alpha);
	}

	// getY
	public static float b(View view) {
		return ViewHelper.getY(view);
	}

	// setPivotX
	public static void b(View view, float pivotX) {
		ViewHelper.setPivotX(view, pivotX);
	}

	// setPivotY
	public static void c(View view, float pivotY) {
		ViewHelper.setPivotY(view, pivotY);
	}

	// setX
	public static void d(View view, float x) {
		ViewHelper.setX(view, x);
	}

	// setY
	public static void e(View view, float y) {
		ViewHelper.setY(view, y);
	}
}
