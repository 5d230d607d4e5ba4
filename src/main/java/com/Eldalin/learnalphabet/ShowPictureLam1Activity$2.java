/*
 * Click handler for the next control. It opens the second lam screen with the in1/out1 transition
 * and finishes this screen.
 */
package com.Eldalin.learnalphabet;

import android.content.Intent;
import android.view.View;

class ShowPictureLam1Activity$2 implements android.view.View.OnClickListener  {

    ShowPictureLam1Activity$2(ShowPictureLam1Activity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        Intent intent1 = new Intent(activity, com.Eldalin.learnalphabet.ShowPictureLam2Activity.class);
        activity.startActivity(intent1);
        // The transition call comes right after startActivity so that it applies to this launch.
        activity.overridePendingTransition(R.anim.animator_in1, R.anim.animator_out1);
        activity.finish();
    }

    final ShowPictureLam1Activity activity;
}
