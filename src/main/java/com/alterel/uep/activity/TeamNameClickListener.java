/*
 * Opens team detail from a team name: logs the view id and tag, then passes the tag as text and
 * the id to openTeamDetail.
 */
package com.alterel.uep.activity;

import android.view.View;

import com.alterel.uep.client.logger.DebugLogCat;

    class TeamNameClickListener implements View.OnClickListener {
        final CorpTeamListActivity activity;
        /**
         * @param activity  CorpTeamListActivity
         */
        TeamNameClickListener(CorpTeamListActivity activity) {
            this.activity=activity;
        }

        @Override
        public void onClick(View v) {
          // The tag must be set on the view, or this line throws NullPointerException before
          // anything opens.
          DebugLogCat.LogDbg("SJQ", "tv_teamname clicked n: " + v.getId()+"   tag:"+v.getTag().toString());

          activity.openTeamDetail(v.getTag().toString(), v.getId());
        }
    }
