/*
 * Gives tests the map screen's inputs. fix sends a GPS location through the shadowed
 * LocationManager, touch taps the map at an offset in degrees, and press clicks a dialog button.
 * waitFor and awaitDialog idle the main looper until work from other threads shows up. As a JUnit
 * rule it starts the bus-line server before each test and stops it after, and chooseLine chains
 * these steps into a chosen line with both walks drawn.
 */
package com.garberen.nossobus;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.sun.net.httpserver.HttpServer;

import busline.BusLineServer;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Drives the map screen as its user does: GPS fixes, touches on the map and the dialogs that
 * follow; as a rule, it runs the bus-line server stand-in on this machine for each test.
 */
final class MapSupport extends ExternalResource {

	// The first fix centres the map on the user at zoom 13: this many degrees a pixel.
	static final double DEGREES_PER_PIXEL = 360 / (256 * Math.pow(2, 13));

	/**
	 * The running server; SearchTest stops it and calls before again to restart it.
	 */
	HttpServer server;

	/** Starts the bus-line server stand-in on a free port and points the app at it. */
	@Override
	protected void before() throws IOException {
		server = BusLineServer.start(0, "stubs/busline/linhas.txt");
		// The property is set on every start, because the port changes each time.
		System.setProperty("nossobus.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/pesquisa_linhas_e_paradas_android/");
	}

	@Override
	protected void after() {
		server.stop(0);
	}

	static GoogleMaps startMap() {
		// setup runs create, start and resume, so onCreate's listeners and first showStep are in
		// place.
		return Robolectric.buildActivity(GoogleMaps.class).setup().get();
	}

	static void fix(GoogleMaps maps, double latitude, double longitude) {
		// Only latitude and longitude are set, so the bearing is 0.
		Location location = new Location(LocationManager.GPS_PROVIDER);
		location.setLatitude(latitude);
		location.setLongitude(longitude);
		// The map asks for a fix a second at the most.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		// The fix carries the clock time after that second has passed.
		location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
		shadowOf((LocationManager) maps.getSystemService(LocationManager.class)).simulateLocation(location);
		// Idling delivers the fix to onLocationChanged before this returns.
		shadowOf(Looper.getMainLooper()).idle();
	}

	static View mapFrame(GoogleMaps maps) {
		// The GestureFrameLayout that GoogleMaps adds around its MapView.
		return ((ViewGroup) maps.findViewById(R.id.map_container)).getChildAt(0);
	}

	/** Touches the map this far from its centre, in degrees of the first fix's zoom. */
	static void touch(GoogleMaps maps, double north, double east) {
		View frame = mapFrame(maps);
		// Screen y grows downward, so north is subtracted. At 360 / (256 × 8192) ≈ 0.00017166° a
		// pixel, an offset of -0.015 is about 87.4 pixels left of or below the centre.
		float x = (float) (frame.getWidth() / 2f + east / DEGREES_PER_PIXEL);
		float y = (float) (frame.getHeight() / 2f - north / DEGREES_PER_PIXEL);
		long now = SystemClock.uptimeMillis();
		// A down and an up at the same point, 50 ms apart, make a tap.
		frame.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		frame.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
	}

	/** Presses a button of the latest dialog. */
	static void press(int button) {
		// Idles so the button's listener, and anything it posts, have run.
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Runs the main looper until the condition holds, as MapLoadTask and the walks run off the main thread. */
	static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
		// Waits ten seconds at most. Each pass idles the looper so posted results run, then sleeps
		// 20 ms so the worker threads can progress; the error names what never came.
		long deadline = System.currentTimeMillis() + 10000;
		while (System.currentTimeMillis() < deadline) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) return;
			Thread.sleep(20);
		}
		throw new AssertionError("no " + what);
	}

	/** Waits for a dialog other than the one given. */
	static AlertDialog awaitDialog(AlertDialog previous) throws InterruptedException {
		waitFor("dialog", () -> {
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			// Comparing identity with the previous dialog keeps a still-showing old one from
			// counting.
			return dialog != null && dialog != previous && dialog.isShowing();
		});
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	/** At the first stop of line 101, searches the trip to its last stop, takes that line and waits for both walks. */
	static GoogleMaps chooseLine() throws InterruptedException {
		GoogleMaps maps = startMap();
		fix(maps, -5.800, -35.200);
		// South-west of the first stop.
		touch(maps, -0.015, -0.015);
		AlertDialog lines = awaitDialog(null);
		shadowOf(lines).clickOnItem(0);
		// The walk to the destination is requested only after the first walk's message is sent, so
		// its lines appearing means both results arrived.
		waitFor("walks", () -> maps.tripState == RouteState.IRPARADAINICIAL && !maps.walkToDestinationLines.isEmpty());
		return maps;
	}
}
