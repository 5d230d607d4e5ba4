// Stand-in for the obfuscated nineoldandroids Animator.AnimatorListener; a_2.wrap(b_2) hands the real callbacks on to it.
package com.b.a;

public interface b_2 {
	// onAnimationEnd
	void a(a_2 animation);

	// onAnimationStart (b and d cannot be told apart by their callers; all their bodies are empty)
	void b(a_2 animation);

	// onAnimationCancel
	void c(a_2 animation);

	// onAnimationRepeat
	void d(a_2 animation);
}
