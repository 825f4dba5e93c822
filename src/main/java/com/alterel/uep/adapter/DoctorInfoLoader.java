/*
 * Callable that returns the cached doctor entity for a contact's relatedUserId from the
 * DoctorService singleton.
 */
package com.alterel.uep.adapter;

import com.alterel.uep.cache.DoctorService;
import com.alterel.uep.client.api.resp.Api_DOCTOR_DoctorEntity;
import com.alterel.uep.client.api.resp.Api_FRIEND_AddrBookResultEntity;

import java.util.concurrent.Callable;

class DoctorInfoLoader implements Callable {
	final Api_FRIEND_AddrBookResultEntity entity;
	final AddrBookAdapter outer;
	DoctorInfoLoader(AddrBookAdapter outer,Api_FRIEND_AddrBookResultEntity entity){
		super();
		this.outer = outer;
		this.entity = entity;
	}
	@Override
	public Object call() {
		return loadDoctor();
	}
	
	public Api_DOCTOR_DoctorEntity loadDoctor(){
		return DoctorService.getInstance().getCachedDoctorInfo(entity.relatedUserId);
	}

}
