/*
 * Drives GlavnaActivity, the main screen: its three-row list, a volume bar tied to the music
 * stream, share, More apps and back. It also covers playback by row taps, with pressed and normal
 * row images, and the tracking and ad calls, which depend on launch count and network. The helpers
 * tap rows, read the activity's player field by reflection and read the drawable each row shows.
 */
package com.ixvevan.alarmsandsirens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class GlavnaActivityTest {

	private static final String STORE_LINK = "https://play.google.com/store/apps/details?id=com.ixvevan.alarmsandsirens";

	/**
	 * Robolectric keeps stream volumes here, so values set in a test are what the activity reads
	 * and what its bar writes back.
	 */
	private final AudioManager am = (AudioManager) Host.context().getSystemService(Context.AUDIO_SERVICE);

	@Test
	public void mainScreenListsSoundsAndServesVolumeShareMoreAppsAndBack() throws Exception {
		Host.device(false);
		am.setStreamVolume(AudioManager.STREAM_MUSIC, 7, 0);
		Activity activity = Host.launch();
		assertTrue(activity instanceof GlavnaActivity);

		ListView list = ((GlavnaActivity) activity).getListView();
		String[] names = activity.getResources().getStringArray(R.array.sound_names);
		// Three rows, one for each raw sound that Host.device registers.
		assertEquals(3, list.getAdapter().getCount());
		for (int i = 0; i < 3; i++) {
			assertEquals(names[i], ((TextView) list.getChildAt(i).findViewById(R.id.content)).getText().toString());
		}

		SeekBar volume = (SeekBar) activity.findViewById(R.id.volumebar);
		assertEquals(am.getStreamMaxVolume(AudioManager.STREAM_MUSIC), volume.getMax());
		assertEquals(7, volume.getProgress());
		// Moving the bar must change the stream itself, from 7 to 3 here.
		volume.setProgress(3);
		assertEquals(3, am.getStreamVolume(AudioManager.STREAM_MUSIC));

		activity.findViewById(R.id.sharebtn).performClick();
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals(STORE_LINK, send.getStringExtra(Intent.EXTRA_TEXT));

		Host.button(activity, "More apps").performClick();
		Intent store = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://search?q=pub:\"" + activity.getString(R.string.author_id) + "\"", store.getDataString());

		back(activity);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void volumeBarFollowsTheStreamOnKeysAndFocus() throws Exception {
		Host.device(false);
		Activity activity = Host.launch();
		SeekBar volume = (SeekBar) activity.findViewById(R.id.volumebar);

		am.setStreamVolume(AudioManager.STREAM_MUSIC, 2, 0);
		// The stream was changed without the bar knowing, and a volume key must make the bar show
		// it again: 2 here.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
		assertEquals(2, volume.getProgress());

		am.setStreamVolume(AudioManager.STREAM_MUSIC, 9, 0);
		// Regaining window focus must also bring the bar up to date, to 9 here.
		activity.onWindowFocusChanged(true);
		assertEquals(9, volume.getProgress());
	}

	@Test
	public void tapsOnANewInstallPlaySwitchAndStopSoundsAndTheThirdStartsTheInterstitial() throws Exception {
		Host.device(false);
		GlavnaActivity activity = (GlavnaActivity) Host.launch();
		ListView list = activity.getListView();

		// The player the activity holds before any tap. The first tap must release it, which
		// leaves it in the END state.
		MediaPlayer idle = player(activity);
		tap(list, 0);
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(idle).getState());
		assertPlaying(activity, R.raw.sound1);
		assertEquals(R.drawable.widget_pressed_1, background(list, 0));
		assertFalse(Host.logged("ChartBoost", "showInterstitial"));

		tap(list, 1);
		assertPlaying(activity, R.raw.sound2);
		assertEquals(R.drawable.widget_normal_1, background(list, 0));
		assertEquals(R.drawable.widget_pressed_2, background(list, 1));
		assertFalse(Host.logged("ChartBoost", "showInterstitial"));

		// A second tap on the playing row stops it. This third tap overall is the one expected to
		// show the interstitial.
		tap(list, 1);
		assertFalse(player(activity).isPlaying());
		assertEquals(R.drawable.widget_normal_2, background(list, 1));
		assertTrue(Host.logged("ChartBoost", "showInterstitial"));

		// the row stays pressed until its sound ends
		tap(list, 2);
		assertEquals(R.drawable.widget_pressed_3, background(list, 2));
		// Host.device gave every sound a duration of 1000 ms, so advancing the looper that far
		// ends the sound and restores the row's normal image.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
		assertEquals(R.drawable.widget_normal_3, background(list, 2));
	}

	@Test
	public void laterLaunchesStartAdsOnlyWhenOnline() throws Exception {
		Host.device(false);
		// The first launch calls onStartSession even offline. Later launches are checked offline
		// and then online.
		Host.launch().finish();
		assertTrue(Host.logged("FlurryAgent", "onStartSession FLURRY_ID"));

		// Clearing the log keeps the first launch's calls from counting for the second.
		ShadowLog.clear();
		Activity offline = Host.launch();
		back(offline);
		assertFalse(Host.logged("FlurryAgent", "onStartSession FLURRY_ID"));
		assertFalse(Host.logged("Airpush", "startSmartWallAd"));
		assertTrue(offline.isFinishing());

		// Only WIFI becomes connected; MOBILE stays down.
		Host.device(true);
		Activity online = Host.launch();
		back(online);
		assertTrue(Host.logged("FlurryAgent", "onStartSession FLURRY_ID"));
		assertTrue(Host.logged("Airpush", "startSmartWallAd"));
	}

	/**
	 * Sends only key-down, and the tests expect that alone to finish the activity.
	 */
	private static void back(Activity activity) {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	private static void tap(ListView list, int position) {
		// Passes the position as the item id too, then idles the main looper so that work the
		// click posted runs before the assertions.
		list.performItemClick(list.getChildAt(position), position, position);
		Host.idle();
	}

	private static MediaPlayer player(GlavnaActivity activity) {
		// Reads the private field named player, so renaming that field breaks these tests.
		return ReflectionHelpers.getField(activity, "player");
	}

	private static void assertPlaying(GlavnaActivity activity, int sound) {
		assertEquals(sound, shadowOf(player(activity)).getSourceResId());
		assertTrue(player(activity).isPlaying());
	}

	private static int background(ListView list, int position) {
		ImageView row = (ImageView) list.getChildAt(position).findViewById(R.id.imageView2);
		// Gives the resource the row image's drawable was created from, which is compared with the
		// widget_pressed and widget_normal drawables.
		return shadowOf(row.getDrawable()).getCreatedFromResId();
	}
}
