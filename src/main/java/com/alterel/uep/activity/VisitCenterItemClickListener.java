/*
 * Opens a delivered questionnaire for viewing when its list row is tapped. It builds a minimal
 * template entity holding only the id and name, serializes it to JSON, and sends it along with the
 * activity's fromAction and a "show" action type.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.alterel.uep.client.api.resp.Api_TIMELINE_QuestionnaireDeliveredEntity;
import com.alterel.uep.client.api.resp.Api_TIMELINE_SimpleTemplateEntity;

import org.json.JSONException;

class VisitCenterItemClickListener implements AdapterView.OnItemClickListener {
    final VisitCenterActivity activity;
 VisitCenterItemClickListener(
            VisitCenterActivity activity) {
        this.activity = activity;
    }
    @Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Api_TIMELINE_QuestionnaireDeliveredEntity questionaire = this.activity.questions
				.get(position);
		// A null entry at the tapped position is skipped, and nothing opens.
		if (questionaire != null) {
			Api_TIMELINE_SimpleTemplateEntity t = new Api_TIMELINE_SimpleTemplateEntity();
			t.id = questionaire.id;
			t.name = questionaire.name;
			Intent intent = new Intent(this.activity, ShowVisitActivity.class);
            intent.putExtra("fromAction", this.activity.fromAction);
			intent.putExtra("actionType", "show");
			// If serialization fails, the screen still opens but without the file extra.
			try {
				intent.putExtra("file", t.serialize().toString());
			} catch (JSONException e) {
			}
            this.activity.startActivity(intent);
		}
	}
}
