/*
 * Asks for confirmation before dissolving the cooperation group, ignoring taps caught by
 * isDoubleClick.
 */
package com.alterel.uep.activity;

import android.view.View;

import com.alterel.uep.doctor.R;
import com.alterel.uep.util.CommonUtils;

class CooperationUserListDissolveListener implements View.OnClickListener {
    final CooperationUserListActivity activity;

    CooperationUserListDissolveListener(CooperationUserListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (CommonUtils.isDoubleClick()) {
            return;
        }
        // Cancel gets no listener; only confirm triggers the dissolve request through
        // CooperationUserListDissolveConfirmListener.
        this.activity.showAlertDlg2("您确认要解散协作组吗？", 0, R.string.cancel, null, R.string.confirm, new CooperationUserListDissolveConfirmListener(this), false);
    }
}
