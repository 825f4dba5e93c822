/*
 * On click, shows the progress dialog and passes the reminder request's class name, the
 * questionnaire id as a string, and a message to the activity's getContent.
 */
package com.alterel.uep.activity;

import android.view.View;

import com.alterel.uep.client.api.request.Timeline_RemindUser4Questionnaire;
import com.alterel.uep.client.api.resp.Api_TIMELINE_QuestionnaireEntity;

class RemindClickListener implements View.OnClickListener {
    final QuestionnaireStatusCallback statusCallback;
    final Api_TIMELINE_QuestionnaireEntity questionnaire;

    RemindClickListener(QuestionnaireStatusCallback statusCallback, Api_TIMELINE_QuestionnaireEntity questionnaire) {
        this.statusCallback = statusCallback;
        this.questionnaire = questionnaire;
    }

    @Override
    public void onClick(View v) {
        statusCallback.activity.showProgressDlg();
        // The message is "请及时填写问卷" ("please fill in the questionnaire promptly") with the name
        // appended directly. A name of "Sleep" gives "请及时填写问卷Sleep".
        statusCallback.activity.getContent(
                Timeline_RemindUser4Questionnaire.class.getName(),
                questionnaire.id + "",
                "请及时填写问卷" + questionnaire.name
        );
    }
}
