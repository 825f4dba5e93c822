/*
 * Uploads the chosen credential photo, or prompts for one when no path has been set yet. The local
 * file is looked up in the image cache directory by the path's file name, while the full relative
 * path goes to the upload manager along with a callback that updates the activity.
 */
package com.alterel.uep.activity;

import android.view.View;

import com.alterel.uep.doctor.R;
import com.alterel.uep.util.CacheDateUtils;
import com.alterel.uep.util.CommonUtils;
import com.alterel.uep.util.FileNameUtil;
import com.alterel.uep.util.UploadManager;

class RegisterPhotoUploadClickListener implements View.OnClickListener {

	final RegisterPhotoActivity activity;

	RegisterPhotoUploadClickListener(RegisterPhotoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!CommonUtils.isEmpty(activity.credentialsPath)) {
			activity.showProgressDlg(R.string.submiting);
			String dir = CacheDateUtils.getImageDir().getPath();
			String fileName = FileNameUtil.getFileName(activity.credentialsPath);
			// For example, credentialsPath attachment/abc.jpg gives dstPath <imageDir>/abc.jpg,
			// the same file the camera was told to write.
			String dstPath = dir + "/" + fileName;
			UploadManager.getInstance().uploadImage(dstPath, activity.credentialsPath, new PhotoUploadCallback(this));
		} else {
			activity.showAlertDlg2("请上传您的证件图片", 0, 0, null, R.string.confirm, null, false);
		}
	}
}
