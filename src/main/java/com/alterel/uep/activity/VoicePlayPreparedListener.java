/*
 * Starts voice playback once the media player reports it is prepared.
 */
package com.alterel.uep.activity;

import android.media.MediaPlayer;

class VoicePlayPreparedListener implements MediaPlayer.OnPreparedListener {
		
	ChatListActivity activity;
	
	VoicePlayPreparedListener(ChatListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onPrepared(MediaPlayer mp) {
		// Starts the activity's mediaPlayer field, not mp, so that field must hold the player
		// being prepared.
		activity.mediaPlayer.start();
	}
	
}
