/*
 * Click listener for the third image slot of each showPhotos row. On click it starts
 * ImagePreviewActivity with the captured file's absolute path as the one-element paths array and
 * as currentPath, so the preview holds just that single photo.
 */
package com.alterel.uep.chargeservice.activity;

import android.content.Intent;
import android.view.View;

import com.alterel.uep.activity.ImagePreviewActivity;

import java.io.File;

class RefundingPhotoPreviewListener3
    implements android.view.View.OnClickListener
{

    RefundingPhotoPreviewListener3(RefundingMoneyActivity paramRefundingMoneyActivity, File paramFile)
    {
        activity =  paramRefundingMoneyActivity;
        photoFile =  paramFile ;
    }

    public void onClick(View paramView)
    {
        Intent intent = new Intent(activity, ImagePreviewActivity.class);
        intent.putExtra("paths", new String[] {
            photoFile.getAbsolutePath()
        });
        intent.putExtra("currentPath", photoFile.getAbsolutePath());
        activity.startActivity(intent);
    }

    final RefundingMoneyActivity activity;
    final File photoFile;
}
