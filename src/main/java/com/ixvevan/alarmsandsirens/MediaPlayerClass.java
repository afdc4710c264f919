/*
 * Holds one static MediaPlayer created at class load; the private constructor blocks instances.
 */
package com.ixvevan.alarmsandsirens;

import android.media.MediaPlayer;

public class MediaPlayerClass {
	private MediaPlayerClass (){
		
	}
	
	public static MediaPlayer globalniPlayer = new MediaPlayer();
}
