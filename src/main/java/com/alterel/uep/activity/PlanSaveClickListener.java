/*
 * Handles the save/send button on the plan edit screen. For an existing plan (taskPlanId above
 * zero) it validates the details and then submits an update, asks for a start time first, or moves
 * to the next step. For a new plan it checks the name and submits an add request. Each path copies
 * view contents into the entities before validating.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.view.View;

import com.alterel.uep.analytics.AnalyticsManager;
import com.alterel.uep.client.api.request.Timeline_AddTaskPlanTemplate;
import com.alterel.uep.client.api.request.Timeline_UpdateTaskPlanTemplate;
import com.alterel.uep.client.api.resp.Api_TIMELINE_TaskPlanDetailEntity;
import com.alterel.uep.util.CommonUtils;

import java.util.Iterator;
import java.util.Map;

class PlanSaveClickListener implements View.OnClickListener {

    final VisitPlanEditActivity planActivity;

    PlanSaveClickListener(VisitPlanEditActivity planActivity) {
        this.planActivity = planActivity;
    }

    @Override
    public void onClick(View v) {
        if (this.planActivity.taskPlanId > 0) {
            this.planActivity.saveContentFromViews();
            // If validateDetails fails nothing else happens, and the analytics event is recorded
            // only for valid details.
            if (this.planActivity.validateDetails()) {
                AnalyticsManager.getInstance().event(this.planActivity, "visit_task_plan_send_edit");
                // Outside edit mode and outside the editPlan action, the click only calls
                // navigateNext and submits nothing.
                if (this.planActivity.editMode || "editPlan".equals(this.planActivity.actionType)) {
                    // In edit mode without editPlan, the update is sent at once and the start-time
                    // check below is skipped.
                    if (!"editPlan".equals(this.planActivity.actionType)) {
                        this.planActivity.showProgressDlg();
                        this.planActivity.getContent(Timeline_UpdateTaskPlanTemplate.class.getName());
                        return;
                    }
                    // For editPlan only the first detail with taskTime 1 is examined. If its
                    // taskExecTime is not positive, a start time must be picked first; otherwise
                    // the update is sent. If no detail has taskTime 1, the update is sent as well.
                    Iterator iterator = this.planActivity.taskPlan.taskContentEntities.iterator();
                    while (iterator.hasNext()) {
                        Api_TIMELINE_TaskPlanDetailEntity entity = (Api_TIMELINE_TaskPlanDetailEntity) iterator.next();
                        if (entity.taskTime == 1) {
                            if (entity.taskExecTime <= 0) {
                                Intent intent = new Intent(this.planActivity, SelectStartTimeActivity.class);
                                if (entity != null) {
                                    intent.putExtra("type", entity.type);
                                    if (entity.type == 0) {
                                        // For type 0, the reminder offset goes along. It is read
                                        // from the "day" key of the JSON that RemindPickerListener
                                        // writes into taskRemindStr, and CommonUtils.toInt falls
                                        // back to 0.
                                        intent.putExtra("remandDay", CommonUtils.toInt(((Map) this.planActivity.gson.fromJson(entity.taskRemindStr, Map.class)).get("day"), 0));
                                    }
                                }
                                // Returns without sending the update.
                                this.planActivity.startActivityForResult(intent, this.planActivity.startDateRequestCode);
                                return;
                            }
                            this.planActivity.showProgressDlg();
                            this.planActivity.getContent(Timeline_UpdateTaskPlanTemplate.class.getName());
                            return;
                        }
                    }
                    this.planActivity.showProgressDlg();
                    this.planActivity.getContent(Timeline_UpdateTaskPlanTemplate.class.getName());
                    return;
                }
                this.planActivity.navigateNext();
            }
        } else {
            this.planActivity.saveContentFromViews();
            // A new plan needs a non-empty name before its details are validated; otherwise a
            // toast asks the user to complete the plan name.
            if (CommonUtils.isEmpty(this.planActivity.planNameEdit.getText().toString())) {
                this.planActivity.showToast("请完善方案名称");
            } else if (this.planActivity.validateDetails()) {
                AnalyticsManager.getInstance().event(this.planActivity, "visit_task_plan_send_edit");
                this.planActivity.showProgressDlg();
                this.planActivity.getContent(Timeline_AddTaskPlanTemplate.class.getName());
            }
        }
    }
}
