// Stand-in for the obfuscated support-vector-drawable VPath: a path node with its name.
package android.support.a.a;

class n {
	// the path name
	String n;

	n(n copy) {
		this.n = copy.n;
	}
}
