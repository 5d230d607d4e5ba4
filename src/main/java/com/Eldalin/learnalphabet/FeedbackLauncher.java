package com.Eldalin.learnalphabet;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

/**
 * Opens the store's page where the user rates and comments on an app.
 */
public class FeedbackLauncher {

	/**
	 * A null packageName rates this app.
	 */
	public static void launch(Context context, String packageName) {
		if (packageName == null)
			packageName = context.getPackageName();
		Intent rateIntent = new Intent(Intent.ACTION_EDIT);
		rateIntent.setData(Uri.parse("bazaar://details?id=" + packageName));
		rateIntent.setPackage("com.farsitel.bazaar");
		rateIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try {
			context.startActivity(rateIntent);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(context,
					"لطفا نرم افزار کافه بازار را برروی دستگاه خود نصب نمایید",
					Toast.LENGTH_LONG).show();
		}
	}
}
