/*
 * Back control for the task plan file screen; a click finishes VisitTaskPlanFileActivity.
 */
package com.alterel.uep.activity;

import android.view.View;

class TaskPlanFileBackListener implements View.OnClickListener {

    final VisitTaskPlanFileActivity activity;

    TaskPlanFileBackListener(VisitTaskPlanFileActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
