/*
 * Closes the invite-request screen by finishing its activity when the attached view is clicked.
 */
package com.alterel.uep.activity;

import android.view.View;

class CooperationInviteRequestCloseListener implements View.OnClickListener {
    final CooperationInviteRequestActivity activity;

    CooperationInviteRequestCloseListener(CooperationInviteRequestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
