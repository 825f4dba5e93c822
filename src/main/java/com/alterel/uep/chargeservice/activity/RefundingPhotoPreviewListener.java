/*
 * Click listener for the first image slot of each showPhotos row in RefundingMoneyActivity. It
 * opens ImagePreviewActivity and sends the file's absolute path both as a one-element paths array
 * and as currentPath. The File is captured when showPhotos builds the row.
 */
package com.alterel.uep.chargeservice.activity;

import android.content.Intent;
import android.view.View;

import com.alterel.uep.activity.ImagePreviewActivity;

import java.io.File;

class RefundingPhotoPreviewListener
    implements android.view.View.OnClickListener
{

    RefundingPhotoPreviewListener(RefundingMoneyActivity paramRefundingMoneyActivity, File paramFile)
    {
        activity =  paramRefundingMoneyActivity ;
        photoFile =  paramFile;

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
