/*
 * Completion handler for an OSS object download: it writes the fetched object to a local file and
 * reports the outcome, tagged with the object key, to an optional listener. On success the
 * response stream is copied to localPath in 2048-byte chunks and both streams are closed. If
 * opening, reading or writing throws, the listener gets the failure message instead and the method
 * returns. On a failure reported by the SDK, the listener is notified first, then client errors
 * are printed and server error details are logged.
 */
package com.alterel.uep.util;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.GetObjectResult;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.OSSResult;
import com.alterel.uep.callback.ResultListener;
import com.alterel.uep.client.logger.DebugLogCat;

import java.io.FileOutputStream;
import java.io.InputStream;

class DownloadCompletedCallback2 implements OSSCompletedCallback {
    final String localPath;
    final ResultListener listener;
    final String objectKey;
    final UploadManager ossTool;

    DownloadCompletedCallback2(UploadManager ossTool, String localPath, ResultListener resultListener, String objectKey) {
        this.ossTool = ossTool;
        this.localPath = localPath;
        this.listener = resultListener;
        this.objectKey = objectKey;
    }

    @Override
    public void onFailure(OSSRequest oSSRequest, ClientException clientException, ServiceException serviceException) {
        // The cast expects the SDK to pass back the GetObjectRequest this callback was registered
        // with; any other request type throws ClassCastException here.
        handleDownloadError((GetObjectRequest) oSSRequest, clientException, serviceException);
    }

    @Override
    public void onSuccess(OSSRequest oSSRequest, OSSResult oSSResult) {
        saveObjectContent((GetObjectRequest) oSSRequest, (GetObjectResult) oSSResult);
    }

    public void saveObjectContent(GetObjectRequest getObjectRequest, GetObjectResult getObjectResult) {
        int total = 0;
        InputStream objectContent = getObjectResult.getObjectContent();
        byte[] buffer = new byte[2048];
        try {
            // Opening the stream truncates any existing file at localPath, and a missing parent
            // directory makes this throw into the catch below.
            FileOutputStream outputStream = new FileOutputStream(this.localPath);
            while (true) {
                // read returns -1 at end of stream and otherwise the byte count filled, which can
                // be under 2048, so only that many bytes are written.
                int read = objectContent.read(buffer);
                if (read == -1) {
                    break;
                }
                outputStream.write(buffer, 0, read);
                total += read;
            }
            outputStream.flush();
            objectContent.close();
            outputStream.close();
        } catch (Exception e) {
            if (this.listener != null) {
                this.listener.onSuccess(this.objectKey, "文件下载失败");
            }
            return;
        }
        if (this.listener != null) {
            this.listener.onError(this.objectKey, this.localPath);
        }
    }

    public void handleDownloadError(GetObjectRequest getObjectRequest, ClientException clientException, ServiceException serviceException) {
        if (this.listener != null) {
            this.listener.onSuccess(this.objectKey, "文件下载失败");
        }
        // ClientException covers local failures such as network errors and ServiceException
        // carries the server's error reply; either may be null, so each is handled only when
        // present.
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
