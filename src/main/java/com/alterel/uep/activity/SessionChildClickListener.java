/*
 * Opens a chat when a row in the session search results is tapped. The row's session is looked up
 * again in SessionManager, and if it no longer exists the click is not consumed. Otherwise the
 * time of the last local chat message, or the current time if there is none, is saved under a
 * per-session key. ChatListActivity then starts with the session's name, id and type.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import com.alterel.uep.bean.SessionInfo;
import com.alterel.uep.cache.SessionManager;
import com.alterel.uep.client.api.resp.Api_SESSION_SessionMessage;
import com.alterel.uep.data.LocalDataStore;

class SessionChildClickListener implements ExpandableListView.OnChildClickListener {
    final SearchSessionActivity activity;

    SessionChildClickListener(SearchSessionActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        SessionInfo sessionInfo = activity.boundAdapter.getChildItem(groupPosition, childPosition);
        // A missing row or an id of -1 opens nothing, and the click is still reported as handled.
        if (sessionInfo == null || sessionInfo.id == -1) {
        } else {
            final SessionInfo activeSessionInfo = SessionManager.getInstance().getSessionInfo(sessionInfo.id);

            if (activeSessionInfo == null) {
                // 会话已经不存在
                return false;
            } else {
                LocalDataStore localData = LocalDataStore.getInstance();
                Api_SESSION_SessionMessage message = localData.getLastChatMessage(sessionInfo.id);
                if (message != null) {
                    // Key example: session 42 is stored under sessionitem42.
                    localData.saveParam("sessionitem" + sessionInfo.id, "sessionitem", message.date);
                } else {
                    localData.saveParam("sessionitem" + sessionInfo.id, "sessionitem", System.currentTimeMillis());
                }
                Intent intent = new Intent(activity, ChatListActivity.class);
                intent.putExtra("name", activeSessionInfo.groupDesc);
                intent.putExtra("sessionId", sessionInfo.id);
                intent.putExtra("type", sessionInfo.type);

                // Only sessions of type 2 get the extra actionType set to patient.
                if (sessionInfo.type == 2) {
                    intent.putExtra("actionType", "patient");
                }

                activity.startActivity(intent);
            }
        }
        return true;
    }
}
