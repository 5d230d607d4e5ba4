package com.Eldalin.learnalphabet;

import android.app.Activity;

// TODO skeleton so that its callers compile; its issue writes the screen.
public class ShowPictureHe2cheshm2Activity extends Activity {
}
