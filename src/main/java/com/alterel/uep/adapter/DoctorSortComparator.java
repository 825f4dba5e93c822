/*
 * Orders SortableDoctor3 items by ascending sortKey, using the difference of the two keys, e.g.
 * keys 'a' and 'c' give -2.
 */
package com.alterel.uep.adapter;

import java.util.Comparator;

class DoctorSortComparator implements Comparator {
	final FriendExpandableAdapter outer;
	DoctorSortComparator(FriendExpandableAdapter outer){
		super();
		this.outer = outer;
	}
	@Override
	public int compare(Object o1,Object o2){
		SortableDoctor3 first = (SortableDoctor3)o1;
		SortableDoctor3 second = (SortableDoctor3)o2;
		return first.sortKey - second.sortKey;
	}
}
