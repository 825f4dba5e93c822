/*
 * Group click listener that returns true for every header tap, which marks the tap as handled so
 * the list does not expand or collapse the group.
 */
package com.alterel.uep.activity;

import android.view.View;
import android.widget.ExpandableListView;

class FriendGroupClickListener implements ExpandableListView.OnGroupClickListener {
    private final AddrBookActivity activity;

    FriendGroupClickListener(AddrBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition,
                                long id) {
        return true;
    }
}
