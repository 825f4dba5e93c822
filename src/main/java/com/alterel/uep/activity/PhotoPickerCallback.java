/*
 * Acts on the photo-source menu by matching the chosen item text: the first option opens the
 * camera, the second opens multi-photo selection, and cancel does nothing.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.net.Uri;

import com.alterel.uep.util.CommonUtils;
import com.alterel.uep.util.RandomUtils;
import com.alterel.uep.view.ActionSheetListener2;

import java.io.File;

class PhotoPickerCallback implements ActionSheetListener2 {

    final CreatePatientActivity activity;
    final String[] options;

    /**
     * @param activity CreatePatientActivity
     */
    PhotoPickerCallback(CreatePatientActivity activity, String[] options) {
        this.activity = activity;
        this.options=options;
    }
    
    
    @Override
    public void onItemSelected(int position, String item) {
        if (options[0].equals(item)) {
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            // With external storage mounted, the photo path is a random five-character .png under
            // storageRoot plus "/uep.data/", its name kept in the static imgFileName.
            if (CommonUtils.isExternalStorageMounted()) {
                CreatePatientActivity.imgFileName = RandomUtils.randomString(5) + ".png";
                File pathFile = new File(CreatePatientActivity.storageRoot + "/uep.data/", CreatePatientActivity.imgFileName);

                if (!pathFile.exists()) {
                    // Creates the folder when the file is new; "output" is the capture intent's
                    // output-path extra.
                    pathFile.getParentFile().mkdirs();
                }

                intent.putExtra("output", Uri.fromFile(pathFile));
            }

            // Without mounted storage the camera starts with no output path set.
            activity.startActivityForResult(intent, 12);
        } else if (options[1].equals(item)) {
              activity.openMultiPhotoSelect();
            }

        
    }

    @Override
    public void onCancel() {

    }

}
