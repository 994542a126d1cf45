/*
 * Dialog button handler that sets forceExit on the GoogleMaps activity before calling
 * onBackPressed; CancelExitListener clears the same flag.
 */
package com.garberen.nossobus;

import android.content.DialogInterface;

class ForceExitListener implements DialogInterface.OnClickListener {

	final GoogleMaps maps;

	ForceExitListener(GoogleMaps m) {
		maps = m;
	}

	@Override
	public void onClick(DialogInterface dialog, int id) {
		maps.forceExit = true;
		maps.onBackPressed();
	}
}
