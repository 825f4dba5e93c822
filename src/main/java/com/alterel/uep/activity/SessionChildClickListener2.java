/*
 * Handles taps on a session row in the session activity's expandable list. It resolves the tapped
 * SessionInfo and looks up the full session in the SessionManager singleton. It then writes a read
 * marker to LocalDataStore and opens either the chat screen or a user-selection screen, depending
 * on the activity's listType. The share list types finish the session activity after launching, so
 * the picker closes once a target is chosen.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import com.alterel.uep.bean.SessionInfo;
import com.alterel.uep.cache.SessionManager;
import com.alterel.uep.client.api.resp.Api_SESSION_SessionMessage;
import com.alterel.uep.data.LocalDataStore;
import com.alterel.uep.doctor.R;

class SessionChildClickListener2 implements ExpandableListView.OnChildClickListener {

    final SessionActivity activity;

    SessionChildClickListener2(SessionActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onChildClick(ExpandableListView listView, View view,
            int groupPosition, int index, long id) {
        // Returns true when the click is consumed; the only case that returns false is a real row
        // whose session SessionManager cannot find.
        boolean result = true;
        SessionInfo item = this.activity.adapter.getChildItem(groupPosition, index);
        // A null item or an id of -1 is treated as a consumed click with no action.
        if ((item != null) && (item.id != -1L)) {
            // In SHARE_PUBLIC mode, type 10 rows cannot be picked, and this is checked before any
            // store write.
            if ("SHARE_PUBLIC".equals(this.activity.listType) && (item.type == 10)) {
                return result;
            }
            SessionInfo session = SessionManager.getInstance()
                    .getSessionInfo(item.id);
            if (session != null) {
                Api_SESSION_SessionMessage msg = LocalDataStore
                        .getInstance().getLastChatMessage(item.id);
                // The marker key is "sessionitem" plus the id. It holds the last chat message's
                // date, or the current time if no message is stored. For example, session 42 whose
                // last message is dated 1000 saves 1000 under "sessionitem42".
                if (msg != null) {
                    LocalDataStore.getInstance().saveParam("sessionitem" + item.id, "sessionitem", Long.valueOf(msg.date));
                } else {
                    LocalDataStore.getInstance().saveParam("sessionitem" + item.id, "sessionitem", Long.valueOf(System.currentTimeMillis()));
                }
                Intent intent = new Intent(this.activity,
                        ChatListActivity.class);
                intent.putExtra("name", session.groupDesc);
                intent.putExtra("sessionId", item.id);
                intent.putExtra("type", item.type);
                // Each list type sets the actionType the chat screen receives; an unrecognised
                // listType still writes the marker but starts nothing.
                if ("PATIENT".equals(this.activity.listType)) {
                    intent.putExtra("actionType", "patient");
                    this.activity.startActivity(intent);
                } else if ("DOCTOR".equals(this.activity.listType)
                        || "PUBLIC".equals(this.activity.listType)) {
                    intent.putExtra("actionType", "doctor");
                    this.activity.startActivity(intent);
                } else if ("SHARE_PUBLIC".equals(this.activity.listType)) {
                    intent.putExtra("actionType", "share_public");
                    intent.putExtra("shareId", this.activity.shareId);
                    this.activity.startActivity(intent);
                    this.activity.finish();
                } else if ("SHARE_PATIENT".equals(this.activity.listType)) {
                    // Type 10 rows only show a toast here, although the read marker above has
                    // already been written.
                    if (item.type == 10) {
                        this.activity.showToast("患者信息不能入组到公众号里面");
                        return result;
                    }
                    intent.putExtra("actionType", "share_patient");
                    intent.putExtra("shareId", this.activity.shareId);
                    this.activity.startActivity(intent);
                    this.activity.finish();
                } else if ("SHARE_WEBPAGE".equals(this.activity.listType)) {
                    if (item.type == 10) {
                        this.activity.showToast("不能入组到公众号里面");
                        return result;
                    }
                    String webpage = this.activity.getIntent().getStringExtra("webpage");
                    intent.putExtra("actionType", "share_webpage");
                    intent.putExtra("webpage", webpage);
                    this.activity.startActivity(intent);
                    this.activity.finish();
                } else if ("SELECT_MEETING_USER".equals(this.activity.listType)) {
                    if (item.type == 10) {
                        return result;
                    }
                    Intent intent2=new Intent(this.activity, SelectSessionUsersActivity.class);
                    intent2.putExtra("sessionId", item.id);
                    // This branch launches SelectSessionUsersActivity for a result instead of the
                    // chat screen, using the select_session_doctor resource id as the request
                    // code. It leaves this activity open.
                    this.activity.startActivityForResult(intent2, R.string.select_session_doctor);
                }
            } else {
                result = false;
            }
        } else {
            result = true;
        }
        return result;
    }
}
