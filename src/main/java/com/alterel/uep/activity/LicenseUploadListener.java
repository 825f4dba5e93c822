/*
 * Receives upload events for the license image and logs them under the activity's class name.
 * Follow-up work is posted with runOnUiThread so view changes run on the main thread.
 */
package com.alterel.uep.activity;

import android.util.Log;

import com.alterel.uep.callback.DownloadListener;

class LicenseUploadListener implements DownloadListener {
    final DoctorLicenseActivity activity;

    LicenseUploadListener(DoctorLicenseActivity doctorlicenseactivity) {
        activity = doctorlicenseactivity;
    }

    @Override
    public void onComplete(String s) {
        // onComplete is handled as the failure path: it logs a failed upload and schedules
        // UploadFailureRunnable.
        Log.e(activity.className, (new StringBuilder()).append("[onFailure] - upload ").append(s).append(" failed!\n").toString());
        activity.runOnUiThread(new UploadFailureRunnable(this));
    }

    @Override
    public void onProgress(String s, long l, long l1) {
        Log.d(activity.className, (new StringBuilder()).append("[onProgress] - current upload ").append(s).append(" bytes: ").append(l).append(" in total: ").append(l1).toString());
    }

    @Override
    public void onStart(String s) {
        // onStart is handled as the success path: it logs success and schedules
        // UploadSuccessRunnable, which sends the doctor info update.
        Log.d(activity.className, (new StringBuilder()).append("[onSuccess] - ").append(s).append(" upload success!").toString());
        activity.runOnUiThread(new UploadSuccessRunnable(this));
    }
}
