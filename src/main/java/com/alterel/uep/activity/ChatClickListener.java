/*
 * Starts a chat with the user who fills in a questionnaire. On click it shows a progress dialog,
 * then passes the session-creation request to the ShowVisitActivity it reaches through the owning
 * QuestionnaireStatusCallback.
 */
package com.alterel.uep.activity;

import android.view.View;

import com.alterel.uep.client.api.request.Session_CreateSession;
import com.alterel.uep.client.api.resp.Api_TIMELINE_QuestionnaireEntity;

class ChatClickListener implements View.OnClickListener {
    final QuestionnaireStatusCallback statusCallback;
    final Api_TIMELINE_QuestionnaireEntity questionnaire;

    ChatClickListener(QuestionnaireStatusCallback statusCallback, Api_TIMELINE_QuestionnaireEntity questionnaire) {
        this.statusCallback = statusCallback;
        this.questionnaire = questionnaire;
    }

    @Override
    public void onClick(View v) {
        statusCallback.activity.showProgressDlg();
        // The id becomes a string by concatenating it with "", so fillingUserId 42 is sent as
        // "42", followed by fillingUsername unchanged.
        statusCallback.activity.getContent(
                Session_CreateSession.class.getName(),
                questionnaire.fillingUserId + "",
                questionnaire.fillingUsername
        );
    }
}
