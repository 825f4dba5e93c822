/*
 * Runs when the quit dialog's confirm button is pressed: it shows a progress dialog and requests
 * Friend_QuitFriendGroup from the member list activity, reached through the owning listener.
 */
package com.alterel.uep.activity;

import android.content.DialogInterface;

import com.alterel.uep.client.api.request.Friend_QuitFriendGroup;

class CooperationUserListQuitConfirmListener implements DialogInterface.OnClickListener {
    final CooperationUserListQuitListener owner;

    CooperationUserListQuitConfirmListener(CooperationUserListQuitListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.owner.activity.showProgressDlg();
        this.owner.activity.getContent(Friend_QuitFriendGroup.class.getName());
    }
}
