// Stand-in for the obfuscated support-vector-drawable VFullPath.
package android.support.a.a;

class l extends n {
	l(l copy) {
		super(copy);
	}
}
