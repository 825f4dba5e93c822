/*
 * Acts on the bank card photo menu. The first option launches the camera with request code 2,
 * writing a new JPEG into the image cache directory, and the second opens the gallery with request
 * code 0. The camera target goes into the static AddBankCardActivity.idCardPath, which
 * AddBankCardShowPhotoRunnable later reads.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.alterel.uep.util.CacheDateUtils;
import com.alterel.uep.util.CommonUtils;
import com.alterel.uep.util.FileNameUtil;
import com.alterel.uep.view.ActionSheetListener2;

import java.io.File;
import java.util.UUID;

class BankCardPhotoChooser implements ActionSheetListener2 {
    final AddBankCardImageClickListener host;
    final String[] options;

    BankCardPhotoChooser(AddBankCardImageClickListener listener, String[] options) {
        this.host = listener;
        this.options = options;
    }

    @Override
    public void onItemSelected(int position, String option) {
        // Options are matched by their text, not by position.
        if (this.options[0].equals(option)) {
            Intent captureIntent = new Intent("android.media.action.IMAGE_CAPTURE");
            if (CommonUtils.isExternalStorageMounted()) {
                // Only the file-name part of this UUID path names the real file, so the runnable
                // that shows the photo can rebuild the same location.
                AddBankCardActivity.idCardPath = ("credential/" + UUID.randomUUID().toString() + ".jpg");
                String fileName = FileNameUtil.getFileName(AddBankCardActivity.idCardPath);
                Uri outputUri = Uri.fromFile(new File(CacheDateUtils.getImageDir(), fileName));
                captureIntent.putExtra("output", outputUri);
                this.host.activity.startActivityForResult(captureIntent, 2);
            } else {
                this.host.activity.showToast("内置存储不可用");
            }
        } else if (this.options[1].equals(option)) {
            Intent pickIntent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            this.host.activity.startActivityForResult(pickIntent, 0);
        }
    }

    @Override
    public void onCancel() {
    }
}
