/*
 * Pairs a patient with the int key PinyinUtil.getPinyinInitial returns for the lowercased name. A
 * null patient or a null name gets the key for an empty string instead.
 */
package com.alterel.uep.adapter;

import com.alterel.uep.client.api.resp.Api_DOCTOR_MyPatientEntity;
import com.alterel.uep.util.PinyinUtil;

class PatientSortItem {
	final LetterPatientAdapter owner;
	public int sortKey;
	public Api_DOCTOR_MyPatientEntity patient;

	public PatientSortItem(LetterPatientAdapter owner, Api_DOCTOR_MyPatientEntity patient) {
		this.owner = owner;
		this.patient = patient;
		if (this.patient != null && this.patient.name != null)
			this.sortKey = PinyinUtil.getPinyinInitial(this.patient.name.toLowerCase());
		else
			this.sortKey = PinyinUtil.getPinyinInitial("");
	}
}
