/*
 * Shows the bank card photo taken through BankCardPhotoChooser in the activity's licenseImage, or
 * a toast if no photo path was ever set.
 */
package com.alterel.uep.activity;

import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alterel.uep.image.BitmapCache;
import com.alterel.uep.image.DelayedImageView;
import com.alterel.uep.util.CacheDateUtils;
import com.alterel.uep.util.FileNameUtil;

class AddBankCardShowPhotoRunnable implements Runnable {
    final AddBankCardActivity activity;

    AddBankCardShowPhotoRunnable(AddBankCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (AddBankCardActivity.idCardPath == null) {
            this.activity.showToast("获取照片失败");
            return;
        }

        // Rebuilds the path the camera was told to write: the file name from idCardPath placed
        // under the image cache directory, e.g. credential/a.jpg becomes <imageDir>/a.jpg.
        this.activity.imagePath =
                CacheDateUtils.getImageDir() + "/" +
                        FileNameUtil.getFileName(AddBankCardActivity.idCardPath);
        this.activity.licenseImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        DelayedImageView di = this.activity.licenseImage;
        BitmapCache bc = BitmapCache.getInstance();
        // Decoded through the shared BitmapCache, with 400 and 400 passed as the sizes.
        Bitmap bitmap = bc.decodeSampledBitmap(this.activity.imagePath, 400, 400);
        di.setImageBitmap(bitmap);
        this.activity.licenseImage.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
    }
}
