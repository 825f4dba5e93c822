/*
 * Opens the article whose id equals the clicked view's id, logging the id and tag first. The view
 * needs a non-null tag, since toString is called on it.
 */
package com.alterel.uep.activity;

import android.view.View;

import com.alterel.uep.client.logger.DebugLogCat;

class CorpTeamDetailNameClickListener implements View.OnClickListener {
    final CorpTeamDetailActivity activity;

    CorpTeamDetailNameClickListener(CorpTeamDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        DebugLogCat.LogDbg("SJQ",
                "tv_teamname clicked n: " + view.getId() + "   tag:" + view.getTag().toString());
        this.activity.openArticle(view.getId());
    }
}
