/*
 * Opens the accept/reject confirmation for one cooperation-group invite row and uses the row's
 * title text as the message.
 */
package com.alterel.uep.patient;

import android.view.View;
import android.widget.TextView;

import com.alterel.uep.client.api.resp.Api_FRIEND_FriendGroupInviteEntity;
import com.alterel.uep.doctor.R;

/**
 * 定义合作群邀请点击事件
 */
class FriendGroupInviteClickListener implements View.OnClickListener {
    public void onClick(View view) {
        // The title is read at click time, so the dialog shows what the row currently displays.
        // Both button listeners read this object's fragment and invite.
        fragment.showConfirmDialog(titleView.getText().toString(), R.string.title_invite_cooperation,
                R.string.accept, new AcceptGroupInviteListener(this), R.string.reject, new RejectGroupInviteListener(this), true);
    }
    final Api_FRIEND_FriendGroupInviteEntity invite;
    final TextView titleView;
    final SessionListFragment fragment;
    FriendGroupInviteClickListener(SessionListFragment fragment, TextView titleView, Api_FRIEND_FriendGroupInviteEntity invite) {
        super();
        this.fragment = fragment;
        this.titleView = titleView;
        this.invite = invite;
    }
}
