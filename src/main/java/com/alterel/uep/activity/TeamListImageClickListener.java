/*
 * Opens team detail from a team image: logs the view id, then passes the view's tag as text and
 * its id to openTeamDetail.
 */
package com.alterel.uep.activity;

import android.view.View;

import com.alterel.uep.client.logger.DebugLogCat;

    class TeamListImageClickListener implements View.OnClickListener {

        final CorpTeamListActivity activity;
        /**
         * @param activity  CorpTeamListActivity
         */
        TeamListImageClickListener(CorpTeamListActivity activity) {
            this.activity=activity;
        }

        @Override
        public void onClick(View v) {
          DebugLogCat.LogDbg("SJQ", "RoundImageView clicked n: " + v.getId());
          // The tag must be set on the view, or toString throws NullPointerException.
          activity.openTeamDetail(v.getTag().toString(),v.getId());

        }

}
