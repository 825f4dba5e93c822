/*
 * Asks for confirmation before marking an order's service as complete. Only the confirm button
 * carries CompleteServiceConfirmListener, which starts the order update; cancel has no listener.
 */
package com.alterel.uep.activity;

import android.view.View;

import com.alterel.uep.doctor.R;

class CompleteServiceClickListener implements View.OnClickListener{
    final OrderDetailActivity activity;

    CompleteServiceClickListener(OrderDetailActivity activity){
        this.activity=activity;
    }
    @Override
    public void onClick(View v) {
        activity.showAlertDlg2("确认已经完成该服务", 0, R.string.cancel, null,
                R.string.confirm,
                new CompleteServiceConfirmListener(this), false);
    }
}
