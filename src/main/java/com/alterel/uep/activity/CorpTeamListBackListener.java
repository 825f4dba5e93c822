/*
 * Closes CorpTeamListActivity when the attached view is clicked, by calling finish on the activity
 * passed in.
 */
package com.alterel.uep.activity;

import android.view.View;

class CorpTeamListBackListener implements View.OnClickListener {

    final CorpTeamListActivity activity;

    /**
     * @param activity  CorpTeamListActivity
     */
    CorpTeamListBackListener(CorpTeamListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
