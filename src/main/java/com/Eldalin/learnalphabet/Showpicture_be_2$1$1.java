/*
 * Starts the zoom sequence with the first image, zooming out from the start slot, when the layout
 * listener's delayed post runs.
 */
package com.Eldalin.learnalphabet;

class Showpicture_be_2$1$1 implements Runnable {

	@Override
	public void run() {
		listener.activity.animateToSlot(listener.activity.startSlot, listener.activity.imageIds[0]);
	}

	final Showpicture_be_2$1 listener;

	Showpicture_be_2$1$1(Showpicture_be_2$1 listener) {
		this.listener = listener;
	}
}
