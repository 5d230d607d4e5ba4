/*
 * Back handler of the second lam screen. It reopens the first lam screen with the in/out
 * transition and finishes this one, so the two screens replace each other instead of stacking.
 */
package com.Eldalin.learnalphabet;

import android.content.Intent;
import android.view.View;

class ShowPictureLam2Activity$3 implements android.view.View.OnClickListener  {

    ShowPictureLam2Activity$3(ShowPictureLam2Activity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        Intent intent = new Intent(activity, com.Eldalin.learnalphabet.ShowPictureLam1Activity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.animator_in, R.anim.animator_out);
        activity.finish();
    }

    final ShowPictureLam2Activity activity;
}
