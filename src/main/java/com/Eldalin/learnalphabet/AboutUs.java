/*
 * Shows an about page drawn by a CreditsView, which gets a TextStyle that buildPageStyle fills
 * with two strings, a banner image, a string array and the fonts, colours and spacing for plain
 * and styled text. Text sizes and styled spacing derive from the font_size integer resource, while
 * plain margin and height are fixed.
 */
package com.Eldalin.learnalphabet;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import app.credits.CreditsView;
import app.credits.TextStyle;

public class AboutUs extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		CreditsView view = new CreditsView(this, buildPageStyle());
		setContentView(view);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.about_us, menu);
		// Returning false keeps the inflated menu from being shown.
		return false;
	}
	private TextStyle buildPageStyle() {
        TextStyle style = new TextStyle();

        style.setFirstTextRes(R.string.str_about_us_1);
        style.setSecondTextRes(R.string.str_about_us_2);
        style.setStyledBitmapRes(R.drawable.banner);
        style.setListRes(R.array.membernames);
         
        style.setPlainColor(0xCC000000);
        int font_size = getResources().getInteger(R.integer.font_size);
        // Plain text is 1.5 times font_size, truncated, so a font_size of 15 gives 22; styled
        // margin and height use 0.8 and 0.6, so 15 gives 12 and 9.
        style.setPlainTextSize((int) (font_size * 1.5f));
        style.setPlainTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD));
        style.setPlainMarginTop(15);
        style.setPlainHeight(22);
        
        style.setStyledColor(0xCC000000);        
        style.setStyledTextSize(font_size);
        style.setStyledTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.ITALIC));
        style.setStyledMarginTop((int) (font_size * 0.8f));
        style.setStyledHeight((int) (font_size * 0.6f));
        Log.e("aboutus", String.valueOf( (int) (font_size * 0.5f)));
        return style;
    }
}
