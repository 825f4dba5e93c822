/*
 * Pairs one patient with an integer sort key. The key is worked out once, from the lowercased name
 * by PinyinUtil, and MultiPatientAdapter uses it to sort and bucket.
 */
package com.alterel.uep.adapter;

import com.alterel.uep.client.api.resp.Api_DOCTOR_MyPatientEntity;
import com.alterel.uep.util.PinyinUtil;

class MultiSortablePatient
{
	final MultiPatientAdapter owner;

	public Api_DOCTOR_MyPatientEntity patient;

	public int sortKey;

	public MultiSortablePatient(MultiPatientAdapter owner, Api_DOCTOR_MyPatientEntity patient)
	{
		this.owner = owner;
		this.patient = patient;
		// A null name throws NullPointerException here, which aborts the whole setData call.
		this.sortKey = PinyinUtil.getPinyinInitial(this.patient.name.toLowerCase());
	}
}
