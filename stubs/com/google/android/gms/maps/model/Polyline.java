// Stand-in for the Google Maps renderer's Polyline: it keeps its points and colour, draws nothing.
package com.google.android.gms.maps.model;

import java.util.List;

public final class Polyline {

	private final PolylineOptions options;

	public Polyline(PolylineOptions o) {
		options = o;
	}

	public List<LatLng> getPoints() {
		return options.points;
	}
}
