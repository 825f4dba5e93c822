/*
 * Passes download progress to the main activity's handler as message 1, holding the total and
 * current counts in a bundle. On finish or failure it sends message 2 and closes the update
 * dialog.
 */
package com.alterel.uep.activity;

import android.os.Bundle;
import android.os.Message;

import com.alterel.uep.util.DownloadCallback;

class MainDownloadProgressCallback implements DownloadCallback {
    final MainUpdateDownloadListener owner;

    MainDownloadProgressCallback(MainUpdateDownloadListener mainupdatedownloadlistener) {
        owner = mainupdatedownloadlistener;
    }

    @Override
    public void onProgress(long total, long current) {
        Message msg = new Message();
        msg.what = 1;
        Bundle bundle = new Bundle();
        bundle.putLong("total", total);
        bundle.putLong("current", current);
        msg.setData(bundle);
        owner.activity.handler.sendMessage(msg);
    }

    @Override
    public void onFinished() {
        // Success and failure take the same path, message 2 and then dismissal, so nothing tells
        // the two apart.
        owner.activity.handler.sendEmptyMessage(2);
        owner.dialog.dismiss();
    }

    @Override
    public void onFailed() {
        owner.activity.handler.sendEmptyMessage(2);
        owner.dialog.dismiss();
    }
}
