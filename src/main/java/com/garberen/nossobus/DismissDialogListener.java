/*
 * Dialog button handler that does nothing but dismiss the dialog it belongs to.
 */
package com.garberen.nossobus;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {

	final GoogleMaps maps;

	DismissDialogListener(GoogleMaps m) {
		maps = m;
	}

	@Override
	public void onClick(DialogInterface dialog, int id) {
		dialog.dismiss();
	}
}
