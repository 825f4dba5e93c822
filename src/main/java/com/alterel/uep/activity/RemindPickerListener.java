/*
 * Receives the choice from a single-column picker for a detail's reminder. It shows the chosen
 * label followed by "reminder" in the given view and stores the offset on the entity as JSON.
 */
package com.alterel.uep.activity;

import android.view.View;
import android.widget.TextView;

import com.alterel.common.view.pickerview.OptionsSelectListener;
import com.alterel.uep.client.api.resp.Api_TIMELINE_TaskPlanDetailEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

class RemindPickerListener implements OptionsSelectListener {

    final ArrayList list;
    final View view;
    final Api_TIMELINE_TaskPlanDetailEntity entity;
    final VisitPlanEditActivity planActivity;

    RemindPickerListener(VisitPlanEditActivity planActivity, View view, ArrayList list, Api_TIMELINE_TaskPlanDetailEntity entity) {
        this.planActivity = planActivity;
        this.view = view;
        this.list = list;
        this.entity = entity;
    }

    @Override
    public void onPicked(int firstIndex, int secondIndex, int thirdIndex) {
        ((TextView) view).setText(list.get(firstIndex) + "提醒");
        Map data = new HashMap();
        // The index is made one-based and always stored under "day", so index 2 becomes {"day":3}.
        // PlanSaveClickListener reads this key back for type 0 details.
        data.put("day", firstIndex + 1);
        entity.taskRemindStr = this.planActivity.gson.toJson(data);
    }
}
