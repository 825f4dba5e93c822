/*
 * Sends the ShowVisitActivity template to several patients in turn, one request per id, then syncs
 * sessions once at the end. Each request carries the patient's name when it can be fetched, the
 * stored doctor's name and the template id.
 */
package com.alterel.uep.activity;

import com.alterel.uep.cache.ApiRepository;
import com.alterel.uep.cache.PatientService;
import com.alterel.uep.cache.SessionManager;
import com.alterel.uep.client.api.resp.Api_DOCTOR_PatientBasicEntity;
import com.alterel.uep.client.api.resp.Api_TIMELINE_SendQuesReqData;
import com.alterel.uep.util.MainApplication;

import java.util.concurrent.Callable;

class SendQuestionsTask implements Callable<Void> {
    final ShowVisitActivity activity;
    final long[] patientIds;

    SendQuestionsTask(ShowVisitActivity activity, long[] patientIds) {
        this.activity = activity;
        this.patientIds = patientIds;
    }

    public Void sendToPatients() {
        // Responses are not checked, so a send that returns nothing for one patient does not stop
        // the rest. An empty array sends nothing but still syncs.
        for (long patientId : patientIds) {
            Api_DOCTOR_PatientBasicEntity patient = PatientService.getInstance().fetchPatient(patientId);
            Api_TIMELINE_SendQuesReqData sendData = new Api_TIMELINE_SendQuesReqData();
            sendData.toUserId = patientId;
            if (patient != null) {
                sendData.toUsername = patient.name;
            }
            if (MainApplication.getInstance().getDoctorEntity() != null) {
                sendData.sendUsername = MainApplication.getInstance().getDoctorEntity().dbEntity.name;
            }
            sendData.templateId = activity.template.id;
            ApiRepository.getInstance().sendQuestion(sendData);
        }
        // The sync runs once after all sends, not once per patient.
        SessionManager.getInstance().syncSessions();
        return null;
    }

    public Void call() {
        return sendToPatients();
    }
}
