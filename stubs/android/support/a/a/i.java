// Stand-in for the obfuscated support-vector-drawable attribute helper.
package android.support.a.a;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;

class i {
	// obtainAttributes: themed when a theme is given
	static TypedArray b(Resources res, Resources.Theme theme, AttributeSet set, int[] attrs) {
		if (theme == null) {
			return res.obtainAttributes(set, attrs);
		}
		return theme.obtainStyledAttributes(set, attrs, 0, 0);
	}
}
