package com.garberen.nossobus;

import android.content.Intent;

/**
 * Opens MainActivity and finishes the splash, so back does not return to it.
 */
class SplashLaunchRunnable implements Runnable {

	private final SplashScreen context;

	final SplashScreen screen;
	
	SplashLaunchRunnable(SplashScreen splashScreen, SplashScreen c) {
		screen = splashScreen;
		context = c;
	}

	@Override
	public void run() {
		Intent myIntent = new Intent(context, MainActivity.class);
		screen.startActivity(myIntent);
		screen.finish();
	}

}
