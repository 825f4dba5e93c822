/*
 * Select-all toggle: the activity's loaded flag serves as the current select-all state and flips
 * on each tap. The check icon and the adapter's selection follow the flag. The tap does nothing
 * until the adapter exists.
 */
package com.alterel.uep.activity;

import android.view.View;
import android.widget.ImageView;

import com.alterel.uep.doctor.R;

class MeetingCreateSelectListener implements View.OnClickListener {
    final ImageView checkIcon;
    final MeetingCreateActivity activity;

    MeetingCreateSelectListener(MeetingCreateActivity activity, ImageView checkIcon) {
        this.activity = activity;
        this.checkIcon = checkIcon;
    }

    @Override
    public void onClick(View v) {
        if (activity.adapter != null) {
            // When loaded is true, all users are selected now, so this tap clears them and shows
            // the empty check icon; when false, it selects all and shows the checked icon.
            if (activity.loaded) {
                activity.loaded = false;
                int icon = R.drawable.invitecell_selcet_icon;
                checkIcon.setBackgroundResource(icon);
                activity.adapter.setSelectAll(false);
            } else {
                activity.loaded = true;
                int icon = R.drawable.invitecell_selceted_icon;
                checkIcon.setBackgroundResource(icon);
                activity.adapter.setSelectAll(true);
            }
            // This runs after setSelectAll, so the specialist view reads the selection as that
            // call left it.
            activity.refreshSpecialists(activity.adapter.selectedUsers);
        }
    }
}
