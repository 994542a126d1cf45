/*
 * Dialog button handler that starts a new MapLoadTask for the GoogleMaps activity, passing 1000 as
 * its argument.
 */
package com.garberen.nossobus;

import android.content.DialogInterface;

class ConfirmReloadAltClickListener implements DialogInterface.OnClickListener {

	final GoogleMaps maps;

	ConfirmReloadAltClickListener(GoogleMaps m) {
		maps = m;
	}

	@Override
	public void onClick(DialogInterface dialog, int id) {
		new MapLoadTask(maps).execute(1000);
	}
}
