/*
 * Asks before calling customer service directly: only the confirm button has a listener,
 * CallServiceConfirmListener, and the cancel button gets none.
 */
package com.alterel.uep.activity;

import android.view.View;

import com.alterel.uep.doctor.R;

class CallServiceClickListener implements View.OnClickListener {
    final ChatListActivity activity;

    CallServiceClickListener(ChatListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.showAlertDlg2("直接拨通客服电话", 0, R.string.cancel, null, R.string.confirm,
                new CallServiceConfirmListener(this), false);
    }
}
