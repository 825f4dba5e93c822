/*
 * Closes CorpTeamMemberListActivity when the attached view is clicked, by calling finish on the
 * activity it was built with.
 */
package com.alterel.uep.activity;

import android.view.View;

class CorpTeamMemberListBackListener implements View.OnClickListener {

    final CorpTeamMemberListActivity activity;

    /**
     * @param activity  CorpTeamMemberListActivity
     */
    CorpTeamMemberListBackListener(CorpTeamMemberListActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
