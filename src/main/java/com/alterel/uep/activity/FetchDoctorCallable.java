/*
 * Wraps a doctor lookup as a Callable for use with executors or tasks. call delegates to
 * fetchDoctor, which asks DoctorService for the doctor whose id is the invite's reqFriendId.
 */
package com.alterel.uep.activity;

import com.alterel.uep.client.api.resp.Api_DOCTOR_DoctorEntity;
import com.alterel.uep.client.api.resp.Api_FRIEND_FriendInviteEntity;
import com.alterel.uep.cache.DoctorService;

import java.util.concurrent.Callable;

class FetchDoctorCallable implements Callable<Api_DOCTOR_DoctorEntity> {

	private final AddFriendActivity addFriendActivity;
	private final Api_FRIEND_FriendInviteEntity friendInvite;
	
	FetchDoctorCallable( AddFriendActivity addFriendActivity, Api_FRIEND_FriendInviteEntity friendInvite) {
		this.addFriendActivity = addFriendActivity;
		this.friendInvite = friendInvite;
	}

	@Override
	public Api_DOCTOR_DoctorEntity call() {	
		return fetchDoctor();
	}

	/**
	 * Public, so it can also be called directly; the friend invite must be non-null because its
	 * reqFriendId is read.
	 */
	public Api_DOCTOR_DoctorEntity fetchDoctor() {
		return DoctorService.getInstance().fetchDoctorInfo( friendInvite.reqFriendId );
	}
}
