/*
 * Closes the cooperation settings screen by finishing its activity when the attached view is
 * clicked.
 */
package com.alterel.uep.activity;

import android.view.View;

class CooperationSettingCloseListener implements View.OnClickListener {
    final CooperationSettingActivity activity;

    CooperationSettingCloseListener(CooperationSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
