/*
 * Saves the doctor's QR code image from the qrcode view to a file and reports the result. A
 * progress dialog is shown around the save call, which runs on the thread that delivered the
 * click. A non-empty returned path appears in a toast, an empty result gives a failure toast, and
 * the QR code panel is hidden either way.
 */
package com.alterel.uep.activity;

import android.view.View;

import com.alterel.uep.client.api.resp.Api_DOCTOR_DoctorEntity;
import com.alterel.uep.doctor.R;
import com.alterel.uep.image.DelayedImageView;
import com.alterel.uep.util.CommonUtils;

class SaveQrCodeListener implements View.OnClickListener {
    final AddFriendActivity activity;
    final Api_DOCTOR_DoctorEntity entity;

    SaveQrCodeListener(AddFriendActivity activity, Api_DOCTOR_DoctorEntity entity) {
        this.activity = activity;
        this.entity = entity;
    }

    public void onClick(View v) {
        this.activity.showProgressDlg(R.string.saveing);
        // The entity's qrCode is passed to the image view, which returns the saved file's path as
        // the text shown to the user.
        String saveResult = ((DelayedImageView) this.activity.findViewById(R.id.qrcode)).cacheImageFile(this.entity.qrCode);
        this.activity.removeProgressDlg();
        if (!CommonUtils.isEmpty(saveResult)) {
            this.activity.showToast("图片已保存在：" + saveResult);
        } else {
            this.activity.showToast("图片保存失败");
        }
        this.activity.qrcodeView.setVisibility(View.GONE);
    }
}
