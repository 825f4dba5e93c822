/*
 * Holds one letter heading and the list of doctors filed under it, which starts empty; the adapter
 * reference is only stored.
 */
package com.alterel.uep.adapter;

import com.alterel.uep.client.api.resp.Api_DOCTOR_DoctorBasicEntity;

import java.util.ArrayList;
import java.util.List;

class DoctorGroup {
	final ListAdapterHolder adapter;

	public DoctorGroup(ListAdapterHolder adapter, String letter) {
		this.adapter = adapter;
		this.letter = letter;
		this.doctors = new ArrayList<Api_DOCTOR_DoctorBasicEntity>();
	}

	public String letter;
	public List<Api_DOCTOR_DoctorBasicEntity> doctors;
}
