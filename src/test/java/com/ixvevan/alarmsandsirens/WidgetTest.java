/*
 * Takes a home-screen widget through its life. Configuring widget 1 picks row 2, then the test
 * checks the label and database entry, a redraw after the host resets its views, playback from the
 * widget's button, and removal on delete. Widget 2 is bound but never configured, to show how a
 * widget with no stored sound is drawn.
 */
package com.ixvevan.alarmsandsirens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.ListView;
import android.widget.RemoteViews;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowCloseGuard;

@RunWith(RobolectricTestRunner.class)
public class WidgetTest {

	private final Context context = Host.context();
	private final AppWidgetManager manager = AppWidgetManager.getInstance(context);
	/**
	 * Robolectric's widget host, which keeps the views each widget was last given.
	 */
	private final ShadowAppWidgetManager host = shadowOf(manager);

	@Test
	public void configuredWidgetShowsItsSoundRedrawsPlaysAndIsForgottenOnDelete() {
		Host.device(false);
		ComponentName provider = provider();
		int widget = 1, unconfigured = 2;
		host.bindAppWidgetId(widget, provider);
		host.bindAppWidgetId(unconfigured, provider);

		Intent configure = new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).setPackage(context.getPackageName())
				.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widget);
		AppWidgetConfigure activity = Host.start(configure, AppWidgetConfigure.class);
		Host.idle();
		ListView list = activity.getListView();
		// Row 2 is expected to be stored as the String "2", the same form in which SingleSound
		// receives a position.
		list.performItemClick(list.getChildAt(2), 2, 2);
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
		assertEquals(widget, shadowOf(activity).getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1));
		assertTrue(activity.isFinishing());
		assertEquals("Fire alarm", label(widget));
		assertEquals("2", new DatabaseHandler(context).getWidget(widget).getPozicija());
		assertTapPlaysSound3(widget);

		// after a restart the host shows the initial layout and asks the provider to redraw
		manager.updateAppWidget(new int[] { widget, unconfigured }, new RemoteViews(context.getPackageName(), R.layout.widget1));
		// Clearing earlier close-guard errors means any counted afterwards come from the update
		// alone.
		ShadowCloseGuard.reset();
		context.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(provider)
				.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[] { widget, unconfigured }));
		Host.idle();
		assertEquals("the redraw leaves no cursor open", 0, ShadowCloseGuard.getErrors().size());
		assertEquals("Fire alarm", label(widget));
		// A widget with no stored position is expected to get an empty label.
		assertEquals("", label(unconfigured));

		assertTapPlaysSound3(widget);

		context.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_DELETED).setComponent(provider)
				.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widget));
		Host.idle();
		// getWidget gives null once the id's entry has been removed.
		assertNull(new DatabaseHandler(context).getWidget(widget));
	}

	private void assertTapPlaysSound3(int widget) {
		host.getViewFor(widget).findViewById(R.id.button).performClick();
		Host.idle();
		assertEquals(R.raw.sound3, shadowOf(MediaPlayerClass.globalniPlayer).getSourceResId());
		assertTrue(MediaPlayerClass.globalniPlayer.isPlaying());
	}

	/** The widget provider, as the host finds it in the manifest. */
	private ComponentName provider() {
		Intent update = new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setPackage(context.getPackageName());
		// Takes the first receiver in the package that handles APPWIDGET_UPDATE, so it assumes the
		// app declares a single provider.
		ResolveInfo info = context.getPackageManager().queryBroadcastReceivers(update, 0).get(0);
		return new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
	}

	private String label(int widget) {
		return ((TextView) host.getViewFor(widget).findViewById(R.id.widget1label)).getText().toString();
	}
}
