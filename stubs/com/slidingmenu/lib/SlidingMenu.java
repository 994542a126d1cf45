// Stand-in for the sliding-menu library (not served): it shows and hides the menu view it is given.
package com.slidingmenu.lib;

import android.view.View;

public class SlidingMenu {

	private final View menu;

	public SlidingMenu(View menu) {
		this.menu = menu;
		menu.setVisibility(View.GONE);
	}

	/** Shows the menu. */
	public void a() {
		menu.setVisibility(View.VISIBLE);
	}

	/** Hides the menu. */
	public void b() {
		menu.setVisibility(View.GONE);
	}

	/** Whether the menu shows. */
	public boolean c() {
		return menu.getVisibility() == View.VISIBLE;
	}
}
