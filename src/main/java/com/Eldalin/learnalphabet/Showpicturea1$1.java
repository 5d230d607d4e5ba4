/*
 * Timer task that runs on the timer thread and only hands off to runAnimationCycle.
 */
package com.Eldalin.learnalphabet;

import java.util.TimerTask;

class Showpicturea1$1 extends TimerTask {
	
	final Showpicturea1 owner;

	Showpicturea1$1(Showpicturea1 activity) {
		owner = activity;
	}

	@Override
	public void run() {
		owner.runAnimationCycle();
	}
}
