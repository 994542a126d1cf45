/*
 * Dialog button handler whose only effect is dismissing the dialog that was clicked.
 */
package com.garberen.nossobus;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {

	final GoogleMaps maps;

	CancelDialogListener(GoogleMaps m) {
		maps = m;
	}

	@Override
	public void onClick(DialogInterface dialog, int id) {
		dialog.dismiss();
	}
}
