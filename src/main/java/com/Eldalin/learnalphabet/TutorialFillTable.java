package com.Eldalin.learnalphabet;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewTreeObserver.OnGlobalLayoutListener;
import android.widget.Button;

import com.nineoldandroids.view.ViewHelper;
import com.nineoldandroids.view.ViewPropertyAnimator;

/**
 * How the table game is played: a word slides into the cell under its first letter, as the
 * table's own demo move does. The play button returns to the game.
 */
public class TutorialFillTable extends Activity {
	View wordCell, answerCell;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.activity_tutorial_fill_table);

			wordCell = findViewById(R.id.wordCell0);
			answerCell = findViewById(R.id.answerCell0);
			// The cell's position is known only after the first layout pass.
			answerCell.getViewTreeObserver().addOnGlobalLayoutListener(new OnGlobalLayoutListener() {
				@SuppressWarnings("deprecation")
				public void onGlobalLayout() {
					if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
						answerCell.getViewTreeObserver().removeGlobalOnLayoutListener(this);
					} else {
						answerCell.getViewTreeObserver().removeOnGlobalLayoutListener(this);
					}
					// Same move as the game's: over 3 seconds, a quarter of the cell's width in.
					ViewPropertyAnimator.animate(wordCell).setDuration(3000L);
					ViewPropertyAnimator.animate(wordCell).x(ViewHelper.getX(answerCell) + answerCell.getWidth() / 4)
							.y(ViewHelper.getY(answerCell));
				}
			});

			Button playButton = (Button) findViewById(R.id.playButton);
			playButton.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View arg0) {
					Intent intent = new Intent(getApplicationContext(), FillTableWithWords.class);
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					finish();
					startActivity(intent);
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
