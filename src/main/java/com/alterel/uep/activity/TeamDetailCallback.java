/*
 * Hands a finished request to ArticleOpenRunnable by posting it to the activity's handler, so the
 * page opens on that handler's thread with this teamId.
 */
package com.alterel.uep.activity;

import com.alterel.uep.cache.RequestListener;
import com.alterel.uep.client.BaseRequest;

class TeamDetailCallback implements RequestListener {

    final CorpTeamDetailActivity activity;

    /**
     * @param activity  CorpTeamDetailActivity
     */
    TeamDetailCallback(CorpTeamDetailActivity activity, long teamId) {
        this.activity = activity;
        this.teamId = teamId;
    }

    @Override
    public void onComplete(final BaseRequest request) {

        activity.handler.post(new ArticleOpenRunnable(this, request));

    }
    final long teamId;
}
