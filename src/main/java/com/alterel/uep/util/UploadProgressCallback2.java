/*
 * Progress handler for an OSS upload that logs each update and forwards it to an optional
 * DownloadListener, along with the object key read from the PutObjectRequest. Sizes keep the SDK's
 * current-then-total order, unlike DownloadCallback.onProgress, which takes the total first.
 */
package com.alterel.uep.util;

import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alterel.uep.callback.DownloadListener;
import com.alterel.uep.client.logger.DebugLogCat;

class UploadProgressCallback2 implements OSSProgressCallback {
    final DownloadListener callback;
    final UploadManager ossTool;

    UploadProgressCallback2(UploadManager ossTool, DownloadListener downloadListener) {
        this.ossTool = ossTool;
        this.callback = downloadListener;
    }

    @Override
    public void onProgress(Object request, long currentSize, long totalSize) {
        // The cast expects the progress source to be the PutObjectRequest being uploaded.
        reportProgress((PutObjectRequest) request, currentSize, totalSize);
    }

    public void reportProgress(PutObjectRequest putObjectRequest, long currentSize, long totalSize) {
        DebugLogCat.LogDbg("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
        if (this.callback != null) {
            this.callback.onProgress(putObjectRequest.getObjectKey(), currentSize, totalSize);
        }
    }
}
