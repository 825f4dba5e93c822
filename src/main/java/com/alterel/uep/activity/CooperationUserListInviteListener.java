/*
 * Opens CooperationInviteActivity for the current group, passing the ids of its current members as
 * sessionUsers, and logs an analytics event.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.view.View;

import com.alterel.uep.analytics.AnalyticsManager;
import com.alterel.uep.client.api.resp.Api_FRIEND_DoctorInfoEntity;

import java.util.List;

class CooperationUserListInviteListener implements View.OnClickListener {
    final CooperationUserListActivity activity;

    CooperationUserListInviteListener(CooperationUserListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // A group id of 0 makes the click do nothing.
        if (this.activity.groupId == 0L) return;

        Intent intent = new Intent(this.activity,
                CooperationInviteActivity.class);
        intent.putExtra("groupId", this.activity.groupId);
        // Without an adapter or a doctor list, the sessionUsers extra is left out entirely.
        if (this.activity.adapter != null) {
            List doctors = this.activity.adapter.getDoctors();
            if (doctors != null) {
                // Ids are copied in list order into a long array, e.g. members with ids 3 and 8
                // give [3, 8].
                long[] userIds = new long[doctors.size()];
                for (int i = 0; i < doctors.size(); i++) {
                    userIds[i] = ((Api_FRIEND_DoctorInfoEntity) doctors
                            .get(i)).userInfoEntity.id;
                }
                intent.putExtra("sessionUsers", userIds);
            }
        }
        this.activity.startActivity(intent);
        AnalyticsManager.getInstance().event(activity, "invite_join_cooperation_group");
    }
}
