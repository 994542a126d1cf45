/*
 * Tests the map screen's menu and its back key without the bus-line server. The menu button
 * toggles the frame, row 0 mails an error report, and row 1 or back asks before leaving a trip.
 * Each test builds its own GoogleMaps through MapSupport.startMap.
 */
package com.garberen.nossobus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The map menu, and leaving the map. */
@RunWith(RobolectricTestRunner.class)
public class MapMenuTest {

	/**
	 * The menu's list sits inside menu_frame; idling the main looper runs whatever the click
	 * posted, such as a dialog.
	 */
	private static void clickRow(GoogleMaps maps, int row) {
		ListView list = (ListView) maps.findViewById(R.id.menu_frame).findViewById(android.R.id.list);
		list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void menuButtonOpensAndClosesTheMenu() {
		GoogleMaps maps = MapSupport.startMap();
		View menu = maps.findViewById(R.id.menu_frame);
		// The menu starts hidden.
		assertEquals(View.GONE, menu.getVisibility());
		maps.findViewById(R.id.menu_button).performClick();
		assertEquals(View.VISIBLE, menu.getVisibility());
		maps.findViewById(R.id.menu_button).performClick();
		assertEquals(View.GONE, menu.getVisibility());
	}

	@Test
	public void errorReportMailsTheTripStateAndPosition() {
		GoogleMaps maps = MapSupport.startMap();
		// A fix comes first, so the report carries the user's position and not "null".
		MapSupport.fix(maps, -5.8, -35.2);
		clickRow(maps, 0);
		// The mail intent sits inside the chooser's EXTRA_INTENT.
		Intent email = shadowOf(maps).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(maps.getString(R.string.email), email.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
		String text = email.getStringExtra(Intent.EXTRA_TEXT);
		// No search was made, so the state is still PESQUISANDOLINHA.
		assertTrue(text, text.contains("PESQUISANDOLINHA") && text.contains("-5.8, -35.2"));
	}

	@Test
	public void leavingAsksOnlyDuringATrip() {
		GoogleMaps idle = MapSupport.startMap();
		idle.onBackPressed();
		// Off a trip, back finishes at once.
		assertTrue(idle.isFinishing());

		GoogleMaps maps = MapSupport.startMap();
		// Set directly, to put the screen on a trip without a search.
		maps.tripState = RouteState.NOONIBUS;
		clickRow(maps, 1);
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(maps.getString(R.string.sair_viagem), shadowOf(ask).getMessage().toString());
		// No keeps the trip going and the screen open.
		MapSupport.press(DialogInterface.BUTTON_NEGATIVE);
		assertFalse(ask.isShowing());
		assertFalse(maps.isFinishing());

		// Back asks the same question, and Yes finishes.
		maps.onBackPressed();
		MapSupport.press(DialogInterface.BUTTON_POSITIVE);
		assertTrue(maps.isFinishing());
	}
}
