/*
 * Orders SortableDoctor2 items by ascending sortKey by subtracting the two keys; with keys 97 and
 * 99 it returns -2.
 */
package com.alterel.uep.adapter;

import java.util.Comparator;

class SortKeyComparator3 implements Comparator {

	final CooperationInviteAdapter2 owner;
	
	SortKeyComparator3(CooperationInviteAdapter2 owner){
		this.owner = owner;
	}
	
	@Override
	public int compare(Object object1, Object object2) {
		return ((SortableDoctor2)object1).sortKey - ((SortableDoctor2)object2).sortKey;
	}
	
}
