/*
 * Shows the splash layout and, two seconds later, runs SplashLaunchRunnable on the main thread.
 */
package com.garberen.nossobus;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

/**
 * The launcher: shows the app's name, then SplashLaunchRunnable opens MainActivity.
 */
public class SplashScreen extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);
		// StartTest idles three seconds to get past this delay.
		new Handler().postDelayed(new SplashLaunchRunnable(this), 2000);
	}
}
