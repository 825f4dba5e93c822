/*
 * Runs on the UI thread after a failed license upload. It dismisses the progress dialog, clears
 * the static uploadPath and asks the user to upload again.
 */
package com.alterel.uep.activity;

class UploadFailureRunnable implements Runnable {
    final LicenseUploadListener listener;

    UploadFailureRunnable(LicenseUploadListener uploadListener) {
        listener = uploadListener;
    }

    @Override
    public void run() {
        listener.activity.removeProgressDlg();
        DoctorLicenseActivity.uploadPath = "";
        listener.activity.showToast("图片上传失败，请重新上传");
    }
}
