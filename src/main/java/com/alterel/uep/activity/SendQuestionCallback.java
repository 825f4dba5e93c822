/*
 * UI-thread step after SendQuestionnaireTask2. It removes the progress dialog. With a returned
 * questionnaire it switches the ShowVisitActivity held by the parent listener into edit mode on it
 * and restarts that screen; a null result shows a connection-error toast.
 */
package com.alterel.uep.activity;

import android.content.Intent;

import com.alterel.uep.client.api.resp.Api_TIMELINE_QuestionnaireEntity;
import com.alterel.uep.doctor.R;

import org.json.JSONException;

import bolts.Continuation;
import bolts.Task;

class SendQuestionCallback implements Continuation<Api_TIMELINE_QuestionnaireEntity, Void> {
    final SendQuestionClickListener parent;

    SendQuestionCallback(SendQuestionClickListener parent) {
        this.parent = parent;
    }

    @Override
    public Void then(Task<Api_TIMELINE_QuestionnaireEntity> task) {
        return onQuestionnaireSent(task);
    }

    public Void onQuestionnaireSent(Task<Api_TIMELINE_QuestionnaireEntity> task) {
        parent.activity.removeProgressDlg();
        Api_TIMELINE_QuestionnaireEntity result = task.getResult();
        if (result != null) {
            // The template takes the sent questionnaire's id and name before serializing, so the
            // new screen opens the questionnaire just created, not the template it came from.
            parent.activity.actionType = "edit";
            parent.activity.template.id = result.id;
            parent.activity.template.name = result.name;
            Intent intent = new Intent(parent.activity, ShowVisitActivity.class);
            intent.putExtra("fromAction", parent.activity.fromAction);
            intent.putExtra("actionType", parent.activity.actionType);
            try {
                intent.putExtra("file", parent.activity.template.serialize().toString());
            } catch (JSONException e) {
            }
            // Request code -1 asks for no result. Finishing afterwards leaves only the new screen.
            parent.activity.startActivityForResult(intent, -1);
            parent.activity.finish();
        } else {
            parent.activity.showToast(R.string.connect_server_error);
        }

        return null;
    }
}
