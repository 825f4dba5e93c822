/*
 * Removes one attached content item from a detail. On click it takes the item's row out of the
 * given layout and drops its entity from the given list.
 */
package com.alterel.uep.activity;

import android.view.View;
import android.widget.LinearLayout;

import com.alterel.uep.client.api.resp.Api_TIMELINE_TaskContentEntity;

import java.util.List;

class PlanContentRemoveListener implements View.OnClickListener {

    final Api_TIMELINE_TaskContentEntity entity;
    final VisitPlanEditActivity planActivity;
    final LinearLayout layout;
    final View view;
    final List list;

    PlanContentRemoveListener(VisitPlanEditActivity planActivity, LinearLayout layout, View view, List list, Api_TIMELINE_TaskContentEntity entity) {
        this.planActivity = planActivity;
        this.layout = layout;
        this.view = view;
        this.list = list;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        this.layout.removeView(this.view);
        // List.remove matches by equals and removes only the first match. If the entity is absent,
        // the list stays unchanged but the row is still removed.
        this.list.remove(entity);
    }
}
