package com.garberen.nossobus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The chosen line drawn, the trip's steps, and the camera controls. */
@RunWith(RobolectricTestRunner.class)
public class TripTest {

	@Rule
	public final MapSupport busLineServer = new MapSupport();

	@Test
	public void choosingALineDrawsItsPathAndBothWalks() throws Exception {
		GoogleMaps maps = MapSupport.chooseLine();
		assertEquals(RouteState.IRPARADAINICIAL, maps.tripState);
		// polylines(0) is the line's path, drawn first by drawRoute.
		assertEquals(4, maps.map.polylines.get(0).getPoints().size());
		// The walk from the user to the first stop, and from the last stop to the place tapped.
		assertEquals(-35.200, maps.walkToStopLines.get(0).getPoints().get(1).longitude, 1e-9);
		// The walk to the destination starts at the last stop, at longitude -35.215, and ends at
		// the tapped place.
		assertEquals(-35.215, maps.walkToDestinationLines.get(0).getPoints().get(0).longitude, 1e-9);
		assertEquals(GoogleMaps.destinationLatLng.latitude, maps.walkToDestinationLines.get(0).getPoints().get(1).latitude, 0);
	}

	@Test
	public void fixesAndYesWalkTheTripThroughEveryStep() throws Exception {
		GoogleMaps maps = MapSupport.chooseLine();
		// 0.001° south of the stop: 0.001 × 111319.5 ≈ 111.3 m, shown rounded as 111.
		MapSupport.fix(maps, -5.801, -35.200);
		TextView step = (TextView) maps.findViewById(R.id.step_text);
		assertEquals("Vá até a parada inicial: faltam 111 m.", step.getText().toString());

		// The steps each Yes should reach, in order.
		RouteState[] steps = { RouteState.ESPERARONIBUS, RouteState.NOONIBUS, RouteState.IRATEDESTINOFINAL, RouteState.CONCLUIDO };
		for (RouteState next : steps) {
			maps.findViewById(R.id.action_button).performClick();
			if (maps.tripState == RouteState.NOONIBUS) {
				// Not there yet on the bus: a hint, and the step stays.
				MapSupport.press(DialogInterface.BUTTON_NEGATIVE);
				assertEquals(maps.getString(R.string.quase), ShadowToast.getTextOfLatestToast());
				assertEquals(RouteState.NOONIBUS, maps.tripState);
				// The action button asks again, this time to be answered Yes.
				maps.findViewById(R.id.action_button).performClick();
			}
			// Yes moves the trip one step on.
			MapSupport.press(DialogInterface.BUTTON_POSITIVE);
			assertEquals(next, maps.tripState);
		}
		// This is CONCLUIDO's text, and Yes on its dialog exits.
		assertEquals("Você chegou ao destino!", step.getText().toString());
		MapSupport.press(DialogInterface.BUTTON_POSITIVE);
		assertTrue(maps.isFinishing());
	}

	@Test
	public void touchStopsFollowingAndTheButtonsPointTheCameraAgain() throws Exception {
		GoogleMaps maps = MapSupport.chooseLine();
		// The tap that chose the destination stopped the following.
		View follow = maps.findViewById(R.id.follow_button);
		assertEquals(View.VISIBLE, follow.getVisibility());
		assertFalse(GoogleMaps.cameraFollowing);
		// Not following, so a fix leaves the camera position object unchanged.
		CameraPosition still = maps.map.getCameraPosition();
		MapSupport.fix(maps, -5.801, -35.201);
		assertSame(still, maps.map.getCameraPosition());

		// Walking to the first stop, north-east of the user: the camera looks at it.
		follow.performClick();
		// The user is at -5.801, -35.201, 0.001° south and west of the stop, so the stop lies at a
		// bearing near 45°.
		CameraPosition walk = maps.map.getCameraPosition();
		assertSame(GoogleMaps.userLatLng, walk.target);
		assertEquals(18, walk.zoom, 0);
		assertEquals(70, walk.tilt, 0);
		assertEquals(45, walk.bearing, 1);
		// The follow button hides while following.
		assertEquals(View.GONE, follow.getVisibility());

		// A touch at the map's centre stops following and shows the button again.
		MapSupport.touch(maps, 0, 0);
		assertEquals(View.VISIBLE, follow.getVisibility());
		MapSupport.fix(maps, -5.802, -35.201);
		// The map's own my-location button, through MyLocationButtonListener, resumes following.
		View mapView = ((ViewGroup) MapSupport.mapFrame(maps)).getChildAt(0);
		((com.google.android.gms.maps.MapView) mapView).myLocationButton.performClick();
		assertTrue(GoogleMaps.cameraFollowing);
		assertSame(GoogleMaps.userLatLng, maps.map.getCameraPosition().target);
	}

	@Test
	public void geoDistanceMeasuresOnTheEquatorialRadius() {
		// 1° of longitude at the equator is 2π × 6378137 / 360 ≈ 111319.5 m, which a radius of
		// 6378137 m gives.
		assertEquals(111319.5, GeoDistance.distanceMeters(new LatLng(0, 0), new LatLng(0, 1)), 0.1);
		// Rounding can put the cosine past 1 for a point and itself.
		assertEquals(0, GeoDistance.distanceMeters(new LatLng(0.08, 10), new LatLng(0.08, 10)), 1e-6);
	}
}
