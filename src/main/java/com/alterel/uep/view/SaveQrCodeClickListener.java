/*
 * Save button handler for the cooperation card. It asks the DelayedImageView to cache the image
 * under the group's QR key and reports the result in a long toast.
 */
package com.alterel.uep.view;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import com.alterel.uep.client.api.resp.Api_FRIEND_FriendGroupBaseEntity;
import com.alterel.uep.image.DelayedImageView;
import com.alterel.uep.util.CommonUtils;

final class SaveQrCodeClickListener implements View.OnClickListener {

    final DelayedImageView qrImageView;
    final Api_FRIEND_FriendGroupBaseEntity entity;
    final Activity activity;

    SaveQrCodeClickListener(DelayedImageView qrImageView, Api_FRIEND_FriendGroupBaseEntity entity, Activity activity) {
        this.qrImageView = qrImageView;
        this.entity = entity;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The returned string is treated as the saved file's location. Null or empty means the
        // save failed, and success shows that location after the toast's prefix text.
        String result = qrImageView.cacheImageFile(entity.groupQrCode);
        if (!CommonUtils.isEmpty(result)) {
            Toast.makeText(activity, "图片已保存在：" + result, Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(activity, "图片保存失败", Toast.LENGTH_LONG).show();
        }
    }
}
