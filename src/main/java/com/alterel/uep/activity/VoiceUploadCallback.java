/*
 * Progress and result listener for uploading a voice or file message. onStart sends the chat
 * message through getContent, keyed by the constructor's fileKey. onProgress updates the
 * activity's progress bar. onComplete posts UploadResultRunnable, which offers a resend dialog.
 * Each step also signals uiHandler with message codes 1002 or 1004.
 */
package com.alterel.uep.activity;

import com.alterel.uep.callback.DownloadListener;
import com.alterel.uep.client.api.request.Session_DoTalk;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

class VoiceUploadCallback implements DownloadListener {
    final ChatListActivity activity;
    final int type;
    final String filePath;
    final String fileKey;
    final float duration;

    VoiceUploadCallback(ChatListActivity activity, int type, String filePath, String fileKey, float duration) {
        this.activity = activity;
        this.type = type;
        this.filePath = filePath;
        this.fileKey = fileKey;
        this.duration = duration;
    }

    @Override
    public void onProgress(String filePath1, long progress, long total) {
        // The percentage is computed in float. For example, 512 of 2048 gives 0.25, which becomes
        // 25.
        int percent = (int) (((float) progress / total) * 100);
        activity.progressBar.setProgress(percent);
        // Code 1002 is signalled after every progress step.
        activity.uiHandler.sendEmptyMessage(1002);
    }

    @Override
    public void onComplete(String result) {
        // The resend dialog is posted before code 1004 is sent, so it is queued first.
        activity.uiHandler.post(new UploadResultRunnable(this));
        activity.uiHandler.sendEmptyMessage(1004);

    }

    @Override
    public void onStart(String fileKey1) {
        // Uses the fileKey field, not the fileKey1 parameter. Type 5 sends JSON with the key and
        // the duration; types 0 and 2 send the bare key.
        if (5 == type) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("key", fileKey);
            // 保留两位小数的录音时长
            map.put("recordTime", (int) Math.abs(duration * 100) / 100.0F);
            Gson gson = new Gson();
            String result = gson.toJson(map);
            activity.getContent(Session_DoTalk.class.getName(), result,
                    5 + "");
        } else if (type == 0) {
            activity.getContent(Session_DoTalk.class.getName(), fileKey,
                    0 + "");
        } else if (2 == type) {
            activity.getContent(Session_DoTalk.class.getName(), fileKey, 2 + "");
        }
        // The bar is forced to 100 as soon as the message is sent.
        activity.progressBar.setProgress(100);
        activity.uiHandler.sendEmptyMessage(1004);
        // The scroll is delayed by 1000 ms, after the list has had time to show the new message.
        activity.uiHandler.postDelayed(new ListScrollRunnable(this), 1000);
    }
}
