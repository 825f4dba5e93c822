/*
 * Opens VisitPlanDetailActivity for one task plan on tap, passing the plan id fixed at
 * construction as the "taskPlanId" extra and starting it from the owning ChatAdapter's activity.
 */
package com.alterel.uep.adapter;

import android.content.Intent;
import android.view.View;

import com.alterel.uep.activity.VisitPlanDetailActivity;

class VisitPlanClickListener3 implements View.OnClickListener {
    final ChatAdapter owner;
    final long planId;

    VisitPlanClickListener3(ChatAdapter owner, long planId) {
        this.owner = owner;
        this.planId = planId;
    }

    @Override
    public void onClick(View view) {
        Intent intent2 = new Intent(owner.activity,
                VisitPlanDetailActivity.class);
        intent2.putExtra("taskPlanId", planId);
        owner.activity.startActivity(intent2);
    }
}
