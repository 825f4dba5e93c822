/*
 * Orders SortableContact items by ascending sortKey, as the plain difference of the keys, so a '#'
 * key (35) sorts before 'a' (97).
 */
package com.alterel.uep.adapter;

import java.util.Comparator;

class SortableContactComparator implements Comparator {
	final AddrBookAdapter outer;
	SortableContactComparator(AddrBookAdapter outer){
		super();
		this.outer = outer;
	}
	@Override
	public int compare(Object o1,Object o2){
		SortableContact first = (SortableContact)o1;
		SortableContact second = (SortableContact)o2;
		return first.sortKey - second.sortKey;
	}
}
