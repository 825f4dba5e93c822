/*
 * Opens a tapped task plan file entry in ShowVisitActivity with actionType "show". The delivered
 * record's id and name are copied into a simple template entity, which is serialized to JSON and
 * passed as the file extra.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.alterel.uep.client.api.resp.Api_TIMELINE_QuestionnaireDeliveredEntity;
import com.alterel.uep.client.api.resp.Api_TIMELINE_SimpleTemplateEntity;

import org.json.JSONException;

class TaskPlanFileItemClickListener implements AdapterView.OnItemClickListener {

    final VisitTaskPlanFileActivity activity;

    TaskPlanFileItemClickListener(VisitTaskPlanFileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Api_TIMELINE_QuestionnaireDeliveredEntity deliveredEntity = this.activity.questions.get(position);
        // A null entry at that position does nothing.
        if (deliveredEntity != null) {
            Api_TIMELINE_SimpleTemplateEntity templateEntity = new Api_TIMELINE_SimpleTemplateEntity();
            templateEntity.id = deliveredEntity.id;
            templateEntity.name = deliveredEntity.name;
            Intent intent = new Intent(this.activity, ShowVisitActivity.class);
            // fromAction is always sent empty here, whereas the search screen forwards its own
            // value.
            intent.putExtra("fromAction", "");
            intent.putExtra("actionType", "show");
            // If serialization throws JSONException, the screen still opens, but without the file
            // extra.
            try {
                intent.putExtra("file", templateEntity.serialize().toString());
            } catch (JSONException e) {
            }
            this.activity.startActivity(intent);
        }
    }
}
