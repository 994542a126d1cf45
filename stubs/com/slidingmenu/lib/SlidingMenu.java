// Stand-in for the sliding-menu library (not served): it shows and hides the menu view it is given.
package com.slidingmenu.lib;

import android.view.View;

public class SlidingMenu {

	private final View menu;

	public SlidingMenu(View menu) {
		this.menu = menu;
		menu.setVisibility(View.GONE);
	}

	public void showMenu() {
		menu.setVisibility(View.VISIBLE);
	}

	public void showContent() {
		menu.setVisibility(View.GONE);
	}

	public boolean isMenuShowing() {
		return menu.getVisibility() == View.VISIBLE;
	}
}
