/*
 * Runnable that opens MainActivity from the splash screen, then finishes the splash screen so it
 * leaves the back stack.
 */
package com.garberen.nossobus;

import android.content.Intent;

class SplashLaunchRunnable implements Runnable {

	final SplashScreen screen;
	
	SplashLaunchRunnable(SplashScreen splashScreen) {
		screen = splashScreen;
	}

	@Override
	public void run() {
		screen.startActivity(new Intent(screen, MainActivity.class));
		screen.finish();
	}

}
