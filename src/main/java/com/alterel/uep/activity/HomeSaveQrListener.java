/*
 * Saves the doctor's QR code image from the on-screen DelayedImageView to a file, then shows a
 * toast with the saved path or a failure message.
 */
package com.alterel.uep.activity;

import android.view.View;

import com.alterel.uep.client.api.resp.Api_DOCTOR_DoctorEntity;
import com.alterel.uep.doctor.R;
import com.alterel.uep.image.DelayedImageView;
import com.alterel.uep.util.CommonUtils;

class HomeSaveQrListener implements View.OnClickListener {

	final HomeActivity activity;
	final Api_DOCTOR_DoctorEntity entity;
	
	HomeSaveQrListener(HomeActivity activity,Api_DOCTOR_DoctorEntity entity) {
		this.activity = activity;
		this.entity = entity;
	}
	
	public void onClick(View v) {
		DelayedImageView img = (DelayedImageView) activity.findViewById(R.id.qrcode);
		String s = img.cacheImageFile(entity.qrCode);
	    // cacheImageFile returns the saved path, and an empty result is taken as failure.
	    if (!CommonUtils.isEmpty(s)) {
	        activity.showToast("图片已保存在："+s);
	    }
		else {
			activity.showToast("图片保存失败");
		}
	}
	
}
