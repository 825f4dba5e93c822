/*
 * Rebuilds the cooperation-group invite section from a server response and sets the count badge to
 * match.
 */
package com.alterel.uep.patient;

import android.view.View;

import com.alterel.uep.client.api.resp.Api_FRIEND_FriendGroupInviteEntity_ArrayResp;

/**
 * 显示合作邀请列表UI
 */
class FriendGroupInviteRenderer implements Runnable {
    final Api_FRIEND_FriendGroupInviteEntity_ArrayResp response;
    final SessionListFragment fragment;
    public void run() {
        // Cleared first, so a rerun replaces the old rows instead of adding to them.
        fragment.inviteLayout.removeAllViews();
        if (this.response != null && this.response.value != null) {
            fragment.showInvites(this.response.value);
            // The badge shows the list size, so three invites display "3". An empty list hides it,
            // and so does a null response or a null list.
            if (this.response.value.size() > 0) {
                fragment.badge2Layout.setVisibility(View.VISIBLE);
                fragment.badge2Text.setText(this.response.value.size()+"");
            }
            else {
                fragment.badge2Layout.setVisibility(View.GONE);
            }
        }
        else {
            fragment.badge2Layout.setVisibility(View.GONE);
        }
    }
    FriendGroupInviteRenderer(SessionListFragment fragment, Api_FRIEND_FriendGroupInviteEntity_ArrayResp response) {
        super();
        this.fragment = fragment;
        this.response = response;
    }
}
