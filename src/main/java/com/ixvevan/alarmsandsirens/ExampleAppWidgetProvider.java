/*
 * Rebuilds widget views on update from the rows saved by the configure activity. It maps each
 * stored position to a sound name, a button drawable and a broadcast to AlarmBroadcastReceiver. On
 * delete it removes the rows for the removed widget IDs and logs the table contents before and
 * after.
 */
package com.ixvevan.alarmsandsirens;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.RemoteViews;

import java.util.Arrays;
import java.util.List;

public class ExampleAppWidgetProvider extends AppWidgetProvider {
	private String[] ImenaZvukova;

	/**
	 * Filled on each onUpdate with drawable IDs for "widget_btn_states_1" to
	 * "widget_btn_states_N", indexed by sound position.
	 */
	int[] pozadinskeSlike;

	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {

		ImenaZvukova = context.getResources().getStringArray(R.array.sound_names);
		
		final int N = appWidgetIds.length;

		String br_widgeta_string=context.getResources().getString(R.string.br_zvukova);
		// br_widgeta comes from the same resource that sizes the configure list, so any stored
		// position is below it.
		int br_widgeta=Integer.valueOf(br_widgeta_string.toString());


		pozadinskeSlike = new int[br_widgeta];
		String pozSlikeID;
		int pozResID;
		for (int i=0; i<br_widgeta; i++)
		{
			pozSlikeID = "widget_btn_states_" + (i+1);

			pozResID = context.getResources().getIdentifier(pozSlikeID, "drawable", context.getPackageName());
			pozadinskeSlike[i] = pozResID;

		}


		Log.i("ExampleWidget", "Updating widgets " + Arrays.toString(appWidgetIds));


		DatabaseHandler db = new DatabaseHandler(context);
		// Perform this loop procedure for each App Widget that belongs to this provider
		for (int i=0; i<N; i++) {
			int appWidgetId = appWidgetIds[i];
			// Widgets with no saved row are skipped and keep whatever view they have, for example
			// one added but not yet configured.
			if(db.getWidget(appWidgetId)!=null)
			{
				// Get the layout for the App Widget and attach an on-click listener
				// to the button
				RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget1);
				// Queries the database a second time for the same row that the null check above
				// fetched.
				String pozStr=db.getWidget(appWidgetId).getPozicija();
				int position=Integer.valueOf(pozStr.toString());

				views.setTextViewText(R.id.widget1label,ImenaZvukova[position]);
				Intent intent = new Intent(context, AlarmBroadcastReceiver.class);
				intent.putExtra("POZICIJA", position);
				// Uses the same request code and flag as the configure activity, so this replaces
				// that widget's PendingIntent rather than adding another.
				PendingIntent pendingIntent = PendingIntent.getBroadcast(context, appWidgetId, intent,PendingIntent.FLAG_CANCEL_CURRENT);


				views.setOnClickPendingIntent(R.id.button, pendingIntent);

				views.setImageViewResource(R.id.button, pozadinskeSlike[position]);

				// Tell the AppWidgetManager to perform an update on the current app widget
				appWidgetManager.updateAppWidget(appWidgetId, views);
			}
		} db.close();
	}

	@Override
	public void onDeleted(Context context, int[] appWidgetIds) {
		super.onDeleted(context, appWidgetIds);
		DatabaseHandler db = new DatabaseHandler(context);

		int m = appWidgetIds.length;
		Log.i("WidgetAction", "sadrzaj baze pre brisanja");
		List<DatabaseElement> widgets = db.getAllWidgets();

		for (DatabaseElement element : widgets) {
			String log = "Widget id: " + element.getwidgetID() + " ,Position: " + element.getPozicija();
			// Writing Widgets to log
			Log.d("WidgetAction: ", log);
		}

		// Each removed ID is handled on its own. After each deletion the whole table is read again
		// and logged, so with two IDs the table is dumped twice.
		for(int id = 0; id < m; id++) {
			Log.i("WidgetAction", "sadrzaj baze pre brisanja");
			// Deletes only when a row exists. deleteWidget clears every row with that id.
			if(db.getWidget(appWidgetIds[id])!=null) {
				db.deleteWidget(appWidgetIds[id]);
				Log.i("WidgetAction", "onDeleted widget with id: " + Integer.toString(appWidgetIds[id]));
			}

			Log.i("WidgetAction", "sadrzaj baze posle brisanja");
			List<DatabaseElement> widgets2 = db.getAllWidgets();

			for (DatabaseElement element : widgets2) {
				String log = "Widget id: " + element.getwidgetID() + " ,Position: " + element.getPozicija();
				// Writing Widgets to log
				Log.d("WidgetAction: ", log);
			}
		}

		db.close();
	}
}
