/*
 * Opens teaching search from the teaching list and forwards fromAction, actionType and sessionId
 * unchanged, so the search screen can pass them on when a file is picked.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.view.View;

class TeachSearchClickListener implements View.OnClickListener {
    final PatientTeachListActivity activity;

    TeachSearchClickListener(PatientTeachListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, PatientTeachSearchActivity.class);
        intent.putExtra("fromAction", activity.fromAction);
        intent.putExtra("actionType", activity.actionType);
        intent.putExtra("sessionId", activity.sessionId);
        activity.startActivity(intent);
    }
}
