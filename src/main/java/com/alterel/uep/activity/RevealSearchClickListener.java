/*
 * Makes AddFriendActivity's qrcodeView visible on click. This listener only ever shows it.
 */
package com.alterel.uep.activity;

import android.view.View;

class RevealSearchClickListener implements View.OnClickListener {
    final AddFriendActivity activity;

    RevealSearchClickListener(AddFriendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.qrcodeView.setVisibility(View.VISIBLE);
    }
}
