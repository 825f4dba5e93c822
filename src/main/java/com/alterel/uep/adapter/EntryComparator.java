/*
 * Orders DoctorEntry objects ascending by their integer sortKey, returning the difference of the
 * two keys as the comparison result.
 */
package com.alterel.uep.adapter;

import java.util.Comparator;

class EntryComparator implements Comparator {
    
    final ListAdapterHolder fragment;

    EntryComparator(ListAdapterHolder fragment) {
        this.fragment = fragment;
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        return ((DoctorEntry) lhs).sortKey
                - ((DoctorEntry) rhs).sortKey;
    }
}
