/*
 * Acts on a tap in the photo-source list by position: 0 opens the camera, 1 opens multi-photo
 * selection, and any other position does nothing.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import com.alterel.uep.util.CommonUtils;
import com.alterel.uep.util.RandomUtils;

import java.io.File;

final class PhotoSourceItemClickListener implements AdapterView.OnItemClickListener {

    final CreatePatientActivity activity;

    PhotoSourceItemClickListener(CreatePatientActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (position) {
            case 0:
                Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                // With external storage mounted, a random five-character .png under storageRoot
                // plus "/uep.data/" becomes the output, its name kept in the static imgFileName.
                if (CommonUtils.isExternalStorageMounted()) {
                    CreatePatientActivity.imgFileName = RandomUtils.randomString(5) + ".png";
                    File pathFile = new File(CreatePatientActivity.storageRoot + "/uep.data/", CreatePatientActivity.imgFileName);

                    if (!pathFile.exists()) {
                        // Creates the folder for a new file; without storage the camera starts
                        // with no output extra.
                        pathFile.getParentFile().mkdirs();
                    }

                    intent.putExtra("output", Uri.fromFile(pathFile));
                }

                activity.startActivityForResult(intent, 12);

                break;
            case 1:
                activity.openMultiPhotoSelect();
                break;
            default:
                break;
        }
    }
}
