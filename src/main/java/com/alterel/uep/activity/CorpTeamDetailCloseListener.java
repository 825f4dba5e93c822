/*
 * Closes the team detail screen by finishing its activity when the attached view is clicked.
 */
package com.alterel.uep.activity;

import android.view.View;

class CorpTeamDetailCloseListener implements View.OnClickListener {
    final CorpTeamDetailActivity activity;

    CorpTeamDetailCloseListener(CorpTeamDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
