/*
 * Dialog button handler that only calls advanceTripState on the GoogleMaps activity; it does not
 * dismiss the dialog itself.
 */
package com.garberen.nossobus;

import android.content.DialogInterface;

class RouteActionClickListener implements DialogInterface.OnClickListener {

	final GoogleMaps maps;

	RouteActionClickListener(GoogleMaps m) {
		maps = m;
	}

	@Override
	public void onClick(DialogInterface dialog, int id) {
		maps.advanceTripState();
	}
}
