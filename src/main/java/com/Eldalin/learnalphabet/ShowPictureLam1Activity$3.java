/*
 * Click handler for the back control. It opens the alphabet list screen with the in/out transition
 * and finishes this screen.
 */
package com.Eldalin.learnalphabet;

import android.content.Intent;
import android.view.View;

class ShowPictureLam1Activity$3 implements android.view.View.OnClickListener  {

    ShowPictureLam1Activity$3(ShowPictureLam1Activity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        Intent intent1 = new Intent(activity, com.Eldalin.learnalphabet.AlphabetList4Activity.class);
        activity.startActivity(intent1);
        // The transition call comes after startActivity so that it applies to this launch.
        activity.overridePendingTransition(R.anim.animator_in, R.anim.animator_out);
        activity.finish();
    }

    final ShowPictureLam1Activity activity;
}
