/*
 * Runs off the UI thread to start a phone conference between an order's patient and the logged-in
 * user. It looks up the patient by the order's user id and adds the doctor only when the order's
 * receiver is the current user. It calls createConference only when both parties have distinct,
 * non-empty phone numbers. The Boolean it returns is passed to CallPatientCallback.
 */
package com.alterel.uep.chargeservice.order2;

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

class ConferenceInviteTask implements Callable<Boolean> {

	final OrderListFragment fragment;
	final Api_ORDER_OrderEntity orderEntity;

	ConferenceInviteTask(OrderListFragment fragment, Api_ORDER_OrderEntity orderEntity) {
		this.fragment = fragment;
		this.orderEntity = orderEntity;
	}

	@Override
	public Boolean call()
	{
		return startConferenceInvite();
	}

	public Boolean startConferenceInvite() {
		String conferenceTitle = "电话咨询" + orderEntity.username + "-" + orderEntity.receiverUsername;

		List<Api_CONFERENCE_InvitedUserEntity> userList = new ArrayList<Api_CONFERENCE_InvitedUserEntity>();
		Api_DOCTOR_PatientBasicEntity patientBasic = PatientService.getInstance().fetchPatient(orderEntity.userId);
		if (patientBasic != null) {
			Api_CONFERENCE_InvitedUserEntity user = new Api_CONFERENCE_InvitedUserEntity();
			user.name = patientBasic.name;
			user.phoneNum = patientBasic.phoneNumber;
			user.userId = patientBasic.userId;

			if (!CommonUtils.isEmpty(user.phoneNum)) {
				userList.add(user);
			}
		}

		if (orderEntity.receiverUserId == SharedDataStore.getInstance().getUserId() ) {
			Api_CONFERENCE_InvitedUserEntity doctor = new Api_CONFERENCE_InvitedUserEntity();
			doctor.name = MainApplication.getInstance().getDoctorEntity().dbEntity.name;
			doctor.phoneNum = SharedDataStore.getInstance().getAccount();
			doctor.userId = MainApplication.getInstance().getDoctorEntity().dbEntity.id;

			if (!CommonUtils.isEmpty(doctor.phoneNum)) {
				userList.add(doctor);
			}
		}

		// Exactly two entries means both patient and doctor qualified. A patient with no phone
		// number, or an order received by another user, leaves one entry and returns false without
		// calling createConference.
		if (userList.size() != 2) {
			return false;
		}
		// Index 0 is always the patient and index 1 the doctor, because the patient is added
		// first.
		String patientNum = userList.get(0).phoneNum;
		String doctorNum = userList.get(1).phoneNum;
		if (patientNum.equals(doctorNum)) {
			//患者与医生电话号码相同
			return false;
		}
		boolean result = ApiRepository.getInstance().createConference(conferenceTitle,
			userList, 2, 1, orderEntity.id);
		return result;

	}

}
