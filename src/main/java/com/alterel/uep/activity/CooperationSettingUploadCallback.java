/*
 * Receives upload events for the group avatar and moves each outcome onto the UI thread; progress
 * is ignored.
 */
package com.alterel.uep.activity;

import com.alterel.uep.callback.DownloadListener;

class CooperationSettingUploadCallback implements DownloadListener {
    final CooperationSettingActivity activity;

    CooperationSettingUploadCallback(CooperationSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart(String url) {
        // onStart posts the runnable that stores avatarPath as groupHead and sends the group
        // update request.
        this.activity.runOnUiThread(new CooperationSettingUploadSuccessRunnable(this));
    }

    @Override
    public void onProgress(String url, long progress, long total) {
    }

    @Override
    public void onComplete(String url) {
        // UploadManager reports a failed upload through onComplete.
        this.activity.runOnUiThread(new CooperationSettingUploadFailRunnable(this));
    }
}
