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
		if (activity.recorder == null) {
			activity.recorder = new SoundMeter();
		}
		double ratio = activity.recorder.getNoiseLevel();
		activity.updateVolumeImage(ratio);
		// This reposts activity.recordTimeoutTask, not this object, so the loop keeps going only
		// while that field points to the runnable that should run.
		activity.uiHandler.postDelayed(activity.recordTimeoutTask, 300L);
	}
}
