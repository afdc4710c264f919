/*
 * Shows the app's about screen, with a share button and a back button. It also builds a dialog
 * that lists other apps from parallel resource arrays. The list, the icons and the dialog adapter
 * all depend on one count, read from a string resource in onCreate. Tapping a row in the dialog
 * opens that app's store page and then closes the dialog.
 */
package com.ixvevan.alarmsandsirens;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

public class AboutApp extends Activity {

	
Button backBtn,share;
String imeAplikacije,idAplikacije,author_id;

/**
 * Holds drawable resource IDs for "moreapps1" to "moreappsN". Index i lines up with index i of the
 * name, description and link arrays.
 */
private int[] moreAppsIkonice;

/**
 * Parsed from a string resource in onCreate. It is also what the dialog adapter's getCount
 * returns, so each parallel array must hold at least this many entries or getView goes out of
 * bounds.
 */
private int br_more_apps_aplikacija;
private String[] ImenaMoreApps,OpisMoreApps,LinkoviMoreApps;
private ListView lv;

private Dialog chooseDialog;

private DialogAdapter dialogAddapter;

	  @Override
	    public void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.activity_about_app);
	        backBtn=(Button)findViewById(R.id.backButton);
	        share=(Button)findViewById(R.id.sharebtn);
	        
	        imeAplikacije=getResources().getString(R.string.app_name);
	        idAplikacije=getResources().getString(R.string.app_id);
	        author_id=getResources().getString(R.string.author_id);
	        share.setOnClickListener(new View.OnClickListener() {
	    		@Override
	    		public void onClick(View v) {
	    			// The store link is built from the app_id string resource, so sharing sends
	    			// the subject "<app name> android app" and that web URL.
	    			share(imeAplikacije +" android app" ,  "https://play.google.com/store/apps/details?id="+idAplikacije );
	    		    } 
	    		});
	      
	       
	        backBtn.setOnClickListener(new View.OnClickListener() {
  	          @Override
  	          public void onClick(View v) {
  	        	  AboutApp.this.finish();
  	              // The transition must be set right after finish so the closing animation
  	              // replaces the default one, just as in onBackPressed.
  	              AboutApp.this.overridePendingTransition(R.anim.zoom_enter_back, R.anim.zoom_exit_back);
  	          }  
  	      });
	        ImenaMoreApps = getResources().getStringArray(R.array.more_apps_name);
	        OpisMoreApps = getResources().getStringArray(R.array.more_apps_opis);
	        LinkoviMoreApps= getResources().getStringArray(R.array.more_apps_linkovi);
	    	
	    	
	    	// The dialog's content view must be set before findViewById can find the list inside
	    	// it.
	    	chooseDialog = new Dialog(this);
	    	chooseDialog.setContentView(R.layout.choose_dialog);
	    	chooseDialog.setTitle(getResources().getString(R.string.more_apps_dialog_title));
	    	
	    	lv =(ListView)chooseDialog.findViewById(R.id.list);
	        dialogAddapter=new DialogAdapter(this);
	    	lv.setAdapter(dialogAddapter);
	    	
	    	
	    	// The window layout is set after the content view so that the dialog fills the screen
	    	// width and sizes its height to the list.
	    	chooseDialog.getWindow().setLayout(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
			chooseDialog.setCanceledOnTouchOutside(true);

			///////////////////////////////////////moreapps ikonice
			
			String br=getResources().
					getString(R.string.br_more_apps_aplikacija);
			
			// Integer.valueOf throws NumberFormatException if the resource is not a plain integer,
			// and that would crash onCreate.
			br_more_apps_aplikacija=Integer.valueOf(br.toString());
	        
			String zvuciID;	
			int resID;
		
			// For example, with a count of 3 this looks up moreapps1, moreapps2 and moreapps3.
			// getIdentifier returns 0 for a name that does not exist, and that 0 is stored as is.
			moreAppsIkonice=new int[br_more_apps_aplikacija];
			for (int i=0; i<br_more_apps_aplikacija; i++){
				zvuciID = "moreapps" + (i+1);
				resID = getResources().
						getIdentifier(zvuciID, "drawable", getPackageName());
				moreAppsIkonice[i] = resID;
				}
			
			
	        
	    }

		
		/**
		 * Sends plain text through the system chooser, so the user picks the target app each time.
		 */
		public void share(String subject,String text) {
		    final Intent intent = new Intent(Intent.ACTION_SEND);
		    intent.setType("text/plain");
		    intent.putExtra(Intent.EXTRA_SUBJECT, subject);
		    intent.putExtra(Intent.EXTRA_TEXT, text);

		    startActivity(Intent.createChooser(intent, "Share"));    
		}
		
		 /**
		  * Captures the row position when the listener is built, so each click opens the app for
		  * its own row.
		  */
		 public class MyDialogOnClickListener implements View.OnClickListener {
			    private final int dposition;

			    public MyDialogOnClickListener(int position) {
			        dposition = position;
			    }
			    
			    @Override
			    public void onClick(View v) {
			         openMoreApp(dposition);
			    }
			}

		 public void openMoreApp(int pos)
		 {
			 // Tries the market scheme first. If no activity can handle it, startActivity throws,
			 // and the catch falls back to the web URL for the same package.
			 try {
			 	Intent intent = new Intent(Intent.ACTION_VIEW);
			 	intent.setData((Uri.parse("market://details?id="+ LinkoviMoreApps[pos])));
			 	startActivity(intent);
			 } catch (Exception e) {
			 	Intent intent = new Intent(Intent.ACTION_VIEW);
			 	intent.setData((Uri.parse("https://play.google.com/store/apps/details?id="+ LinkoviMoreApps[pos])));
			 	startActivity(intent);

			 	}


			 // Runs after either branch, so the dialog closes whether the market link or the web
			 // link was used.
			 chooseDialog.dismiss();

		 } 
		    public void moreApps(View v)
		    {
		    	// Searches the store for the author_id publisher. There is no catch here, so this
		    	// throws if no app handles the market scheme.
		    	Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:\"" + author_id + "\""));
		         startActivity(browserIntent);
		    }
		    
		    @Override
		    public void onBackPressed() {
		       super.onBackPressed();
		       overridePendingTransition(R.anim.zoom_enter_back, R.anim.zoom_exit_back);
		    }
		    
		   public class DialogAdapter extends BaseAdapter{
			   private Context mContext;

			    public DialogAdapter(Context c) {
			        mContext = c;
			    }

				@Override
			    public int getCount() {
			        // Ties the row count to the parsed resource count, not to the length of any
			        // array.
			        return br_more_apps_aplikacija;
			    }

				@Override
			    public Object getItem(int position) {
			            return null;
			    }

				@Override
			    public long getItemId(int position) {
			        return position;
			    }

				@Override
			    public View getView(int position, View convertView, ViewGroup parent) {
			    	
			    	
			    		// Inflates a new row on every call and ignores convertView, so no row view
			    		// is reused.
			    		View item =getLayoutInflater().inflate( R.layout.list_item, parent, false );
			                                                   

			            	ImageView ikonica=(ImageView)item.findViewById(R.id.ikonica_aplikacije);
			            	 TextView ime=(TextView)item.findViewById(R.id.ime_aplikacije);
			            	 TextView opis=(TextView)item.findViewById(R.id.opis_aplikacije);
			            	 
			                ikonica.setImageResource(moreAppsIkonice[position]);
			                ime.setText(ImenaMoreApps[position]);
			                opis.setText(OpisMoreApps[position]);
			                
			                // Both the icon and the whole row get a listener, so a tap on either
			                // one opens the same app.
			                ikonica.setOnClickListener(new MyDialogOnClickListener(position));
			            	item.setOnClickListener(new MyDialogOnClickListener(position));
			    	

			        
			        return item;
			    }

		    
		   }
}
