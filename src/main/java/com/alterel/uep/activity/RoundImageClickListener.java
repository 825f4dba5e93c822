/*
 * Opens a team's detail from its avatar image after a debug log, passing the view's tag text and
 * the view's id to the corporation activity; the view must carry a tag.
 */
package com.alterel.uep.activity;

import android.view.View;

import com.alterel.uep.client.logger.DebugLogCat;

class RoundImageClickListener implements View.OnClickListener {
	final MyCorpActivity activity;
	
	RoundImageClickListener(MyCorpActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
        DebugLogCat.LogDbg("SJQ", "RoundImageView clicked n: " + v.getId());
        activity.openTeamDetail(v.getTag().toString(), v.getId());
    }
}
