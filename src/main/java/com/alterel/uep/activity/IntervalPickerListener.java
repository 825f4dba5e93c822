/*
 * Handles a two-column options picker that sets the interval since the previous follow-up. The
 * first column is the amount and the second is the unit. It shows the combined "since last" text
 * in the given view and stores the interval on the detail entity as a one-entry JSON map.
 */
package com.alterel.uep.activity;

import android.view.View;
import android.widget.TextView;

import com.alterel.common.view.pickerview.OptionsSelectListener;
import com.alterel.uep.client.api.resp.Api_TIMELINE_TaskPlanDetailEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

class IntervalPickerListener implements OptionsSelectListener {

    final ArrayList valueList;
    final ArrayList unitList;
    final View view;
    final Api_TIMELINE_TaskPlanDetailEntity entity;
    final VisitPlanEditActivity planActivity;

    IntervalPickerListener(VisitPlanEditActivity planActivity, View view, ArrayList valueList, ArrayList unitList, Api_TIMELINE_TaskPlanDetailEntity entity) {
        this.planActivity = planActivity;
        this.view = view;
        this.valueList = valueList;
        this.unitList = unitList;
        this.entity = entity;
    }

    @Override
    public void onPicked(int firstIndex, int secondIndex, int thirdIndex) {
        ((TextView) view).setText("距离上次" + valueList.get(firstIndex) + unitList.get(secondIndex));
        Map data = new HashMap();
        // Unit indices 0, 1 and 2 map to day, week and month, and the amount is made one-based, so
        // indices (1, 1) yield {"week":2}. Any other unit index leaves the map empty, and "{}" is
        // stored.
        if (secondIndex == 0) {
            data.put("day", firstIndex + 1);
        } else if (secondIndex == 1) {
            data.put("week", firstIndex + 1);
        } else if (secondIndex == 2) {
            data.put("month", firstIndex + 1);
        }
        entity.taskIntervalStr = this.planActivity.gson.toJson(data);
    }
}
