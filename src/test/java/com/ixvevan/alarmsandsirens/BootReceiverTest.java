/*
 * Checks that a BOOT_COMPLETED broadcast reaches the app. The app is expected to load the
 * notification ad with the leadboltPushID string and to start push notifications with false, both
 * seen in the log.
 */
package com.ixvevan.alarmsandsirens;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BootReceiverTest {

	@Test
	public void bootStartsThePushNotificationAds() {
		Host.context().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		Host.idle();
		assertTrue(Host.logged("AdController", "loadNotification " + Host.context().getString(R.string.leadboltPushID)));
		assertTrue(Host.logged("Airpush", "startPushNotification false"));
	}
}
