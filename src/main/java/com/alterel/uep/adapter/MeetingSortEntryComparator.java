package com.alterel.uep.adapter;

import java.util.Comparator;

/**
 * Orders MeetingSortEntry objects by ascending sortKey by subtracting the second key from the
 * first; equal keys compare as zero.
 */
class MeetingSortEntryComparator implements Comparator {
    final ExpandableUserAdapter adapter;

    MeetingSortEntryComparator(ExpandableUserAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int compare(Object arg0, Object arg1) {
        return ((MeetingSortEntry) arg0).sortKey - ((MeetingSortEntry) arg1).sortKey;
    }

}
