package com.Eldalin.learnalphabet;

import android.annotation.TargetApi;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

/**
 * TargetApi only silences lint for API 11 calls; it adds no runtime version check.
 */
@TargetApi(11)
public class AlphabetSwipeActivity extends FragmentActivity {

    @TargetApi(11)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alphabet_swipe);
    }

}
