/*
 * Click listener for the first slot's delete icon. It calls removePhoto with the index captured by
 * showPhotos, then logs a debug line; since removePhoto redraws and rebinds every listener, the
 * index stays current.
 */
package com.alterel.uep.chargeservice.activity;

import android.view.View;

import com.alterel.uep.client.logger.DebugLogCat;

class RefundingPhotoRemoveListener
    implements android.view.View.OnClickListener
{

    RefundingPhotoRemoveListener(RefundingMoneyActivity paramRefundingMoneyActivity, int paramInt)
    {
        activity =  paramRefundingMoneyActivity;
        position =  paramInt ;
    }

    public void onClick(View paramView)
    {
        activity.removePhoto(position);
        DebugLogCat.LogDbg("DEV", "TextView has been clicked");
    }

    final RefundingMoneyActivity activity;
    final int position;

}
