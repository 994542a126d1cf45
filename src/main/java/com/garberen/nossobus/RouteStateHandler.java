/*
 * Handler that takes a route result from msg.obj and acts only while tripState is
 * PESQUISANDOLINHA; in any other state a message changes nothing. In that state a null result and
 * an empty route list both still move tripState to IRPARADAINICIAL, so the trip never stays stuck
 * in searching.
 */
package com.garberen.nossobus;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;

import directions.api.response.model.RouteResult;

/**
 * While a line is being searched, draws the first route into walkToStopLines, then moves to
 * IRPARADAINICIAL.
 */
class RouteStateHandler extends Handler {

	final GoogleMaps maps;

	RouteStateHandler(GoogleMaps m) {
		maps = m;
	}

	@Override
	public void handleMessage(Message msg) {
		if(msg.obj != null) {
			RouteResult result = (RouteResult) msg.obj;
			if(result.routes.size() > 0) {
				if(maps.tripState == RouteState.PESQUISANDOLINHA) {
					maps.walkToStopLines = new ArrayList<>();
					// Each pair i, i+1 becomes its own two-point polyline, so n points give n-1
					// segments; e.g. 4 points draw 3, and the last i adds nothing.
					for(int i=0;i<result.routes.get(0).points.size();i++) {
						ArrayList<LatLng> points = new ArrayList<>();
						if((i+1) < result.routes.get(0).points.size()) {
							points.add(GoogleMaps.toLatLng(result.routes.get(0).points.get(i).location));
							points.add(GoogleMaps.toLatLng(result.routes.get(0).points.get(i+1).location));
							PolylineOptions rectOptions = new PolylineOptions().addAll(points).color(Color.GREEN).width(17f);
							maps.walkToStopLines.add(maps.map.addPolyline(rectOptions));
						}
					}
					maps.tripState = RouteState.IRPARADAINICIAL;
				}
			} else {
				// With no route found, the state still advances, so the trip goes on without a
				// walking path drawn.
				if (maps.tripState == RouteState.PESQUISANDOLINHA) {
					maps.tripState = RouteState.IRPARADAINICIAL;
				}
			}
		} else {
			if (maps.tripState == RouteState.PESQUISANDOLINHA) {
				maps.tripState = RouteState.IRPARADAINICIAL;
			}
		}
	}
}
