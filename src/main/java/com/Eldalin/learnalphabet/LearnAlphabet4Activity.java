/*
 * Shows the last written-form layout and wires two image taps. The next image goes on to
 * Test1Activity and the picture goes back to the third-form page. Both start their target, set a
 * transition pair and finish this page, so it does not stay on the back stack.
 */
package com.Eldalin.learnalphabet;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

/**
 * The fourth written form of a four-form letter, played by AnimationView4.
 */
public class LearnAlphabet4Activity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.activity_learn_alphabet4);

			ImageView next = (ImageView) this.findViewById(R.id.next);
			ImageView picture = (ImageView) this.findViewById(R.id.picture);

			next.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent loc = new Intent(LearnAlphabet4Activity.this, Test1Activity.class);
					startActivity(loc);
					// This is the same enter and exit pair as the forward taps on the other form
					// pages; the back taps use the pair in reverse.
					overridePendingTransition(2130903235, 2130903237);
					finish();
				}
			});

			// Back to the third form.
			picture.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent loc = new Intent(LearnAlphabet4Activity.this, LearnAlphabet3Activity.class);
					startActivity(loc);
					overridePendingTransition(2130903238, 2130903236);
					finish();
				}
			});

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
