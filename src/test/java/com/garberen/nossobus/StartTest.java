/*
 * Tests the launch path and the main screen. The splash opens MainActivity after its delay. Menu
 * rows 0, 1 and 2 show the info dialog, start a mail chooser and finish, and the map button starts
 * GoogleMaps. No bus-line server runs here, since nothing searches.
 */
package com.garberen.nossobus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

/** The splash opens the main screen, whose menu rows and map button work. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	private MainActivity startMain() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/**
	 * Unlike MapMenuTest's helper, this one does not idle the main looper after the click.
	 */
	private void clickRow(MainActivity main, int row) {
		ListView list = (ListView) main.findViewById(android.R.id.list);
		list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
	}

	@Test
	public void splashOpensMainActivityWithItsMenu() {
		SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
		// Nothing starts before the delay.
		assertEquals(null, shadowOf(splash).getNextStartedActivity());
		// Three seconds passes the splash's two-second delay.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		// The splash finishes as it opens the main screen.
		assertTrue(splash.isFinishing());

		// Built from the started intent, as the launch would build it.
		MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
		ListView list = (ListView) main.findViewById(android.R.id.list);
		String rows = "";
		for (int i = 0; i < list.getAdapter().getCount(); i++)
			rows += ((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.row_title)).getText() + ";";
		System.out.println("MainActivity menu: " + rows);
		// This order gives the row numbers used below: 0 info, 1 feedback, 2 exit.
		assertEquals("Informações;Fale Conosco;Sair;", rows);
	}

	@Test
	public void infoRowShowsTheInfoDialog() {
		MainActivity main = startMain();
		clickRow(main, 0);
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertEquals(main.getString(R.string.info), shadowOf(dialog).getMessage().toString());
	}

	@Test
	public void feedbackRowSendsAnEmail() {
		MainActivity main = startMain();
		clickRow(main, 1);
		Intent chooser = shadowOf(main).getNextStartedActivity();
		// The mail intent sits inside the chooser's EXTRA_INTENT.
		Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, email.getAction());
		assertEquals(main.getString(R.string.email), email.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
	}

	@Test
	public void exitRowFinishes() {
		MainActivity main = startMain();
		clickRow(main, 2);
		assertTrue(main.isFinishing());
	}

	@Test
	public void mapButtonOpensTheMap() {
		MainActivity main = startMain();
		main.findViewById(R.id.map_button).performClick();
		assertEquals(GoogleMaps.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}
}
