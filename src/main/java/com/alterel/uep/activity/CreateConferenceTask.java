/*
 * Background Callable that sets up a phone conference for an order between the patient and the
 * signed-in doctor. It returns true only when ApiRepository reports that creation succeeded. It
 * loads the patient from PatientService and reads the current user from SharedDataStore and
 * MainApplication, so it blocks the thread and should run off the UI thread.
 */
package com.alterel.uep.activity;

import com.alterel.uep.cache.ApiRepository;
import com.alterel.uep.cache.PatientService;
import com.alterel.uep.client.api.resp.Api_CONFERENCE_InvitedUserEntity;
import com.alterel.uep.client.api.resp.Api_DOCTOR_PatientBasicEntity;
import com.alterel.uep.client.api.resp.Api_ORDER_OrderEntity;
import com.alterel.uep.util.CommonUtils;
import com.alterel.uep.util.MainApplication;
import com.alterel.uep.util.SharedDataStore;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class CreateConferenceTask implements Callable {
    final ChatListActivity activity;
    final Api_ORDER_OrderEntity currentOrder;

    CreateConferenceTask(ChatListActivity activity, Api_ORDER_OrderEntity currentOrder) {
        this.activity = activity;
        this.currentOrder = currentOrder;
    }

    @Override
    public Object call() {
        return createConference();
    }

    public Boolean createConference() {
        // The conference name joins the order's username and receiverUsername after the "phone
        // consult" prefix.
        String conferenceName = "电话咨询" + currentOrder.username + "-" + currentOrder.receiverUsername;
        List<Api_CONFERENCE_InvitedUserEntity> userList = new ArrayList<Api_CONFERENCE_InvitedUserEntity>();
        // The patient becomes the first invitee, but only if a record is found and it has a
        // non-empty phone number.
        Api_DOCTOR_PatientBasicEntity patient = PatientService.getInstance().fetchPatient(currentOrder.userId);
        if (patient != null) {
            Api_CONFERENCE_InvitedUserEntity doctor = new Api_CONFERENCE_InvitedUserEntity();
            doctor.name = patient.name;
            doctor.phoneNum = patient.phoneNumber;
            doctor.userId = patient.userId;
            if (!CommonUtils.isEmpty(doctor.phoneNum)) {
                userList.add(doctor);
            }
        }
        // The signed-in user becomes the second invitee only when they are the order's receiver.
        // Their account is used as the phone number.
        if (currentOrder.receiverUserId == SharedDataStore.getInstance().getUserId()) {
            Api_CONFERENCE_InvitedUserEntity user = new Api_CONFERENCE_InvitedUserEntity();
            user.name = MainApplication.getInstance().getDoctorEntity().dbEntity.name;
            user.phoneNum = SharedDataStore.getInstance().getAccount();
            user.userId = MainApplication.getInstance().getDoctorEntity().dbEntity.id;
            if (!CommonUtils.isEmpty(user.phoneNum)) {
                userList.add(user);
            }
        }
        // 建立会议
        Boolean ret = false;
        // A conference needs exactly two invitees with different numbers. A patient with no phone,
        // or both sides sharing one number, returns false without calling the server.
        if (userList.size() == 2) {
            if (!userList.get(0).phoneNum.equals(userList.get(1).phoneNum)) {
                ret = ApiRepository.getInstance().createConference(conferenceName, userList, 2, 1, currentOrder.id);
            }
        }
        return ret;
    }
}
