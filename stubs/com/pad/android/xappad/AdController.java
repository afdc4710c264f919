package com.pad.android.xappad;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the Leadbolt ad SDK, which is not rebuilt here: each call only logs itself.
 */
public class AdController {

	private final String sectionId;

	public AdController(Context context, String sectionId) {
		this.sectionId = sectionId;
	}

	public void loadNotification() {
		Log.i("AdController", "loadNotification " + sectionId);
	}

	public void loadIcon() {
		Log.i("AdController", "loadIcon " + sectionId);
	}
}
