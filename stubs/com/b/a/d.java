// Stand-in for the obfuscated nineoldandroids AnimatorListenerAdapter: empty callbacks to override.
package com.b.a;

public abstract class d implements b_2 {
	@Override
	public void a(a_2 animation) {
	}

	@Override
	public void b(a_2 animation) {
	}

	@Override
	public void c(a_2 animation) {
	}

	@Override
	public void d(a_2 animation) {
	}
}
