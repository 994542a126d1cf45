// Stand-in for the Google Maps renderer's GoogleMap (Play services can't be had here): it keeps the
// camera, markers and polylines that it is given and draws nothing.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {

	public interface OnMapClickListener {
		void onMapClick(LatLng point);
	}

	public interface OnMyLocationButtonClickListener {
		boolean onMyLocationButtonClick();
	}

	public final List<Marker> markers = new ArrayList<Marker>();
	public final List<Polyline> polylines = new ArrayList<Polyline>();
	private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2, 0, 0);
	boolean flag;
	/**
	 * Because the size starts at 256, bounds can be fitted before layout, unlike in the Maps
	 * library, where that throws.
	 */
	int width = 256, height = 256;
	OnMapClickListener mapClickListener;
	OnMyLocationButtonClickListener myLocationButtonListener;

	/** Moves the camera; bounds are fitted into the view less the padding, north up. */
	public void moveCamera(CameraUpdate update) {
		if (update.position != null) {
			camera = update.position;
			return;
		}
		LatLng sw = update.bounds.southwest, ne = update.bounds.northeast;
		double span = Math.max(Math.max(ne.latitude - sw.latitude, ne.longitude - sw.longitude), 1e-6);
		double pixels = Math.max(Math.min(width, height) - 2 * update.padding, 1);
		// A plain log2 of pixels per degree of the larger span, with no Mercator stretch and no
		// clamp to the zoom range as in the Maps library; for example, 256 px over 1.40625° gives
		// zoom 8.
		float zoom = (float) (Math.log(pixels * 360 / 256 / span) / Math.log(2));
		LatLng center = new LatLng((sw.latitude + ne.latitude) / 2, (sw.longitude + ne.longitude) / 2);
		camera = new CameraPosition(center, zoom, 0, 0);
	}

	public Polyline addPolyline(PolylineOptions options) {
		Polyline line = new Polyline(options);
		polylines.add(line);
		return line;
	}

	/** Keeps a flag of the map's; nothing here reads it. */
	public void a(boolean on) {
		flag = on;
	}

	public Marker addMarker(MarkerOptions options) {
		Marker marker = new Marker(options);
		markers.add(marker);
		return marker;
	}

	public CameraPosition getCameraPosition() {
		return camera;
	}

	public void setOnMapClickListener(OnMapClickListener listener) {
		mapClickListener = listener;
	}

	public void setOnMyLocationButtonClickListener(OnMyLocationButtonClickListener listener) {
		myLocationButtonListener = listener;
	}

	/** The point under a pixel of the view: a plain scale from the zoom, around the camera's target. */
	LatLng fromScreen(float x, float y) {
		double degreesPerPixel = 360 / (256 * Math.pow(2, camera.zoom));
		return new LatLng(camera.target.latitude - (y - height / 2f) * degreesPerPixel,
				camera.target.longitude + (x - width / 2f) * degreesPerPixel);
	}
}
