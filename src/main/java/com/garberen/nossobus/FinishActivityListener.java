/*
 * Dialog button handler that finishes the GoogleMaps activity directly, without dismissing the
 * dialog first.
 */
package com.garberen.nossobus;

import android.content.DialogInterface;

class FinishActivityListener implements DialogInterface.OnClickListener {

	final GoogleMaps maps;

	FinishActivityListener(GoogleMaps m) {
		maps = m;
	}

	@Override
	public void onClick(DialogInterface dialog, int id) {
		maps.finish();
	}
}
