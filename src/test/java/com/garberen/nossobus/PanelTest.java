/*
 * Tests the panel through its handle. gesture sends a down, moves and an up with fixed timing,
 * then lets two seconds pass for the panel to settle. assertOpen checks the content's visibility,
 * the handle's text and that the panel is READY again. The panel comes from a map screen started
 * without the server.
 */
package com.garberen.nossobus;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The map screen's panel opens and closes by tap, drag and fling on its handle. */
@RunWith(RobolectricTestRunner.class)
public class PanelTest {

	private Panel panel;

	@Before
	public void start() {
		panel = (Panel) MapSupport.startMap().findViewById(R.id.panel);
	}

	/** Moves a finger on the handle through the heights given, a step each so many milliseconds. */
	private void gesture(long stepMillis, float... heights) {
		// All events share the down time, and each step adds stepMillis, so the step size sets the
		// speed.
		long down = SystemClock.uptimeMillis();
		for (int i = 0; i < heights.length; i++) {
			// The first height is the down, the last the up, and any in between are moves; x stays
			// at 10.
			int action = i == 0 ? MotionEvent.ACTION_DOWN : i == heights.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
			panel.handle.dispatchTouchEvent(MotionEvent.obtain(down, down + i * stepMillis, action, 10, heights[i], 0));
		}
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
	}

	private void assertOpen(boolean open) {
		assertEquals(open ? View.VISIBLE : View.GONE, panel.content.getVisibility());
		assertEquals(panel.getContext().getString(open ? R.string.fechar : R.string.abrir), panel.handle.getText().toString());
		assertEquals(PanelState.READY, panel.state);
	}

	@Test
	public void tapOpensAndTapCloses() {
		// A down and an up at the same height make a tap.
		gesture(50, 10, 10);
		assertOpen(true);
		gesture(50, 10, 10);
		assertOpen(false);
	}

	@Test
	public void dragPastHalfOpensAndOneShortOfItSpringsBack() {
		float height = panel.contentHeight;
		// Dragging up by 0.7 of the content's height over a second, slowly enough not to fling,
		// opens the panel past half.
		gesture(500, 300, 300 - 0.7f * height, 300 - 0.7f * height);
		assertOpen(true);
		// Dragging back down by only 0.3 of the height springs back to open, with the drag offset
		// reset.
		gesture(500, 300, 300 + 0.3f * height, 300 + 0.3f * height);
		assertOpen(true);
		assertEquals(0, panel.trackY, 0);
	}

	@Test
	public void flingClosesAnOpenPanel() {
		gesture(50, 10, 10);
		// Moving 50 pixels down every 10 ms is a fling, which closes the open panel.
		gesture(10, 10, 60, 110);
		assertOpen(false);
	}
}
