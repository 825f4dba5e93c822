/*
 * Action sheet handler that acts only on the "撤销" (revoke) item. It sends the message id with type
 * code 8 via getContent. Other items and cancel have no effect.
 */
package com.alterel.uep.activity;

import com.alterel.uep.client.api.request.Session_DoTalk;
import com.alterel.uep.client.api.resp.Api_SESSION_SessionMessage;
import com.alterel.uep.view.ActionSheetListener;

class RevokeMenuListener implements ActionSheetListener {
    final ChatListActivity activity;
    final String[] items;
    final Api_SESSION_SessionMessage message;

    RevokeMenuListener(ChatListActivity activity, String[] items, Api_SESSION_SessionMessage message) {
        this.activity = activity;
        this.items = items;
        this.message = message;
    }

    @Override
    public void onItemClick(int index) {
        // Items are matched by label text, not index, so the item can sit at any position in the
        // array.
        if (items[index].equals("撤销")) {
            activity.getContent(Session_DoTalk.class.getName(), message.id + "", 8 + "");
        }
    }

    @Override
    public void onCancel() {
    }
}
