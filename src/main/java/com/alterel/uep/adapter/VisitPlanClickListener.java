/*
 * Opens VisitPlanDetailActivity for the captured plan, passing its taskPlanId under the extra key
 * taskPlanId, unless CommonUtils.isDoubleClick reports a repeat tap.
 */
package com.alterel.uep.adapter;

import android.content.Intent;
import android.view.View;

import com.alterel.uep.activity.VisitPlanDetailActivity;
import com.alterel.uep.client.api.resp.Api_TIMELINE_TaskPlanDetailEntity;
import com.alterel.uep.util.CommonUtils;

class VisitPlanClickListener implements View.OnClickListener {
    
    final VisitPlanAdapter adapter;
    final Api_TIMELINE_TaskPlanDetailEntity plan;

    VisitPlanClickListener(VisitPlanAdapter adapter, Api_TIMELINE_TaskPlanDetailEntity plan) {
        this.adapter = adapter;
        this.plan = plan;
    }

    @Override
    public void onClick(View v) {
        if(CommonUtils.isDoubleClick()) return;//防重复点击
        // The adapter's activity supplies both the Intent context and the startActivity call, so
        // the activity given to VisitPlanAdapter is the one that launches the detail screen.
        Intent intent = new Intent(adapter.activity, VisitPlanDetailActivity.class);
        intent.putExtra("taskPlanId", plan.taskPlanId);
        adapter.activity.startActivity(intent);
    }
}
