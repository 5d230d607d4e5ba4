// Stand-in for the obfuscated support-vector-drawable VClipPath.
package android.support.a.a;

class k extends n {
	k(k copy) {
		super(copy);
	}
}
