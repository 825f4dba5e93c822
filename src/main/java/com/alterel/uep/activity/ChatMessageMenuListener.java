/*
 * Handles taps on the action sheet for a chat message. Items whose label text starts with "打开：" or
 * "呼叫：", or equals "撤销", are matched by label first, with the text after the prefix used as a path
 * or a phone number. Any other item is handled by its position: copy, enter multi-select, forward
 * or leave select mode, or leave select mode. The listener changes ChatListActivity state
 * directly: the adapter's select mode, the visibility of the fast and option menus, and the list
 * refresh.
 */
package com.alterel.uep.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.alterel.uep.client.api.request.Session_DoTalk;
import com.alterel.uep.client.api.resp.Api_SESSION_SessionMessage;
import com.alterel.uep.util.UploadManager;
import com.alterel.uep.view.ActionSheetListener;

import java.util.HashMap;
import java.util.Map;

class ChatMessageMenuListener implements ActionSheetListener {
    final ChatListActivity activity;
    final String[] items;
    final Api_SESSION_SessionMessage message;

    ChatMessageMenuListener(ChatListActivity activity, String[] items, Api_SESSION_SessionMessage message) {
        this.activity = activity;
        this.items = items;
        this.message = message;
    }

    @Override
    public void onItemClick(int index) {
        // Label checks come before the index switch, so a labelled item never reaches a position
        // case even when its index is 0 to 3.
        if (items[index].startsWith("打开：")) {
            String localFilePath = items[index].substring("打开：".length());
            activity.openWebView(localFilePath);
        } else if (items[index].startsWith("呼叫：")) {
            String number = items[index].substring("呼叫：".length());
            activity.requestMeeting(number);
        } else if (items[index].equals("撤销")) {
            // Revoking sends the message id with type code 8 through the same getContent path that
            // ordinary sends use.
            activity.getContent(Session_DoTalk.class.getName(), message.id + "", 8 + "");
        } else
            switch (index) {
                case 0:
                    // Position 0 copies the raw message content, not a formatted copy.
                    ClipboardManager cmb = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                    cmb.setText(message.content);
                    activity.showToast("内容已复制到剪切板");
                    break;
                case 1:
                    // Entering select mode swaps the option menu for the fast menu.
                    // notifyDataSetChanged redraws rows so they show selection controls.
                    activity.messageAdapter.setSelectMode(true);
                    activity.fastMenuView.setVisibility(View.VISIBLE);
                    activity.menuOptionView.setVisibility(View.GONE);
                    activity.messageAdapter.notifyDataSetChanged();
                    break;
                case 2:
                    // Only type 1 messages are forwarded from position 2; any other type just
                    // leaves select mode.
                    if (message.type == 1) {
                        // 文件
                        Map fileInfo = new HashMap();
                        fileInfo.put("fileType", UploadManager.getInstance()
                                .getMimeType(message.content));

                        fileInfo.put("fileKey", message.content);
                        // String.replace removes every "attachment/", not only a leading one, so
                        // "attachment/report.pdf" becomes "report.pdf".
                        fileInfo.put("fileName", message.content.replace("attachment/", ""));
                        // 转发
                        Intent intent = new Intent(activity, FileUploadActivity.class);
                        // needUploadFile false tells FileUploadActivity to reuse the existing key
                        // in "path" instead of uploading again.
                        intent.putExtra("needUploadFile", false);
                        intent.putExtra("filename", "" + fileInfo.get("fileName"));
                        intent.putExtra("path", "" + fileInfo.get("fileKey"));
                        intent.putExtra("filetype", fileInfo.get("fileType") + "");
                        activity.startActivity(intent);
                    } else {
                        activity.messageAdapter.setSelectMode(false);
                        activity.messageAdapter.notifyDataSetChanged();
                    }
                    break;
                case 3:
                    activity.messageAdapter.setSelectMode(false);
                    activity.messageAdapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }

    }

    /**
     * Dismissing the sheet leaves select mode, just like positions 2 and 3.
     */
    @Override
    public void onCancel() {
        activity.messageAdapter.setSelectMode(false);
        activity.messageAdapter.notifyDataSetChanged();
    }
}
