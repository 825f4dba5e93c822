/*
 * Handler built without a Looper argument, so it runs messages on the looper of the thread that
 * creates it. Upload code sends it codes that update the progress dialog or show a toast.
 */
package com.alterel.uep.activity;

import android.os.Handler;
import android.os.Message;

/**
 * Upload progress of the subtotal screen: 100 shows uploadProgressText, 200 closes the dialog,
 * 300 reports a failed upload.
 */
class EditSubTotalHandler extends Handler {
    final EditSubTotalActivity activity;

    EditSubTotalHandler(EditSubTotalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 100:
                // The text is read when the message runs, so the sender must set
                // uploadProgressText before sending 100; unknown codes fall through the switch.
                activity.progressDialog.setMessage(activity.uploadProgressText);
                break;
            case 200:
                activity.progressDialog.dismiss();
                break;
            case 300:
                activity.showToast("图片上传失败，请重新上传");
                break;
        }
    }
}
