/*
 * Upload listener for one voice clip, holding its local path, key and duration. onProgress updates
 * the bar and asks the UI handler to show it. onStart sends the talk message with key and rounded
 * duration, fills and hides the bar, and schedules a scroll to the end. onComplete posts the
 * resend dialog and hides the bar.
 */
package com.alterel.uep.activity;

import com.alterel.uep.client.api.request.Session_DoTalk;
import com.alterel.uep.callback.DownloadListener;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

class VoiceRecordCallback implements DownloadListener {


    VoiceRecordCallback(ChatListActivity activity, String path,
                        String key, float recordTime) {
        this.activity = activity;
        this.path = path;
        this.key = key;
        this.recordTime = recordTime;
    }

    final ChatListActivity activity;
    final String path;
    final String key;
    final float recordTime;


    @Override
    public void onProgress(String key, long currentSize, long totalSize) {
        // For example, 300 of 1200 bytes gives 25. A totalSize of 0 gives NaN or infinity, which
        // the int cast turns into 0 or Integer.MAX_VALUE.
        int progress = (int) ((float) currentSize / totalSize * 100);
        activity.progressBar.setProgress(progress);
        activity.uiHandler.sendEmptyMessage(1002);
    }

    @Override
    public void onComplete(String key) {
        activity.uiHandler.post(new SendVoiceRunnable(this));
        activity.uiHandler.sendEmptyMessage(1004);
    }


    @Override
    public void onStart(String key) {
        Map<String, Object> ext = new HashMap<String, Object>();
        ext.put("key", this.key);
        // Keeps two decimals of the absolute duration by truncation: 3.14159 becomes 314, then
        // 3.14.
        ext.put("recordTime", (int) (Math.abs(this.recordTime * 100)) / 100f);
        String msg = new Gson().toJson(ext);

        activity.getContent(Session_DoTalk.class.getName(), msg, "5");

        activity.progressBar.setProgress(100);
        activity.uiHandler.sendEmptyMessage(1004);
        // ScrollListRunnable jumps the list to its last row 1000 ms later.
        activity.uiHandler.postDelayed(new ScrollListRunnable(this), 1000);
    }
}
