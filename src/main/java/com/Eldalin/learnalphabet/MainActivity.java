/*
 * Runs the app's home screen: it restores the premium flag, wires the buttons, a pop-up menu and a
 * volume bar, and plays a looping background track. onCreate sets up in-app billing, and its setup
 * callback queries the inventory. The inventory and purchase listeners both write the premium flag
 * to shared preferences, and gameButton and khaleButton read that flag to open their screens
 * directly or to show the premium dialog first. A Timer starts the shared MediaPlayer about two
 * seconds after launch; pausing releases it and onResume rebuilds it. Listeners check
 * billingHelper for null because onDestroy disposes of it and clears it.
 */
package com.Eldalin.learnalphabet;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.Menu;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;
import android.widget.Toast;

import billing.BillingHelper;
import billing.BillingResult;
import billing.Inventory;
import billing.OnInventoryQueryListener;
import billing.OnPurchaseFinishedListener;
import billing.OnSetupFinishedListener;
import billing.Purchase;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;
import com.flurry.android.FlurryAgent;
import com.onesignal.ad;

import ir.adad.client.Adad;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends Activity implements AnimationListener {
	/**
	 * Static, so every instance in the process reads one flag; onCreate reloads it from the
	 * "premiumkey" preferences, and the billing listeners set it to true.
	 */
	static boolean premium = false;
	/**
	 * Kept only in memory, as a fraction from 0 to 1 that is passed to MediaPlayer.setVolume for
	 * both channels. It survives activity restarts in the same process but is never written to
	 * preferences.
	 */
	public static float volume = 0.2f;

	Button gameButton, khaleButton, menuButton, kidsMathButton;
	ObjectAnimator gameButtonScaleY, gameButtonScaleX,
			khaleButtonScaleY;

	ImageView logoImage, overlayImage, exitIcon, rateIcon, menuImage;

	SeekBar volumeSeekBar;
	MediaPlayer player;
	Timer timer;
	boolean firstBoot;
	StartupChecker startupChecker;
	AlertDialog dialog;
	Animation slideAnimation;
	String updateUrl, appName;
	/**
	 * Preferences file named "premiumkey" that holds one boolean under the same key. It is
	 * assigned in onCreate, so the billing listeners must not run before then.
	 */
	SharedPreferences premiumPrefs = null;
	String versionCheckPath = "androidapps/bachehaalefba/bachehaalefbaVersionCheck.txt";
	BillingHelper billingHelper;

	/**
	 * Time the volume bar was last shown through the pop-up. The delayed auto-hide check measures
	 * against it.
	 */
	long lastTouchTime = 0;
	/**
	 * True while a finger is on the volume bar. While it is true, the pop-up's delayed auto-hide
	 * does nothing.
	 */
	boolean isUserTouching = false;
	Handler uiHandler;

	/**
	 * Runs after queryInventoryAsync finishes. It only acts when the "kidsalphabet" purchase
	 * appears on a user who was not premium before.
	 */
	OnInventoryQueryListener inventoryListener = new OnInventoryQueryListener() {

		public void onQueryInventoryFinished(BillingResult result,
				Inventory inventory) {
			try {
				// Have we been disposed of in the meantime? If so, quit.
				if (billingHelper == null)
					return;

				// Called before the result is checked, so the helper's async operation is closed
				// on both the failure path and the success path.
				billingHelper.finishAsyncOperation();
				Log.d("MainActivity", "Query inventory finished.");
				if (result.isFailure()) {
					Log.d("MainActivity", "Failed to query inventory: " + result);
					return;
				} else {
					Log.d("MainActivity", "Query inventory was successful.");

					// Comparing against the old value means the save and restart below run only on
					// a false-to-true change. A user already loaded as premium from preferences
					// gets no second restart.
					boolean wasPremium = premium;
					premium = inventory.hasPurchase("kidsalphabet");
					if (!wasPremium && premium) {
						Log.e("Main", "query true shod");

						Editor editPrem = premiumPrefs.edit();
						editPrem.putBoolean("premiumkey", true);
						editPrem.commit();
						if (player != null)
							player.release();
						// Finishing and starting the same intent rebuilds the screen, so onCreate
						// reads the newly saved flag and turns off banner ads. The player is
						// released first so the old instance's track does not keep playing.
						finish();
						MainActivity.this.startActivity(getIntent());
					}
					Log.d("MainActivity",
							"User is " + (premium ? "PREMIUM" : "NOT PREMIUM"));
					Log.d("MainActivity",
							"Initial inventory query finished; enabling main UI.");

				}
			} catch (IllegalStateException e) {
				e.printStackTrace();
			}

		}
	};
	/**
	 * Callback for launchPurchaseFlow in buyPremium. Unlike the inventory path, it turns premium
	 * on in place, without restarting the activity.
	 */
	OnPurchaseFinishedListener purchaseListener = new OnPurchaseFinishedListener() {

		@SuppressWarnings("deprecation")
		public void onPurchaseFinished(BillingResult result, Purchase purchase) {
			try{
				if (billingHelper == null)
					return;

				billingHelper.finishAsyncOperation();

				// A failed result only logs, and premium keeps its old value. The SKU is compared
				// only when the result is not a failure.
				if (result.isFailure()) {
					Log.d("MainActivity", "Error purchasing: " + result);
				}

				else if (purchase.getSku().equals("kidsalphabet")) {
					premium = true;
					Log.e("Main", "listener true shod");

					Editor editPrem = premiumPrefs.edit();
					editPrem.putBoolean("premiumkey", true);
					editPrem.commit();
					Adad.disableBannerAds();

				}
			} catch (IllegalStateException e) {
				e.printStackTrace();
			}
		}
	};

	/**
	 * Each broadcast re-initialises BroadcastHandler with the application context and then calls
	 * handle, so nothing is kept between broadcasts.
	 */
	private final BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			BroadcastHandler.init(getApplicationContext());
			BroadcastHandler.handle();
		}
	};

	/**
	 * Paired with onEndSession in onStop, so a Flurry session spans the time the activity is
	 * visible.
	 */
	@Override
	protected void onStart() {
		super.onStart();
		Log.e("MainActivity", "onstart batch");
		FlurryAgent.onStartSession(getApplicationContext());
	}

	@Override
	protected void onStop() {
		Log.e("MainActivity", "onstop batch");
		super.onStop();
		FlurryAgent.onEndSession(getApplicationContext());

	}

	@Override
	protected void onNewIntent(Intent intent) {
		Log.e("MainActivity", "onnewintent batch");

		super.onNewIntent(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		try {
			super.onCreate(savedInstanceState);
			ad.a(this).a();
			ad.b(true);

			Adad.initialize(getApplicationContext());
			setContentView(R.layout.activity_main);
			volumeSeekBar = (SeekBar) findViewById(R.id.volumeSeekBar);

			uiHandler = new Handler();

			// The "firstboot" flag defaults to true when no value is stored. startupRunnable
			// writes false on the first launch, so only that launch opens the menu automatically.
			SharedPreferences booterPreferences = getSharedPreferences(
					"BOOT_PREF", Context.MODE_PRIVATE);
			firstBoot = booterPreferences.getBoolean("firstboot", true);

			startupChecker = new StartupChecker(getApplicationContext());
			if (!startupChecker.check()) {
			}
			Log.e("MainActivity", "ghable GCM");

			try {
				Log.e("MainActivity", "baade GCM");
			} catch (Exception ex) {
				Log.e("MainActivity", "GCM Not Supported On Device");
			}
			// Premium status here comes from the local preference alone; billing can only raise it
			// later, from its listeners.
			premiumPrefs = getSharedPreferences("premiumkey", MODE_PRIVATE);
			premium = premiumPrefs.getBoolean("premiumkey", false);
			Log.e("Isprem", premium + "");

			if (premium)// if true : game is premium
				Adad.disableBannerAds();

			else
				Adad.enableBannerAds();

			updateUrl = "http://updates.example/" + versionCheckPath;
			appName = "بروزرسانی";

			rateIcon = (ImageView) findViewById(R.id.rateIcon);
			exitIcon = (ImageView) findViewById(R.id.exitIcon);
			overlayImage = (ImageView) findViewById(R.id.overlayImage);
			logoImage = (ImageView) findViewById(R.id.logoImage);
			menuImage = (ImageView) findViewById(R.id.menuImage);

			khaleButton = (Button) findViewById(R.id.khaleButton);
			gameButton = (Button) findViewById(R.id.gameButton);
			menuButton = (Button) findViewById(R.id.menuButton);
			kidsMathButton = (Button) findViewById(R.id.kidsMathButton);

			// Each animator runs its values 1 → 1.2 (or 1.3) → 1, so the button pulses and returns
			// to its normal size.
			gameButtonScaleX = ObjectAnimator.ofFloat(gameButton, "scaleX",
					new float[] { 1f, 1.2f, 1f });
			gameButtonScaleY = ObjectAnimator.ofFloat(gameButton, "scaleY",
					new float[] { 1f, 1.3f, 1f });
			// With a repeat count of Integer.MAX_VALUE and 2000 ms per cycle, the animation runs
			// about 4.3 billion seconds, roughly 136 years. In practice the button pulses for the
			// whole session.
			gameButtonScaleY.setRepeatCount(Integer.MAX_VALUE);
			gameButtonScaleY.setDuration(2000L);
			gameButtonScaleY.start();

			khaleButtonScaleY = ObjectAnimator.ofFloat(khaleButton, "scaleY",
					new float[] { 1f, 1.3f, 1f });
			khaleButtonScaleY.setRepeatCount(Integer.MAX_VALUE);
			khaleButtonScaleY.setDuration(2000L);
			khaleButtonScaleY.start();

			slideAnimation = AnimationUtils.loadAnimation(
					getApplicationContext(), R.anim.select_slide_down);
			slideAnimation.setAnimationListener(this);

			// The string given to BillingHelper is the concatenation of s1 to s6; withSeparator
			// appends the given character to s1, s2, s3 and s5 before they are joined.
			String s1 = withSeparator("MIHNMA0GCSqGSIb3DQEBAQUAA4G7ADCBtwKBrwCnm", '/');
			String s2 = withSeparator("eROtbdzkzFZ7Biz481FrAaEspcyiMOCMACpZWtCLuL", '/');
			String s3 = withSeparator("zBSGXC1zMC1ibYXMzMExee2t6HIAU", '+');
			String s4 = "kWBcEO5uTCyD+";
			String s5 = withSeparator("1pdglmGk3QtOCPQgL102M9rG5DspYhBlomcDW9JR32xRO2YWyUNbCEVe2GBoG9AnRlRpJ8at35dOhQwQQmjeDYds0Ynily4tdehdCtSws77VjXLXhen", '/');
			String s6 = "KAV6Tz1WX4aqsTG70XW2FpYooUUCAwEAAQ==";


			billingHelper = new BillingHelper(this, s1 + s2 + s3 + s4 + s5 + s6);
			Log.d("MainActivity", "Starting setup.");
			// Setup runs asynchronously. Only a successful result leads on to the inventory query,
			// and a failure just logs and leaves premium as loaded from preferences.
			billingHelper.startSetup(new OnSetupFinishedListener() {
				public void onSetupFinished(BillingResult result) {

					Log.d("MainActivity", "Setup finished.");
					try {
						if (!result.isSuccess()) {
							Log.d("MainActivity",
									"Problem setting up In-app Billing: "
											+ result);
							return;
						} else {
							// Rechecked inside the callback because onDestroy may have disposed of
							// and cleared the helper before setup finished.
							if (billingHelper != null) {
								billingHelper.queryInventoryAsync(inventoryListener);
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});


			// Steps 0..10 map to volume progress / 10. The listener is attached after this call,
			// so the initial bar does not change the stored volume.
			volumeSeekBar.setMax(10);
			volumeSeekBar.setProgress((int) (volume * 10));
			volumeSeekBar
					.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {

						@Override
						public void onStopTrackingTouch(SeekBar seekBar) {
							// Clears every pending post on uiHandler, so repeated drags keep only
							// the latest hide request. The pop-up's own delayed check runs on a
							// separate Handler and is not cancelled here.
							uiHandler.removeCallbacksAndMessages(null);
							uiHandler.postDelayed(new Runnable() {

								@Override
								public void run() {

									isUserTouching = false;

									volumeSeekBar
											.startAnimation(slideAnimation);
								}
							}, 2000);

						}

						@Override
						public void onStartTrackingTouch(SeekBar seekBar) {
							isUserTouching = true;
						}

						@Override
						public void onProgressChanged(SeekBar seekBar,
													  int progress, boolean fromUser) {
							try {
								// Example: progress 7 gives volume 0.7. The player is null until
								// startupRunnable first runs, and the catch absorbs the exception
								// that causes.
								volume = progress / 10f;

								Log.e("Mainactivity", volume + "   " + progress);
								player.setVolume(volume, volume);
							} catch (Exception e) {
								e.printStackTrace();
							}

						}
					});

			// The first constructor argument is the action id that onPopupItemSelected switches
			// on: 1 share, 2 more apps, 3 rate, 4 music volume.
			LetterItem txtLetter = new LetterItem(1, "به دوستات معرفی کن",
					getResources().getDrawable(R.drawable.actionbar_select));
			LetterItem photoLetter = new LetterItem(2, " محصولات ما ",
					getResources().getDrawable(R.drawable.actionbar_mag));
			LetterItem videoLetter = new LetterItem(3, " امتیازدادن به برنامه ",
					getResources().getDrawable(R.drawable.actionbar_pen));
			LetterItem backgroundLetter = new LetterItem(4, " تنظیم صدای موسیقی ",
					getResources().getDrawable(R.drawable.actionbar_button));

			txtLetter.setSelected(true);
			photoLetter.setSelected(true);
			videoLetter.setSelected(true);
			backgroundLetter.setSelected(true);

			// Entries are added in the order 1, 3, 4, 2. The listener dispatches on actionId, not
			// on the index, so reordering here does not change what each entry does.
			final ActionPopup popup = new ActionPopup(this, 1);
			popup.addEntry(txtLetter);
			popup.addEntry(videoLetter);
			popup.addEntry(backgroundLetter);
			popup.addEntry(photoLetter);

			popup.setItemListener(new OnPopupItemListener() {

				@Override
				public void onPopupItemSelected(ActionPopup actionPopup, int index,
										   int actionId) {

					// ACTION_SEND with type text/plain goes through a chooser, so the user picks
					// which app sends the message with the store link.
					if (actionId == 1) {

						String appPackageName = "com.Eldalin.learnalphabet";
						String url = "http://cafebazaar.ir/app/?id=" + appPackageName;
						String text2Send = "نرم افزار بچه ها الفبا! رو برای گوشیت دانلود کن؛ برای آموزش الفباست ،خیلی جالبه، اینم لینک دانلودش :"
								+ url;

						TextView textView = new TextView(
								getApplicationContext());

						final SpannableString s = new SpannableString(text2Send);
						Linkify.addLinks(s, Linkify.WEB_URLS);

						textView.setText(s);
						textView.setMovementMethod(LinkMovementMethod
								.getInstance());

						Intent sendIntent = new Intent();
						sendIntent.setAction(Intent.ACTION_SEND);
						sendIntent.setType("text/plain");
						sendIntent.putExtra(Intent.EXTRA_TEXT,
								textView.getText().toString());
						startActivity(Intent.createChooser(sendIntent,
								" معرفی با استفاده از "));
					} else if (actionId == 2) {
						String pName = "eldalin94";
						// The intent is restricted to the Bazaar package; if that app is missing,
						// startActivity throws and the catch shows a toast asking the user to
						// install it.
						try {
							Intent bazaarIntent = new Intent(Intent.ACTION_VIEW);
							bazaarIntent
									.setData(Uri
											.parse("bazaar://collection?slug=by_author&aid="
													+ pName));
							bazaarIntent.setPackage("com.farsitel.bazaar");
							startActivity(bazaarIntent);
						} catch (Exception e1) {
							e1.printStackTrace();
							Toast.makeText(
									getApplicationContext(),
									"لطفا نرم افزار کافه بازار را برروی دستگاه خود نصب نمایید",
									Toast.LENGTH_LONG).show();
						}
					} else if (actionId == 3) {
						// Opens the feedback screen from the menu button's context; the second
						// argument is always null here.
						FeedbackLauncher.launch(menuButton.getContext(), null);

					} else if (actionId == 4) {

						// Posted before the visibility toggle below, so it runs whether this tap
						// shows or hides the bar. Example: the bar is shown at t=0 and the check
						// runs at t=4000 ms; the distance of 4000 is over 3000 and no finger is
						// down, so the bar slides out.
						new Handler().postDelayed(new Runnable() {
							@Override
							public void run() {

								long distance = System.currentTimeMillis()
										- lastTouchTime;
								Log.e("MainActivity", isUserTouching + "   "
										+ distance);
								// The slide only starts when the bar is still visible.
								// onAnimationEnd then makes it invisible, because a view animation
								// alone does not change visibility.
								if (!isUserTouching
										&& System.currentTimeMillis()
										- lastTouchTime > 3000)

									if (volumeSeekBar.getVisibility() == View.VISIBLE) {
										volumeSeekBar
												.startAnimation(slideAnimation);

									}
							}
						}, 4000);

						// Toggles the bar. Only the show branch stamps lastTouchTime, which is the
						// time the delayed check above compares against.
						if (volumeSeekBar.getVisibility() == View.VISIBLE) {
							volumeSeekBar.setVisibility(View.INVISIBLE);
							isUserTouching = false;
						} else {
							lastTouchTime = System.currentTimeMillis();
							volumeSeekBar.setVisibility(View.VISIBLE);

						}

					}

				}
			});

			// The X-scale pulse starts only when the Y-scale animator reports its end.
			gameButtonScaleY.addListener(new Animator.AnimatorListener() {

				@Override
				public void onAnimationStart(Animator animation) {

				}

				@Override
				public void onAnimationEnd(Animator animation) {

					Log.e("xcx", "xccx");
					gameButtonScaleX.start();
				}

				@Override
				public void onAnimationCancel(Animator animation) {

				}

				@Override
				public void onAnimationRepeat(Animator animation) {

				}
			});

			// The pop-up is anchored to the tapped view.
			menuButton.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {

					popup.show(v);

				}
			});
			gameButton.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					// Premium users go straight to the games menu. Others get the dialog with code
					// 2, which still opens the games menu from its "later" button.
					if (premium) {

						Intent intent = new Intent(MainActivity.this,
								GameMenu.class);
						MainActivity.this.startActivity(intent);
						MainActivity.this.overridePendingTransition(
								R.anim.fadein_with_scale,
								R.anim.fadeout_with_scale);
						// Stops the music-start timer so startupRunnable cannot fire after leaving
						// this screen.
						timer.cancel();

					} else {
						// not premium show dialog
						showPremiumDialog(2);

					}
				}
			});

			khaleButton.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					if (premium) {
						Intent intent = new Intent(MainActivity.this,
								KhaleGoldoone.class);
						MainActivity.this.startActivity(intent);
						MainActivity.this.overridePendingTransition(
								R.anim.fadein_with_scale,
								R.anim.fadeout_with_scale);
						timer.cancel();
					} else
						showPremiumDialog(1);

				}
			});

			// Opens the Bazaar page of another app through its web URL, bound to the Bazaar
			// package. It falls back to a toast when that app cannot take the intent.
			kidsMathButton.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {

					String pName = "com.eldalin.kidsMath";
					String webUrl = "http://cafebazaar.ir/app/?id=" + pName;
					try {
						Intent bazaarIntent = new Intent(Intent.ACTION_VIEW);
						bazaarIntent.setData(Uri.parse(webUrl));
						bazaarIntent.setPackage("com.farsitel.bazaar");
						startActivity(bazaarIntent);
					} catch (Exception e) {
						e.printStackTrace();
						Toast.makeText(
								getApplicationContext(),
								"لطفا نرم افزار کافه بازار را برروی دستگاه خود نصب نمایید",
								Toast.LENGTH_LONG).show();
					}

				}
			});

			// The first run comes 2000 ms after scheduling, with a 3000 ms period. startupRunnable
			// cancels the timer when it runs, so the period usually never comes into play.
			timer = new Timer();

			timer.schedule(new TimerTask() {
				@Override
				public void run() {
					runStartupOnUiThread();
				}
			}, 2000, 3000);

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		try {

			// Results are passed to the billing helper first; only those it reports as not handled
			// go on to the default Activity handling. Nothing is forwarded once the helper has
			// been cleared.
			if (billingHelper != null) {
				Log.d("MainActivity", "onActivityResult(" + requestCode + ","
						+ resultCode + "," + data);
				if (!billingHelper.handleActivityResult(requestCode, resultCode,
						data)) {

					super.onActivityResult(requestCode, resultCode, data);
				} else {
					Log.d("MainActivity", "onActivityResult handled by IABUtil.");
				}

			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Appends a single character. Example: withSeparator("abc", '/') returns "abc/".
	 */
	String withSeparator(String text, char separator) {
		return text + separator;
	}

	/**
	 * Starts the Bazaar purchase flow for "kidsalphabet" with request code 10001. The result comes
	 * back through onActivityResult to purchaseListener.
	 */
	public void buyPremium() {
		String devicePseudoKey = "1212323648497";

		try {
			Log.d("MainActivity",
					"Upgrade button clicked; launching purchase flow for upgrade.");
			if (billingHelper != null)
				try {
					billingHelper.finishAsyncOperation();
					// The last argument is the fixed devicePseudoKey string declared above.
					billingHelper.launchPurchaseFlow(this, "kidsalphabet", 10001,
							purchaseListener, devicePseudoKey);

				} catch (IllegalStateException e) {
					// An IllegalStateException from the helper produces a "try again in a few
					// seconds" toast, and the async operation is closed again so a later tap can
					// retry.
					Toast.makeText(this,
							"لطفا چند ثانیه بعد دوباره تلاش کنید",
							Toast.LENGTH_SHORT).show();
					billingHelper.finishAsyncOperation();
				}

		} catch (Exception e) {

			e.printStackTrace();
		}

	}

	/**
	 * premiumFor picks the message and the screen that opens when the user declines: 1 opens
	 * KhaleGoldoone, 2 opens GameMenu, and any other value keeps the generic message and opens
	 * nothing.
	 */
	public void showPremiumDialog(int premiumFor) {
		try {

			String premiumMessage = "لطفا با خریدن این برنامه به تیم توسعه دهنده برای ادامه تولید برنامه های مفید کمک نمایید";

			if (premiumFor == 1) {
				premiumMessage = "با خرید نسخه طلایی تبلیغات را حذف و از آموزش همه حروف استفاده کنید";
			} else if (premiumFor == 2) {
				premiumMessage = "با خرید نسخه طلایی تبلیغات را حذف و از همه بازی ها استفاده کنید";
			}


		// Both branches build the same non-cancelable dialog. From HONEYCOMB on, the builder gets
		// a ContextThemeWrapper so the alertDialogAnimation style applies.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			ContextThemeWrapper ctw = new ContextThemeWrapper(
					MainActivity.this, R.style.alertDialogAnimation);
			dialog = new AlertDialog.Builder(ctw)
					.setIcon(
							getResources().getDrawable(R.drawable.premium_logo))
					.setTitle("کاربر طلایی").setMessage(premiumMessage)
					.setPositiveButton("خرید نسخه طلایی",
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(
										DialogInterface dialoginterface,
										int i) {
									buyPremium();

								}
							})
					.setNegativeButton("بعدا",
							new DialogInterface.OnClickListener() {

								// Declining still opens the requested screen, so the premium
								// dialog is shown but access is not blocked by it.
								public void onClick(
										DialogInterface dialoginterface,
										int i) {

									dialog.dismiss();

									if (premiumFor == 1) {
										Intent intent = new Intent(
												MainActivity.this,
												KhaleGoldoone.class);
										MainActivity.this.startActivity(intent);
										MainActivity.this
												.overridePendingTransition(
														R.anim.fadein_with_scale,
														R.anim.fadeout_with_scale);
										timer.cancel();
									} else if (premiumFor == 2) {

										Intent intent = new Intent(
												MainActivity.this,
												GameMenu.class);
										MainActivity.this.startActivity(intent);
										MainActivity.this
												.overridePendingTransition(
														R.anim.fadein_with_scale,
														R.anim.fadeout_with_scale);
										timer.cancel();
									}
								}
							}).setCancelable(false).show();

		} else {

			dialog = new AlertDialog.Builder(MainActivity.this)
					.setIcon(
							getResources().getDrawable(R.drawable.premium_logo))
					.setTitle("کاربر طلایی").setMessage(premiumMessage)
					.setPositiveButton("خرید نسخه طلایی",
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(
										DialogInterface dialoginterface,
										int i) {
									buyPremium();

								}
							})
					.setNegativeButton("بعدا",
							new DialogInterface.OnClickListener() {

								public void onClick(
										DialogInterface dialoginterface,
										int i) {

									dialog.dismiss();

									if (premiumFor == 1) {
										Intent intent = new Intent(
												MainActivity.this,
												KhaleGoldoone.class);
										MainActivity.this.startActivity(intent);
										MainActivity.this
												.overridePendingTransition(
														R.anim.fadein_with_scale,
														R.anim.fadeout_with_scale);
										timer.cancel();
									} else if (premiumFor == 2) {

										Intent intent = new Intent(
												MainActivity.this,
												GameMenu.class);
										MainActivity.this.startActivity(intent);
										MainActivity.this
												.overridePendingTransition(
														R.anim.fadein_with_scale,
														R.anim.fadeout_with_scale);
										timer.cancel();
									}
								}
							}).setCancelable(false).show();

		}

		}catch (Exception e){e.printStackTrace();}

	}

	/**
	 * Back first hides an open volume bar; otherwise it toggles the exit overlay and disables the
	 * three main buttons while the overlay is up.
	 */
	public void onBackPressed() {
		try {

			SharedPreferences sharedPreferences = getSharedPreferences("key", MODE_PRIVATE);
			int okSendSms = sharedPreferences.getInt("sendsms", 0);

			if (volumeSeekBar.getVisibility() == View.VISIBLE) {
				volumeSeekBar.setVisibility(View.INVISIBLE);
				isUserTouching = false;
			} else {
				if (overlayImage.getVisibility() == View.VISIBLE) {
					gameButton.setEnabled(true);
					menuButton.setEnabled(true);
					khaleButton.setEnabled(true);

					overlayImage.setVisibility(View.INVISIBLE);
					exitIcon.setVisibility(View.INVISIBLE);
					logoImage.setVisibility(View.INVISIBLE);
					menuImage.setVisibility(View.INVISIBLE);
					rateIcon.setVisibility(View.INVISIBLE);
				} else {

					gameButton.setEnabled(false);
					menuButton.setEnabled(false);
					khaleButton.setEnabled(false);

					overlayImage.setVisibility(View.VISIBLE);
					exitIcon.setVisibility(View.VISIBLE);
					logoImage.setVisibility(View.VISIBLE);
					menuImage.setVisibility(View.VISIBLE);
					rateIcon.setVisibility(View.VISIBLE);
				}
			}



			// These click listeners are attached on every back press, so the overlay icons respond
			// only after the first press has shown them.
			exitIcon.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent startMain = new Intent(Intent.ACTION_MAIN);
					startMain.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
					startMain.addCategory(Intent.CATEGORY_HOME);
					startActivity(startMain);
					finish();

					Log.e("Killed", "111111");
					android.os.Process.killProcess(android.os.Process.myPid());

				}
			});

			overlayImage.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {

					overlayImage.setVisibility(View.INVISIBLE);
					exitIcon.setVisibility(View.INVISIBLE);
					logoImage.setVisibility(View.INVISIBLE);
					menuImage.setVisibility(View.INVISIBLE);
					rateIcon.setVisibility(View.INVISIBLE);

					gameButton.setEnabled(true);
					menuButton.setEnabled(true);
					khaleButton.setEnabled(true);

				}
			});

			rateIcon.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {

					FeedbackLauncher.launch(
							menuButton.getContext(), null);
				}
			});

		} catch (Exception ex) {
		}
	}

	/**
	 * Cancels the timer, frees the player and disposes of billing. Clearing billingHelper makes
	 * late billing callbacks return at their null checks.
	 */
	protected void onDestroy() {
		super.onDestroy();

		Log.e("MainActivity", "OnDestroy");
		if (timer != null)
			timer.cancel();
		if (player != null) {
			player.release();
			player = null;
		}

		if (billingHelper != null) {
			billingHelper.dispose();
			billingHelper = null;
		}

	}

	/**
	 * Timer tasks run on a background thread; the runnable is sent to the UI thread because it
	 * builds the player and clicks a view.
	 */
	final void runStartupOnUiThread() {
		runOnUiThread(startupRunnable);
	}

	/**
	 * Creates and starts the looping track at the current volume. On the first launch it also
	 * clears the first-boot flag and opens the menu pop-up with performClick.
	 */
	private Runnable startupRunnable = new Runnable() {
		public void run() {
			Log.e("aaaa", "bbbbbb");
			player = MediaPlayer.create(MainActivity.this, R.raw.ariana);
			player.setLooping(true);
			player.setVolume(volume, volume);
			player.start();

			if (firstBoot) {
				getSharedPreferences("BOOT_PREF", MODE_PRIVATE).edit()
						.putBoolean("firstboot", false).commit();

				try {
					menuButton.performClick();
				} catch (Exception e) {
				}
			}

			// Cancelling here makes this the only run of the repeating timer task in the normal
			// case.
			timer.cancel();

		}
	};

	private Runnable emptyRunnable = new Runnable() {
		public void run() {

		}
	};

	/**
	 * Returning false tells Android not to show the options menu, even though it was inflated.
	 */
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_main, menu);

		return false;
	}

	protected void onResume() {
		try {

			super.onResume();

			Log.e("main activity", " baade super resume");

			// A null player means startupRunnable has not run yet, so resume leaves the first
			// start to it.
			if (player != null) {
				Log.e("main activity", " baade checke null");
				// A player that onPause released but still holds makes isPlaying throw
				// IllegalStateException, and the catch below then rebuilds the player.
				if (!player.isPlaying()) {
					Log.e("main activity", " baade playing");
					player = MediaPlayer.create(this, R.raw.ariana);
					Log.e("main activity", " baade create");
					player.setLooping(true);

					Log.e("MainActivity", volume + "");
					player.setVolume(volume, volume);
					player.start();

				}
			}
		} catch (Exception e) {

			// Only IllegalStateException leads to a new looping player at the stored volume. Any
			// other exception releases the player and leaves it null until something creates it
			// again.
			if (e instanceof IllegalStateException) {

				if (player != null) {
					player.release();
					player = null;
				}

				player = MediaPlayer.create(this, R.raw.ariana);
				Log.e("main activity", " baade create 2");
				player.setLooping(true);
				player.setVolume(volume, volume);
				player.start();

			} else {
				if (player != null) {
					player.release();
					player = null;
				}
			}

		}
	}

	@Override
	protected void onPause() {
		try {

			// Releases the player when the activity is finishing; the task check below can release
			// it again.
			if (isFinishing() && player != null)
				player.release();

			Context context = getApplicationContext();
			ActivityManager activityManager = (ActivityManager)
					context.getSystemService(ACTIVITY_SERVICE);
			// Reads the single top task. Both branches release the player, so whenever the list is
			// not empty the music stops on pause, and onResume restarts it.
			List<ActivityManager.RunningTaskInfo> services = activityManager.
					getRunningTasks(1);

			if (!services.isEmpty()) {

				ComponentName componentInfo = services.get(0).topActivity;

				if (!componentInfo.getPackageName().equals(context.getPackageName())) {
					//the app is not in the foreground anymore!
					if (player != null)
						player.release();

				} else {
					if (player != null)
						player.release();
				}

			}

			super.onPause();
		}  catch (Exception e) {
		}

	}

	/**
	 * Only the volume bar's slide animation hides the bar. The activity also listens to other
	 * animations, so the reference is compared before acting.
	 */
	@Override
	public void onAnimationEnd(Animation animation) {

		if (slideAnimation == animation) {

			Log.e("MainActivity", "animationEnd2");
			volumeSeekBar.setVisibility(View.INVISIBLE);
		}

	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

	@Override
	public void onAnimationStart(Animation animation) {

	}
}
