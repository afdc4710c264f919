package com.chartboost.sdk;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the ChartBoost ad SDK, which is not rebuilt here: each call only logs itself.
 */
public class ChartBoost {

	private static final ChartBoost shared = new ChartBoost();

	public static ChartBoost getSharedChartBoost(Context context) {
		Log.i("ChartBoost", "getSharedChartBoost");
		return shared;
	}

	public void setAppId(String appId) {
		Log.i("ChartBoost", "setAppId " + appId);
	}

	public void setAppSignature(String appSignature) {
		Log.i("ChartBoost", "setAppSignature " + appSignature);
	}

	public void install() {
		Log.i("ChartBoost", "install");
	}

	public void showInterstitial() {
		Log.i("ChartBoost", "showInterstitial");
	}
}
