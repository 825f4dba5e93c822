/*
 * Handles the content-type menu of a plan detail. The first option opens the questionnaire list
 * and the second the patient education list, both with actionType "select" and started for a
 * result.
 */
package com.alterel.uep.activity;

import android.content.Intent;

import com.alterel.uep.view.ActionSheetListener2;

class VisitTypeMenuListener implements ActionSheetListener2 {

    final String[] options;
    final VisitPlanEditAddMenuListener owner;

    VisitTypeMenuListener(VisitPlanEditAddMenuListener owner, String[] options) {
        this.owner = owner;
        this.options = options;
    }

    @Override
    public void onItemSelected(int index, String item) {
        // Options are matched by label, not by index; a label equal to neither of the first two
        // options does nothing.
        if (options[0].equals(item)) {
            // Before either list starts, currentDetail is pointed at the owner's detail. Each
            // option uses its own request code: questionnaireRequestCode or fileRequestCode.
            this.owner.activity.currentDetail = this.owner.taskPlan;
            Intent intent = new Intent(this.owner.activity, VisitListActivity.class);
            intent.putExtra("actionType", "select");
            this.owner.activity.startActivityForResult(intent, this.owner.activity.questionnaireRequestCode);
        } else if (options[1].equals(item)) {
            this.owner.activity.currentDetail = this.owner.taskPlan;
            Intent intent = new Intent(this.owner.activity, PatientTeachListActivity.class);
            intent.putExtra("actionType", "select");
            this.owner.activity.startActivityForResult(intent, this.owner.activity.fileRequestCode);
        }
    }

    @Override
    public void onCancel() {
    }
}
