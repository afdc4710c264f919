/*
 * Lets the user pick a sound when an app widget is added. It lists sound names with their button
 * drawables. On a click, it sets up the widget's label, button image and click broadcast, returns
 * RESULT_OK with the widget ID, and saves the ID and position to the database.
 * ExampleAppWidgetProvider later reads that row to rebuild the widget.
 */
package com.ixvevan.alarmsandsirens;

import android.app.ListActivity;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RemoteViews;
import android.widget.TextView;

public class AppWidgetConfigure extends ListActivity {

	private AccessoriesAdapter mAdapter;
	private int[] pozadinskeSlike;
	private String[] ImenaZvukova;
	/**
	 * mAppWidgetId stays 0 when the intent has no extras, and becomes INVALID_APPWIDGET_ID when
	 * the extras lack the key.
	 */
	private int br_widgeta,mAppWidgetId ;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		ImenaZvukova = getResources().getStringArray(R.array.sound_names);
		
		  Intent intent = getIntent();
		  Bundle extras = intent.getExtras();
		  String br_widgeta_get=getResources().getString(R.string.br_zvukova);
		  br_widgeta=Integer.valueOf(br_widgeta_get.toString());
		 
		  if (extras != null) 
		  {
			  
		      mAppWidgetId = extras.getInt(
		              AppWidgetManager.EXTRA_APPWIDGET_ID, 
		              AppWidgetManager.INVALID_APPWIDGET_ID);

		  }
		  
		  // Position i maps to "widget_btn_states_(i+1)". For example, position 0 uses
		  // widget_btn_states_1, the same naming the provider uses.
		  pozadinskeSlike = new int[br_widgeta];
			String pozSlikeID;
			int pozResID;
			for (int i=0; i<br_widgeta; i++)
			{
				pozSlikeID = "widget_btn_states_" + (i+1);
				
				pozResID = getResources().getIdentifier(pozSlikeID, "drawable", getPackageName());
				pozadinskeSlike[i] = pozResID;
				
				}

	
	    mAdapter = new AccessoriesAdapter();
	    setListAdapter(mAdapter);
	    getListView();
	

	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {

		AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(getApplicationContext());
		RemoteViews remoteViews = new RemoteViews(getApplicationContext().getPackageName(),
		        R.layout.widget1);
				remoteViews.setTextViewText(R.id.widget1label,ImenaZvukova[position]);
				Intent intent = new Intent(getApplicationContext(), AlarmBroadcastReceiver.class);
				intent.putExtra("POZICIJA", position);
				// The widget ID is the request code, so each widget gets its own PendingIntent.
				// FLAG_CANCEL_CURRENT replaces any earlier one, so the tap carries the newly
				// chosen position.
				PendingIntent pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), mAppWidgetId, intent,PendingIntent.FLAG_CANCEL_CURRENT);
				remoteViews.setOnClickPendingIntent(R.id.button, pendingIntent);
				
				remoteViews.setImageViewResource(R.id.button, pozadinskeSlike[position]);
				
		
				appWidgetManager.updateAppWidget(mAppWidgetId, remoteViews);
				Log.i("UP", "Widget id u configuration activit-iju= " + Integer.toString(mAppWidgetId));
				
				
				// The result intent must carry the same widget ID so the host accepts the
				// configured widget.
				Intent resultValue = new Intent();
		        resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, mAppWidgetId);
		        setResult(RESULT_OK, resultValue);
		        
		        
		        DatabaseHandler db = new DatabaseHandler(this);
		        
		        // Both values are stored as strings, and the provider parses the position back
		        // with Integer.valueOf, so it must stay a decimal integer.
		        DatabaseElement dbElement = new DatabaseElement(Integer.toString(mAppWidgetId),Integer.toString(position));
		        db.addWidget(dbElement);
		        db.close();
		        
				
				 Log.i("WidgetAction", "Widget created with id: "+ Integer.toString(mAppWidgetId));
				finish();
		 
	}

	private class AccessoriesAdapter extends BaseAdapter {
		
		@Override
		public int getCount() {
			
			return br_widgeta;
			
		}

		@Override
		public String getItem(int position) {
			
			return ImenaZvukova[position];
			
		}

		@Override
		public long getItemId(int position) {
			
			return position;
			
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			
			AccessoriesViewHolder holder;
			View wl;
			// Inflates only when there is no recycled view. Otherwise it reuses the holder stored
			// in the tag, so the text and image are always reset for the current position.
			if (convertView == null) {
				wl = getLayoutInflater().inflate( R.layout.widget_list_item, parent, false );
				
				holder = new AccessoriesViewHolder();
				
				holder.content = ( (TextView) wl.findViewById( R.id.widget_list_item_name) );
				
				holder.pozadinskaSlika=( (ImageView) wl.findViewById( R.id.imageView2));
				
				wl.setTag(holder);
						
			} else {
				
				holder = (AccessoriesViewHolder) convertView.getTag();
				wl = convertView;
				
			}
			
			
				holder.content.setText(ImenaZvukova[position]);
				holder.pozadinskaSlika.setImageResource(pozadinskeSlike[position]);
				
			return wl;	
			
		}
		
	}
		private static class AccessoriesViewHolder {

			public TextView content;
			public ImageView slika;
			public ImageView pozadinskaSlika;

		}
}
