/*
 * Closes the cooperation transfer detail screen by finishing its activity when the attached view
 * is clicked.
 */
package com.alterel.uep.activity;

import android.view.View;

class CooperationTransferDetailCloseListener implements View.OnClickListener {
    final CooperationTransferDetailActivity activity;

    CooperationTransferDetailCloseListener(CooperationTransferDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
