/*
 * Opens PublicSessionDetailActivity for a public session message on tap. It takes the title and
 * session id from a parameter map and passes the message content as "info".
 */
package com.alterel.uep.adapter;

import android.content.Intent;
import android.view.View;

import com.alterel.uep.activity.PublicSessionDetailActivity;
import com.alterel.uep.client.api.resp.Api_SESSION_SessionMessage;
import com.alterel.uep.util.CommonUtils;

import java.util.Map;

class PublicSessionClickListener implements View.OnClickListener {
    final ChatAdapter owner;
    final Map params;
    final Api_SESSION_SessionMessage message;

    PublicSessionClickListener(ChatAdapter owner, Map params, Api_SESSION_SessionMessage message) {
        this.owner = owner;
        this.params = params;
        this.message = message;
    }
    @Override
    public void onClick(View view) {
        Intent intent = new Intent(owner.activity, PublicSessionDetailActivity.class);
        // The "name" value is cast to String, so a non-string value throws ClassCastException, and
        // a missing key gives a null title.
        intent.putExtra("title",
                (String) this.params.get("name"));
        // -1 is the fallback passed to CommonUtils.toLong for the "id" value.
        intent.putExtra("sessionId",
                CommonUtils.toLong(
                        this.params.get("id"), -1));
        intent.putExtra("info", this.message.content);
        owner.activity.startActivity(intent);
    }
}
