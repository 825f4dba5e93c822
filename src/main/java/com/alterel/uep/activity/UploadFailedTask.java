package com.alterel.uep.activity;

/**
 * Ends the ID photo upload of the bank card screen with a failure message.
 */
class UploadFailedTask implements Runnable {
    final AddBankCardCallback callback;

    UploadFailedTask(AddBankCardCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // Closes a dialog and shows a toast, so this must be run on the main thread.
        callback.activity.removeProgressDlg();
        callback.activity.showToast("证件上传失败，请重试");
    }
}
