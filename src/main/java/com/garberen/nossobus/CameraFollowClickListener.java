/*
 * Click handler that turns camera following back on, hides the location button and moves the map
 * camera to a view chosen by the current trip state. It reads the static userLatLng,
 * destinationLatLng and myLocationButton of GoogleMaps, plus the instance's tripState, map,
 * userLocation, originStopLocation and destinationLocation.
 */
package com.garberen.nossobus;

import android.view.View;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLngBounds;

class CameraFollowClickListener implements View.OnClickListener {

	final GoogleMaps maps;

	CameraFollowClickListener(GoogleMaps m) {
		maps = m;
	}

	@Override
	public void onClick(View view) {
		// Reverses what GestureFrameLayout does on touch: cameraFollowing becomes true and the
		// location button hides.
		GoogleMaps.cameraFollowing = true;
		GoogleMaps.myLocationButton.setVisibility(View.GONE);
		// Each trip state picks its own framing; in ERRO or CONCLUIDO no branch matches, so only
		// the flag and the button change. While searching a line, it returns early when either
		// point is still unknown.
		if (maps.tripState == RouteState.PESQUISANDOLINHA) {
			if (GoogleMaps.userLatLng == null || GoogleMaps.destinationLatLng == null) return;
			LatLngBounds bounds = new LatLngBounds.Builder().include(GoogleMaps.userLatLng).include(GoogleMaps.destinationLatLng).build();
			// 100 is the padding in pixels kept between the bounds and the map edges.
			maps.map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100)); // Visualizar toda a area da rota
		} else if (maps.tripState == RouteState.IRPARADAINICIAL) {
			// The user's position is copied into the reusable Location so bearingTo can give the
			// heading toward the origin stop.
			maps.userLocation.setLatitude(GoogleMaps.userLatLng.latitude);
			maps.userLocation.setLongitude(GoogleMaps.userLatLng.longitude);
			float dir = maps.userLocation.bearingTo(maps.originStopLocation);
			// Zoom 18, tilt 70 degrees, and the bearing turns the camera to face the stop.
			CameraPosition co = new CameraPosition(GoogleMaps.userLatLng, 18, 70, dir);
			maps.map.moveCamera(CameraUpdateFactory.newCameraPosition(co));
		} else if (maps.tripState == RouteState.ESPERARONIBUS) {
			maps.userLocation.setLatitude(GoogleMaps.userLatLng.latitude);
			maps.userLocation.setLongitude(GoogleMaps.userLatLng.longitude);
			float dir = maps.userLocation.bearingTo(maps.originStopLocation);
			CameraPosition co = new CameraPosition(GoogleMaps.userLatLng, 18, 70, dir);
			maps.map.moveCamera(CameraUpdateFactory.newCameraPosition(co));
		} else if (maps.tripState == RouteState.NOONIBUS) {
			// On the bus the heading comes from userBearing instead of the direction to a target
			// point.
			CameraPosition co = new CameraPosition(GoogleMaps.userLatLng, 18, 70, maps.userBearing);
			maps.map.moveCamera(CameraUpdateFactory.newCameraPosition(co));
		} else if (maps.tripState == RouteState.IRATEDESTINOFINAL) {
			maps.userLocation.setLatitude(GoogleMaps.userLatLng.latitude);
			maps.userLocation.setLongitude(GoogleMaps.userLatLng.longitude);
			// Walking to the end of the trip, so the camera faces destinationLocation rather than
			// the origin stop.
			float dir = maps.userLocation.bearingTo(maps.destinationLocation);
			CameraPosition co = new CameraPosition(GoogleMaps.userLatLng, 18, 70, dir);
			maps.map.moveCamera(CameraUpdateFactory.newCameraPosition(co));
		}
	}
	
}
