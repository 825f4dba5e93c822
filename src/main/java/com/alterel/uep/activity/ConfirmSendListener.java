/*
 * Positive-button handler for a send confirmation dialog. It dismisses the dialog and sends
 * through one of two paths, chosen by the numeric type code. Afterwards it removes the activity's
 * alert and progress dialogs.
 */
package com.alterel.uep.activity;

import android.content.DialogInterface;

import com.alterel.uep.client.api.request.Session_DoTalk;
import com.alterel.uep.util.CommonUtils;

class ConfirmSendListener implements DialogInterface.OnClickListener {
    final ChatListActivity activity;
    final String typeCode;
    final String filePath;
    final String fileName;
    final float duration;
    final String content;

    ConfirmSendListener(ChatListActivity activity, String typeCode, String filePath, String fileName, float duration, String content) {
        this.activity = activity;
        this.typeCode = typeCode;
        this.filePath = filePath;
        this.fileName = fileName;
        this.duration = duration;
        this.content = content;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Codes 5, 0 and 2 all call sendVoiceMessage with the parsed code. Any other value goes to
        // the text path, including text that does not parse, which toInt turns into -1.
        if (5 == CommonUtils.toInt(typeCode, -1)) {
            dialog.dismiss();
            // 上传语音
            activity.sendVoiceMessage(filePath, fileName, CommonUtils.toInt(typeCode, -1), duration);
        } else if (CommonUtils.toInt(typeCode, -1) == 0) {
            dialog.dismiss();
            activity.sendVoiceMessage(filePath, fileName, CommonUtils.toInt(typeCode, -1), duration);
        } else if (2 == CommonUtils.toInt(typeCode, -1)) {
            dialog.dismiss();
            activity.sendVoiceMessage(filePath, fileName, CommonUtils.toInt(typeCode, -1), duration);
        } else {
            dialog.dismiss();

            // 发送消息
            activity.getContent(Session_DoTalk.class.getName(), content, typeCode);
        }
        // Both paths finish by clearing the alert and progress dialog references held by the
        // activity.
        activity.removeAlertDlg();
        activity.removeProgressDlg();
    }
}
