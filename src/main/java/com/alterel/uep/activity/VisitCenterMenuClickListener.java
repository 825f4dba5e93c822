/*
 * Opens the visit list screen from the visit center menu. It carries the center's fromAction value
 * forward as an extra, so the next screen receives the same value.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.view.View;

class VisitCenterMenuClickListener implements View.OnClickListener {
    final VisitCenterActivity activity;
 VisitCenterMenuClickListener(
            VisitCenterActivity activity) {
        this.activity = activity;
    }
    @Override
	public void onClick(View v) {
        Intent intent = new Intent(this.activity, VisitListActivity.class);
        intent.putExtra("fromAction", this.activity.fromAction);
        this.activity.startActivity(intent);
	}
}
