/*
 * Click handler that opens the cooperation group screen from the session list fragment, then logs
 * a "visit_cooperation_group" analytics event with the fragment's activity as context.
 */
package com.alterel.uep.patient;

import android.content.Intent;
import android.view.View;

import com.alterel.uep.activity.CooperationGroupActivity;
import com.alterel.uep.analytics.AnalyticsManager;

class CooperationGroupClickListener implements View.OnClickListener {
    public void onClick(View v) {
        Intent msgIntent = new Intent(fragment.getActivity(), CooperationGroupActivity.class);
        fragment.startActivity(msgIntent);
        // Logged after the launch request, so the event is recorded on every click.
        AnalyticsManager.getInstance().event(fragment.getActivity(), "visit_cooperation_group");
    }
    final SessionListFragment fragment;
    CooperationGroupClickListener(SessionListFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
