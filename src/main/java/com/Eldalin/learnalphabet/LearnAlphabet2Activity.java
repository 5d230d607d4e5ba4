package com.Eldalin.learnalphabet;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

/**
 * The letter's second written form, played by AnimationView2. Only the four-form letters go on to
 * the third form; the others go on to the quiz.
 */
public class LearnAlphabet2Activity extends Activity {
	Class<?> nextActivity;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.activity_learn_alphabet2);

			ImageView next = (ImageView) this.findViewById(R.id.next);
			ImageView picture = (ImageView) this.findViewById(R.id.picture);

			String senderalphabet = AlphabetList.selectedLetter;
			// The same five letters that AnimationView3 and AnimationView4 cover.
			if (senderalphabet.equalsIgnoreCase("\u0627\u0650")
					|| senderalphabet.equalsIgnoreCase("\u0627\u06cc")
					|| senderalphabet.equalsIgnoreCase("\u0639")
					|| senderalphabet.equalsIgnoreCase("\u063a")
					|| senderalphabet.equalsIgnoreCase("\u0647")) {
				nextActivity = LearnAlphabet3Activity.class;
			} else {
				nextActivity = Test1Activity.class;
			}

			next.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent loc = new Intent(LearnAlphabet2Activity.this, nextActivity);
					startActivity(loc);
					overridePendingTransition(2130903235, 2130903237);
					finish();
				}
			});

			// Back to the first form.
			picture.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent loc = new Intent(LearnAlphabet2Activity.this, LearnAlphabet.class);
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
