/*
 * Dialog button handler that launches a fresh MapLoadTask on the GoogleMaps activity with the
 * argument 1000, the same as ConfirmReloadAltClickListener.
 */
package com.garberen.nossobus;

import android.content.DialogInterface;

class ConfirmReloadClickListener implements DialogInterface.OnClickListener {

	final GoogleMaps maps;

	ConfirmReloadClickListener(GoogleMaps m) {
		maps = m;
	}

	@Override
	public void onClick(DialogInterface dialog, int id) {
		new MapLoadTask(maps).execute(1000);
	}
}
