/*
 * Handles the choice made in the detail screen's more menu by matching the item's text, not its
 * index: one entry requests Session_QuitPublicSession, the other opens SessionActivity to share
 * this session.
 */
package com.alterel.uep.activity;

import android.content.Intent;

import com.alterel.uep.client.api.request.Session_QuitPublicSession;
import com.alterel.uep.view.ActionSheetListener3;

class PublicSessionMoreActionListener implements ActionSheetListener3 {
    final PublicSessionMoreClickListener owner;

    PublicSessionMoreActionListener(PublicSessionMoreClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onItemSelected(int item, String value) {
        // Matching is by exact string, so these literals must stay identical to the items built in
        // PublicSessionMoreClickListener.
        if ("取消关注".equals(value)) {
            owner.activity.showProgressDlg();
            owner.activity.getContent(Session_QuitPublicSession.class.getName());
        } else if ("分享给好友".equals(value)) {
            Intent intent = new Intent(owner.activity, SessionActivity.class);
            intent.putExtra("type", "SHARE_PUBLIC");
            intent.putExtra("shareId", owner.activity.sessionId);
            owner.activity.startActivity(intent);
            // The detail screen is finished after the share screen starts, so going back from the
            // share screen skips it.
            owner.activity.finish();
        }
    }
}
