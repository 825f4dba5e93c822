/*
 * Background step of binding an invite row: it looks up the inviter's doctor info by the invite's
 * requester id through the shared doctor cache service and returns the result to the next
 * continuation.
 */
package com.alterel.uep.adapter;

import com.alterel.uep.cache.DoctorService;
import com.alterel.uep.client.api.resp.Api_DOCTOR_DoctorEntity;
import com.alterel.uep.client.api.resp.Api_FRIEND_FriendInviteEntity;

import java.util.concurrent.Callable;

class LoadDoctorCallable implements Callable<Api_DOCTOR_DoctorEntity> {
	final FriendInviteAdapter outer;
	final Api_FRIEND_FriendInviteEntity entity;

	LoadDoctorCallable(FriendInviteAdapter outer,
			Api_FRIEND_FriendInviteEntity entity) {
		this.outer = outer;
		this.entity = entity;
	}

	@Override
	public Api_DOCTOR_DoctorEntity call() {
		return DoctorService.getInstance().getCachedDoctorInfo(
				entity.reqFriendId);
	}
}
