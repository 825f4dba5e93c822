/*
 * On a long press, shows the quit menu for the team given at construction, anchored to the pressed
 * view, and returns true so no click follows.
 */
package com.alterel.uep.activity;

import android.view.View;

import com.alterel.uep.client.api.resp.Api_DOCTOR_TeamInfoEntity;

class TeamLongClickListener implements View.OnLongClickListener {
	final MyCorpActivity activity;
	final Api_DOCTOR_TeamInfoEntity teamInfo;
	
	TeamLongClickListener(MyCorpActivity activity, Api_DOCTOR_TeamInfoEntity teamInfo) {
		this.activity = activity;
		this.teamInfo = teamInfo;
	}
	
	@Override
    public boolean onLongClick(View v) {
      activity.showQuitMenu(v, teamInfo);
      return true;
	}
}
