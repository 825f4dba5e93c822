/*
 * Shows the public session's more menu anchored to the activity's top bar, with two text items
 * that PublicSessionMoreActionListener handles.
 */
package com.alterel.uep.activity;

import android.view.View;

import com.alterel.uep.view.PopupMenus;

class PublicSessionMoreClickListener implements View.OnClickListener {
    final PublicSessionDetailActivity activity;

    PublicSessionMoreClickListener(PublicSessionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Order sets only the menu layout, since the action listener matches on text, not
        // position.
        String items[] = {"分享给好友", "取消关注"};
        PopupMenus.showPublicMenuAnchored(activity, activity.topBar, items, new PublicSessionMoreActionListener(this));
    }
}
