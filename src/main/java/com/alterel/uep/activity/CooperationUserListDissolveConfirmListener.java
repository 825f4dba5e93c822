/*
 * Runs when the dissolve dialog's confirm button is pressed: it shows a progress dialog and
 * requests Friend_DissolutionFriendGroup through the member list activity, reached via the owning
 * listener.
 */
package com.alterel.uep.activity;

import android.content.DialogInterface;

import com.alterel.uep.client.api.request.Friend_DissolutionFriendGroup;

class CooperationUserListDissolveConfirmListener implements DialogInterface.OnClickListener {
    final CooperationUserListDissolveListener owner;

    CooperationUserListDissolveConfirmListener(CooperationUserListDissolveListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.owner.activity.showProgressDlg();
        this.owner.activity.getContent(Friend_DissolutionFriendGroup.class.getName());
    }
}
