/*
 * Runs the app under JUnit and Robolectric from a command line: main hands the button texts to the
 * single test through a system property and turns the result into the exit code. The test opens
 * the launcher screen and runs the main looper's pending tasks so that a delayed start happens. It
 * then presses each named button on the current screen in order. After each press it prints the
 * raw resource of every started player and moves to any screen the press opened, and each opened
 * screen prints its class and visible texts.
 */
package com.alrelor.multisounds;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The start (no test): runs MultiSounds in Robolectric, the device's stand-in, and presses on the
 * current screen each button whose text is named on the command line.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	public static void main(String[] args) {
		// The runner loads this class again, so the button texts go through a system property.
		System.setProperty("start.buttons", String.join("\n", args));
		// Runs run() under its RunWith runner; each failure's trace is printed, and the exit code
		// is 1 unless everything passed.
		Result result = JUnitCore.runClasses(Start.class);
		for (Failure failure : result.getFailures()) {
			System.err.println(failure.getTrace());
		}
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	private final List<ShadowMediaPlayer> players = new ArrayList<>();

	@Test
	public void run() throws Exception {
		// The device's media decoder: it knows the app's raw sounds.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
		// Collects every player created, so each press can report which ones are started.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
		Context context = RuntimeEnvironment.getApplication();
		Activity screen = open(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
		// Runs every queued main-looper task, delayed ones included, so the splash has started its
		// next screen before follow looks for it.
		shadowOf(getMainLooper()).runToEndOfTasks();
		screen = follow(screen);
		String buttons = System.getProperty("start.buttons", "");
		// An empty property means no presses; splitting it would instead give one empty text to
		// look for.
		for (String text : buttons.isEmpty() ? new String[0] : buttons.split("\n")) {
			Button button = null;
			// Only shown texts are searched; if several Buttons match exactly, the last one found
			// is pressed.
			for (TextView view : texts(screen.findViewById(android.R.id.content), new ArrayList<>())) {
				if (view instanceof Button && view.getText().toString().equals(text)) {
					button = (Button) view;
				}
			}
			// An unknown text is reported and skipped, and the screen stays as it was.
			if (button == null) {
				System.out.println("no button " + text);
				continue;
			}
			button.performClick();
			// Players from earlier presses that are still started are printed again, so the output
			// lists all sounds playing, not only the new one.
			for (ShadowMediaPlayer player : players) {
				if (player.getState() == ShadowMediaPlayer.State.STARTED) {
					System.out.println("plays raw/" + context.getResources().getResourceEntryName(player.getSourceResId()));
				}
			}
			screen = follow(screen);
		}
	}

	/** The screen that the current one has started, if any, else the current one. */
	private Activity follow(Activity screen) throws Exception {
		// getNextStartedActivity removes the intent, so each started screen is followed only once.
		Intent next = shadowOf(screen).getNextStartedActivity();
		return next == null ? screen : open(next);
	}

	private Activity open(Intent intent) throws Exception {
		Activity screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
		List<String> shown = new ArrayList<>();
		for (TextView view : texts(screen.findViewById(android.R.id.content), new ArrayList<>())) {
			shown.add(view.getText().toString());
		}
		System.out.println(screen.getClass().getSimpleName() + ": " + String.join(", ", shown));
		return screen;
	}

	/**
	 * Walks the tree depth first, adding each shown TextView, Buttons included since they are
	 * TextViews, in layout order.
	 */
	private static List<TextView> texts(View view, List<TextView> into) {
		if (view instanceof TextView && view.isShown()) {
			into.add((TextView) view);
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				texts(((ViewGroup) view).getChildAt(i), into);
			}
		}
		return into;
	}
}
