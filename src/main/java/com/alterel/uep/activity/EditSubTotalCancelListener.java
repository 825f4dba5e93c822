/*
 * Finishes EditSubTotalActivity on click, leaving without the upload and save that
 * SubmitCommentListener performs.
 */
package com.alterel.uep.activity;

import android.view.View;

/**
 * Leaves the subtotal screen without saving.
 */
class EditSubTotalCancelListener implements View.OnClickListener {
    final EditSubTotalActivity activity;

    EditSubTotalCancelListener(EditSubTotalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
