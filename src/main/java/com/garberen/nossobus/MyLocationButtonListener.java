/*
 * Handles the map's my-location button: turns camera following on, aims the camera from the user
 * toward the origin stop at zoom 18 and tilt 70, and moves the person marker to the user.
 */
package com.garberen.nossobus;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;

class MyLocationButtonListener implements GoogleMap.OnMyLocationButtonClickListener {

	final GoogleMaps maps;
	float bearing;

	MyLocationButtonListener(GoogleMaps m) {
		maps = m;
	}

	@Override
	public boolean onMyLocationButtonClick() {
		maps.map.a(false);
		GoogleMaps.cameraFollowing = true;
		maps.userLocation.setLatitude(GoogleMaps.userLatLng.latitude);
		maps.userLocation.setLongitude(GoogleMaps.userLatLng.longitude);
		bearing = maps.userLocation.bearingTo(maps.originStopLocation);
		maps.map.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(GoogleMaps.userLatLng, 18f, 70f, bearing)));
		maps.personMarker.setPosition(GoogleMaps.userLatLng);
		// Returning false lets the map also run its default my-location behaviour after this
		// handler.
		return false;
	}

}
