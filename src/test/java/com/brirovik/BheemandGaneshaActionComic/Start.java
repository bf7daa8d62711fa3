package com.brirovik.BheemandGaneshaActionComic;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static java.util.concurrent.TimeUnit.SECONDS;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.util.DataSource;

/**
 * The start: runs the app from its launcher activity on a landscape screen, as a phone does,
 * then the words of the "taps" property in order. A number lets that many seconds pass, "home"
 * presses Home, any other word taps the view with that id. After each word it prints the screen
 * in front and writes a screenshot to target/screens/. Not a test: the plain test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
	final Context app = RuntimeEnvironment.getApplication();
	final Resources res = app.getResources();
	final List<ActivityController<? extends Activity>> activities = new ArrayList<>();

	@Test
	public void run() throws Exception {
		// ShadowMediaPlayer is the device's media engine: every narration gets media info.
		ShadowMediaPlayer.setMediaInfoProvider(source -> {
			for (Field raw : R.raw.class.getFields()) {
				String uri = "android.resource://" + app.getPackageName() + "/"
						+ res.getIdentifier(raw.getName(), "raw", app.getPackageName());
				if (DataSource.toDataSource(uri).equals(source)) System.out.println("  narration: " + raw.getName());
			}
			return new MediaInfo(60000, 0);
		});
		start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
		show(0, "launch");
		int step = 0;
		for (String word : System.getProperty("taps", "").trim().split("\\s+")) {
			if (word.isEmpty() || activities.isEmpty()) continue;
			ActivityController<? extends Activity> front = activities.get(activities.size() - 1);
			if (word.matches("\\d+")) {
				ShadowLooper.idleMainLooper(Long.parseLong(word), SECONDS);
			} else if (word.equals("home")) {
				front.userLeaving();
			} else {
				front.get().findViewById(res.getIdentifier(word, "id", app.getPackageName())).performClick();
			}
			for (ActivityController<? extends Activity> controller : new ArrayList<>(activities)) {
				Intent asked;
				while ((asked = shadowOf(controller.get()).getNextStartedActivity()) != null) start(asked);
			}
			for (ActivityController<? extends Activity> controller : new ArrayList<>(activities)) {
				if (controller.get().isFinishing()) {
					controller.pause().stop().destroy();
					activities.remove(controller);
				}
			}
			// One frame of a 60 Hz screen, so that what the word changed is laid out and drawn.
			ShadowLooper.idleMainLooper(16, MILLISECONDS);
			show(++step, word);
		}
	}

	void start(Intent intent) throws ClassNotFoundException {
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		if (!activities.isEmpty()) activities.get(activities.size() - 1).pause().stop();
		activities.add(Robolectric.buildActivity(type, intent).setup());
	}

	void show(int step, String word) throws Exception {
		if (activities.isEmpty()) {
			System.out.println(step + " " + word + ": no activity in front");
			return;
		}
		Activity front = activities.get(activities.size() - 1).get();
		StringBuilder views = new StringBuilder();
		describe(front.findViewById(android.R.id.content), views);
		System.out.println(step + " " + word + ": " + front.getClass().getSimpleName() + views);

		View screen = front.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		File file = new File("target/screens", String.format("%02d-%s.png", step, word));
		file.getParentFile().mkdirs();
		try (OutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	void describe(View view, StringBuilder out) {
		if (view.getVisibility() != View.VISIBLE) return;
		if (view.getId() > 0 && view.getId() != android.R.id.content) {
			out.append("\n  ").append(res.getResourceEntryName(view.getId())).append(':');
			if (view instanceof ImageView) out.append(" shows ").append(name(((ImageView) view).getDrawable()));
			if (view.getBackground() != null) out.append(" background ").append(name(view.getBackground()));
			if (view instanceof TextView) out.append(" text \"").append(((TextView) view).getText()).append('"');
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) describe(((ViewGroup) view).getChildAt(i), out);
		}
	}

	String name(Drawable drawable) {
		// The splash's AnimationDrawable shows one frame at a time.
		Drawable shown = drawable == null ? null : drawable.getCurrent();
		int id = shown == null ? 0 : shadowOf(shown).getCreatedFromResId();
		return id > 0 ? res.getResourceEntryName(id) : "nothing";
	}
}
