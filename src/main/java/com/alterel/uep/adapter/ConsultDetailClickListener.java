/*
 * Opens ChatListActivity for one session on tap, passing a fixed title, the session id and the int
 * type 15 as extras, and starts it from the owning ChatAdapter's activity.
 */
package com.alterel.uep.adapter;

import android.content.Intent;
import android.view.View;

import com.alterel.uep.activity.ChatListActivity;

class ConsultDetailClickListener implements View.OnClickListener {
    final ChatAdapter owner;
    final long sessionId;

    /**
     * The session id is fixed at construction, so each row needs its own listener instance.
     */
    ConsultDetailClickListener(ChatAdapter owner, long sessionId) {
        this.owner = owner;
        this.sessionId = sessionId;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(owner.activity,
                ChatListActivity.class);
        intent.putExtra("name", "咨询详情");
        intent.putExtra("sessionId", sessionId);
        intent.putExtra("type", 15);
        owner.activity.startActivity(intent);
    }
}
