// Stand-in for the outside object-storage SDK (no registry serves it), written from this app's callers.
package com.alibaba.sdk.android.oss.callback;

public interface OSSProgressCallback {
    void onProgress(Object request, long currentSize, long totalSize);
}
