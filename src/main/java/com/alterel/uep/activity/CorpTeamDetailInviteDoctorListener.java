/*
 * Opens SelectSessionDoctorActivity with a title extra for picking doctors to invite. The choice
 * comes back to the team detail activity's result handler under request code 1.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.view.View;

class CorpTeamDetailInviteDoctorListener implements View.OnClickListener {
    final CorpTeamDetailActivity activity;

    CorpTeamDetailInviteDoctorListener(CorpTeamDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.activity, SelectSessionDoctorActivity.class);
        intent.putExtra("title", "选取邀请医生");

        this.activity.startActivityForResult(intent, 1);
    }
}
