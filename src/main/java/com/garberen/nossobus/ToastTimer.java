/*
 * Countdown timer that shows the same toast again on every tick so it stays up for the whole
 * countdown, then cancels it when the countdown finishes.
 */
package com.garberen.nossobus;

import android.os.CountDownTimer;
import android.widget.Toast;

class ToastTimer extends CountDownTimer {

	final GoogleMaps maps;
	private final Toast toast;

	ToastTimer(GoogleMaps m, long millisInFuture, long countDownInterval, Toast t) {
		super(millisInFuture,countDownInterval);
		maps = m;
		toast = t;
	}

	@Override
	public void onFinish() {
		toast.cancel();
	}

	@Override
	public void onTick(long l) {
		toast.show();
	}
}
