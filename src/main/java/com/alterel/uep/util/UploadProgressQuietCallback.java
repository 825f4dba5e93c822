/*
 * Reports OSS upload progress by forwarding current and total byte counts, with the object key, to
 * an optional DownloadListener, and logs nothing. onProgress requires the request to be a
 * PutObjectRequest for its cast to succeed.
 */
package com.alterel.uep.util;

import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alterel.uep.callback.DownloadListener;

class UploadProgressQuietCallback implements OSSProgressCallback {
  final DownloadListener listener;
  final UploadManager outer;

  UploadProgressQuietCallback(UploadManager uploadManager, DownloadListener listener)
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
    if(this.listener != null)
    {
      this.listener.onProgress(request.getObjectKey(), currentSize, totalSize);
    }
  }

}
