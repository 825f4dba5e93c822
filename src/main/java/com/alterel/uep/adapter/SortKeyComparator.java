/*
 * Orders SortablePatient objects by ascending sortKey using subtraction; any other object type
 * throws a ClassCastException.
 */
package com.alterel.uep.adapter;

import java.util.Comparator;

class SortKeyComparator implements Comparator {
    final LabelPatientAdapter adapter;

    SortKeyComparator(LabelPatientAdapter adapter) {
        this.adapter = adapter;
    }

    public int compare(Object lhs, Object rhs) {
        return ((SortablePatient) lhs).sortKey - ((SortablePatient) rhs).sortKey;
    }
}
