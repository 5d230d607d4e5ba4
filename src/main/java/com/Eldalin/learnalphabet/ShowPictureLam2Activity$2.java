/*
 * Click handler for the next control of the second lam screen. It opens LearnAlphabet on Honeycomb
 * or later and Test1Activity below that, using the in1/out1 transition and finishing this screen
 * in both cases.
 */
package com.Eldalin.learnalphabet;

import android.content.Intent;
import android.os.Build;
import android.view.View;

class ShowPictureLam2Activity$2 implements android.view.View.OnClickListener {

    ShowPictureLam2Activity$2(ShowPictureLam2Activity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        // The version check chooses only the destination; the start, transition and finish steps
        // are the same in both branches.
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB)
        {
            Intent intent1 = new Intent(activity, com.Eldalin.learnalphabet.LearnAlphabet.class);
            activity.startActivity(intent1);
            activity.overridePendingTransition(R.anim.animator_in1, R.anim.animator_out1);
            activity.finish();
        } else
        {
            Intent intent2 = new Intent(activity, com.Eldalin.learnalphabet.Test1Activity.class);
            activity.startActivity(intent2);
            activity.overridePendingTransition(R.anim.animator_in1, R.anim.animator_out1);
            activity.finish();
        }
    }

    final ShowPictureLam2Activity activity;
}
