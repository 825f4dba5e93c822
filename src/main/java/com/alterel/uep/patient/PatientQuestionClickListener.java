/*
 * Click handler attached in the session list fragment: it starts the patient question screen, then
 * logs "consultation_page" through the analytics singleton with the fragment's activity as
 * context.
 */
package com.alterel.uep.patient;

import android.content.Intent;
import android.view.View;

import com.alterel.uep.activity.PatientQuestionActivity;
import com.alterel.uep.analytics.AnalyticsManager;

/**
 * 打开患者提问页面并记录统计事件
 */
class PatientQuestionClickListener implements View.OnClickListener {
    public void onClick(View arg0) {
        Intent questionIntent = new Intent(fragment.getActivity(), PatientQuestionActivity.class);
        fragment.startActivity(questionIntent);
        AnalyticsManager.getInstance().event(fragment.getActivity(), "consultation_page");
    }
    final SessionListFragment fragment;
    PatientQuestionClickListener(SessionListFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
