/*
 * Sorts MultiSortablePatient wrappers in ascending order of sort key. Equal keys return 0, so a
 * stable sort keeps their input order.
 */
package com.alterel.uep.adapter;

import java.util.Comparator;

class MultiSortKeyComparator implements Comparator
{
	final MultiPatientAdapter owner;

	MultiSortKeyComparator(MultiPatientAdapter owner)
	{
		this.owner = owner;
	}

	@Override
	public int compare(Object object1, Object object2)
	{
		return ((MultiSortablePatient) object1).sortKey - ((MultiSortablePatient) object2).sortKey;
	}
}
