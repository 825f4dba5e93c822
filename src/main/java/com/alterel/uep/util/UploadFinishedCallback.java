/*
 * Handles completion of an OSS upload by notifying an optional DownloadListener and logging
 * nothing. It reports the object key given at construction, not the key on the request. Success
 * maps to the listener's onStart and failure to onComplete, and the exception details are dropped.
 */
package com.alterel.uep.util;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.OSSResult;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.alterel.uep.callback.DownloadListener;

class UploadFinishedCallback implements OSSCompletedCallback {
    final DownloadListener listener;
    final String objectKey;
    final UploadManager outer;

    UploadFinishedCallback(UploadManager uploadManager, DownloadListener listener, String objectKey)
    {
        this.outer = uploadManager;
        this.listener = listener;
        this.objectKey = objectKey;
    }

    @Override
    public void onFailure(OSSRequest request, ClientException clientException, ServiceException serviceException)
    {
        notifyUploadFailure((PutObjectRequest)request, clientException, serviceException);
    }

    @Override
    public void onSuccess(OSSRequest request,OSSResult result)
    {
        notifyUploadSuccess((PutObjectRequest)request, (PutObjectResult)result);
    }

    /**
     * Request and result are ignored; only the stored key is reported.
     */
    public void notifyUploadSuccess(PutObjectRequest request, PutObjectResult result)
    {
        if(this.listener != null)
        {
            this.listener.onStart(this.objectKey);
        }
    }

    /**
     * Neither exception is inspected, so the listener learns only which key failed.
     */
    public void notifyUploadFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException)
    {
        if(this.listener != null)
        {
            this.listener.onComplete(this.objectKey);
        }
    }
}
