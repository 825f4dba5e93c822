/*
 * Opens ShowVisitActivity in show mode for the delivered questionnaire under a tapped child row of
 * the session visit list.
 */
package com.alterel.uep.patient;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import com.alterel.uep.activity.ShowVisitActivity;
import com.alterel.uep.client.api.resp.Api_TIMELINE_QuestionnaireDeliveredEntity;
import com.alterel.uep.client.api.resp.Api_TIMELINE_SimpleTemplateEntity;

import org.json.JSONException;

class SessionVisitChildClickListener implements ExpandableListView.OnChildClickListener {
    final private SessionVisitFragment fragment;

    SessionVisitChildClickListener(SessionVisitFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        Api_TIMELINE_QuestionnaireDeliveredEntity visit = fragment.adapter.getDelivered(groupPosition, childPosition);
        if (visit != null) {
            // Only the id and name are copied into a template entity, which is serialized to JSON
            // for the file extra.
            Api_TIMELINE_SimpleTemplateEntity entity = new Api_TIMELINE_SimpleTemplateEntity();
            entity.id = visit.id;
            entity.name = visit.name;
            Intent intent = new Intent(fragment.getActivity(), ShowVisitActivity.class);
            intent.putExtra("actionType", "show");
            try {
                // If serialization throws, the activity still starts, just without the file extra.
                intent.putExtra("file", entity.serialize().toString());
            } catch (JSONException e) {
            }
            fragment.startActivity(intent);

        }
        // Returning false reports the click as not handled, even when an activity was launched.
        return false;
    }
}
