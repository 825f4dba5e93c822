/*
 * Runs when the contact button of the suggestion dialog is pressed. It reads locally stored
 * sessions with the arguments 6 and 1 and, if any exist, opens the chat list screen for the first
 * one. The intent carries that session's description, id and type.
 */
package com.alterel.uep.activity;

import android.content.DialogInterface;
import android.content.Intent;

import com.alterel.uep.bean.SessionInfo;
import com.alterel.uep.data.LocalDataStore;

import java.util.List;

class VisitListChatDialogListener implements DialogInterface.OnClickListener {
    final VisitListSuggestListener suggestListener;
    VisitListChatDialogListener(VisitListSuggestListener listener) {
        this.suggestListener = listener;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        List<SessionInfo> groups = LocalDataStore.getInstance().getSessionBeans(6, 1);
        // A null or empty list, or a null first entry, means no chat is opened and the click does
        // nothing.
        if (groups != null && groups.size() > 0) {
            SessionInfo groupInfo = groups.get(0);
            if (groupInfo != null) {
                Intent intent = new Intent(
                        this.suggestListener.activity,
                        ChatListActivity.class);
                intent.putExtra("name",
                        groupInfo.groupDesc);
                intent.putExtra("sessionId",
                        groupInfo.id);
                intent.putExtra("type", groupInfo.type);
                this.suggestListener.activity.startActivity(intent);
            }
        }
    }
}
