/*
 * Callback contract to be told when a Panel has opened or closed.
 */
package com.garberen.nossobus;

public interface PanelStateListener {
	void onPanelOpened(Panel panel);
	void onPanelClosed(Panel panel);
}
