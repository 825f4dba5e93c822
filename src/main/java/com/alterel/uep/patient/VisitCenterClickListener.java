/*
 * Click handler in the session list fragment that starts the visit center screen with
 * ShowVisitActivity.FROM_SESSION_LIST under the "fromAction" extra; that constant is defined on
 * ShowVisitActivity, not on the screen being started.
 */
package com.alterel.uep.patient;

import android.content.Intent;
import android.view.View;

import com.alterel.uep.activity.ShowVisitActivity;
import com.alterel.uep.activity.VisitCenterActivity;

/**
 * 转向visitcenter界面
 */
class VisitCenterClickListener implements View.OnClickListener {
    public void onClick(View v) {
        Intent intent = new Intent(fragment.getActivity(), VisitCenterActivity.class);
        intent.putExtra("fromAction", ShowVisitActivity.FROM_SESSION_LIST);
        fragment.startActivity(intent);
    }
    final SessionListFragment fragment;
    VisitCenterClickListener(SessionListFragment fragment) {
        super();
        this.fragment = fragment;
    }

}
