package com.garberen.nossobus;

import android.view.View;

class ToggleClickListener implements View.OnClickListener {

	final GoogleMaps maps;

	ToggleClickListener(GoogleMaps m) {
		maps = m;
	}

	/**
	 * Picks b() or a() on slidingMenu depending on c().
	 */
	@Override
	public void onClick(View view) {
		if (maps.slidingMenu.c())
			maps.slidingMenu.b();
		else
			maps.slidingMenu.a();
	}
}
