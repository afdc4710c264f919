/*
 * Runs when a broadcast arrives and starts two ad push libraries. The first is set up with an ID
 * read from a string resource, and the second starts push notifications with the flag false.
 */
package com.ixvevan.alarmsandsirens;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pad.android.xappad.AdController;
import com.yeVuifff.jRZPuKtm105638.Airpush;

public class BootReceiver extends BroadcastReceiver {
  @SuppressWarnings("deprecation")
public void onReceive(final Context context, Intent bootintent) {

         String leadboltPushID = context.getString(R.string.leadboltPushID); 
         AdController mycontroller = new AdController(context, leadboltPushID);
         mycontroller.loadNotification();
         
         Airpush airpush = new Airpush(context);
  		airpush.startPushNotification(false);
  }
}
