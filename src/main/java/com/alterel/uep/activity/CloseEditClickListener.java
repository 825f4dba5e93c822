/*
 * Finishes the common edit screen without setting a result, so the caller gets RESULT_CANCELED and
 * no content extra.
 */
package com.alterel.uep.activity;

import android.view.View;

class CloseEditClickListener implements View.OnClickListener {
    final CommonEditActivity activity;

    CloseEditClickListener(CommonEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
