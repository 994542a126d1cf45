/*
 * View click handler that opens the arrival dialog on the GoogleMaps activity.
 */
package com.garberen.nossobus;

import android.view.View;

class MapActionClickListener implements View.OnClickListener {

	final GoogleMaps maps;

	MapActionClickListener(GoogleMaps m) {
		maps = m;
	}

	@Override
	public void onClick(View view) {
		maps.showArrivalDialog();
	}
}
