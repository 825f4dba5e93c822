/*
 * Orders DoctorSortEntry objects by ascending sortKey by subtracting the second key from the
 * first, so equal keys compare as zero.
 */
package com.alterel.uep.adapter;

import java.util.Comparator;

class DoctorSortEntryComparator implements Comparator {
    final InvitateFriendAdapter adapter;

    DoctorSortEntryComparator(InvitateFriendAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int compare(Object arg0, Object arg1) {
        return ((DoctorSortEntry) arg0).sortKey - ((DoctorSortEntry) arg1).sortKey;
    }

}
