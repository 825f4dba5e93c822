/*
 * Empties the activity's search box when the clear-search button is tapped, so any text watcher on
 * that box sees an empty query.
 */
package com.alterel.uep.activity;

import android.view.View;

/**
 * Tap clear SearchResult button
 */

class InviteClearSearchListener
        implements View.OnClickListener {
    final InviteMobileFriendListActivity activity;

    InviteClearSearchListener(InviteMobileFriendListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.searchEdit.setText("");
    }
}
