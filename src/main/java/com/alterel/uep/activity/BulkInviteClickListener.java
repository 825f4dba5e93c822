/*
 * Starts a bulk friend invite for every doctor of the loaded team: on click it fills the
 * activity's teamId and userIds, shows a progress dialog, then asks the activity to run the
 * request named by Friend_BulkFriendInvite. Clicks before teamEntity is set do nothing.
 */
package com.alterel.uep.activity;

import android.view.View;

import com.alterel.uep.client.api.request.Friend_BulkFriendInvite;

    class BulkInviteClickListener implements View.OnClickListener {

        final CorpTeamMemberListActivity activity;

        /**
         * @param activity
         *            CorpTeamMemberListActivity
         */
        BulkInviteClickListener(CorpTeamMemberListActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            if (activity.teamEntity != null) {
                activity.teamId = activity.getIntent().getLongExtra("teamId", 0);
                // The array is rebuilt on each click with one slot per doctor in list order; an
                // empty team gives an empty array.
                activity.userIds = new long[activity.teamEntity.doctors.size()];
                for (int i = 0; i < activity.teamEntity.doctors.size(); i++) {
                    activity.userIds[i] = activity.teamEntity.doctors.get(i).userId;
                }
                activity.showProgressDlg();
                activity.getContent(Friend_BulkFriendInvite.class.getName());
            }
        }
    }
