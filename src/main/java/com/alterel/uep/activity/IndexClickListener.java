/*
 * Click listener bound to one picture slot; its index is fixed when the listener is built and
 * passed to EditSubTotalActivity.removeImage on each click.
 */
package com.alterel.uep.activity;

import android.view.View;

/**
 * Removes the picture at index from the subtotal.
 */
class IndexClickListener implements View.OnClickListener {
    final EditSubTotalActivity activity;
    final int index;

    IndexClickListener(EditSubTotalActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        activity.removeImage(index);
    }
}
