/*
 * Handles the choice made in the photo action sheet of the add-record screen: the first option
 * launches the system camera, the second opens multi-photo selection, and any other item or a
 * cancel does nothing. For the camera it picks a random file name, keeps it in the static
 * cameraFileName shared with the activity, and starts the capture with request code 12.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.net.Uri;

import com.alterel.uep.util.CommonUtils;
import com.alterel.uep.util.RandomUtils;
import com.alterel.uep.view.ActionSheetListener2;

import java.io.File;

class CameraChoiceListener implements ActionSheetListener2 {
    final PatientDetailAddAbstract activity;
    final String[] options;

    CameraChoiceListener(PatientDetailAddAbstract activity, String[] options) {
        this.activity = activity;
        this.options = options;
    }

    @Override
    public void onItemSelected(int index, String item) {
        if (this.options[0].equals(item)) {
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            if (CommonUtils.isExternalStorageMounted()) {
                // Five random characters plus .png; the name is written to the static field before
                // the camera is launched.
                PatientDetailAddAbstract.cameraFileName = RandomUtils.randomString(5) + ".png";
                File file = new File(PatientDetailAddAbstract.externalDirPath + "/uep.data/", PatientDetailAddAbstract.cameraFileName);
                // Creates the uep.data folder under the external directory when the target file is
                // absent, so the camera has a place to write.
                if (!file.exists())
                    file.getParentFile().mkdirs();
                // With no mounted external storage this extra is skipped, and the camera is
                // launched without an output location.
                intent.putExtra("output", Uri.fromFile(file));
            }
            activity.startActivityForResult(intent, 12);
        } else if (options[1].equals(item)) {
            activity.startMultiPhotoSelect();
        }
    }

    @Override
    public void onCancel() {
    }
}
