package com.alterel.uep.activity;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

    /**
     * Opens the detail page for the tapped team member.
     */
    class TeamMemberItemClickListener implements AdapterView.OnItemClickListener {

        final CorpTeamMemberListActivity activity;

        /**
         * @param activity  CorpTeamMemberListActivity
         */
        TeamMemberItemClickListener(CorpTeamMemberListActivity activity) {
            this.activity=activity;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (activity.teamEntity == null) { return; }
            Log.d("corp team click", String.format("%d %d", position, id));
            // Positions 0 and 1 are list headers, so doctor i is at position i+2. A header tap
            // opens nothing.
            if (position >= 2 && position - 2 < activity.teamEntity.doctors.size()) {
                activity.openDoctorDetail(activity.teamEntity.doctors.get(position - 2));
            }
        }
    }
