/*
 * Completion handler for an OSS object upload that logs the outcome and notifies an optional
 * DownloadListener, passing the uploaded object's key. On success the ETag and request id from the
 * PutObjectResult go to the debug log before the listener is called. On failure the listener is
 * called first; then a client exception's stack trace is printed, and a service exception's error
 * code, request id, host id and raw message are logged.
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

class UploadCompletedCallback2 implements OSSCompletedCallback {
    final DownloadListener callback;
    final UploadManager ossTool;

    UploadCompletedCallback2(UploadManager ossTool, DownloadListener downloadListener) {
        this.ossTool = ossTool;
        this.callback = downloadListener;
    }

    @Override
    public void onFailure(OSSRequest oSSRequest, ClientException clientException, ServiceException serviceException) {
        // The casts expect the SDK to return the PutObjectRequest this callback was registered
        // with, and the object key for every notification is read from it.
        handleUploadError((PutObjectRequest) oSSRequest, clientException, serviceException);
    }

    @Override
    public void onSuccess(OSSRequest oSSRequest, OSSResult oSSResult) {
        handleUploadSuccess((PutObjectRequest) oSSRequest, (PutObjectResult) oSSResult);
    }

    public void handleUploadSuccess(PutObjectRequest putObjectRequest, PutObjectResult putObjectResult) {
        DebugLogCat.LogDbg("PutObject", "UploadSuccess");
        DebugLogCat.LogDbg("ETag", putObjectResult.getETag());
        DebugLogCat.LogDbg("RequestId", putObjectResult.getRequestId());
        // The listener is optional; without it a successful upload is only logged.
        if (this.callback != null) {
            this.callback.onStart(putObjectRequest.getObjectKey());
        }
    }

    public void handleUploadError(PutObjectRequest putObjectRequest, ClientException clientException, ServiceException serviceException) {
        if (this.callback != null) {
            this.callback.onComplete(putObjectRequest.getObjectKey());
        }
        // Either exception may be null, depending on whether the failure happened locally or was
        // reported by the server.
        if (clientException != null) {
            clientException.printStackTrace();
        }
        if (serviceException != null) {
            DebugLogCat.LogDbg("ErrorCode", serviceException.getErrorCode());
            DebugLogCat.LogDbg("RequestId", serviceException.getRequestId());
            DebugLogCat.LogDbg("HostId", serviceException.getHostId());
            DebugLogCat.LogDbg("RawMessage", serviceException.getRawMessage());
        }
    }
}
