/*
 * Background job that sends the ShowVisitActivity template to one patient and returns the
 * resulting questionnaire. It fetches the patient for a name and fills a request with the
 * recipient id, the sender name from the stored doctor entity and the template id. It sends the
 * request through ApiRepository and, if a response comes back, syncs sessions and loads the
 * questionnaire by the returned id.
 */
package com.alterel.uep.activity;

import com.alterel.uep.cache.ApiRepository;
import com.alterel.uep.cache.PatientService;
import com.alterel.uep.cache.SessionManager;
import com.alterel.uep.client.api.resp.Api_DOCTOR_PatientBasicEntity;
import com.alterel.uep.client.api.resp.Api_LongResp;
import com.alterel.uep.client.api.resp.Api_TIMELINE_QuestionnaireEntity;
import com.alterel.uep.client.api.resp.Api_TIMELINE_SendQuesReqData;
import com.alterel.uep.util.MainApplication;

import java.util.concurrent.Callable;

class SendQuestionnaireTask implements Callable<Api_TIMELINE_QuestionnaireEntity> {
    final ShowVisitActivity activity;
    final long patientId;

    SendQuestionnaireTask(ShowVisitActivity activity, long patientId) {
        this.activity = activity;
        this.patientId = patientId;
    }

    public Api_TIMELINE_QuestionnaireEntity sendQuestionnaire() {
        // Stays null when sendQuestion returns null, so a send with no response produces a null
        // task result.
        Api_TIMELINE_QuestionnaireEntity ret = null;
        Api_DOCTOR_PatientBasicEntity patient = PatientService.getInstance().fetchPatient(patientId);
        Api_TIMELINE_SendQuesReqData sendData = new Api_TIMELINE_SendQuesReqData();
        sendData.toUserId = patientId;
        // A missing patient or doctor entity only leaves that name field unset. The request is
        // still sent.
        if (patient != null) {
            sendData.toUsername = patient.name;
        }
        if (MainApplication.getInstance().getDoctorEntity() != null) {
            sendData.sendUsername = MainApplication.getInstance().getDoctorEntity().dbEntity.name;
        }
        sendData.templateId = activity.template.id;
        // result.value is used as the questionnaire id for the follow-up load; a value of 55 loads
        // questionnaire 55.
        Api_LongResp result = ApiRepository.getInstance().sendQuestion(sendData);
        if (result != null) {
            // Sessions are synced only after a send that returned a response, and before the
            // questionnaire is loaded.
            SessionManager.getInstance().syncSessions();
            ret = ApiRepository.getInstance().getQuestionnaire(result.value);
        }

        return ret;
    }

    public Api_TIMELINE_QuestionnaireEntity call() {
        return sendQuestionnaire();
    }
}
