/*
 * Closes the add-mobile-friend list screen when the attached view is clicked, by finishing the
 * activity it holds.
 */
package com.alterel.uep.activity;

import android.view.View;

class AddFriendCloseListener2 implements View.OnClickListener {

    final AddMobileFriendListActivity activity;

    AddFriendCloseListener2(AddMobileFriendListActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
