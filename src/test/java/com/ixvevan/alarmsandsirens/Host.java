/*
 * Sets up the device and drives the app for all the tests. device registers network state and the
 * sounds' media infos, and launch, follow and start build activities the way the launcher and
 * intent resolution would. Tests that play sound call device before launch, so the players find
 * their media infos.
 */
package com.ixvevan.alarmsandsirens;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkInfo.DetailedState;
import android.net.NetworkInfo.State;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.util.DataSource;

/** What the device gives the app in these tests: its media, the launcher's start and the main looper. */
final class Host {

	static Context context() {
		return RuntimeEnvironment.getApplication();
	}

	/** The device: its media player knows the app's raw sounds; WIFI is connected when online, MOBILE never. */
	static void device(boolean online) {
		ConnectivityManager cm = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, network(ConnectivityManager.TYPE_WIFI, "WIFI", online));
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, network(ConnectivityManager.TYPE_MOBILE, "MOBILE", false));
		// Each raw sound is registered under its android.resource URI with a duration of 1000 ms
		// and no preparation delay. This is why tests can end a sound by advancing the looper 1000
		// ms.
		for (int id : new int[] { R.raw.sound1, R.raw.sound2, R.raw.sound3 }) {
			ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + context().getPackageName() + "/" + id),
					new ShadowMediaPlayer.MediaInfo(1000, 0));
		}
	}

	private static NetworkInfo network(int type, String name, boolean connected) {
		// The detailed state and the plain state both follow connected, and the network is always
		// marked available.
		NetworkInfo info = ShadowNetworkInfo.newInstance(connected ? DetailedState.CONNECTED : DetailedState.DISCONNECTED,
				type, 0, true, connected ? State.CONNECTED : State.DISCONNECTED);
		// a device's network infos carry their type's name; the shadow's leave it null
		ReflectionHelpers.setField(info, "mTypeName", name);
		return info;
	}

	/** Starts the activity the manifest names for MAIN/LAUNCHER, as the launcher does. */
	static Activity launch() throws ClassNotFoundException {
		Intent launch = context().getPackageManager().getLaunchIntentForPackage(context().getPackageName());
		Class<? extends Activity> main = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(main, launch).setup().get();
		// setup runs the activity through create, start, resume and visible. The extra idle then
		// runs what it posted meanwhile.
		idle();
		return activity;
	}

	/** Starts the activity that from asked for. */
	static <T extends Activity> T follow(Activity from, Class<T> expected) {
		// Consumes the oldest intent the activity started, so a test must read its intents in the
		// order they were started.
		return start(shadowOf(from).getNextStartedActivity(), expected);
	}

	/** Starts the activity an intent resolves to, as Android does: only one the manifest declares. */
	static <T extends Activity> T start(Intent intent, Class<T> expected) {
		// resolveActivity gives null when nothing matches, which fails here with a
		// NullPointerException before the assertion runs.
		assertEquals(expected.getName(), context().getPackageManager().resolveActivity(intent, 0).activityInfo.name);
		return Robolectric.buildActivity(expected, intent).setup().get();
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Whether a stand-in in stubs/ logged this call. */
	static boolean logged(String tag, String message) {
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			// Only an exact match on the whole message counts, including the argument that is
			// appended to it.
			if (item.msg.equals(message)) {
				return true;
			}
		}
		return false;
	}

	/** The button showing this word (header buttons bound by android:onClick have no id). */
	static View button(Activity activity, String text) {
		ArrayList<View> found = new ArrayList<View>();
		// Matches visible views whose text contains the word, ignoring case. With no match, get(0)
		// throws IndexOutOfBoundsException.
		activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
		return found.get(0);
	}
}
