// Stand-in for the Google Maps renderer's MarkerOptions.
package com.google.android.gms.maps.model;

public final class MarkerOptions {

	LatLng position;

	public MarkerOptions position(LatLng point) {
		position = point;
		return this;
	}
}
