/*
 * Phases of a Panel's touch-and-slide cycle, shared by its listeners.
 */
package com.garberen.nossobus;

enum PanelState {
	ABOUT_TO_ANIMATE, ANIMATING, READY, TRACKING, FLYING
}
