/*
 * On click asks the activity to run Friend_DelFriend with no extra argument and no progress
 * dialog, then logs the doctor's user id.
 */
package com.alterel.uep.activity;

import android.view.View;

import com.alterel.uep.client.api.request.Friend_DelFriend;
import com.alterel.uep.client.logger.DebugLogCat;

    class DelFriendClickListener implements View.OnClickListener {

        final CorpTeamMemberDetailInfoActivity activity;

        /**
         * @param activity CorpTeamMemberDetailInfoActivity
         */
        DelFriendClickListener(CorpTeamMemberDetailInfoActivity activity) {
            this.activity=activity;
        }

        @Override
        public void onClick(View v) {
            activity.getContent(Friend_DelFriend.class.getName());
            // doctorInfo must be non-null by now, or this log line throws NullPointerException.
            DebugLogCat.LogDbg("SJQ", "setOnClickListener: id: " + activity.doctorInfo.userId);

        }
    }
