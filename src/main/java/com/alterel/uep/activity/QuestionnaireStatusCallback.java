/*
 * Sets up ShowVisitActivity.sendBtn from a questionnaire's status once it has loaded. Status 0
 * makes it a "一键提醒" (one-tap reminder) button wired to RemindClickListener. Any other status, when
 * fromAction is FROM_CHAT, makes it a "发起聊天" (start chat) button wired to ChatClickListener. With
 * no result or any other case the button is not touched.
 */
package com.alterel.uep.activity;

import android.view.View;

import com.alterel.uep.client.api.resp.Api_TIMELINE_QuestionnaireEntity;

import bolts.Continuation;
import bolts.Task;

class QuestionnaireStatusCallback implements Continuation<Api_TIMELINE_QuestionnaireEntity, Void> {
    final ShowVisitActivity activity;

    QuestionnaireStatusCallback(ShowVisitActivity activity) {
        this.activity = activity;
    }

    @Override
    public Void then(Task<Api_TIMELINE_QuestionnaireEntity> task) {
        return onQuestionnaireStatus(task);
    }

    public Void onQuestionnaireStatus(Task<Api_TIMELINE_QuestionnaireEntity> task) {
        Api_TIMELINE_QuestionnaireEntity entity = task.getResult();
        if (entity != null) {
            if (entity.status == 0) {
                activity.sendBtn.setVisibility(View.VISIBLE);
                activity.sendBtn.setText("一键提醒");
                // Both listeners get this callback rather than the activity and reach the activity
                // through its field.
                activity.sendBtn.setOnClickListener(new RemindClickListener(this, entity));
            } else if (ShowVisitActivity.FROM_CHAT.equals(activity.fromAction)) {
                activity.sendBtn.setVisibility(View.VISIBLE);
                activity.sendBtn.setText("发起聊天");
                activity.sendBtn.setOnClickListener(new ChatClickListener(this, entity));
            }
        }
        return null;
    }
}
