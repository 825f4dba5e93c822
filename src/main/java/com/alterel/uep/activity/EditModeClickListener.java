package com.alterel.uep.activity;

import android.view.View;

/**
 * Enters edit mode: the create button saves the plan and the top bar offers cancel.
 */
class EditModeClickListener implements View.OnClickListener {

    final VisitPlanEditActivity planActivity;

    EditModeClickListener(VisitPlanEditActivity planActivity) {
        this.planActivity = planActivity;
    }

    @Override
    public void onClick(View v) {
        // Set before updateTopbarRight so the top bar reflects edit mode.
        this.planActivity.editMode = true;
        this.planActivity.createButton.setText("保存");
        this.planActivity.updateTopbarRight();
    }
}
