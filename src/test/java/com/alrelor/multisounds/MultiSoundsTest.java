/*
 * Drives the app's activities under Robolectric, starting from the launcher intent. Each screen is
 * built from the component class named in an intent, and a click's started intent is opened in
 * turn to reach the next screen. A static create listener gathers media players into a per-test
 * list, so sound presses are checked by player state and source resource. The splash tests move
 * the main looper's clock to pin when the next screen starts. The sound tests destroy the last
 * opened screen to check that every player ends.
 */
package com.alrelor.multisounds;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.SystemClock;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Tests MultiSounds through its activities as they join one another. */
@RunWith(RobolectricTestRunner.class)
public class MultiSoundsTest {
	/**
	 * Filled by the create listener set in mediaDecoder; JUnit makes a new instance for each test,
	 * so it starts empty each time.
	 */
	private final List<ShadowMediaPlayer> players = new ArrayList<>();
	/**
	 * Controller of the screen opened most recently; assertEachButtonPlaysItsSound destroys it to
	 * end that screen's players.
	 */
	private ActivityController<? extends Activity> opened;

	@Before
	public void mediaDecoder() {
		// Gives every source a default media info, so creating a player from any raw resource has
		// media info to use.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
	}

	private Activity launch() {
		Context context = RuntimeEnvironment.getApplication();
		return open(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
	}

	private Activity open(Intent intent) {
		try {
			// setup() takes the activity through create, start and resume; the class comes from
			// the intent's component, so any screen the app starts can be opened.
			opened = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
			return opened.get();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/** Presses the button and returns the screen that the press opened. */
	private Activity press(Activity screen, int button) {
		screen.findViewById(button).performClick();
		// getNextStartedActivity removes the intent it returns, so a later press on the same
		// screen sees only its own start; null means the click started no screen.
		Intent next = shadowOf(screen).getNextStartedActivity();
		return next == null ? null : open(next);
	}

	@Test
	public void splashOpensCatsoundsAfterSplashTimeAndFinishes() {
		long created = SystemClock.uptimeMillis();
		Activity splash = launch();
		assertTrue(splash instanceof SplashScreenMultiSounds);
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, splash.getRequestedOrientation());
		// The screen's setup lets some time pass already: the splash counts from its onCreate.
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(created + 9999 - SystemClock.uptimeMillis()));
		// If setup took 30 ms, the idle above is 9969 ms, leaving the clock 9999 ms after created,
		// and nothing may have started yet; one more millisecond, at 10000 ms, must start
		// Catsounds and finish the splash.
		assertNull(shadowOf(splash).getNextStartedActivity());
		assertFalse(splash.isFinishing());
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1));
		assertEquals(Catsounds.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void backFinishesSplashWithoutOpeningCatsounds() {
		Activity splash = launch();
		splash.onBackPressed();
		assertTrue(splash.isFinishing());
		// Ten seconds covers the whole splash wait, so any start still pending after the back
		// press would show up here.
		shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(10));
		assertNull(shadowOf(splash).getNextStartedActivity());
	}

	private Activity catsounds() {
		Activity splash = launch();
		// Idling ten seconds reaches the 10000 ms at which the first test shows the splash
		// starting Catsounds.
		shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(10));
		return open(shadowOf(splash).getNextStartedActivity());
	}

	@Test
	public void catsoundsButtonsOpenSportsAndTransports() {
		Activity catsounds = catsounds();
		assertTrue(press(catsounds, R.id.button5) instanceof Sports);
		// The same Catsounds screen is pressed twice; button5's intent was already taken, so this
		// check sees only button7's start.
		assertTrue(press(catsounds, R.id.button7) instanceof Transports);
	}

	/**
	 * Each press starts one more player, the one made from the button's own raw sound; leaving
	 * the screen releases them all.
	 */
	private void assertEachButtonPlaysItsSound(Activity screen, int[] buttons, int[] sounds) {
		for (int i = 0; i < buttons.length; i++) {
			// A sound button starts no screen, so press returns null and opened stays the category
			// screen.
			assertNull(press(screen, buttons[i]));
			List<Integer> playing = new ArrayList<>();
			for (ShadowMediaPlayer player : players) {
				if (player.getState() == ShadowMediaPlayer.State.STARTED) {
					playing.add(player.getSourceResId());
				}
			}
			// Players from earlier presses stay STARTED, so after press i the count is i + 1; the
			// third press, for example, expects 3, with its own sound among them.
			assertEquals(i + 1, playing.size());
			assertTrue(playing.contains(sounds[i]));
		}
		// Destroys the category screen, the last one opened; every player created during the test
		// must then be in END.
		opened.destroy();
		for (ShadowMediaPlayer player : players) {
			assertEquals(ShadowMediaPlayer.State.END, player.getState());
		}
	}

	@Test
	public void eachSportsButtonPlaysItsSound() {
		// The two arrays are parallel: the i-th button must play the i-th raw sound.
		assertEachButtonPlaysItsSound(press(catsounds(), R.id.button5),
				new int[] {R.id.basket, R.id.hockey, R.id.billar, R.id.bolos, R.id.toros, R.id.beisbol, R.id.futbol, R.id.buceo},
				new int[] {R.raw.basket, R.raw.hockey, R.raw.billar, R.raw.bolos, R.raw.toros, R.raw.beisbol, R.raw.futbol, R.raw.buceo});
	}

	@Test
	public void eachTransportsButtonPlaysItsSound() {
		assertEachButtonPlaysItsSound(press(catsounds(), R.id.button7),
				new int[] {R.id.metro, R.id.helicoptero, R.id.camion, R.id.porche, R.id.barco, R.id.autobus, R.id.avion},
				new int[] {R.raw.metro, R.raw.helicoptero, R.raw.camion, R.raw.porche, R.raw.barco, R.raw.autobus, R.raw.avion});
	}
}
