/*
 * Dismisses the progress dialog, clears the static avatarPath to an empty string and shows a toast
 * asking for the image to be uploaded again.
 */
package com.alterel.uep.activity;

class CooperationSettingUploadFailRunnable implements Runnable {
    final CooperationSettingUploadCallback listener;

    CooperationSettingUploadFailRunnable(CooperationSettingUploadCallback listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        this.listener.activity.removeProgressDlg();
        CooperationSettingActivity.avatarPath = "";
        this.listener.activity.showToast("图片上传失败，请重新上传");
    }
}
