/*
 * Bridges download events to AddBankCardActivity: start and completion each post a runnable to the
 * activity's UI thread, while progress reports are ignored.
 */
package com.alterel.uep.activity;

import com.alterel.uep.callback.DownloadListener;

class AddBankCardCallback implements DownloadListener {

    final AddBankCardActivity activity;

    /**
     * @param activity  AddBankCardActivity
     */
    AddBankCardCallback(AddBankCardActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onStart(String serial) {
        // runOnUiThread runs the runnable at once when already on the UI thread, otherwise queues
        // it there.
        activity.runOnUiThread(new UpdateDoctorInfoRunnable(this));
    }

    @Override
    public void onProgress(String serial, long writtensize, long total) {

    }

    @Override
    public void onComplete(String serial) {
        activity.runOnUiThread(new UploadFailedTask(this));
    }
}
