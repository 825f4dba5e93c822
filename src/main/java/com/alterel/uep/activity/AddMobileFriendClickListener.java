/*
 * Opens the mobile friend list screen from the add-friend screen when the bound view is tapped,
 * using a plain intent with no extras and no result expected.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.view.View;

class AddMobileFriendClickListener implements View.OnClickListener {
    final AddFriendActivity activity;

    AddMobileFriendClickListener(AddFriendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, AddMobileFriendListActivity.class);
        activity.startActivity(intent);
    }
}
