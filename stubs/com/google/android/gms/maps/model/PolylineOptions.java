// Stand-in for the Google Maps renderer's PolylineOptions.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class PolylineOptions {

	final List<LatLng> points = new ArrayList<LatLng>();
	/**
	 * Colour and width start at 0 here, where the Maps library starts at opaque black and width
	 * 10.
	 */
	int color;
	float width;

	public PolylineOptions addAll(Iterable<LatLng> more) {
		for (LatLng point : more) points.add(point);
		return this;
	}

	public PolylineOptions color(int c) {
		color = c;
		return this;
	}

	public PolylineOptions width(float w) {
		width = w;
		return this;
	}
}
