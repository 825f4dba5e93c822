/*
 * Closes the cooperation member list screen by finishing its activity when the attached view is
 * clicked.
 */
package com.alterel.uep.activity;

import android.view.View;

class CooperationUserListCloseListener implements View.OnClickListener {
    final CooperationUserListActivity activity;

    CooperationUserListCloseListener(CooperationUserListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
