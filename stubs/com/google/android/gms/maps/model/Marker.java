// Stand-in for the Google Maps renderer's Marker: it keeps its position and draws nothing.
package com.google.android.gms.maps.model;

public final class Marker {

	private LatLng position;

	public Marker(MarkerOptions options) {
		position = options.position;
	}

	public void setPosition(LatLng point) {
		position = point;
	}

	public LatLng getPosition() {
		return position;
	}
}
