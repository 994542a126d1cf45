/*
 * Dialog button handler that sets exitRequested before it calls onBackPressed, so the flag is
 * already true when that call runs.
 */
package com.garberen.nossobus;

import android.content.DialogInterface;

class ExitConfirmListener implements DialogInterface.OnClickListener {

	final GoogleMaps maps;

	ExitConfirmListener(GoogleMaps m) {
		maps = m;
	}

	@Override
	public void onClick(DialogInterface dialog, int id) {
		maps.exitRequested = true;
		maps.onBackPressed();
	}
}
