/*
 * Upload callback for the card screen. On start it stores the activity's current image key as the
 * doctor's header image and requests a doctor-info update. Progress is only logged. On completion
 * it logs the key and posts a toast runnable through the activity's handler, so the toast runs on
 * that handler's thread.
 */
package com.alterel.uep.activity;

import android.util.Log;

import com.alterel.uep.callback.DownloadListener;
import com.alterel.uep.client.api.request.Doctor_UpdateDoctorInfo;
import com.alterel.uep.util.MainApplication;

class CardUploadListener implements DownloadListener {
	final MyCardActivity activity;
	
	CardUploadListener(MyCardActivity activity) {
		this.activity = activity;
	}
	
	@Override
    public void onStart(String key) {
		 MainApplication.getInstance().getDoctorEntity().headerImageUrl = activity.imageKey;
		 activity.getContent(Doctor_UpdateDoctorInfo.class.getName());
    }

    @Override
    public void onProgress(final String key, final long progress, final long size) {
        Log.d("mycard", "[onProgress] - current upload " + key + " bytes: " + progress
                + " in total: " + size);
    }

    @Override
    public void onComplete(final String key) {
        Log.e("mycard", key);
        activity.handler.post(new CardUploadFailToast(this));
     }
}
