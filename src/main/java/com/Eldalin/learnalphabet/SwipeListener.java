/*
 * Turns horizontal flings seen by a GestureDetector into onSwipeRight or onSwipeLeft calls on the
 * owning SwipeTouchListener.
 */
package com.Eldalin.learnalphabet;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class SwipeListener extends GestureDetector.SimpleOnGestureListener {
    final SwipeTouchListener owner;

    SwipeListener(SwipeTouchListener listener) {
        this.owner = listener;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Claiming the down event keeps the detector tracking the gesture so that onFling can
        // fire.
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        float horizontalVelocity = velocityX;
        float verticalVelocity = velocityY;
        boolean result = false;
        // Needs more horizontal than vertical travel, over 80 px of it, and over 80 px/s
        // horizontal speed; dx = 120, dy = 30, vx = 500 counts as a right swipe.
        if ((Math.abs(e2.getX() - e1.getX()) > Math.abs(e2.getY() - e1.getY())) && (Math.abs(e2.getX() - e1.getX()) > 80.0f) && (Math.abs(horizontalVelocity) > 80.0f)) {
            if (e2.getX() - e1.getX() > 0.0f) {
                this.owner.onSwipeRight();
            } else {
                this.owner.onSwipeLeft();
            }
            result = true;
        }
        return result;
    }
}
