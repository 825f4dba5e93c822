/*
 * Leaves the quick reply screen without setting a result, so the caller receives the default
 * cancelled result.
 */
package com.alterel.uep.activity;

import android.view.View;

class FastReplyCancelListener
        implements View.OnClickListener {
    final FastReplyActivity activity;

    FastReplyCancelListener(FastReplyActivity activity) {
        this.activity = activity;
    }

    /**
     * Closes the quick reply screen.
     */
    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
