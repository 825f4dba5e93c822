/*
 * Opens the team list screen from the corporation activity when the bound view is clicked.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.view.View;

class CorpTeamListClickListener implements View.OnClickListener {
	final MyCorpActivity activity;
	
	CorpTeamListClickListener(MyCorpActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
        activity.startActivity(new Intent(activity, CorpTeamListActivity.class));
	}
}
