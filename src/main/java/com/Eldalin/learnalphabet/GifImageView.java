package com.Eldalin.learnalphabet;

import android.content.Context;
import android.view.View;

// TODO skeleton so that its callers compile; its issue writes the view.
public class GifImageView extends View {

	public GifImageView(Context context) {
		super(context);
	}

	public void setGifImageResourceID(int resId) {
	}
}
