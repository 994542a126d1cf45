/*
 * Dialog list handler that takes the BusLine at the clicked index from the adapter and asks the
 * GoogleMaps activity to draw that line's route.
 */
package com.garberen.nossobus;

import android.content.DialogInterface;
import android.widget.ArrayAdapter;

import com.garberen.model.BusLine;

class ItemSelectListener implements DialogInterface.OnClickListener {

	final GoogleMaps maps;
	private final ArrayAdapter adapter;

	ItemSelectListener(GoogleMaps m, ArrayAdapter a) {
		maps = m;
		adapter = a;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		BusLine line = (BusLine) adapter.getItem(which);
		maps.drawRoute(line);
	}
}
