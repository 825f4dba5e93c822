/*
 * Handles completion of an OSS object download by streaming the returned object content into a
 * local file and reporting the outcome, keyed by the object key, to an optional ResultListener.
 * The OSS client calls onSuccess or onFailure. Each casts the generic request and result to the
 * get-object types and hands off to saveDownloadedObject or onDownloadFailure. The file path,
 * listener and object key are fixed at construction, so one instance serves one download.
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

class DownloadCompletedCallback implements OSSCompletedCallback {
  final ResultListener listener;
  final UploadManager outer;
  final String filePath;
  final String objectKey;

  DownloadCompletedCallback(UploadManager uploadManager, String filePath, ResultListener listener, String objectKey)
  {
    this.outer = uploadManager;
    this.filePath = filePath;
    this.listener = listener;
    this.objectKey = objectKey;
  }

  @Override
  public void onFailure(OSSRequest request, ClientException clientException, ServiceException serviceException)
  {
    onDownloadFailure((GetObjectRequest)request, clientException, serviceException);
  }

  @Override
  public void onSuccess(OSSRequest request,OSSResult result)
  {
    saveDownloadedObject((GetObjectRequest)request, (GetObjectResult)result);
  }

  /**
   * Copies in 2048-byte chunks until read returns -1, so a zero-length object yields an empty
   * file. FileOutputStream truncates any file already at filePath.
   */
  public void saveDownloadedObject(GetObjectRequest request, GetObjectResult result)
  {
    // 请求成功

    InputStream inputStream = result.getObjectContent();

    byte[] buffer = new byte[2048];
    int len = 0;
    FileOutputStream fos = null;

    try
    {
      // 文件存储
      fos = new FileOutputStream(this.filePath);
      while ((len = inputStream.read(buffer)) != -1)
      {
        // 处理下载的数据
        fos.write(buffer, 0, len);
      }

      fos.flush();
      inputStream.close();
      fos.close();
    }
    catch(Exception ex)
    {
      // An exception while opening, reading or writing notifies the listener with the key and a
      // fixed message, then returns so the notification carrying the file path below is skipped.
      if(this.listener != null)
      {
        this.listener.onSuccess(this.objectKey, "文件下载失败");
      }
      return;
    }

    if(this.listener != null)
    {
      this.listener.onError(this.objectKey, this.filePath);
    }
  }

  /**
   * The listener is notified before the diagnostics are logged, and clientException and
   * serviceException are checked separately because either may be null.
   */
  public void onDownloadFailure(GetObjectRequest request, ClientException clientException, ServiceException serviceException)
  {
    if(this.listener != null)
    {
      this.listener.onSuccess(this.objectKey, "文件下载失败");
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
