/*
 * Feeds a view's touch events to a GestureDetector whose SwipeListener calls onSwipeRight and
 * onSwipeLeft, which do nothing here unless a subclass overrides them.
 */
package com.Eldalin.learnalphabet;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class SwipeTouchListener implements View.OnTouchListener {
    private final GestureDetector gestureDetector;

    public SwipeTouchListener (final Context context)
    {
        gestureDetector = new GestureDetector(context, new SwipeListener(this));
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returns the detector's result, so the view consumes a touch only when a gesture callback
        // claims it.
        return gestureDetector.onTouchEvent(event);
    }

    public void onSwipeRight() {

    }

    public void onSwipeLeft() {

    }
}
