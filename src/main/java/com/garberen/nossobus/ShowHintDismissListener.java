/*
 * Dialog button handler that shows the quase string as a short toast through the GoogleMaps
 * activity, then dismisses the dialog.
 */
package com.garberen.nossobus;

import android.content.DialogInterface;
import android.widget.Toast;

class ShowHintDismissListener implements DialogInterface.OnClickListener {

	final GoogleMaps maps;

	ShowHintDismissListener(GoogleMaps m) {
		maps = m;
	}

	@Override
	public void onClick(DialogInterface dialog, int id) {
		maps.showToast(maps.getResources().getString(R.string.quase), maps, Toast.LENGTH_SHORT);
		dialog.dismiss();
	}
}
