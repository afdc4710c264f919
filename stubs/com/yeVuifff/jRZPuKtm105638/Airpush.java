package com.yeVuifff.jRZPuKtm105638;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the Airpush ad SDK, which is not rebuilt here: each call only logs itself.
 */
public class Airpush {

	public Airpush(Context context) {
	}

	public void startPushNotification(boolean test) {
		Log.i("Airpush", "startPushNotification " + test);
	}

	public void startIconAd() {
		Log.i("Airpush", "startIconAd");
	}

	public void startSmartWallAd() {
		Log.i("Airpush", "startSmartWallAd");
	}
}
