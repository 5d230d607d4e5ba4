package com.Eldalin.learnalphabet;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * Starts the app under Robolectric, its host here: the manifest's launcher activity, or the one
 * named with -Dactivity=Name. Lets it run a few seconds, writes target/screen.png and prints the
 * screen's class and visible texts. Run: mvn -q test -Dtest=Start [-Dactivity=GameMenu]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = DisplaySurface.class)
public class Start {

	@Test
	public void start() throws Exception {
		Host.prepare();
		Context context = RuntimeEnvironment.getApplication();
		String name = System.getProperty("activity", "");
		Intent intent = name.isEmpty()
				? context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())
				: new Intent(context, Class.forName("com.Eldalin.learnalphabet." + name));
		@SuppressWarnings("unchecked")
		Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
		Host.orient(intent.getComponent());
		// Frames come as the clock passes, as on a phone; otherwise a screen that animates without
		// end (the main screen's pulse) runs the clock on within one idle and never returns.
		ShadowChoreographer.setPaused(true);
		Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay());
		View root = activity.getWindow().getDecorView();
		List<SurfaceView> surfaces = new ArrayList<SurfaceView>();
		collectSurfaces(root, surfaces);
		List<Bitmap> screens = new ArrayList<Bitmap>();
		for (SurfaceView surface : surfaces)
			screens.add(DisplaySurface.show(surface));
		// The app's Timers are real threads: let real time pass, then run what they posted.
		for (int i = 0; i < 40; i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		}
		Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
				Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		root.draw(canvas);
		for (int i = 0; i < surfaces.size(); i++) {
			int[] at = new int[2];
			surfaces.get(i).getLocationInWindow(at);
			canvas.drawBitmap(screens.get(i), at[0], at[1], null);
		}
		File out = new File("target/screen.png");
		FileOutputStream stream = new FileOutputStream(out);
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
		stream.close();
		StringBuilder texts = new StringBuilder();
		collectTexts(root, texts);
		System.out.println("Screen: " + activity.getClass().getSimpleName());
		System.out.println("Texts:" + texts);
		System.out.println("Picture: " + out.getAbsolutePath());
	}

	private static void collectSurfaces(View view, List<SurfaceView> surfaces) {
		if (view instanceof SurfaceView)
			surfaces.add((SurfaceView) view);
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				collectSurfaces(((ViewGroup) view).getChildAt(i), surfaces);
	}

	private static void collectTexts(View view, StringBuilder texts) {
		if (!view.isShown())
			return;
		if (view instanceof TextView && ((TextView) view).getText().length() > 0)
			texts.append("\n  ").append(((TextView) view).getText());
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				collectTexts(((ViewGroup) view).getChildAt(i), texts);
	}
}
