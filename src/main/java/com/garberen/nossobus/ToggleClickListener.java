package com.garberen.nossobus;

import android.view.View;

class ToggleClickListener implements View.OnClickListener {

	final GoogleMaps maps;

	ToggleClickListener(GoogleMaps m) {
		maps = m;
	}

	/**
	 * Hides the sliding menu when it shows, else shows it.
	 */
	@Override
	public void onClick(View view) {
		if (maps.slidingMenu.isMenuShowing())
			maps.slidingMenu.showContent();
		else
			maps.slidingMenu.showMenu();
	}
}
