/*
 * Opens PatientTeachListActivity from the visit center with no extras attached to the intent.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.view.View;

class VisitCenterTeachListListener implements View.OnClickListener {
    final VisitCenterActivity activity;
    VisitCenterTeachListListener(VisitCenterActivity activity) {
        this.activity = activity;
    }
    @Override
	public void onClick(View v) {
		Intent intent = new Intent(this.activity, PatientTeachListActivity.class);
        this.activity.startActivity(intent);
	}
}
