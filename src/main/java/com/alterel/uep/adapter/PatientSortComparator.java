/*
 * Orders PatientSortItem objects by ascending sortKey, returning the difference of the two keys.
 */
package com.alterel.uep.adapter;

import java.util.Comparator;

class PatientSortComparator implements Comparator<Object> {
	final LetterPatientAdapter owner;

	PatientSortComparator(LetterPatientAdapter owner) {
		this.owner = owner;
	}

	@Override
	public int compare(Object sd1, Object sd2) {
		return ((PatientSortItem) sd1).sortKey - ((PatientSortItem) sd2).sortKey;
	}
}
