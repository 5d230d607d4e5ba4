/*
 * Delayed runnable that starts the picture sequence with the first picture, grown from the
 * container view itself.
 */
package com.Eldalin.learnalphabet;

class ShowPictureLam2Activity$1$1 implements Runnable {

    ShowPictureLam2Activity$1$1(ShowPictureLam2Activity$1 parentListener) {
        this.parentListener = parentListener;
    }

    public void run() {
        parentListener.activity.showEnlargedPicture(parentListener.activity.containerView, parentListener.activity.imageResIds[0]);
    }

    final ShowPictureLam2Activity$1 parentListener;
}
