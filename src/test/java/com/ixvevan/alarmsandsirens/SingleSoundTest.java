/*
 * Follows the path from the button on main-screen row 1 to SingleSound and on to playback. The row
 * must pass "1" as a String extra and show its own name. The play button's broadcast must make
 * MediaPlayerClass.globalniPlayer play sound2.
 */
package com.ixvevan.alarmsandsirens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SingleSoundTest {

	@Test
	public void rowButtonOpensSingleSoundWhosePlayButtonPlaysThatSound() throws Exception {
		Host.device(false);
		Activity main = Host.launch();
		((GlavnaActivity) main).getListView().getChildAt(1).findViewById(R.id.btn_buy).performClick();
		assertEquals(R.anim.zoom_enter, shadowOf(main).getPendingTransitionEnterAnimationResourceId());
		SingleSound single = Host.follow(main, SingleSound.class);
		assertEquals("1", single.getIntent().getStringExtra("POZICIJA"));
		assertEquals("Police siren", ((TextView) single.findViewById(R.id.ime_zvuka)).getText().toString());

		single.findViewById(R.id.pusti).performClick();
		// The broadcast is delivered on the main looper, so the looper must be idled before the
		// player is checked.
		Host.idle();
		assertEquals(R.raw.sound2, shadowOf(MediaPlayerClass.globalniPlayer).getSourceResId());
		assertTrue(MediaPlayerClass.globalniPlayer.isPlaying());
	}
}
