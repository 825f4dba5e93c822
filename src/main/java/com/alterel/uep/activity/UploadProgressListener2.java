/*
 * Tracks one picture upload of the subtotal screen and keeps the chain of uploads going. It holds
 * the activity's shared path lists and the callback. Each outcome calls
 * EditSubTotalActivity.uploadImages again, with true after onStart and false after onComplete, so
 * the next file goes out. onProgress writes a status line into the activity's uploadProgressText
 * and sends message 100 to the activity's handler so it can be shown.
 */
package com.alterel.uep.activity;

import com.alterel.uep.callback.DownloadListener;

import java.util.List;

/**
 * Follows one subtotal picture upload, then starts the next one (onStart means success and
 * onComplete failure, as UploadManager reports them).
 */
class UploadProgressListener2 implements DownloadListener {
    final EditSubTotalActivity activity;
    final List<String> filePaths;
    final List<String> remoteFilePaths;
    final ImagesUploadCallback callback;

    UploadProgressListener2(EditSubTotalActivity activity, List<String> filePaths, List<String> remoteFilePaths, ImagesUploadCallback callback) {
        this.activity = activity;
        this.filePaths = filePaths;
        this.remoteFilePaths = remoteFilePaths;
        this.callback = callback;
    }

    @Override
    public void onStart(String key) {
        activity.uploadImages(true, filePaths, remoteFilePaths, callback);
    }

    @Override
    public void onProgress(String key, long current, long total) {
        // The item number is totalImageCount minus the paths still in filePaths, and the
        // percentage is bytes done over bytes total. For example, 5 images with 3 left and 512 of
        // 1024 bytes gives item 2 at [50%].
        activity.uploadProgressText = "共" + activity.totalImageCount + "正在上传第"
                + (activity.totalImageCount - filePaths.size()) + "[" + (int) (current * 100f / total) + "%]";
        activity.handler.sendEmptyMessage(100);
    }

    @Override
    public void onComplete(String key) {
        activity.uploadImages(false, filePaths, remoteFilePaths, callback);
    }
}
