/*
 * Shows a letter picture that opens ShowPicture2 when tapped, and reveals a hint image 10 seconds
 * after creation. The timer thread cannot touch views, so showHint posts showHintTask to the UI
 * thread; the timer repeats every 3 seconds, setting the same visibility again, until onDestroy
 * cancels it.
 */
package com.Eldalin.learnalphabet;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;

import java.util.Timer;
import java.util.TimerTask;

public class ShowLetterAlef extends Activity {
	ImageView pictureButton;
	Timer timer;
	ImageView alef;
	private Runnable showHintTask = new Runnable() {
		@Override
		public void run() {
			alef.setVisibility(View.VISIBLE);

		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2130903100);
		timer = new Timer();
		pictureButton = (ImageView) findViewById(R.id.alef_pic);
		alef = (ImageView) findViewById(R.id.alefz_hint);

		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				showHint();
			}
		}, 10000, 3000);

		pictureButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(ShowLetterAlef.this, ShowPicture2.class);
				startActivity(i);

			}
		});

	}

	final void showHint() {
		runOnUiThread(showHintTask);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		MenuInflater inflater = getMenuInflater();
		inflater.inflate(2131623970, menu);

		// Returning true lets the inflated menu be shown.
		return true;
	}

	@Override
	protected void onDestroy() {
		timer.cancel();
		super.onDestroy();
	}

}
