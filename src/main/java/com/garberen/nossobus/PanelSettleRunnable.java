/*
 * Ends a panel gesture: it works out the start and end of a translate animation along the panel's
 * axis, its length in milliseconds and whether the panel ends open or closed. Then it either
 * settles at once or starts the animation with the panel's shared animation listener. It reads
 * state, velocity, trackX, trackY and closing as left by PanelGestureListener, and it resets
 * trackX and trackY to 0 before animating.
 */
package com.garberen.nossobus;

import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

class PanelSettleRunnable implements Runnable {

	final Panel panel;

	PanelSettleRunnable(Panel p) {
		panel = p;
	}

	@Override
	public void run() {
		int fromX = 0, toX = 0, fromY = 0, toY = 0, duration;

		if (panel.state == PanelState.FLYING) {
			// Since > binds tighter than ^, this XORs the position test with velocity > 0: at
			// position 0 or 2 a positive velocity opens, and elsewhere it closes. For example,
			// position 0 with velocity 500 gives true ^ true, so closing is false.
			panel.closing = (panel.position == 0 || panel.position == 2) ^ panel.velocity > 0;
		}

		if (panel.orientation == LinearLayout.VERTICAL) {
			int height = panel.contentHeight;
			if (panel.position == 0) {
				// Position 0 slides the content in from the negative side, so its hidden offset is
				// negative.
				height = -height;
			}
			// Opening animates from the hidden offset to 0, and closing animates from 0 to the
			// hidden offset.
			if (!panel.closing) {
				fromY = height;
			} else {
				toY = height;
			}

			if (panel.state == PanelState.TRACKING) {
				// Volta para a posicao de origem se o arraste terminou mais perto dela
				if (Math.abs(panel.trackY - fromY) < Math.abs(panel.trackY - toY)) {
					panel.closing = !panel.closing;
					toY = fromY;
				}

				// The animation starts where the drag left off. Example: contentHeight 300,
				// position 1, opening gives fromY 300 and toY 0; a trackY of 200 is nearer 300, so
				// closing flips, toY becomes 300 and the slide runs from 200 to 300.
				fromY = (int) panel.trackY;
			} else if (panel.state == PanelState.FLYING) {
				fromY = (int) panel.trackY;
			}

			if (panel.state == PanelState.FLYING && panel.linearFlying) {
				// Distance over velocity gives seconds, times 1000 gives milliseconds, with at
				// least 20 ms; e.g. 300 px at 1500 px/s gives 200 ms.
				duration = Math.max((int) (Math.abs((toY - fromY) / panel.velocity) * 1000), 20);
			} else {
				// Otherwise the base duration is scaled by the share of the full height still to
				// travel, in integer arithmetic; e.g. duration 400 with 150 of 300 px left gives
				// 200.
				duration = panel.duration * Math.abs(toY - fromY) / panel.contentHeight;
			}
		} else {
			int width = panel.contentWidth;
			if (panel.position == 2) {
				width = -width;
			}
			if (!panel.closing) {
				fromX = width;
			} else {
				toX = width;
			}

			if (panel.state == PanelState.TRACKING) {
				// Volta para a posicao de origem se o arraste terminou mais perto dela
				if (Math.abs(panel.trackX - fromX) < Math.abs(panel.trackX - toX)) {
					panel.closing = !panel.closing;
					toX = fromX;
				}

				fromX = (int) panel.trackX;
			} else if (panel.state == PanelState.FLYING) {
				fromX = (int) panel.trackX;
			}

			if (panel.state == PanelState.FLYING && panel.linearFlying) {
				duration = Math.max((int) (Math.abs((toX - fromX) / panel.velocity) * 1000), 20);
			} else {
				duration = panel.duration * Math.abs(toX - fromX) / panel.contentWidth;
			}
		}

		panel.trackX = 0;
		panel.trackY = 0;

		TranslateAnimation anim;
		// A zero duration, such as a drag released exactly on its target, skips the animation and
		// runs the same end steps as PanelAnimationListener.onAnimationEnd.
		if (duration == 0) {
			panel.state = PanelState.READY;
			if (panel.closing) {
				panel.content.setVisibility(View.GONE);
			}
			panel.onSettled();
		} else {
			anim = new TranslateAnimation(fromX, toX, fromY, toY);
			anim.setDuration(duration);
			anim.setAnimationListener(panel.animationListener);
			// A linear fling gets a linear interpolator; otherwise the panel's interpolator is
			// used only when one is set.
			if (panel.state == PanelState.FLYING && panel.linearFlying) {
				anim.setInterpolator(new LinearInterpolator());
			} else {
				if (panel.interpolator != null) anim.setInterpolator(panel.interpolator);
			}
			panel.startAnimation(anim);
		}
	}
}
