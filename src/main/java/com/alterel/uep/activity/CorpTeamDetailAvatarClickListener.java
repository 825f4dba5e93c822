/*
 * Opens the article whose id equals the clicked view's own id, logging that id first. Each view
 * this listener is attached to must therefore carry an article id as its view id.
 */
package com.alterel.uep.activity;

import android.view.View;

import com.alterel.uep.client.logger.DebugLogCat;

class CorpTeamDetailAvatarClickListener implements View.OnClickListener {
    final CorpTeamDetailActivity activity;

    CorpTeamDetailAvatarClickListener(CorpTeamDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
    	DebugLogCat.LogDbg("SJQ", "RoundImageView clicked n: " + view.getId());
        this.activity.openArticle(view.getId());
    }
}
