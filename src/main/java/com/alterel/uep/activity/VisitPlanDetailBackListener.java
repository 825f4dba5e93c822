/*
 * Closes the visit plan detail screen when the back control is clicked, by finishing the activity
 * held here.
 */
package com.alterel.uep.activity;

import android.view.View;

class VisitPlanDetailBackListener implements View.OnClickListener {
    final VisitPlanDetailActivity activity;
    VisitPlanDetailBackListener(VisitPlanDetailActivity activity) {
        this.activity = activity;
    }
    @Override
	public void onClick(View v) {
        this.activity.finish();
	}
}
