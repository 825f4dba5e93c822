/*
 * Click handler on the QR-code card that saves the doctor's QR image through
 * DelayedImageView.cacheImageFile, shows the saved path or a failure toast, and then hides the
 * card.
 */
package com.alterel.uep.activity;

import android.view.View;

import com.alterel.uep.client.api.resp.Api_DOCTOR_DoctorEntity;
import com.alterel.uep.doctor.R;
import com.alterel.uep.image.DelayedImageView;
import com.alterel.uep.util.CommonUtils;

class SaveQrCodeListener2 implements View.OnClickListener {
    final MyActivity activity;

    final Api_DOCTOR_DoctorEntity doctor;

    SaveQrCodeListener2(MyActivity activity, Api_DOCTOR_DoctorEntity doctor) {
        this.activity = activity;
        this.doctor = doctor;
    }

    public void onClick(View v) {
        // The progress dialog is opened and closed within this one click handler, around the save
        // call.
        activity.showProgressDlg(R.string.saveing);
        DelayedImageView imageView = (DelayedImageView) activity.findViewById(R.id.qrcode);

        // 保存二维码图片，返回保存路径
        String savedPath = imageView.cacheImageFile(doctor.qrCode);
        activity.removeProgressDlg();
        // An empty path means the save failed.
        if (!CommonUtils.isEmpty(savedPath)) {
            activity.showToast("图片已保存在：" + savedPath);
        } else {
            activity.showToast("图片保存失败");
        }

        // The card is hidden whether the save worked or not.
        activity.qrcodeView.setVisibility(View.GONE);
    }

}
