/*
 * Opens ShowVisitActivity in "show" mode for a tapped child row of the delivered-questionnaire
 * list. The row's delivered entity is copied into a simple template entity holding only its id and
 * name. That entity is serialized to JSON and passed as the "file" extra, along with the
 * activity's fromAction.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import com.alterel.uep.client.api.resp.Api_TIMELINE_QuestionnaireDeliveredEntity;
import com.alterel.uep.client.api.resp.Api_TIMELINE_SimpleTemplateEntity;

import org.json.JSONException;

class SendRecordChildClickListener implements ExpandableListView.OnChildClickListener{

	SendRecordChildClickListener(SendRecordListActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
		// A null result for that position makes the tap do nothing except return false.
		Api_TIMELINE_QuestionnaireDeliveredEntity delivered = activity.deliveredAdapter.getDelivered(groupPosition, childPosition);
		if (delivered != null) {
			Api_TIMELINE_SimpleTemplateEntity template = new Api_TIMELINE_SimpleTemplateEntity();
			template.id = delivered.id;
			template.name = delivered.name;
			
			Intent intent = new Intent(activity, ShowVisitActivity.class);
			intent.putExtra("fromAction", activity.fromAction);
			intent.putExtra("actionType", "show");
			try {
				// If serialization throws, the exception is swallowed and the activity still
				// starts, only without a "file" extra.
				intent.putExtra("file", template.serialize().toString());
			} catch (JSONException e) {
			}
			activity.startActivity(intent);
		}
		
		// Returning false reports the click as not handled, so the list's default child-click
		// handling still runs.
		return false;
	}

	final SendRecordListActivity activity;

}
