/*
 * Opens a tapped search result in ShowVisitActivity with actionType "show". The delivered record's
 * id and name are copied into a simple template entity, which is serialized to JSON. The search
 * screen's own fromAction is passed along.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.alterel.uep.client.api.resp.Api_TIMELINE_QuestionnaireDeliveredEntity;
import com.alterel.uep.client.api.resp.Api_TIMELINE_SimpleTemplateEntity;

import org.json.JSONException;

class SearchResultItemClickListener implements AdapterView.OnItemClickListener {

    final VisitSearchActivity activity;

    SearchResultItemClickListener(VisitSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Api_TIMELINE_QuestionnaireDeliveredEntity questionnaireDeliveredEntity = this.activity.results.get(position);
        // A null entry at that position is ignored, and nothing opens.
        if (questionnaireDeliveredEntity != null) {
            Api_TIMELINE_SimpleTemplateEntity templateEntity = new Api_TIMELINE_SimpleTemplateEntity();
            templateEntity.id = questionnaireDeliveredEntity.id;
            templateEntity.name = questionnaireDeliveredEntity.name;
            Intent intent = new Intent(this.activity, ShowVisitActivity.class);
            intent.putExtra("fromAction", this.activity.fromAction);
            intent.putExtra("actionType", "show");
            // If serialization throws JSONException, the activity still starts, but without the
            // file extra.
            try {
                intent.putExtra("file", templateEntity.serialize().toString());
            } catch (JSONException e) {
            }
            this.activity.startActivity(intent);
        }
    }
}
