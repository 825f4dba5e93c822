/*
 * Download listener; onProgress takes the total size before the current amount.
 */
package com.alterel.uep.util;

public interface DownloadCallback {
    void onFailed();

    void onFinished();

    void onProgress(long total, long current);
}
