/*
 * Handles the action sheet for a file message. It revokes by label, or forwards the file when the
 * item at position 0 is tapped. The message content is a JSON object describing the file. Its
 * fields are copied into the FileUploadActivity intent with needUploadFile set to false, so the
 * stored file is reused.
 */
package com.alterel.uep.activity;

import android.content.Intent;

import com.alterel.uep.client.api.request.Session_DoTalk;
import com.alterel.uep.client.api.resp.Api_SESSION_SessionMessage;
import com.alterel.uep.view.ActionSheetListener;
import com.google.gson.Gson;

import java.util.Map;

class FileMessageMenuListener implements ActionSheetListener {
    final ChatListActivity activity;
    final String[] items;
    final Api_SESSION_SessionMessage message;

    FileMessageMenuListener(ChatListActivity activity, String[] items, Api_SESSION_SessionMessage message) {
        this.activity = activity;
        this.items = items;
        this.message = message;
    }

    @Override
    public void onItemClick(int index) {
        // The revoke label is checked first, so a revoke item at position 0 never triggers a
        // forward.
        if (items[index].equals("撤销")) {
            activity.getContent(Session_DoTalk.class.getName(), message.id + "", 8 + "");
        } else
            switch (index) {
                case 0:
                    // 转发
                    Gson gson = new Gson();
                    // Gson parses JSON numbers in a raw Map as Double. That is why fileSize is
                    // cast to Double below, and why a missing fileSize adds a null extra.
                    Map map = gson.fromJson(message.content, Map.class);
                    Intent intent = new Intent(activity, FileUploadActivity.class);
                    intent.putExtra("needUploadFile", false);
                    intent.putExtra("filename", "" + map.get("fileName"));
                    intent.putExtra("path", "" + map.get("fileKey"));
                    intent.putExtra("filetype", map.get("fileType") + "");
                    intent.putExtra("filesize", (Double) map.get("fileSize"));
                    activity.startActivity(intent);
                    break;
                default:
                    break;
            }
    }

    /**
     * Cancelling has no effect, because this menu never enters select mode.
     */
    @Override
    public void onCancel() {
    }
}
