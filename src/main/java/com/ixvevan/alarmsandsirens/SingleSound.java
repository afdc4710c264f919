/*
 * Shows the name of one sound, chosen by a position from the launching intent. The play button
 * then broadcasts that same position to AlarmBroadcastReceiver. The position is read once in
 * onCreate and kept in a field, which the click listener reads later.
 */
package com.ixvevan.alarmsandsirens;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

/**
 * Screen for one sound, opened from a row of GlavnaActivity. Its play button plays the sound
 * through AlarmBroadcastReceiver.
 */
public class SingleSound extends Activity {

	/**
	 * Index into R.array.sound_names. A missing or non-numeric extra makes Integer.valueOf throw
	 * in onCreate, and an index past the array's end fails on the name lookup.
	 */
	private int pozicija;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.single_sound);
		
		// GlavnaActivity passes the position as a String.
		pozicija = Integer.valueOf(getIntent().getStringExtra("POZICIJA"));
		
		String[] ImenaZvukova = getResources().getStringArray(R.array.sound_names);
		TextView imeZvuka = (TextView)findViewById(R.id.ime_zvuka);
		imeZvuka.setText(ImenaZvukova[pozicija]);
		
		Button pusti = (Button)findViewById(R.id.pusti);
		pusti.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The receiver reads the position as an int under POZICIJA.
				Intent intent = new Intent(getApplicationContext(), AlarmBroadcastReceiver.class);
				intent.putExtra("POZICIJA", pozicija);
				sendBroadcast(intent);
			}
		});
	}
}
