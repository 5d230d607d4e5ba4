// Stand-in for the obfuscated support-vector-drawable AndroidResources (styleable arrays).
package android.support.a.a;

class a_2 {
	// the <group> attributes, at the indices PathGroup reads: name 0, pivotX 1, pivotY 2,
	// scaleX 3, scaleY 4, rotation 5, translateX 6, translateY 7
	static final int[] b = { android.R.attr.name, android.R.attr.pivotX, android.R.attr.pivotY,
			android.R.attr.scaleX, android.R.attr.scaleY, android.R.attr.rotation,
			android.R.attr.translateX, android.R.attr.translateY };
}
