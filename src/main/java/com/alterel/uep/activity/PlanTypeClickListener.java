/*
 * Shows a popup menu of detail kinds to add to the plan. PlanTypeSelectListener handles the choice
 * and reaches the activity through this listener.
 */
package com.alterel.uep.activity;

import android.view.View;

import com.alterel.uep.view.PopupMenus;

class PlanTypeClickListener implements View.OnClickListener {

    final VisitPlanEditActivity planActivity;

    PlanTypeClickListener(VisitPlanEditActivity planActivity) {
        this.planActivity = planActivity;
    }

    @Override
    public void onClick(View v) {
        String[] options = new String[]{"普通随访","问卷/患教资料","循环随访"};
        // For the editPlan action the recurring follow-up option is left out.
        if("editPlan".equals(this.planActivity.actionType)){
            options = new String[]{"普通随访","问卷/患教资料"};
        }
        PopupMenus.showStringMenu(this.planActivity, options, new PlanTypeSelectListener(this));
    }
}
