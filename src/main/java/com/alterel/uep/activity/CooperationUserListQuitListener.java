/*
 * Asks for confirmation before leaving the cooperation group, ignoring taps caught by
 * isDoubleClick.
 */
package com.alterel.uep.activity;

import android.view.View;

import com.alterel.uep.doctor.R;
import com.alterel.uep.util.CommonUtils;

class CooperationUserListQuitListener implements View.OnClickListener {
    final CooperationUserListActivity activity;

    CooperationUserListQuitListener(CooperationUserListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (CommonUtils.isDoubleClick()) {
            return;
        }
        // Cancel gets no listener; only confirm triggers the quit request through
        // CooperationUserListQuitConfirmListener.
        this.activity.showAlertDlg2("您确认要退出该协作组吗？", 0, R.string.cancel, null, R.string.confirm, new CooperationUserListQuitConfirmListener(this), false);
    }
}
