/*
 * Holds one header group for PatientGroupAdapter: a title plus a patient list that setData clears
 * and refills.
 */
package com.alterel.uep.adapter;

import com.alterel.uep.client.api.resp.Api_DOCTOR_MyPatientEntity;

import java.util.ArrayList;
import java.util.List;

class PatientLetterGroup
{
	final PatientGroupAdapter owner;

	public String title;

	/**
	 * Created once, then cleared and refilled in place, never reassigned.
	 */
	public List<Api_DOCTOR_MyPatientEntity> patients;

	public PatientLetterGroup(PatientGroupAdapter owner, String title)
	{
		this.owner = owner;
		this.title = title;
		this.patients = new ArrayList<Api_DOCTOR_MyPatientEntity>();
	}
}
