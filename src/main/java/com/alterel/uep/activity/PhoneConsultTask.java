/*
 * Background callable that builds a two-person phone consultation group for an order. It adds the
 * patient fetched by the order's userId and the logged-in doctor, asks ApiRepository to create the
 * conference, and returns its Boolean result.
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

class PhoneConsultTask implements Callable  {
	final MyServiceActivity activity;
	final Api_ORDER_OrderEntity order;
	PhoneConsultTask(MyServiceActivity activity,
			final Api_ORDER_OrderEntity order) {
		this.activity = activity;
		this.order = order;
	}

	@Override
	public Object call() {
		return createPhoneConsultGroup();
	}
	// 创建咨询讨论组
	public Boolean createPhoneConsultGroup() {
		// The group name is a fixed prefix followed by the order's username, a hyphen and
		// receiverUsername.
		String grpName = "电话咨询" + order.username + "-"
				+ order.receiverUsername;
		List<Api_CONFERENCE_InvitedUserEntity> invitedUsers = new ArrayList<Api_CONFERENCE_InvitedUserEntity>();
		Api_DOCTOR_PatientBasicEntity patient = PatientService.getInstance()
				.fetchPatient(order.userId);
		if (patient != null) {
			Api_CONFERENCE_InvitedUserEntity user = new Api_CONFERENCE_InvitedUserEntity();
			user.name = patient.name;
			user.phoneNum = patient.phoneNumber;
			user.userId = patient.userId;
			// The patient joins only with a non-empty phone number; otherwise the count check
			// below fails.
			if (!CommonUtils.isEmpty(user.phoneNum)) {
				invitedUsers.add(user);
			}
		}
		// The doctor is added only when the order's receiver is the logged-in user. The doctor's
		// phone number is the stored account, and the name and id come from MainApplication's
		// doctor entity.
		if (order.receiverUserId == SharedDataStore.getInstance()
				.getUserId()) {
			Api_CONFERENCE_InvitedUserEntity user = new Api_CONFERENCE_InvitedUserEntity();
			user.name = MainApplication.getInstance().getDoctorEntity().dbEntity.name;
			user.phoneNum = SharedDataStore.getInstance().getAccount();
			user.userId = MainApplication.getInstance().getDoctorEntity().dbEntity.id;
			if (!CommonUtils.isEmpty(user.phoneNum)) {
				invitedUsers.add(user);
			}
		}
		// Exactly two entries are required, patient first and doctor second. If either is missing,
		// or both share one phone number, the method returns false and sends no request.
		if (invitedUsers.size() != 2) {
			return false;
		} else if (invitedUsers.get(0).phoneNum
				.equals(invitedUsers.get(1).phoneNum)) {
			return false;
		} else {
			// The fixed arguments 2 and 1 are passed unchanged with the order id, and the method
			// returns whatever createConference returns.
			Boolean result = ApiRepository.getInstance().createConference(
					grpName, invitedUsers,
					2,
					1, order.id);
			return result;
		}
	}
}
