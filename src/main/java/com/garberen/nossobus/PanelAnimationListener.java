/*
 * Animation callbacks that keep Panel.state in step with a slide: ANIMATING at the start and READY
 * at the end. At the end the content is hidden if the panel was closing, before onSettled runs.
 */
package com.garberen.nossobus;

import android.view.View;
import android.view.animation.Animation;

class PanelAnimationListener implements Animation.AnimationListener {

	final Panel panel;

	PanelAnimationListener(Panel p) {
		panel = p;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		panel.state = PanelState.READY;
		if(panel.closing) {
			panel.content.setVisibility(View.GONE);
		}
		panel.onSettled();
	}

	@Override
	public void onAnimationRepeat(Animation animation) { }
	

	@Override
	public void onAnimationStart(Animation animation) {
		panel.state = PanelState.ANIMATING;
	}

}
