/*
 * Keeps the panel's movement in shared fields. PanelTouchListener on the handle feeds
 * gestureDetector, the drag offset is held in trackX and trackY and applied when drawing, and the
 * helper objects it owns each hold this panel and work on those fields. When the panel comes to
 * rest, onSettled uses the closing flag to tell the listener whether it closed or opened.
 */
package com.garberen.nossobus;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * A sliding panel: its first child is the handle, its second the content that a tap, drag or
 * fling on the handle opens or closes. The content is hidden at first.
 */
public class Panel extends LinearLayout {

	/**
	 * PanelTest expects READY once any tap, drag or fling has settled.
	 */
	PanelState state = PanelState.READY;
	/**
	 * Decides which callback onSettled makes.
	 */
	boolean closing;
	Button handle;
	View content;
	int orientation = VERTICAL;
	int position = 1; // 0 top, 1 bottom, 2 left, 3 right
	int contentWidth;
	int contentHeight;
	/**
	 * Added to the drawing offset in dispatchDraw; PanelTest expects trackY back at 0 after a drag
	 * springs back.
	 */
	float trackX;
	float trackY;
	float velocity;
	int duration = 750;
	boolean linearFlying = true;
	Interpolator interpolator;
	final PanelSettleRunnable settleRunnable = new PanelSettleRunnable(this);
	final PanelAnimationListener animationListener = new PanelAnimationListener(this);
	final PanelGestureListener gestureListener = new PanelGestureListener(this);
	/**
	 * Built in the constructor because it needs the context.
	 */
	final GestureDetector gestureDetector;
	PanelStateListener listener;

	public Panel(Context context, AttributeSet attrs) {
		super(context, attrs);
		gestureDetector = new GestureDetector(context, gestureListener);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// The children must come in this order, and the first must be a Button, or the cast fails.
		handle = (Button) getChildAt(0);
		content = getChildAt(1);
		handle.setOnTouchListener(new PanelTouchListener(this));
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Hidden content is measured all the same: a drag starts from its closed offset.
		if (content.getVisibility() == GONE) measureChild(content, widthMeasureSpec, heightMeasureSpec);
		contentWidth = content.getMeasuredWidth();
		contentHeight = content.getMeasuredHeight();
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		// While dragged, the panel follows the finger.
		canvas.translate(trackX, trackY);
		super.dispatchDraw(canvas);
	}

	float clamp(float value, float min, float max) {
		// Min is applied before max, so if min is above max the result is max; clamp(-5, 0, 10)
		// gives 0 and clamp(15, 0, 10) gives 10.
		return Math.min(Math.max(value, min), max);
	}

	void onSettled() {
		// With no listener, settling is silent.
		if (listener == null) return;
		if (closing)
			listener.onPanelClosed(this);
		else
			listener.onPanelOpened(this);
	}
}
