/*
 * Acts on the license photo menu choice. The first option launches the camera, writing to a new
 * file in the local image directory; the second opens the gallery picker. The chosen text is
 * compared with the array the menu showed, so the two must stay in sync.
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

class LicensePhotoPickerCallback implements ActionSheetListener2 {
    final LicenseClickListener owner;
    final String[] options;

    LicensePhotoPickerCallback(LicenseClickListener licenseclicklistener, String[] args) {
        owner = licenseclicklistener;
        options = args;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onItemSelected(int i, String s) {
        if (options[0].equals(s)) {
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            // Without mounted external storage the camera is not launched, and uploadPath keeps
            // its previous value.
            if (!CommonUtils.isExternalStorageMounted()) {
                owner.activity.showToast("内置存储不可用");
                return;
            }
            // A fresh random name under "credential/" is stored in the static uploadPath before
            // launch, for example "credential/<uuid>.jpg". LicenseImageShowRunnable later rebuilds
            // the local file path from it.
            DoctorLicenseActivity.uploadPath = (new StringBuilder()).append("credential/").append(UUID.randomUUID().toString()).append(".jpg").toString();
            String s1 = FileNameUtil.getFileName(DoctorLicenseActivity.uploadPath);
            intent.putExtra("output", Uri.fromFile(new File(CacheDateUtils.getImageDir(), s1)));
            // Request code 2 marks a camera result and 0 marks a gallery pick.
            owner.activity.startActivityForResult(intent, 2);
        } else if (options[1].equals(s)) {
            Intent intent1 = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            owner.activity.startActivityForResult(intent1, 0);
        }
    }
}
