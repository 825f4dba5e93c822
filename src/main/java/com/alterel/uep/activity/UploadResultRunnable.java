/*
 * Posted after an upload completes. It opens the resend dialog for the owner's file, with the type
 * code as a string. Only voice (5) passes the recorded duration; types 0 and 2 pass 0.
 */
package com.alterel.uep.activity;

class UploadResultRunnable implements Runnable {
    final VoiceUploadCallback owner;

    UploadResultRunnable(VoiceUploadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (5 == owner.type) {
            // Any other type code shows no dialog.
            owner.activity.showResendDialog("", String.valueOf(5), owner.filePath, owner.fileKey, owner.duration);
        } else if (owner.type == 0) {
            owner.activity.showResendDialog("", String.valueOf(0), owner.filePath, owner.fileKey, 0f);
        } else if (2 == owner.type) {
            owner.activity.showResendDialog("", String.valueOf(2), owner.filePath, owner.fileKey, 0f);
        }
    }
}
