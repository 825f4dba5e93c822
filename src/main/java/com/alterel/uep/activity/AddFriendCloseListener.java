/*
 * Click listener that finishes the add-friend list activity it was built with, closing that screen
 * on any click.
 */
package com.alterel.uep.activity;

import android.view.View;

class AddFriendCloseListener implements View.OnClickListener {

    final AddFriendListActivity activity;

    AddFriendCloseListener(AddFriendListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        activity.finish();
    }
}
