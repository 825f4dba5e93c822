/*
 * Handles a loaded questionnaire on ShowVisitActivity. It hides the progress dialog. With a
 * result, it points the activity's template at that questionnaire in "edit" mode and reopens
 * ShowVisitActivity with it; without one it shows a connection-error toast.
 */
package com.alterel.uep.activity;

import android.content.Intent;

import com.alterel.uep.client.api.resp.Api_TIMELINE_QuestionnaireEntity;
import com.alterel.uep.doctor.R;

import org.json.JSONException;

import bolts.Continuation;
import bolts.Task;

class OpenQuestionnaireCallback implements Continuation<Api_TIMELINE_QuestionnaireEntity, Void> {
    final ShowVisitActivity activity;

    OpenQuestionnaireCallback(ShowVisitActivity activity) {
        this.activity = activity;
    }

    @Override
    public Void then(Task<Api_TIMELINE_QuestionnaireEntity> task) {
        return onQuestionnaireLoaded(task);
    }

    public Void onQuestionnaireLoaded(Task<Api_TIMELINE_QuestionnaireEntity> task) {
        activity.removeProgressDlg();
        Api_TIMELINE_QuestionnaireEntity entity = task.getResult();
        if (entity != null) {
            // The current activity's fields are changed before serializing, so the new screen's
            // "file" extra carries the questionnaire's id and name instead of the template's.
            activity.actionType = "edit";
            activity.template.id = entity.id;
            activity.template.name = entity.name;
            Intent intent = new Intent(activity, ShowVisitActivity.class);
            intent.putExtra("fromAction", activity.fromAction);
            intent.putExtra("actionType", activity.actionType);
            try {
                intent.putExtra("file", activity.template.serialize().toString());
            } catch (JSONException e) {
            }
            // A negative request code asks for no result to come back. The current screen then
            // finishes so only the new one remains.
            activity.startActivityForResult(intent, -1);
            activity.finish();
        } else {
            activity.showToast(R.string.connect_server_error);
        }
        return null;
    }
}
