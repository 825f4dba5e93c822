/*
 * Click handler that closes AddFriendActivity by calling finish on it, whatever view was clicked.
 */
package com.alterel.uep.activity;

import android.view.View;

class FinishClickListener implements View.OnClickListener {

    final AddFriendActivity activity;

    FinishClickListener(AddFriendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
