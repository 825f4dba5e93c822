/*
 * Asks for confirmation before leaving a collaboration group, passing 0 in place of a title
 * resource. Cancel is the first button with no action, and confirm is the second, handled by
 * QuitCooperationConfirmListener.
 */
package com.alterel.uep.activity;

import android.view.View;

import com.alterel.uep.doctor.R;

class QuitCooperationClickListener implements View.OnClickListener {
    final SessionDetailActivity activity;

    QuitCooperationClickListener(SessionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showAlertDlg2("您确定要退出协作组吗？", 0,
                R.string.cancel, null, R.string.confirm,
                new QuitCooperationConfirmListener(this), false);
    }

}
