/*
 * Shows the doctor page's menu anchored to the top bar: report is always offered, and
 * delete-friend is added only when DoctorService says the doctor is a friend.
 */
package com.alterel.uep.activity;

import android.view.View;

import com.alterel.uep.cache.DoctorService;
import com.alterel.uep.doctor.R;
import com.alterel.uep.view.PopupMenus;

class DoctorMoreClickListener implements View.OnClickListener {

    final DoctorDetailActivity activity;

    /**
     * @param activity  DoctorDetailActivity
     */
    DoctorMoreClickListener(DoctorDetailActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        String[] options;
        if (DoctorService.getInstance().isFriend(activity.doctorUserId)) {
            options = new String[] {
                "举报", "删除好友"
            };
        } else {
            options = new String[] {
                "举报"
            };
        }

        // The same options array goes to the callback, so a chosen position maps back to the shown
        // text.
        PopupMenus.showPublicMenuAnchored(activity,activity.findViewById(R.id.top_bar),
                options, new DoctorMoreMenuCallback(this,options));

    }
}
