/*
 * Sends the ShowVisitActivity template to the activity's patient, then syncs sessions, and returns
 * no result. The request holds the patient id, the fetched patient name, the stored doctor's name
 * and the template id.
 */
package com.alterel.uep.activity;

import com.alterel.uep.cache.ApiRepository;
import com.alterel.uep.cache.PatientService;
import com.alterel.uep.cache.SessionManager;
import com.alterel.uep.client.api.resp.Api_DOCTOR_PatientBasicEntity;
import com.alterel.uep.client.api.resp.Api_TIMELINE_SendQuesReqData;
import com.alterel.uep.util.MainApplication;

import java.util.concurrent.Callable;

class SendSurveyTask implements Callable<Void> {
    final SendSurveyClickListener parent;

    SendSurveyTask(SendSurveyClickListener parent) {
        this.parent = parent;
    }

    public Void sendSurvey() {
        Api_DOCTOR_PatientBasicEntity patient = PatientService.getInstance().fetchPatient(parent.activity.patientId);
        Api_TIMELINE_SendQuesReqData sendData = new Api_TIMELINE_SendQuesReqData();
        sendData.toUserId = parent.activity.patientId;
        // A missing patient or doctor entity only leaves that name unset. The send still goes out.
        if (patient != null) {
            sendData.toUsername = patient.name;
        }
        if (MainApplication.getInstance().getDoctorEntity() != null) {
            sendData.sendUsername = MainApplication.getInstance().getDoctorEntity().dbEntity.name;
        }
        sendData.templateId = parent.activity.template.id;
        // The response is discarded and sessions sync either way. Only an exception thrown here
        // marks the task faulted for SendSurveyCallback2.
        ApiRepository.getInstance().sendQuestion(sendData);
        SessionManager.getInstance().syncSessions();
        return null;
    }

    public Void call() {
        return sendSurvey();
    }
}
