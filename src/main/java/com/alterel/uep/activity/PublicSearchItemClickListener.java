/*
 * Opens PublicSessionDetailActivity for the tapped search result in apply mode, passing the
 * session's name, its id and its full record as JSON.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.alterel.uep.client.api.resp.Api_SESSION_Session;
import com.google.gson.Gson;

class PublicSearchItemClickListener implements AdapterView.OnItemClickListener {
    final PublicSearchActivity activity;

    PublicSearchItemClickListener(PublicSearchActivity owner) {
        this.activity = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        Gson gson = new Gson();
        Api_SESSION_Session session = activity.adapter.getSession(position);
        Intent intent = new Intent(activity, PublicSessionDetailActivity.class);
        intent.putExtra("title", session.name);
        // "type" is the fixed string "apply" for every result opened from this list.
        intent.putExtra("type", "apply");
        intent.putExtra("sessionId", session.id);
        // The session is passed twice: its id as its own extra and the whole record as a JSON
        // string under "session".
        intent.putExtra("session", gson.toJson(session));
        activity.startActivity(intent);
    }

}
