/*
 * Orders FriendSortEntry objects by ascending sortKey using subtraction, so equal keys compare as
 * zero.
 */
package com.alterel.uep.adapter;

import java.util.Comparator;

class FriendSortEntryComparator implements Comparator {
    final ContactAdapter adapter;

    FriendSortEntryComparator(ContactAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int compare(Object arg0, Object arg1) {
        return ((FriendSortEntry) arg0).sortKey - ((FriendSortEntry) arg1).sortKey;
    }

}
