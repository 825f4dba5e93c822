/*
 * Passes the tapped session message to the ChatAdapter listener's onMessageClick. There is no null
 * check, so a listener must be set before rows can be tapped.
 */
package com.alterel.uep.adapter;

import android.view.View;

import com.alterel.uep.client.api.resp.Api_SESSION_SessionMessage;

class SessionClickListener implements View.OnClickListener {
    final ChatAdapter owner;
    final Api_SESSION_SessionMessage message;

    SessionClickListener(ChatAdapter owner, Api_SESSION_SessionMessage msg) {
        this.owner = owner;
        this.message = msg;
    }

    @Override
    public void onClick(View view) {
        owner.listener.onMessageClick(this.message);  
    }
}
