/*
 * Acts on the avatar menu choice. The first option launches the camera with request code 2 to
 * write a new JPEG into the image cache directory, and the second opens the gallery with request
 * code 0. Both set the activity's pickMode to 1, and the camera target is kept in the static
 * CooperationSettingActivity.avatarPath.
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

class CooperationSettingPhotoChooser implements ActionSheetListener2 {
    final CooperationSettingAvatarListener owner;
    final String[] options;

    CooperationSettingPhotoChooser(CooperationSettingAvatarListener owner, String[] options) {
        this.owner = owner;
        this.options = options;
    }

    @Override
    public void onItemSelected(int position, String option) {
        if (this.options[0].equals(option)) {
            this.owner.activity.pickMode = 1;
            Intent captureIntent = new Intent("android.media.action.IMAGE_CAPTURE");
            if (CommonUtils.isExternalStorageMounted()) {
                // The path is set before launching so it is known on return, and a random UUID
                // keeps each capture distinct.
                CooperationSettingActivity.avatarPath = ("header/" + UUID.randomUUID().toString() + ".jpg");
                String fileName = FileNameUtil.getFileName(CooperationSettingActivity.avatarPath);
                Uri outputUri = Uri.fromFile(new File(CacheDateUtils.getImageDir(), fileName));
                captureIntent.putExtra("output", outputUri);
                this.owner.activity.startActivityForResult(captureIntent, 2);
            } else {
                this.owner.activity.showToast("内置存储不可用");
            }
        }

        // The camera branch also falls through to here and returns, since its option differs from
        // options[1].
        if (!this.options[1].equals(option)) return;

        this.owner.activity.pickMode = 1;

        Intent pickIntent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        this.owner.activity.startActivityForResult(pickIntent, 0);
    }

    @Override
    public void onCancel() {
    }
}
