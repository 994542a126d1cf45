/*
 * Shows the main screen, with MainMenuFragment and a button that starts GoogleMaps. The static
 * methods let the menu's listener show a dialog or start an e-mail on the current main screen.
 * GoogleMaps also uses sendEmail for its error report.
 */
package com.garberen.nossobus;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.garberen.ui.MainMenuFragment;

/**
 * The main screen: MainMenuFragment's rows and a button that opens the map.
 */
public class MainActivity extends FragmentActivity implements View.OnClickListener {

	// The menu's click listener calls the static methods below, which show on this screen.
	static MainActivity activity;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		// The static methods below read this, so a main screen must have been created before they
		// run.
		activity = this;
		// Added only on first creation, because a restored fragment manager brings back the menu
		// itself.
		if (savedInstanceState == null)
			getSupportFragmentManager().beginTransaction().add(R.id.menu, new MainMenuFragment()).commit();
		findViewById(R.id.map_button).setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		startActivity(new Intent(this, GoogleMaps.class));
	}

	public static void showInfoDialog() {
		new AlertDialog.Builder(activity).setTitle(R.string.app_name).setMessage(R.string.info)
				.setPositiveButton(android.R.string.ok, null).show();
	}

	public static void sendFeedbackEmail() {
		sendEmail(activity, activity.getString(R.string.fale), "");
	}

	/**
	 * Lets the user pick an e-mail app for a message to the app's contact address.
	 */
	static void sendEmail(Activity from, String subject, String text) {
		Intent email = new Intent(Intent.ACTION_SEND);
		// The message/rfc822 type limits the chooser to apps that handle e-mail.
		email.setType("message/rfc822");
		// EXTRA_EMAIL takes an array of addresses; here it holds the single one from resources.
		email.putExtra(Intent.EXTRA_EMAIL, new String[] { from.getString(R.string.email) });
		email.putExtra(Intent.EXTRA_SUBJECT, subject);
		email.putExtra(Intent.EXTRA_TEXT, text);
		// The subject is also the chooser's title; tests read the message from the chooser's
		// EXTRA_INTENT.
		from.startActivity(Intent.createChooser(email, subject));
	}
}
