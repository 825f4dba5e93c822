/*
 * Holds one cancer-type heading for PatientListAdapter2: the cancer value its patients share, and
 * those patients in the order they were added.
 */
package com.alterel.uep.adapter;

import com.alterel.uep.client.api.resp.Api_DOCTOR_MyPatientEntity;

import java.util.ArrayList;
import java.util.List;

class CancerGroup {
	final PatientListAdapter2 owner;
	public String cancer;
	public List<Api_DOCTOR_MyPatientEntity> patients;

	public CancerGroup(PatientListAdapter2 owner, String cancer) {
		this.owner = owner;
		this.cancer = cancer;
		this.patients = new ArrayList<Api_DOCTOR_MyPatientEntity>();
	}
}
