/*
 * Plays the sound whose index arrives as the "POZICIJA" extra, defaulting to 0. It resolves raw
 * resources "sound1" to "soundN", where N is parsed from a string resource. The shared player is
 * released and replaced on each broadcast.
 */
package com.ixvevan.alarmsandsirens;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;

public class AlarmBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    
  		int brZvuka=intent.getIntExtra("POZICIJA", 0);

  		String br_zvukova=context.getResources().
        				getString(R.string.br_zvukova);
  		
  	    int br_zvukova_aplikacije=Integer.valueOf(br_zvukova.toString());

  		String zvuciID;	
  		int resID;
  		
  		int[] zvuci=new int[br_zvukova_aplikacije];
  		
        for (int i=0; i<br_zvukova_aplikacije; i++){
    		zvuciID = "sound" + (i+1);
    		resID = context.getResources().
    				getIdentifier(zvuciID, "raw", context.getPackageName());
    		zvuci[i] = resID;
    		}
        
    	// globalniPlayer must already be non-null here, because release is called on it before a
    	// new player is created for the chosen index.
    	MediaPlayerClass.globalniPlayer.release();
     	MediaPlayerClass.globalniPlayer=MediaPlayer.create(context, zvuci[brZvuka]);
     	MediaPlayerClass.globalniPlayer.start();

    }
}
