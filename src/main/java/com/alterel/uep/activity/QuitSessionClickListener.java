/*
 * Shows the leave-session confirmation, with cancel as the first button and no action. Confirm is
 * the second button and hands off to QuitSessionConfirmListener.
 */
package com.alterel.uep.activity;

import android.view.View;

import com.alterel.uep.doctor.R;

class QuitSessionClickListener implements View.OnClickListener {
    
    final SessionDetailActivity activity;

    QuitSessionClickListener(SessionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showAlertDlg2("您确定要退出会话吗？", 0,
                R.string.cancel, null, R.string.confirm,
                new QuitSessionConfirmListener(this), false);
    }

}
