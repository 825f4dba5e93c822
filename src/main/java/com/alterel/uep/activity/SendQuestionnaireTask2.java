/*
 * Sends the ShowVisitActivity template to the activity's patientId and returns the questionnaire
 * that the send created. It builds the request from the patient id, the fetched patient name, the
 * stored doctor's name and the template id. If ApiRepository answers, it syncs sessions and
 * fetches the questionnaire by the returned id.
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

class SendQuestionnaireTask2 implements Callable<Api_TIMELINE_QuestionnaireEntity> {
    final SendQuestionClickListener parent;

    SendQuestionnaireTask2(SendQuestionClickListener parent) {
        this.parent = parent;
    }

    public Api_TIMELINE_QuestionnaireEntity sendQuestionnaire() {
        // Remains null when the send gets no response, which SendQuestionCallback turns into an
        // error toast.
        Api_TIMELINE_QuestionnaireEntity ret = null;
        // patientId is read from the activity when the task runs, not when the listener was
        // created.
        Api_DOCTOR_PatientBasicEntity patient = PatientService.getInstance().fetchPatient(parent.activity.patientId);
        Api_TIMELINE_SendQuesReqData sendData = new Api_TIMELINE_SendQuesReqData();
        sendData.toUserId = parent.activity.patientId;
        // A missing patient or doctor entity leaves toUsername or sendUsername unset without
        // stopping the send.
        if (patient != null) {
            sendData.toUsername = patient.name;
        }
        if (MainApplication.getInstance().getDoctorEntity() != null) {
            sendData.sendUsername = MainApplication.getInstance().getDoctorEntity().dbEntity.name;
        }
        sendData.templateId = parent.activity.template.id;
        Api_LongResp result = ApiRepository.getInstance().sendQuestion(sendData);
        if (result != null) {
            SessionManager.getInstance().syncSessions();
            // The id returned by sendQuestion drives this load; a returned value of 12 fetches
            // questionnaire 12.
            ret = ApiRepository.getInstance().getQuestionnaire(result.value);
        }

        return ret;
    }

    public Api_TIMELINE_QuestionnaireEntity call() {
        return sendQuestionnaire();
    }
}
