/*
 * Dialog button handler that shows the quase string as a short toast, like ShowHintDismissListener
 * but without dismissing the dialog.
 */
package com.garberen.nossobus;

import android.content.DialogInterface;
import android.widget.Toast;

class ShowHintListener implements DialogInterface.OnClickListener {

	final GoogleMaps maps;

	ShowHintListener(GoogleMaps m) {
		maps = m;
	}

	@Override
	public void onClick(DialogInterface dialog, int id) {
		maps.showToast(maps.getResources().getString(R.string.quase), maps, Toast.LENGTH_SHORT);
	}
}
