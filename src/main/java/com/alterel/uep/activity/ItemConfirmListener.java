/*
 * Dialog button handler that deletes a local file for media type codes, then dismisses the dialog.
 * Only codes 5, 0 and 2 remove the file at path. Any other code, including an unparsable one (-1),
 * only dismisses.
 */
package com.alterel.uep.activity;

import android.content.DialogInterface;

import com.alterel.uep.util.CommonUtils;

class ItemConfirmListener implements DialogInterface.OnClickListener {
    final ChatListActivity activity;
    final String typeCode;
    final String path;

    ItemConfirmListener(ChatListActivity activity, String typeCode, String path) {
        this.activity = activity;
        this.typeCode = typeCode;
        this.path = path;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (5 == CommonUtils.toInt(typeCode, -1)) {
            // 上传语音
            activity.removeFile(path);
        } else if (CommonUtils.toInt(typeCode, -1) == 0) {
            activity.removeFile(path);
        } else if (2 == CommonUtils.toInt(typeCode, -1)) {
            activity.removeFile(path);
        }
        dialog.dismiss();
    }
}
