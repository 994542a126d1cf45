/*
 * Tests the three outcomes of a search, each from a fix at -5.800, -35.200 and a tap 0.015° away:
 * a list of lines, the server-down error with its retry and exit, and no line. The MapSupport rule
 * runs the bus-line server for each test, so stopping it and calling before again can make it
 * unreachable and then reachable.
 */
package com.garberen.nossobus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.ListAdapter;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A GPS fix and a tap on the map search the lines, with each of the three outcomes. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

	@Rule
	public final MapSupport busLineServer = new MapSupport();

	/**
	 * Joins every row's title, each followed by a semicolon, into one string to compare.
	 */
	private static String rows(AlertDialog dialog) {
		ListAdapter adapter = dialog.getListView().getAdapter();
		String rows = "";
		for (int i = 0; i < adapter.getCount(); i++)
			rows += ((TextView) adapter.getView(i, null, dialog.getListView()).findViewById(R.id.row_title)).getText() + ";";
		return rows;
	}

	@Test
	public void tapListsTheLinesThatJoinUserAndDestinationAndDrawsTheChosenOne() throws Exception {
		GoogleMaps maps = MapSupport.startMap();
		MapSupport.fix(maps, -5.800, -35.200);
		// 0.015° south and west of the user.
		MapSupport.touch(maps, -0.015, -0.015);
		// The tap is placed in pixels, so the destination is checked only to a thousandth of a
		// degree.
		assertEquals(-5.815, GoogleMaps.destinationLatLng.latitude, 0.001);
		AlertDialog lines = MapSupport.awaitDialog(null);
		// 202 misses the destination and 303 runs the other way.
		assertEquals("Nome: Centro | Linha: 101;Nome: Alecrim | Linha: 404;", rows(lines));

		shadowOf(lines).clickOnItem(1);
		assertEquals(4, maps.map.polylines.get(0).getPoints().size());
		assertEquals(-35.208, maps.map.polylines.get(0).getPoints().get(2).longitude, 1e-9);
	}

	@Test
	public void serverDownShowsTheErrorAndRetrySearchesAgain() throws Exception {
		GoogleMaps maps = MapSupport.startMap();
		MapSupport.fix(maps, -5.800, -35.200);
		// Stopped before the tap, so the search gets no answer.
		busLineServer.server.stop(0);
		MapSupport.touch(maps, -0.015, -0.015);
		AlertDialog error = MapSupport.awaitDialog(null);
		assertEquals(RouteState.ERRO, maps.tripState);
		assertEquals(maps.getString(R.string.sem_resposta), shadowOf(error).getMessage().toString());

		// Trying again searches from the start.
		busLineServer.before();
		error.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AlertDialog lines = MapSupport.awaitDialog(error);
		assertEquals(2, lines.getListView().getAdapter().getCount());
		// onPreExecute reset ERRO for the retry.
		assertEquals(RouteState.PESQUISANDOLINHA, maps.tripState);

		lines.dismiss();
		// A second failure, answered this time with the negative button, finishes the screen.
		busLineServer.server.stop(0);
		MapSupport.touch(maps, -0.015, -0.015);
		MapSupport.awaitDialog(lines).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(maps.isFinishing());
	}

	@Test
	public void noLineForTheTripShowsItsOwnDialog() throws Exception {
		GoogleMaps maps = MapSupport.startMap();
		MapSupport.fix(maps, -5.800, -35.200);
		// North-east, where no line goes.
		MapSupport.touch(maps, 0.015, 0.015);
		AlertDialog none = MapSupport.awaitDialog(null);
		assertEquals(maps.getString(R.string.sem_linhas), shadowOf(none).getMessage().toString());
		// No lines leaves the state open to another search.
		assertEquals(RouteState.PESQUISANDOLINHA, maps.tripState);
	}
}
