/*
 * On tap, builds a minimal template entity from the id and name given at construction and
 * serializes it to JSON. It then opens ShowVisitActivity with that JSON as the "file" extra, plus
 * fixed extras for chat origin and show mode.
 */
package com.alterel.uep.adapter;

import android.content.Intent;
import android.view.View;

import com.alterel.uep.activity.ShowVisitActivity;
import com.alterel.uep.client.api.resp.Api_TIMELINE_SimpleTemplateEntity;

import org.json.JSONException;

class VisitClickListener implements View.OnClickListener {
    final ChatAdapter owner;
    final long id;
    final String name;

    VisitClickListener(ChatAdapter owner, long id, String name) {
        this.owner = owner;
        this.id = id;
        this.name = name;
    }

    @Override
    public void onClick(View view) {
        Api_TIMELINE_SimpleTemplateEntity entity = new Api_TIMELINE_SimpleTemplateEntity();
        entity.id = id;
        entity.name = name;
        Intent intent = new Intent(owner.activity, ShowVisitActivity.class);
        // If serialization throws JSONException, the "file" extra is left out and the screen still
        // opens.
        try {
            intent.putExtra("file", entity.serialize().toString());
        } catch (JSONException e) {
        }
        intent.putExtra("fromAction", ShowVisitActivity.FROM_CHAT);
        intent.putExtra("actionType", "show");
        owner.activity.startActivity(intent);
    }
}
