/*
 * Callable that fetches, through DoctorService, the profile of the doctor who sent a friend
 * invite, looked up by the invite's reqFriendId. Its result type matches the profile that
 * AddFriendCheckCallback checks.
 */
package com.alterel.uep.activity;

import com.alterel.uep.client.api.resp.Api_DOCTOR_DoctorEntity;
import com.alterel.uep.client.api.resp.Api_FRIEND_FriendInviteEntity;
import com.alterel.uep.cache.DoctorService;

import java.util.concurrent.Callable;

class FriendDoctorLoader implements Callable<Api_DOCTOR_DoctorEntity>{
	final NewFriendActivity activity;
	final Api_FRIEND_FriendInviteEntity entity;
	
	FriendDoctorLoader(NewFriendActivity activity,Api_FRIEND_FriendInviteEntity entity){
		this.activity=activity;
		this.entity=entity;
	}
	@Override
	public Api_DOCTOR_DoctorEntity call() {
		return loadDoctor();
	}

	
	public Api_DOCTOR_DoctorEntity loadDoctor() {
		return DoctorService.getInstance()
				.fetchDoctorInfo(entity.reqFriendId);
	}
}
