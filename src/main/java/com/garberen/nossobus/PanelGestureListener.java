/*
 * Gesture callbacks for Panel: a press starts a new interaction only from READY, scrolls move the
 * content by a clamped offset kept in trackX and trackY, and a tap or fling posts the settle
 * runnable, which animates to open or closed. offsetX and offsetY add up the drag; onDown zeroes
 * them and PanelTouchListener then seeds them through setInitialOffset on the next event.
 */
package com.garberen.nossobus;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

class PanelGestureListener implements GestureDetector.OnGestureListener {

	final Panel panel;

	float offsetX;
	float offsetY;

	PanelGestureListener(Panel p) {
		panel = p;
	}

	public void setInitialOffset(int x, int y) {
		offsetX = x;
		offsetY = y;
	}

	@Override
	public boolean onDown(MotionEvent event) {
		offsetX = offsetY = 0;
		// While animating or tracking, onDown returns false and leaves state and visibility alone.
		if (panel.state == PanelState.READY) {
			panel.state = PanelState.ABOUT_TO_ANIMATE;
			// closing is fixed here from the current visibility; hidden content is made visible at
			// once so it can be dragged into view.
			panel.closing = (panel.content.getVisibility() == View.VISIBLE);

			if (!panel.closing) {
				panel.content.setVisibility(View.VISIBLE);
			}
			
			return true;
		}

		return false;
	}

	@Override
	public void onShowPress(MotionEvent event) { }

	@Override
	public boolean onSingleTapUp(MotionEvent event) {
		panel.post(panel.settleRunnable);
		return true;
	}

	@Override
	public boolean onScroll(MotionEvent start, MotionEvent end, float distanceX, float distanceY) {
		float vX = 0;
		float vY = 0;

		panel.state = PanelState.TRACKING;

		if (panel.orientation == LinearLayout.VERTICAL) {
			// The detector's distance is the previous position minus the current one, so
			// subtracting it adds up the drag in screen direction.
			offsetY -= distanceY;
			// Position 0 keeps the offset between -contentHeight and 0, and every other position
			// keeps it between 0 and contentHeight.
			if (panel.position == 0) {
				vY = panel.clamp(offsetY, -panel.contentHeight, 0);
			} else {
				vY = panel.clamp(offsetY, 0, panel.contentHeight);
			}
		} else {
			offsetX -= distanceX;
			if (panel.position == 2) {
				vX = panel.clamp(offsetX, -panel.contentWidth, 0);
			} else {
				vX = panel.clamp(offsetX, 0, panel.contentWidth);
			}
		}

		// Redraws only when the clamped value changed, so dragging past a limit causes no more
		// invalidations.
		if (vX != panel.trackX || vY != panel.trackY) {
			panel.trackX = vX;
			panel.trackY = vY;
			panel.invalidate();
		}
		return true;
	}

	@Override
	public void onLongPress(MotionEvent event) { }

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		panel.state = PanelState.FLYING;
		// Only the velocity along the panel's axis is kept; the settle runnable uses its sign to
		// choose open or close.
		panel.velocity = panel.orientation != LinearLayout.VERTICAL ? velocityX : velocityY;
		panel.post(panel.settleRunnable);

		return true;
	}
}
