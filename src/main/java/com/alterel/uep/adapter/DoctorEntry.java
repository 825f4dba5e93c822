/*
 * Pairs a doctor with an int sort key that PinyinUtil.getPinyinInitial derives from the lowercased
 * doctor name, computed once when the entry is built.
 */
package com.alterel.uep.adapter;

import com.alterel.uep.client.api.resp.Api_DOCTOR_DoctorBasicEntity;
import com.alterel.uep.util.PinyinUtil;

class DoctorEntry {
	final ListAdapterHolder owner;
	public int sortKey;
	public Api_DOCTOR_DoctorBasicEntity doctor;

	public DoctorEntry(ListAdapterHolder owner, Api_DOCTOR_DoctorBasicEntity doctor) {
		this.owner = owner;
		this.doctor = doctor;
		this.sortKey = PinyinUtil.getPinyinInitial(doctor.name.toLowerCase());
	}
}
