/*
 * Touch listener that feeds events to the panel's gesture detector. It shifts them so that a drag
 * on hidden content starts from that content's hidden edge, and it posts the settle runnable on
 * release when the detector did not handle the event.
 */
package com.garberen.nossobus;

import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

class PanelTouchListener implements View.OnTouchListener {

	final Panel panel;

	int offsetX;
	int offsetY;

	boolean touching;

	PanelTouchListener(Panel p) {
		panel = p;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {

		final int action = event.getAction();

		if (action == MotionEvent.ACTION_DOWN) {
			offsetX = 0;
			offsetY = 0;

			if (panel.content.getVisibility() == View.GONE) {
				if (panel.orientation == LinearLayout.VERTICAL) {
					// For hidden content, only the direction (-1 or 1) toward the hidden side is
					// recorded; it is scaled by the content size on the next event.
					offsetY = panel.position == 0 ? -1 : 1;
				} else {
					offsetX = panel.position == 2 ? -1 : 1;
				}
			}
			touching = true;
		} else {
			if (touching) {
				// On the first event after the press, e.g. position 1 with contentHeight 300 gives
				// the gesture listener an offset of 300, and that event and every later one is
				// shifted by -300.
				offsetX = offsetX*panel.contentWidth;
				offsetY = offsetY*panel.contentHeight;

				panel.gestureListener.setInitialOffset(offsetX, offsetY);
				touching = false;

				offsetX = -offsetX;
				offsetY = -offsetY;
			}

			event.offsetLocation(offsetX, offsetY);
		}

		if (panel.gestureDetector.onTouchEvent(event)) 
			return false;
		
		if (action == MotionEvent.ACTION_UP)
			panel.post(panel.settleRunnable);

		return false;
	}

}
