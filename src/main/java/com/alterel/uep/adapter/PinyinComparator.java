/*
 * Orders SortableDoctor objects by ascending sortKey by subtracting the keys; any other element
 * type throws ClassCastException.
 */
package com.alterel.uep.adapter;

import java.util.Comparator;

class PinyinComparator implements Comparator {
	final GroupAdapter adapter;

	PinyinComparator(GroupAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public int compare(Object lhs, Object rhs) {
		return ((SortableDoctor) lhs).sortKey - ((SortableDoctor) rhs).sortKey;
	}
}
