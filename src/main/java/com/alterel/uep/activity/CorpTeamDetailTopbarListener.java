/*
 * Opens the team member list using the teamName and teamId extras from the activity's launching
 * intent.
 */
package com.alterel.uep.activity;

import android.view.View;

import com.alterel.uep.client.logger.DebugLogCat;

class CorpTeamDetailTopbarListener implements View.OnClickListener {
    final CorpTeamDetailActivity activity;

    CorpTeamDetailTopbarListener(CorpTeamDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String teamName = this.activity.getIntent().getStringExtra("teamName");
        long teamId = this.activity.getIntent().getLongExtra("teamId", 0L);
        // A missing name, or an id of 0 or below (0 is the default when the extra is absent),
        // makes the click do nothing.
        if (teamName == null || teamId <= 0L)
            return;

        this.activity.openMemberList(teamName, teamId);
        DebugLogCat.LogDbg("SJQ", "setTopbarRightbtn");
    }
}
