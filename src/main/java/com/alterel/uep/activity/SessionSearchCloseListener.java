/*
 * Finishes the session search activity when the bound view is tapped, and sets no result.
 */
package com.alterel.uep.activity;

import android.view.View;

class SessionSearchCloseListener implements View.OnClickListener {
    final SearchSessionActivity activity;

    SessionSearchCloseListener(SearchSessionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
