package com.alterel.uep.activity;

import com.alterel.uep.util.SoundMeter;

/**
 * Polls the sound meter and reschedules itself every 300 ms until the activity removes the
 * callback.
 */
class VoiceLevelUpdateRunnable implements Runnable {
	ChatListActivity activity;
	VoiceLevelUpdateRunnable(ChatListActivity activity) {
		this.activity = activity;
	}
	@Override
	public void run() {
		// The meter is created lazily on the first tick.
		if (activity.soundMeter == null) {
			activity.soundMeter = new SoundMeter();
		}
		double ratio = activity.soundMeter.getNoiseLevel();
		activity.updateVoiceLevel(ratio);
		// This reposts activity.voiceLevelRunnable, not this object, so the loop keeps going only
		// while that field points to the runnable that should run.
		activity.handler.postDelayed(activity.voiceLevelRunnable, 300L);
	}
}
