/*
 * Shows the photo just taken in the license image view, reading it back from the local image
 * directory.
 */
package com.alterel.uep.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alterel.uep.image.BitmapCache;
import com.alterel.uep.image.DelayedImageView;
import com.alterel.uep.util.CacheDateUtils;
import com.alterel.uep.util.FileNameUtil;

class LicenseImageShowRunnable implements Runnable {
	final DoctorLicenseActivity activity;

	LicenseImageShowRunnable(DoctorLicenseActivity doctorlicenseactivity) {
		activity = doctorlicenseactivity;
	}

	@Override
	public void run() {
		// uploadPath is static and is set when the camera launches. If it is null no photo was
		// prepared, and a "failed to get photo" toast shows instead.
		if (DoctorLicenseActivity.uploadPath == null) {
			activity.showToast("获取照片失败");
			return;
		}
		// The path is rebuilt from the image directory and the file name of uploadPath, the same
		// pair LicensePhotoPickerCallback gave the camera as its output file.
		activity.imagePath = (new StringBuilder()).append(CacheDateUtils.getImageDir()).append("/").append(FileNameUtil.getFileName(DoctorLicenseActivity.uploadPath)).toString();
		activity.licenseImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
		DelayedImageView imageview = activity.licenseImage;
		BitmapCache.getInstance();
		// The bitmap is decoded with sampling, bounded by 400 by 400, rather than at full camera
		// size.
		imageview.setImageBitmap(BitmapCache.decodeSampledBitmap(activity.imagePath, 400, 400));
		// Once an image is set, the view is stretched to fill its parent.
		activity.licenseImage.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
	}
}
