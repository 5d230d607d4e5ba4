// Stand-in for the obfuscated support TypedArrayUtils.
package android.support.a.a;

import android.content.res.TypedArray;

import org.xmlpull.v1.XmlPullParser;

class h {
	// getNamedFloat: the default unless the XML sets android:attrName
	static float a(TypedArray a, XmlPullParser parser, String attrName, int index, float defaultValue) {
		if (parser.getAttributeValue("http://schemas.android.com/apk/res/android", attrName) == null) {
			return defaultValue;
		}
		return a.getFloat(index, defaultValue);
	}
}
