/*
 * Reports OSS upload progress by logging each current and total byte count pair and forwarding it,
 * with the request's object key, to an optional DownloadListener. onProgress casts the untyped
 * request to PutObjectRequest, so this callback must only be attached to put-object requests or
 * the cast throws ClassCastException.
 */
package com.alterel.uep.util;

import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alterel.uep.callback.DownloadListener;
import com.alterel.uep.client.logger.DebugLogCat;

class UploadProgressCallback implements OSSProgressCallback {
    final DownloadListener listener;
    final UploadManager outer;

    UploadProgressCallback(UploadManager uploadManager, DownloadListener listener)
    {
        this.outer = uploadManager;
        this.listener = listener;
    }

    @Override
    public void onProgress(Object request, long currentSize, long totalSize)
    {
        reportProgress((PutObjectRequest)request, currentSize, totalSize);
    }

    public void reportProgress(PutObjectRequest request, long currentSize, long totalSize)
    {
        DebugLogCat.LogDbg("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);

        if(this.listener != null)
        {
            this.listener.onProgress(request.getObjectKey(), currentSize, totalSize);
        }
    }

}
