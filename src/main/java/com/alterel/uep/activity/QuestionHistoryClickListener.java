/*
 * Opens the question history list from the question screen and records an analytics event named
 * consultation_history_page on each tap, sent after the activity start is requested.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.view.View;

import com.alterel.uep.analytics.AnalyticsManager;

class QuestionHistoryClickListener implements View.OnClickListener {
    final PatientQuestionActivity activity;

    QuestionHistoryClickListener(PatientQuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, PatientQuestionListActivity.class);
        activity.startActivity(intent);
        AnalyticsManager.getInstance().event(activity, "consultation_history_page");
    }
}
