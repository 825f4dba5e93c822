/*
 * Saves the doctor's QR code from the on-screen qrcode view to a file, reports the saved path or a
 * failure in a toast, and then hides the QR panel.
 */
package com.alterel.uep.activity;

import android.view.View;

import com.alterel.uep.client.api.resp.Api_DOCTOR_DoctorEntity;
import com.alterel.uep.doctor.R;
import com.alterel.uep.image.DelayedImageView;
import com.alterel.uep.util.CommonUtils;

class SaveQrImageClickListener implements View.OnClickListener {
	
	private final PatientActivityV2 patientActivity;
	private final Api_DOCTOR_DoctorEntity doctorEntity;
	
	SaveQrImageClickListener(PatientActivityV2 patientActivity, Api_DOCTOR_DoctorEntity doctorEntity) {
		this.patientActivity = patientActivity;
		this.doctorEntity = doctorEntity;
	}
	
	@Override
	public void onClick(View v) {
		// The save runs inside this click, between showing the progress dialog and removing it
		// once cacheImageFile returns.
		patientActivity.showProgressDlg(R.string.saveing);
	    DelayedImageView targetImage = (DelayedImageView) patientActivity.findViewById(R.id.qrcode);
	    String path = targetImage.cacheImageFile(doctorEntity.qrCode);
	    patientActivity.removeProgressDlg();
	    // CommonUtils.isEmpty decides success: a non-empty path is shown in the toast, and
	    // anything else reports failure.
	    if (!CommonUtils.isEmpty(path)) {
	    	patientActivity.showToast("图片已保存在：" + path);
	    } else {
	    	patientActivity.showToast("图片保存失败");
	    }
	    
	    // The panel is hidden whether or not the save succeeded.
	    patientActivity.qrcodeView.setVisibility(View.GONE);
	}
	
}
