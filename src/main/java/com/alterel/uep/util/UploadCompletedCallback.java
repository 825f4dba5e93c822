/*
 * Handles completion of an OSS put-object upload. It logs the ETag and request id on success, logs
 * client or service error details on failure, and forwards the object key taken from the request
 * to an optional DownloadListener. The OSS client calls onSuccess or onFailure, which cast to the
 * put-object types and delegate to onUploadSuccess or onUploadFailure.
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
import com.alterel.uep.client.logger.DebugLogCat;

class UploadCompletedCallback implements OSSCompletedCallback {
    final DownloadListener listener;
    final UploadManager outer;

    UploadCompletedCallback(UploadManager uploadManager, DownloadListener listener)
    {
        this.outer = uploadManager;
        this.listener = listener;
    }

    @Override
    public void onFailure(OSSRequest request, ClientException clientException, ServiceException serviceException)
    {
        onUploadFailure((PutObjectRequest)request, clientException, serviceException);
    }

    @Override
    public void onSuccess(OSSRequest request,OSSResult result)
    {
        onUploadSuccess((PutObjectRequest)request, (PutObjectResult)result);
    }

    /**
     * On success the request's key goes to the listener's onStart; with a null listener only the
     * log lines remain.
     */
    public void onUploadSuccess(PutObjectRequest request, PutObjectResult result)
    {
        DebugLogCat.LogDbg("PutObject", "UploadSuccess");

        DebugLogCat.LogDbg("ETag", result.getETag());
        DebugLogCat.LogDbg("RequestId", result.getRequestId());

        if(this.listener != null)
        {
            this.listener.onStart(request.getObjectKey());
        }
    }

    /**
     * On failure the key goes to onComplete before anything is logged, and each exception argument
     * is null-checked because either may be absent.
     */
    public void onUploadFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException)
    {
        if(this.listener != null)
        {
            this.listener.onComplete(request.getObjectKey());
        }

        // 请求异常
        if (clientException != null)
        {
            clientException.printStackTrace();
        }
        if (serviceException != null)
        {
            // 服务异常
            DebugLogCat.LogDbg("ErrorCode", serviceException.getErrorCode());
            DebugLogCat.LogDbg("RequestId", serviceException.getRequestId());
            DebugLogCat.LogDbg("HostId", serviceException.getHostId());
            DebugLogCat.LogDbg("RawMessage", serviceException.getRawMessage());
        }
    }
}
