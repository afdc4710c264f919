/*
 * Checks the About screen with Robolectric. It opens from the main screen's About button with the
 * zoom transition, and its share and More apps buttons start the expected intents. Both its back
 * button and the hardware back key finish it with the reverse zoom animation.
 */
package com.ixvevan.alarmsandsirens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class AboutAppTest {

	@Test
	public void aboutOpensFromTheMainScreenAndSharesOpensMoreAppsAndGoesBack() throws Exception {
		Host.device(false);
		Activity main = Host.launch();
		Host.button(main, "About").performClick();
		assertEquals(R.anim.zoom_enter, shadowOf(main).getPendingTransitionEnterAnimationResourceId());
		assertEquals(R.anim.zoom_exit, shadowOf(main).getPendingTransitionExitAnimationResourceId());
		// follow consumes the intent the main screen started and asserts that the manifest
		// resolves it to AboutApp before building it.
		AboutApp about = Host.follow(main, AboutApp.class);
		ShadowActivity shadow = shadowOf(about);
		about.findViewById(R.id.sharebtn).performClick();
		// The share button starts a chooser, and the SEND intent travels inside it as
		// EXTRA_INTENT.
		Intent send = shadow.getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("https://play.google.com/store/apps/details?id=com.ixvevan.alarmsandsirens", send.getStringExtra(Intent.EXTRA_TEXT));

		Host.button(about, "More apps").performClick();
		assertEquals("market://search?q=pub:\"" + about.getString(R.string.author_id) + "\"", shadow.getNextStartedActivity().getDataString());

		about.findViewById(R.id.backButton).performClick();
		assertTrue(about.isFinishing());
		assertEquals(R.anim.zoom_enter_back, shadow.getPendingTransitionEnterAnimationResourceId());
		assertEquals(R.anim.zoom_exit_back, shadow.getPendingTransitionExitAnimationResourceId());
	}

	@Test
	public void backKeyClosesAboutWithTheBackAnimation() {
		// Built directly, without the main screen, because only its own exit animation is checked
		// here.
		AboutApp about = Robolectric.buildActivity(AboutApp.class).setup().get();
		// Both halves of a press are sent, as a device delivers them, so the test holds whichever
		// event the activity reacts to.
		about.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		about.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertTrue(about.isFinishing());
		assertEquals(R.anim.zoom_exit_back, shadowOf(about).getPendingTransitionExitAnimationResourceId());
	}
}
