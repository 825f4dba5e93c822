/*
 * Back control for the visit session list screen; a click finishes the activity.
 */
package com.alterel.uep.activity;

import android.view.View;

class SessionListBackListener implements View.OnClickListener {

    final VisitSessionListActivity activity;

    SessionListBackListener(VisitSessionListActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
