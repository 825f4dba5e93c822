/*
 * Closes CorpTeamMemberDetailInfoActivity when the attached view is clicked, by calling finish on
 * the activity it was built with.
 */
package com.alterel.uep.activity;

import android.view.View;

class CorpTeamMemberDetailBackListener implements View.OnClickListener {

    final CorpTeamMemberDetailInfoActivity activity;

    /**
     * @param activity  CorpTeamMemberDetailInfoActivity
     */
    CorpTeamMemberDetailBackListener(CorpTeamMemberDetailInfoActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
