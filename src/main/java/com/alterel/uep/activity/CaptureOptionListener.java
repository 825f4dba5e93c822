/*
 * Routes a choice from the capture action sheet by comparing the chosen text with options[0] and
 * options[1] rather than using the index; any other item, or a cancel, does nothing.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.net.Uri;

import com.alterel.uep.util.CommonUtils;
import com.alterel.uep.util.RandomUtils;
import com.alterel.uep.view.ActionSheetListener2;

import java.io.File;

/**
 * "拍照" captures into storageDirPath/uep.data/ (request 12); "从相册选择" opens the multi-photo
 * picker.
 */
class CaptureOptionListener implements ActionSheetListener2 {
    final EditSubTotalActivity activity;
    final String[] options;

    CaptureOptionListener(EditSubTotalActivity activity, String[] options) {
        this.activity = activity;
        this.options = options;
    }

    @Override
    public void onItemSelected(int index, String item) {
        if (options[0].equals(item)) {
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            if (CommonUtils.isExternalStorageMounted()) {
                // The name goes into a static field of EditSubTotalActivity so it lasts until the
                // camera's result comes back, e.g. five random characters plus ".png".
                EditSubTotalActivity.pendingImageFileName = RandomUtils.randomString(5) + ".png";
                File file = new File(EditSubTotalActivity.storageDirPath + "/uep.data/", EditSubTotalActivity.pendingImageFileName);
                // The folder is created first because the camera app writes the picture into this
                // file; without mounted storage no output file is named.
                file.getParentFile().mkdirs();
                intent.putExtra("output", Uri.fromFile(file));
            }
            activity.startActivityForResult(intent, 12);
        } else if (options[1].equals(item)) {
            activity.openPhotoSelector();
        }
    }

    @Override
    public void onCancel() {
    }
}
