/*
 * Reports on one file of an image upload and drives the next step. Start and completion both call
 * back into the activity's uploadImages with the same pending list, uploaded names and result
 * callback, passing true on start and false on completion; progress builds a status text and posts
 * message 100 to the activity handler.
 */
package com.alterel.uep.activity;

import com.alterel.uep.client.logger.DebugLogCat;
import com.alterel.uep.callback.DownloadListener;

import java.util.List;

class UploadProgressListener implements DownloadListener {
    final PatientDetailAddAbstract activity;
    final List pendingFiles;
    final List uploadedNames;
    final UploadResultCallback resultCallback;

    UploadProgressListener(PatientDetailAddAbstract activity, List pendingFiles, List uploadedNames, UploadResultCallback resultCallback) {
        this.activity = activity;
        this.pendingFiles = pendingFiles;
        this.uploadedNames = uploadedNames;
        this.resultCallback = resultCallback;
    }

    @Override
    public void onStart(String key) {
        activity.uploadImages(true, pendingFiles, uploadedNames, resultCallback);
    }

    @Override
    public void onProgress(String key, long current, long total) {
        DebugLogCat.LogDbg("patient add abstract", String.format("%s %d - %d", new Object[]{key, current, total}));
        // The file number is uploadTotal minus the files still pending, and the percent is
        // truncated: with uploadTotal 5, three pending and 512 of 2048 bytes sent, it shows file 2
        // at 25%.
        activity.uploadStatus = "\u5171" + activity.uploadTotal + "\u6B63\u5728\u4E0A\u4F20\u7B2C" + (activity.uploadTotal - pendingFiles.size()) + "[" + (int) (current * 100f / total) + "%]";
        // The status field is set before the message is sent, so whatever handles message 100 sees
        // the new text.
        activity.handler.sendEmptyMessage(100);
    }

    @Override
    public void onComplete(String key) {
        activity.uploadImages(false, pendingFiles, uploadedNames, resultCallback);
    }
}
