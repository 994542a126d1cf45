/*
 * Runs once per chosen line, on the thread drawRoute starts. The two walks are requested one after
 * the other, and each result is posted to its handler as soon as it returns.
 */
package com.garberen.nossobus;

import android.os.Handler;

import com.google.android.gms.maps.model.LatLng;

import directions.api.DirectionsApi;

/**
 * Asks the directions service, off the main thread, for the two walks of a trip: the user to the
 * origin stop, then the destination stop to the destination; each result goes to its handler.
 */
class RouteRequestRunnable implements Runnable {

	final GoogleMaps maps;
	private final Handler firstWalk;
	private final Handler lastWalk;

	RouteRequestRunnable(GoogleMaps m, Handler first, Handler last) {
		maps = m;
		firstWalk = first;
		lastWalk = last;
	}

	@Override
	public void run() {
		// The first walk's message goes out before the second request starts; each message has
		// what 0 and the walk result as obj. The fields are read when the thread runs, so they
		// must be set before it starts.
		firstWalk.obtainMessage(0, DirectionsApi.walkingRoute(GoogleMaps.userLatLng, maps.originStop)).sendToTarget();
		lastWalk.obtainMessage(0, DirectionsApi.walkingRoute(maps.destinationStop, GoogleMaps.destinationLatLng)).sendToTarget();
	}
}
