package com.garberen.nossobus;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;

import directions.api.response.model.RouteResult;

/**
 * Draws the first route as green segments, one per consecutive pair of points, and keeps them in
 * walkToDestinationLines.
 */
class RoutePolylineHandler extends Handler {

	final GoogleMaps maps;

	RoutePolylineHandler(GoogleMaps m) {
		maps = m;
	}

	@Override
	public void handleMessage(Message msg) {
		// A null obj or empty routes leaves walkToDestinationLines as it was.
		if(msg.obj != null) {
			RouteResult result = (RouteResult) msg.obj;
			if(result.routes.size() > 0) {
				maps.walkToDestinationLines = new ArrayList<>();
				// n points give n-1 segments; the last index fails only the bounds check.
				for(int i=0;i<result.routes.get(0).points.size();i++) {
					ArrayList<LatLng> points = new ArrayList<>();
					if((i+1) < result.routes.get(0).points.size()) {
						points.add(GoogleMaps.toLatLng(result.routes.get(0).points.get(i).location));
						points.add(GoogleMaps.toLatLng(result.routes.get(0).points.get(i+1).location));
						PolylineOptions rectOptions = new PolylineOptions().addAll(points).color(Color.GREEN).width(17f);
						maps.walkToDestinationLines.add(maps.map.addPolyline(rectOptions));
					}
				}
			}
		}
	}
}
