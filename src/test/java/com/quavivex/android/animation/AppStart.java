package com.quavivex.android.animation;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.LocalActivityManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TabHost;
import android.widget.TextView;

import com.quavivex.android.animation.ui.main.MainNewActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowViewGroup;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

/**
 * The start command (not a test: surefire's default includes skip it): `mvn -B test -Dtest=AppStart`.
 * Starts the stand-in server as the proxy, launches MainNewActivity as the manifest declares it and
 * prints the screen, tab by tab, as a tree of visible views (class, id, text); writes target/screen-*.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = { AppStart.RealTabHost.class, AppStart.RealTabSpec.class,
		AppStart.LocalActivities.class })
public class AppStart {

	/** Robolectric's own TabHost shadow shows no tab content: these two let the platform's TabHost run. */
	@Implements(TabHost.class)
	public static class RealTabHost extends ShadowViewGroup {
	}

	@Implements(TabHost.TabSpec.class)
	public static class RealTabSpec {
	}

	/** An ActivityGroup's embedded activities (its tabs), launched the Robolectric way, with the group as parent. */
	@Implements(LocalActivityManager.class)
	public static class LocalActivities {
		@RealObject
		private LocalActivityManager real;
		private final Map<String, Activity> started = new HashMap<String, Activity>();
		private Activity current;

		@Implementation
		@SuppressWarnings("unchecked")
		protected Window startActivity(String id, Intent intent) throws ClassNotFoundException {
			current = started.get(id);
			if (current == null) {
				Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
				current = Robolectric.buildActivity(type, intent).create().start().postCreate(null).resume().get();
				ReflectionHelpers.setField(Activity.class, current, "mParent", ReflectionHelpers.getField(real, "mParent"));
				started.put(id, current);
			}
			return current.getWindow();
		}

		@Implementation
		protected Activity getCurrentActivity() {
			return current;
		}

		@Implementation
		protected Activity getActivity(String id) {
			return started.get(id);
		}
	}

	@BeforeClass
	public static void startServer() {
		System.out.println("stand-in server on 127.0.0.1:" + TestSupport.server().port());
	}

	@Test
	public void start() throws Exception {
		Activity main = Robolectric.buildActivity(MainNewActivity.class).setup().get();
		show(main, "launcher");
		View tip = main.findViewById(R.id.RelativeLayout_page_tip);
		if (tip.isShown()) {
			tip.performClick(); // the first-run tip closes on a tap
		}
		int[] subTabs = { R.id.tv_ranklist, R.id.tv_newest, R.id.tv_manhua, R.id.tv_donghua };
		String[] names = { "ranking", "newest", "comics", "animation" };
		for (int i = 0; i < subTabs.length; i++) {
			find(main.getWindow().getDecorView(), subTabs[i]).performClick();
			show(main, "home / " + names[i]);
		}
		main.findViewById(R.id.tv_baoyue).performClick();
		show(main, "monthly");
		main.findViewById(R.id.tv_wode).performClick();
		show(main, "mine");
	}

	/** Runs the pool and the main looper until the printed screen stays the same for a second (20 s at most). */
	public static String settle(View root) throws InterruptedException {
		String last = "";
		long stable = System.currentTimeMillis(), end = stable + 20000;
		while (System.currentTimeMillis() < end && System.currentTimeMillis() - stable < 1000) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			Thread.sleep(50);
			String now = tree(root);
			if (!now.equals(last)) {
				last = now;
				stable = System.currentTimeMillis();
			}
		}
		return last;
	}

	private static void show(Activity main, String title) throws Exception {
		View root = main.getWindow().getDecorView();
		long t = System.currentTimeMillis();
		String screen = settle(root);
		System.out.println("==== " + title + " (" + (System.currentTimeMillis() - t) + " ms) ====\n" + screen);
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		File png = new File("target/screen-" + title.replaceAll("\\W+", "_") + ".png");
		try (FileOutputStream out = new FileOutputStream(png)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("(" + png + ")");
	}

	/** The view with this id under root, also inside embedded activities' windows (findViewById stops at those). */
	public static View find(View root, int id) {
		if (root.getId() == id) {
			return root;
		}
		for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
			View found = find(((ViewGroup) root).getChildAt(i), id);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/** The visible views under root, one a line: indent, class simple name, id name, text. */
	public static String tree(View root) {
		StringBuilder sb = new StringBuilder();
		append(sb, root, 0);
		return sb.toString();
	}

	private static void append(StringBuilder sb, View v, int depth) {
		if (v.getVisibility() != View.VISIBLE) {
			return;
		}
		for (int i = 0; i < depth; i++) {
			sb.append("  ");
		}
		sb.append(v.getClass().getSimpleName());
		if (v.getId() != View.NO_ID) {
			try {
				sb.append(" #").append(v.getResources().getResourceEntryName(v.getId()));
			} catch (Exception e) {
				sb.append(" #").append(v.getId());
			}
		}
		if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
			sb.append(" \"").append(((TextView) v).getText().toString().replace('\n', ' ')).append('"');
		}
		sb.append('\n');
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				append(sb, ((ViewGroup) v).getChildAt(i), depth + 1);
			}
		}
	}
}
