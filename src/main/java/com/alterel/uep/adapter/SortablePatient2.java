/*
 * Wraps one patient with an integer key for PatientGroupAdapter. PinyinUtil computes the key once
 * from the lowercased name.
 */
package com.alterel.uep.adapter;

import com.alterel.uep.client.api.resp.Api_DOCTOR_MyPatientEntity;
import com.alterel.uep.util.PinyinUtil;

class SortablePatient2
{
	final PatientGroupAdapter owner;

	public Api_DOCTOR_MyPatientEntity patient;

	public int sortKey;

	public SortablePatient2(PatientGroupAdapter owner, Api_DOCTOR_MyPatientEntity patient)
	{
		this.owner = owner;
		this.patient = patient;
		// A null name throws NullPointerException here during setData.
		this.sortKey = PinyinUtil.getPinyinInitial(this.patient.name.toLowerCase());
	}
}
