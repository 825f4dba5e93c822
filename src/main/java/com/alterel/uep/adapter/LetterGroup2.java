/*
 * Holds one letter heading for LetterPatientAdapter: its title and its patients. The adapter
 * reuses each instance and clears its list before refilling it.
 */
package com.alterel.uep.adapter;

import com.alterel.uep.client.api.resp.Api_DOCTOR_MyPatientEntity;

import java.util.ArrayList;
import java.util.List;

class LetterGroup2 {
	final LetterPatientAdapter owner;
	public String letter;
	public List<Api_DOCTOR_MyPatientEntity> patients;

	public LetterGroup2(LetterPatientAdapter owner, String letter) {
		this.owner = owner;
		this.letter = letter;
		this.patients = new ArrayList<Api_DOCTOR_MyPatientEntity>();
	}
}
