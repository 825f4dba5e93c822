/*
 * Handler for the add/edit screen's upload messages: 100 shows activity.uploadStatus in
 * progressDialog, 200 calls showProgressDlg and then dismisses progressDialog, and 300 shows an
 * upload-failure toast.
 */
package com.alterel.uep.activity;

import android.os.Handler;
import android.os.Message;

class PatientAddHandler extends Handler {

    final PatientDetailAddAbstract activity;

    PatientAddHandler(PatientDetailAddAbstract activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg){
        super.handleMessage(msg);

        // Codes other than 100, 200 and 300 are ignored.
        switch (msg.what) {
            case 100:
                activity.progressDialog.setMessage(activity.uploadStatus);
                break;
            case 200:
                activity.showProgressDlg();
                activity.progressDialog.dismiss();
                break;

            case 300:
                activity.showToast("图片上传失败，请重新上传");
                break;
        }
    }
}
