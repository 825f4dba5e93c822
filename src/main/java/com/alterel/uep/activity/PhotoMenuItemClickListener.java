/*
 * Handles the photo menu items for the card activity. Take-photo starts the camera with request
 * code 2, and choose-photo starts the gallery picker with request code 0. Both first record this
 * listener's mode in the activity's photoType.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.widget.PopupMenu;

import com.alterel.uep.doctor.R;
import com.alterel.uep.util.CacheDateUtils;
import com.alterel.uep.util.CommonUtils;
import com.alterel.uep.util.FileNameUtil;

import java.io.File;
import java.util.UUID;

class PhotoMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
	final MyCardActivity activity;
	final int mode;
	
	PhotoMenuItemClickListener(MyCardActivity activity, int mode) {
		this.activity = activity;
		this.mode = mode;
	}

	@Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.take_photo) {
        	activity.photoType = mode;
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // When external storage is not mounted, a toast is shown and false is returned, and
            // imageKey is left unchanged.
            if(!CommonUtils.isExternalStorageMounted()){
            	activity.showToast("内置存储不可用");
            	return false;
            }
            // A new random key under header/ is kept in imageKey, where CardUploadListener later
            // reads it, and the file name derived from it is the file in the image directory that
            // the camera is told to write.
            activity.imageKey = "header/" + UUID.randomUUID().toString() + ".jpg";
            String imageName = FileNameUtil.getFileName(activity.imageKey);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(CacheDateUtils.getImageDir(), imageName)));
            activity.startActivityForResult(intent, 2);
        } else if (item.getItemId() == R.id.choose_photo) {
        	activity.photoType = mode;
            Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            activity.startActivityForResult(intent, 0);
        }
        return true;
    }
}
