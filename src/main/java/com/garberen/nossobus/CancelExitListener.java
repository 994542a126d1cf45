/*
 * Dialog button handler that clears forceExit on the GoogleMaps activity and then dismisses the
 * dialog.
 */
package com.garberen.nossobus;

import android.content.DialogInterface;

class CancelExitListener implements DialogInterface.OnClickListener {

	final GoogleMaps maps;

	CancelExitListener(GoogleMaps m) {
		maps = m;
	}

	@Override
	public void onClick(DialogInterface dialog, int id) {
		maps.forceExit = false;
		dialog.dismiss();
	}
}
