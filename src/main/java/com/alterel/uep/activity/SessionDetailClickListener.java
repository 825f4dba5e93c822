/*
 * Opens the session detail screen that matches the chat's session type, for a result. Type 10 goes
 * to the public session detail, with the session name as title and request code 2000. Any other
 * type goes to the regular session detail with action_type "session_detail" and code 2001, so the
 * two results can be told apart.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.view.View;

class SessionDetailClickListener implements View.OnClickListener {
    final ChatListActivity activity;

    SessionDetailClickListener(ChatListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // 进入公共会话详情
        if (activity.sessionType == 10) {
            Intent intent = new Intent(activity, PublicSessionDetailActivity.class);
            intent.putExtra("title", activity.sessionName);
            intent.putExtra("sessionId", activity.sessionId);
            activity.startActivityForResult(intent, 2000);
        } else {
            Intent intent = new Intent(activity, SessionDetailActivity.class);
            intent.putExtra("action_type", "session_detail");
            intent.putExtra("sessionId", activity.sessionId);
            activity.startActivityForResult(intent, 2001);
        }
    }
}
