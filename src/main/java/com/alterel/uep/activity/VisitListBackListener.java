/*
 * Closes the visit list screen when the back control is clicked, by finishing the activity it was
 * built with.
 */
package com.alterel.uep.activity;

import android.view.View;

class VisitListBackListener implements View.OnClickListener {
    final VisitListActivity activity;

    VisitListBackListener(VisitListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
