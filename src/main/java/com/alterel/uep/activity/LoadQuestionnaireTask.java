/*
 * Callable that loads a questionnaire from ApiRepository by the id of ShowVisitActivity's
 * template.
 */
package com.alterel.uep.activity;

import com.alterel.uep.cache.ApiRepository;
import com.alterel.uep.client.api.resp.Api_TIMELINE_QuestionnaireEntity;

import java.util.concurrent.Callable;

class LoadQuestionnaireTask implements Callable<Api_TIMELINE_QuestionnaireEntity> {
    final ShowVisitActivity activity;

    LoadQuestionnaireTask(ShowVisitActivity activity) {
        this.activity = activity;
    }

    public Api_TIMELINE_QuestionnaireEntity loadQuestionnaire() {
        // template is dereferenced when the task runs, so it must be non-null by then. Its id is
        // read at that moment.
        return ApiRepository.getInstance().getQuestionnaire(activity.template.id);
    }

    public Api_TIMELINE_QuestionnaireEntity call() {
        return loadQuestionnaire();
    }
}
