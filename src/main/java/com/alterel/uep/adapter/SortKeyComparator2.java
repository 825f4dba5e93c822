/*
 * Orders SortablePatient2 wrappers from the lowest sort key to the highest. Ties return 0, which
 * keeps stable-sort order.
 */
package com.alterel.uep.adapter;

import java.util.Comparator;

class SortKeyComparator2 implements Comparator
{
	final PatientGroupAdapter owner;

	SortKeyComparator2(PatientGroupAdapter owner)
	{
		this.owner = owner;
	}

	@Override
	public int compare(Object object1, Object object2)
	{
		return ((SortablePatient2) object1).sortKey - ((SortablePatient2) object2).sortKey;
	}
}
