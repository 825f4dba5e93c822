/*
 * Opens a team's detail from its name label, passing the view's tag text and the view's id to the
 * corporation activity; the tag must be set.
 */
package com.alterel.uep.activity;

import android.view.View;

import com.alterel.uep.client.logger.DebugLogCat;

class TeamNameClickListener2 implements View.OnClickListener {
	final MyCorpActivity activity;
	
	TeamNameClickListener2(MyCorpActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
        DebugLogCat.LogDbg("SJQ", "tv_teamname clicked n: " + v.getId());
        activity.openTeamDetail(v.getTag().toString(), v.getId());
    }
}
