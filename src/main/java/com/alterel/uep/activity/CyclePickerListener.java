/*
 * Receives the choice from an options picker for a plan detail's cycle count. It shows the chosen
 * label in the given view and records the count on the detail entity.
 */
package com.alterel.uep.activity;

import android.view.View;
import android.widget.TextView;

import com.alterel.common.view.pickerview.OptionsSelectListener;
import com.alterel.uep.client.api.resp.Api_TIMELINE_TaskPlanDetailEntity;

import java.util.ArrayList;

class CyclePickerListener implements OptionsSelectListener {

    final ArrayList list;
    final View view;
    final Api_TIMELINE_TaskPlanDetailEntity entity;
    final VisitPlanEditActivity planActivity;

    CyclePickerListener(VisitPlanEditActivity planActivity, View view, ArrayList list, Api_TIMELINE_TaskPlanDetailEntity entity) {
        this.planActivity = planActivity;
        this.view = view;
        this.list = list;
        this.entity = entity;
    }

    @Override
    public void onPicked(int firstIndex, int secondIndex, int thirdIndex) {
        ((TextView)view).setText((CharSequence)list.get(firstIndex));
        // Picker indices start at zero and the count starts at one, so picking the third entry
        // (index 2) stores a cycleTotalCount of 3.
        entity.cycleTotalCount = firstIndex + 1;
        // Picking any count also marks the detail as cyclic.
        entity.isCycle = 1;
    }
}
