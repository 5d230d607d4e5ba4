/*
 * Hosts a support-library FragmentActivity whose whole screen comes from the
 * activity_alphabet_swipe layout, with no behaviour of its own beyond inflating it.
 */
package com.Eldalin.learnalphabet;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class AlphabetSwipeActivity extends FragmentActivity {

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alphabet_swipe);
    }

}
