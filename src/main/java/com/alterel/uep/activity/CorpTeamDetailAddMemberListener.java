package com.alterel.uep.activity;

import android.view.View;

import com.alterel.uep.client.api.request.Doctor_AddUserToTeam;

/**
 * Sends the add-to-team request.
 */
class CorpTeamDetailAddMemberListener implements View.OnClickListener {
    final CorpTeamDetailActivity activity;

    CorpTeamDetailAddMemberListener(CorpTeamDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.getContent(Doctor_AddUserToTeam.class.getName());
    }
}
