package com.alterel.uep.activity;

import android.view.View;

import com.alterel.uep.client.api.request.Doctor_AddUserToTeam;

/**
 * Sends the request that adds the user to the team: the ids an invite picked are dropped first, so
 * the user's own id is sent.
 */
class CorpTeamDetailAddMemberListener implements View.OnClickListener {
    final CorpTeamDetailActivity activity;

    CorpTeamDetailAddMemberListener(CorpTeamDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.selectedUserIds = null;
        this.activity.getContent(Doctor_AddUserToTeam.class.getName());
    }
}
