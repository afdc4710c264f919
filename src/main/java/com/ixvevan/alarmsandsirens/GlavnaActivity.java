/*
 * Shows a list of sounds, plays one at a time when a row is tapped, highlights the playing row,
 * and opens a per-sound screen from each row's button. onCreate fills parallel arrays sized by a
 * count string resource: names, raw sound ids, and normal and pressed row backgrounds.
 * onListItemClick and the adapter then share these arrays with the player and the position fields.
 * Two small private files kept through read and write hold a first-launch marker and a tap
 * counter. A volume bar follows the music stream, and the analytics and ad SDKs start only on
 * first launch or when a network is connected.
 */
package com.ixvevan.alarmsandsirens;

import android.app.Dialog;
import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.chartboost.sdk.ChartBoost;
import com.flurry.android.FlurryAgent;
import com.pad.android.xappad.AdController;
import com.yeVuifff.jRZPuKtm105638.Airpush;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class GlavnaActivity extends ListActivity{
	
	private static final String STAR_STATES = "listviewtipsandtricks:star_states";
	private AccessoriesAdapter mAdapter;
	private MediaPlayer player;
	/**
	 * Index of the row whose sound was last started; onListItemClick compares each tap against it
	 * to decide between switching sounds and stopping the current one.
	 */
	private int trenutna =0;
	private int prethodna =0;
	private int[] slike;
	private String[] ImenaZvukova;
	private String[] ImenaMoreApps;
	private String[] OpisMoreApps;
	private String[] LinkoviMoreApps;
	private int[] zvuci;
	private int br_zvukova;
	private int br_more_apps_aplikacija;
	private boolean[] mStarStates;
	/**
	 * Holds each row's current background id, which the adapter draws from, so putting a pressed
	 * id into an entry highlights that row; pozadinskeSlikeActive holds the pressed ids at the
	 * same indexes.
	 */
	private int[] pozadinskeSlikeNormal;
	private int[] pozadinskeSlikeActive;
	/**
	 * pomocna is the background id saved before a row is highlighted, and pomocnaPozicija is that
	 * row; the completion listener puts pomocna back at pomocnaPozicija.
	 */
	private int  pomocna;
	private int  pomocnaPozicija;
	private ListView lv;
	private int[] moreAppsIkonice;
	private DialogAdapter dialogAddapter;
	private Dialog chooseDialog;
	private Dialog exitDialog;
	Button more;
	private Button ringtone;
	private Button notification;
	private Button alarm;
	private AdController myController;
	private Dialog soundDialog;
	public Button share;
	Button exit;
	Button rate;
	public Typeface tf;
	private boolean disclamer = true; 
	
	String idAplikacije;
	String imeAplikacije;
	String packageId;
	String author_id;
	String authorId;
	private OutputStream output;
	private Uri newUri;
	private SeekBar volControl;
	private AudioManager audioManager;
	
	@Override
	public void onCreate(final Bundle savedInstanceState){
		
		// read returns "" when the file does not exist, so the first run writes "0" and every
		// later run writes "5"; for example, a fresh install gives "" then "0" and disclamer true,
		// and the next start finds "0", writes "5" and gets false.
		if (read("pomocna").equals("")){
			write("0", "pomocna");
		} else
		{
			write("5", "pomocna");
		}
		
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.sound);
		
		ImenaZvukova = getResources().getStringArray(R.array.sound_names);
		ImenaMoreApps = getResources().getStringArray(R.array.more_apps_name);
		OpisMoreApps = getResources().getStringArray(R.array.more_apps_opis);
		LinkoviMoreApps = getResources().getStringArray(R.array.more_apps_linkovi);
		author_id = getResources().getString(R.string.author_id);
		
		 audioManager = (AudioManager)getSystemService(Context.AUDIO_SERVICE);
        // The bar's range is the stream's own index range, so a progress value can be passed
        // straight to setStreamVolume.
        int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int curVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		
        volControl = (SeekBar)findViewById(R.id.volumebar);
        volControl.setMax(maxVolume);
        volControl.setProgress(curVolume);
        volControl.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onStopTrackingTouch(SeekBar seekBar) {}
            public void onStartTrackingTouch(SeekBar seekBar) {}
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromTouch) {
                // Flag 0 changes the level without showing the system volume UI.
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
            }
        });
		
		
		chooseDialog = new Dialog(GlavnaActivity.this);
		chooseDialog.setContentView(R.layout.choose_dialog);
		chooseDialog.setTitle(getResources().getString(R.string.more_apps_dialog_title));
		
		lv = (ListView) chooseDialog.findViewById(R.id.list);
		dialogAddapter = new DialogAdapter(GlavnaActivity.this);
		lv.setAdapter(dialogAddapter);
		
		chooseDialog.getWindow().setLayout(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		chooseDialog.setCanceledOnTouchOutside(true);
		
		
		// The count comes from a string resource, so a non-numeric value throws here; the
		// more-apps name, description and link arrays need at least this many entries or
		// DialogAdapter.getView goes out of bounds.
		br_more_apps_aplikacija = new Integer(getResources().getString(R.string.br_more_apps_aplikacija).toString());
		
		moreAppsIkonice = new int[br_more_apps_aplikacija];
		for(int i=0; i < br_more_apps_aplikacija; i++) 
		{ 
	         // Icons are found by name (moreapps1, moreapps2, ...), and getIdentifier returns 0
	         // for a name with no matching drawable.
	         String zvuciID = "moreapps" + (i + 1); 
	         int resID = getResources().getIdentifier( zvuciID , "drawable", getPackageName() );
	         moreAppsIkonice[i] = resID;
		}	
		
		
		soundDialog = new Dialog(GlavnaActivity.this,R.style.Theme_CustomDialog);
		soundDialog.setContentView(R.layout.sound_dialog);
		soundDialog.getWindow().setLayout(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		soundDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
		ringtone = (Button)soundDialog.findViewById(R.id.ringtone);
		notification = (Button)soundDialog.findViewById(R.id.notification);
		alarm = (Button)soundDialog.findViewById(R.id.alarm);
		
		// This count sets the list length and the size of every per-sound array, so sound_names
		// needs at least this many entries.
		br_zvukova = new Integer(getResources().getString(R.string.br_zvukova).toString());
		
		tf = Typeface.createFromAsset(getAssets(), "fonts/kingthings.ttf");
		
		TextView tvTitle = (TextView)findViewById(R.id.title);
		tvTitle.setSelected(true);
		
		share = (Button)findViewById(R.id.sharebtn);	
		 
		imeAplikacije = getResources().getString(R.string.app_name);
		idAplikacije = getResources().getString(R.string.app_id);
		 
		String flurryAnalyticsID = getResources().getString(R.string.flurryAnalyticsID);
		String leadboltAppiconID = getResources().getString(R.string.leadboltAppiconID);
		
		// onCreate has just written this file, so it holds "0" on first launch and "5" otherwise.
		if(new Integer(read("pomocna").toString()).intValue() == 0){
			  disclamer = true;
		}else{
			disclamer = false;
		}
		//ukljucujemo ga samo ako imamo disclamer ili smo online
		
		
		if(disclamer || isOnline() ){
			FlurryAgent.onStartSession(this, flurryAnalyticsID);
			Log.i("prolazi", "prolazi");
			
			RelativeLayout main = (RelativeLayout)findViewById(R.id.main);
			// Posting to the root layout runs the push and icon ad setup from the message queue
			// after onCreate returns, not during it.
			main.post(new Runnable(){
				@Override
				public void run() {
					String leadboltWidgetID = getResources().getString(R.string.leadboltWidgetID);
					String leadboltPushID = getResources().getString(R.string.leadboltPushID);
					
					 AdController controlerNot = new AdController(GlavnaActivity.this.getApplicationContext(), leadboltPushID);
					 controlerNot.loadNotification();
					 Airpush airpush = new Airpush(getApplicationContext());
						airpush.startPushNotification(false);
						airpush.startIconAd();

				}});
			
			AdController controlerIcon = new AdController(getApplicationContext(), leadboltAppiconID);
			controlerIcon.loadIcon();
			
		}
		
		share.setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						
						share(imeAplikacije+" android app", "https://play.google.com/store/apps/details?id="+idAplikacije);
						
					}
				});
		
		
		 zvuci = new int[br_zvukova];
		for(int i=0; i < br_zvukova; i++) 
		{ 
	         // Row i plays raw resource sound(i+1), so the raw files must be numbered from 1 with
	         // no gaps.
	         String zvuciID = "sound" + (i + 1); 
	         int resID = getResources().getIdentifier( zvuciID , "raw", getPackageName() );
	         zvuci[i] = resID;
		}
		
		// Every row uses the same play_btn image.
		String slikeID = "play_btn"; 
        int resID = getResources().getIdentifier( slikeID , "drawable", getPackageName() );
        
        slike = new int[br_zvukova];
        for(int i=0; i < br_zvukova; i++) 
		{ 
	         slike[i] = resID;
		}
        
        pozadinskeSlikeNormal = new int[br_zvukova];
        for(int i=0; i < br_zvukova; i++) 
		{ 
	         String pozSlikeID = "widget_normal_" + (i + 1); 
	         int pozResID = getResources().getIdentifier( pozSlikeID , "drawable", getPackageName() );
	         pozadinskeSlikeNormal[i] = pozResID;
		}
        
        pozadinskeSlikeActive = new int[br_zvukova];
        for(int i=0; i < br_zvukova; i++) 
		{ 
	         String pozSlikeID = "widget_pressed_" + (i + 1); 
	         int pozResID = getResources().getIdentifier( pozSlikeID , "drawable", getPackageName() );
	         pozadinskeSlikeActive[i] = pozResID;
		}
        
        // The player is created but not started, so player is never null and isPlaying can be
        // called on the first tap.
        player = MediaPlayer.create(getBaseContext(), zvuci[0]);
        
        getListView(); // this is android.R.id.list
        LayoutInflater inflater = getLayoutInflater();
		inflater.inflate(R.layout.list_header,(ViewGroup) findViewById(R.id.header_layout_root));
		
		mAdapter = new AccessoriesAdapter();
		setListAdapter(mAdapter);
    }
	
	public String read(String fileName) {
		String content = "";
		
		try {
			FileInputStream fis = openFileInput(fileName);
			// The buffer is sized from available(), and the loop reads until -1; when the file is
			// missing or an IOException is thrown, the exception is caught before anything is
			// appended and the method returns "".
			byte[] input = new byte[fis.available()];
			while (fis.read(input) != -1) {
			}
			fis.close();
			content += new String(input);
			
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		return content;
	}
	
	public void write(String content, String fileName) {

		try {
			// MODE_PRIVATE replaces the file's content, so each call stores only the given string.
			FileOutputStream fos = openFileOutput(fileName,
					Context.MODE_PRIVATE);
			fos.write(content.getBytes());
			fos.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		FlurryAgent.onEndSession(this);
	}

	/*
	 * chartb
	 */
	@Override
	protected void onResume() 
	{
	    super.onResume();
	    ChartBoost.getSharedChartBoost(this);
	}
	
	
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		// The tap count lasts across launches, and the interstitial runs only when the count
		// reaches exactly 3; for example, stored "2" becomes 3 and shows it, while 4 and above
		// never match again.
		String cbValue = read("cbFile");
		// A new install has no cbFile yet, so a missing count is 0.
		int cbValueInt = cbValue.equals("") ? 0 : new Integer(cbValue.toString());
		cbValueInt = cbValueInt+1;
		cbValue = Integer.toString(cbValueInt);
		write(cbValue, "cbFile");
		if(cbValueInt == 3){
			Log.i("chartB", "Cahrt boost pozvan");
			String cbAppId = getResources().getString(R.string.cb_app_id);
			String cbAppSign = getResources().getString(R.string.cb_app_signature);
			
			ChartBoost _cb = ChartBoost.getSharedChartBoost(this);// this reference to the visible activity
			_cb.setAppId(cbAppId);
			_cb.setAppSignature(cbAppSign);
			_cb.install();
			_cb.showInterstitial();
		}
		 
		
	
		// When a sound is playing, a tap on another row switches to that row's sound, and a tap on
		// the same row stops playback; in both cases the old player is released by hand, so its
		// completion listener never restores the row.
		if (player.isPlaying())
		{
			if (player!=null)
			{
				player.pause();
				if (trenutna != position){
					
					player.release();
					player = MediaPlayer.create(getBaseContext(), zvuci[position]);
					
					// The previous row's background is rebuilt from its resource name, not taken
					// from pomocna.
					String pozSlikeID = "widget_normal_" + (trenutna + 1); 
			         int pozResID = getResources().getIdentifier( pozSlikeID , "drawable", getPackageName() );
			         pozadinskeSlikeNormal[trenutna] = pozResID;
			         mAdapter.notifyDataSetChanged();
					
					// Saved before the highlight so completion can undo it; for example, tapping
					// row 2 saves the widget_normal_3 id, sets pomocnaPozicija to 2 and puts the
					// widget_pressed_3 id into entry 2.
					pomocna = pozadinskeSlikeNormal[position];
					pomocnaPozicija = position;
					pozadinskeSlikeNormal[position] = pozadinskeSlikeActive[position];
					mAdapter.notifyDataSetChanged();
					
					player.start();
					// The listener reads the fields and not values captured here, so a later tap
					// that changes pomocna and pomocnaPozicija also changes which row this
					// listener restores.
					player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				        public void onCompletion(MediaPlayer mp) {
				        	
				        	pozadinskeSlikeNormal[pomocnaPozicija] = pomocna;
				        	mAdapter.notifyDataSetChanged();
				        	}
				    });
					trenutna = position;
				}else{
					
					String pozSlikeID = "widget_normal_" + (trenutna + 1); 
			         int pozResID = getResources().getIdentifier( pozSlikeID , "drawable", getPackageName() );
			         pozadinskeSlikeNormal[trenutna] = pozResID;
			         mAdapter.notifyDataSetChanged();
					
					player.release();
					// An idle player on the first sound takes its place, so the next tap takes the
					// not-playing branch.
					player = MediaPlayer.create(getBaseContext(), zvuci[0]);
				}
			}
			
		}else{
			if (player!=null)
			{
				// Nothing is playing, so the idle player is released, and the tapped row's sound
				// starts and its row is highlighted until playback completes.
				player.release();
				player = MediaPlayer.create(getBaseContext(), zvuci[position]);
				player.start();
				
				pomocna = pozadinskeSlikeNormal[position];
				pomocnaPozicija = position;
				pozadinskeSlikeNormal[position] = pozadinskeSlikeActive[position];
				mAdapter.notifyDataSetChanged();
				
				player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			        public void onCompletion(MediaPlayer mp) {
			        	
			        	pozadinskeSlikeNormal[pomocnaPozicija] = pomocna;
			        	mAdapter.notifyDataSetChanged();
			        	}
			    });
				
				// Recorded so the next tap while this sound plays can tell a same-row stop from a
				// switch.
				trenutna = position;
			}
		}
			
		
	}
	
	/**
	 * Lists the more-apps entries, with the count taken from the parsed resource; it inflates a
	 * new row on every call, and both the icon and the whole row open the same store page.
	 */
	public class DialogAdapter extends BaseAdapter{

	    private Context mContext;

	    public DialogAdapter(Context c) {
	        mContext = c;
	    }

	    public int getCount() {
	    	return br_more_apps_aplikacija;
	    }

	    public Object getItem(int position) {
	        return null;
	    }

	    public long getItemId(int position) {
	        return position;
	    }

	   

	    // inflate a row for each more-apps entry
	    public View getView(final int  position, View convertView, ViewGroup parent) {
	        
	    	View view = getLayoutInflater().inflate(R.layout.list_item, parent, false);
	        
	        ImageView ikonica = (ImageView) view.findViewById(R.id.ikonica_aplikacije);
	        TextView ime = (TextView) view.findViewById(R.id.ime_aplikacije);
	        TextView opis = (TextView) view.findViewById(R.id.opis_aplikacije);
	    
	        ikonica.setImageResource(moreAppsIkonice[position]);
	        ime.setText(ImenaMoreApps[position]);
	        opis.setText(OpisMoreApps[position]);
	        
	        ikonica.setOnClickListener(new MyDialogOnClickListener(position));
	        
	        view.setOnClickListener(new MyDialogOnClickListener(position));
	        
	        return view; 
	        
	    }
	    
	    
	}

	/**
	 * Keeps the row position it was built with, so each click opens the app bound to that row.
	 */
	public class MyDialogOnClickListener implements View.OnClickListener{

	    private final int dposition;

	    public MyDialogOnClickListener(int position){
	        dposition = position;
	    }

	    @Override
	    public void onClick(View v) {
	        openMoreApp(dposition);
	    }

	}
	
	/**
	 * Tries the store app's market link first; if startActivity throws, for example when no
	 * activity handles that scheme, it opens the web store page, and the dialog is dismissed after
	 * either path returns.
	 */
	public void openMoreApp(int pos ){
		
		try
		{
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse("market://details?id="+LinkoviMoreApps[pos]));
		startActivity(intent);
		}
		catch (Exception e)
		{

			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse("https://play.google.com/store/apps/details?id="+LinkoviMoreApps[pos]));
			startActivity(intent);

		}
		
		
		chooseDialog.dismiss();
	}
	
	public void share(String title, String content) {
	    // Sends plain text through a chooser, so the user picks the target app.
	    Intent shareIntent = new Intent(Intent.ACTION_SEND);
	    shareIntent.setType("text/plain");
	    shareIntent.putExtra(Intent.EXTRA_SUBJECT, title);
	    shareIntent.putExtra(Intent.EXTRA_TEXT, content); 
	    startActivity(Intent.createChooser(shareIntent, "Share"));
	} 
	
	/**
	 * One listener is shared by every row's button, and the row is found from the clicked view
	 * when the click happens, so recycled rows still report their current position.
	 */
	private View.OnClickListener mBuyButtonClickListener = new View.OnClickListener() {
		public void onClick(View v) {
		// position of the row holding the clicked button
			int position = getListView().getPositionForView(v);
			
			if (position != ListView.INVALID_POSITION) {
				
				Intent in = new Intent(getApplicationContext(), SingleSound.class);
				
				// The position goes in as a string under "POZICIJA", so SingleSound has to read
				// the extra as a string.
				in.putExtra("POZICIJA", Integer.toString(position));
				startActivity(in);
				overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
			}
	}
	};
	
	
	/**
	 * Recycles row views through a holder; each call sets the background from
	 * pozadinskeSlikeNormal, which is why notifyDataSetChanged after changing that array shows or
	 * clears a highlight.
	 */
	private class AccessoriesAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return br_zvukova;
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
			
			if (convertView == null) {
				
				convertView = getLayoutInflater().inflate(R.layout.accessories_item, parent, false);
			
				holder = new AccessoriesViewHolder();
				holder.content = (TextView) convertView.findViewById(R.id.content);
				holder.slika = (ImageView) convertView.findViewById(R.id.imageView1);
				holder.pozadinskaSlika = (ImageView) convertView.findViewById(R.id.imageView2);
				((Button) convertView.findViewById(R.id.btn_buy)).setOnClickListener(mBuyButtonClickListener);
				
				convertView.setTag(holder);
			} else {
				holder = (AccessoriesViewHolder) convertView.getTag();
			}
			holder.content.setText(ImenaZvukova[position]);
			holder.slika.setImageResource(slike[position]);
			holder.pozadinskaSlika.setImageResource(pozadinskeSlikeNormal[position]); 
			
			return convertView;
		}
	}
	private static class AccessoriesViewHolder {
	
		public TextView content;
		public ImageView slika; 
		public ImageView pozadinskaSlika;
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A first press of Back shows the smart-wall ad on first launch or when online, releases
		// the player and finishes; the event still goes on to super.onKeyDown afterwards.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
			//ukljucujemo ga samo ako imamo disclamer ili smo online
			
			if(isOnline() || disclamer ){
				  Airpush airpush = new Airpush(getApplicationContext());
				  airpush.startSmartWallAd(); 
				  Log.i("prolazi", "prolazi smartWall");
			}
			player.release();
			finish();
		}
		
		
		
		// Any key, volume keys included, makes the bar re-read the music stream level.
		int curVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		
		volControl.setProgress(curVolume);
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus){
		// The bar is synced to the stream again whenever the window gains or loses focus.
		int curVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		
		volControl.setProgress(curVolume);
		super.onWindowFocusChanged(hasFocus);
	}
	
	/**
	 * Takes the clicked View, which is the signature a layout's onClick attribute needs.
	 */
	public void aboutApp(View v) {
		
		Intent i = new Intent(getApplicationContext(), AboutApp.class);
		startActivity(i);
		overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
	}
	
	public void moreApps(View v) {
		// Opens a store search limited to the publisher named by author_id, which is quoted inside
		// the query.
		Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:\""+author_id+"\""));
		startActivity(browserIntent);
	}
	
	/**
	 * Returns true if any network of type WIFI or MOBILE is both connected and available, ignores
	 * other types, and returns false when the connectivity service is null.
	 */
	public boolean isOnline() {
		
        boolean connected = false;
        
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo[] netInfo = cm.getAllNetworkInfo();
            for (NetworkInfo ni : netInfo) {
                if (ni.getTypeName().equalsIgnoreCase("WIFI") || ni.getTypeName().equalsIgnoreCase("MOBILE")) {
                    if (ni.isConnected() && ni.isAvailable())
                        connected = true;
                }
            }
        }
        return connected;
    }

}
