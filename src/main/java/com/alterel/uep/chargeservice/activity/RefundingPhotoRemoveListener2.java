/*
 * Click listener for the second slot's delete icon. It calls removePhoto with the list index
 * captured when showPhotos built the row, then writes a debug log line.
 */
package com.alterel.uep.chargeservice.activity;

import android.view.View;

import com.alterel.uep.client.logger.DebugLogCat;

class RefundingPhotoRemoveListener2
    implements android.view.View.OnClickListener
{

    RefundingPhotoRemoveListener2(RefundingMoneyActivity paramRefundingMoneyActivity, int paramInt)
    {
        activity =  paramRefundingMoneyActivity ;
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
