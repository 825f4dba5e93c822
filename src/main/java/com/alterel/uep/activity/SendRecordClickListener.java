/*
 * Opens SendRecordListActivity and passes on VisitCenterActivity's fromAction under the same
 * "fromAction" key.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.view.View;

class SendRecordClickListener implements View.OnClickListener {
    final VisitCenterActivity activity;

    SendRecordClickListener(VisitCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, SendRecordListActivity.class);
        intent.putExtra("fromAction", activity.fromAction);
        activity.startActivity(intent);
    }
}
