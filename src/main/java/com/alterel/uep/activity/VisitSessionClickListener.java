/*
 * Opens VisitSessionListActivity with the session's related patient id. It reads activity.session
 * directly, so the session must be loaded before this listener can fire.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.view.View;

//跳转到会话关联的活动列表
class VisitSessionClickListener implements View.OnClickListener {
    final SessionDetailActivity activity;

    VisitSessionClickListener(SessionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, VisitSessionListActivity.class);
        intent.putExtra("patientId", activity.session.relatedPatientId);
        activity.startActivity(intent);
    }
}
