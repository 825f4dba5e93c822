/*
 * Holds one header group: its display title and the patients filed under it.
 * MultiPatientAdapter.setData clears and refills the list.
 */
package com.alterel.uep.adapter;

import com.alterel.uep.client.api.resp.Api_DOCTOR_MyPatientEntity;

import java.util.ArrayList;
import java.util.List;

class MultiPatientLetterGroup
{
	final MultiPatientAdapter owner;

	public String title;

	/**
	 * The list is created once in the constructor and reused, not replaced.
	 */
	public List<Api_DOCTOR_MyPatientEntity> patients;

	public MultiPatientLetterGroup(MultiPatientAdapter owner, String title)
	{
		this.owner = owner;
		this.title = title;
		this.patients = new ArrayList<Api_DOCTOR_MyPatientEntity>();
	}
}
