/*
 * Handles the add-friend button on the session detail screen and logs an analytics event first. A
 * doctor whose status is not 2 gets a dialog with two choices: the license screen through
 * LicenseConfirmListener, or continuing anyway through RequestFriendDialogListener, which repeats
 * the member filtering below. A verified doctor goes straight to RequestFriendActivity with the
 * ids of session members who are not yet friends.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.view.View;

import com.alterel.uep.analytics.AnalyticsManager;
import com.alterel.uep.cache.DoctorService;
import com.alterel.uep.client.api.resp.Api_SESSION_User;
import com.alterel.uep.doctor.R;
import com.alterel.uep.util.MainApplication;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

class AddFriendClickListener implements View.OnClickListener {
    final SessionDetailActivity activity;

    AddFriendClickListener(SessionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        AnalyticsManager.getInstance().event(activity, "add_friend");
        // status 2: the doctor has passed verification
        if (MainApplication.getInstance().getDoctorEntity().status != 2) {

            activity.showAlertDlg2("您还未通过真实医师身份审核，完成认证可增加其他医生对您的信任",
                    R.string.dialogtitle, R.string.goconfirm, new LicenseConfirmListener(this), R.string.ignore,
                    new RequestFriendDialogListener(this), false);

        } else {
            // At least one member is needed; a null or empty member list only shows a toast.
            if (activity.users != null && activity.users.value.size() > 0) {
                List<Api_SESSION_User> userList = activity.users.value;
                List<Long> doctors = new ArrayList<Long>();

                long doctorId = MainApplication.getInstance().getDoctorEntity().dbEntity.id;

                for (Api_SESSION_User user : userList) {
                    // Members who are already friends and the signed-in doctor are skipped. For
                    // example, with members 3, 5 and 7, self 7 and 5 already a friend, doctors
                    // ends up as [3].
                    if (!DoctorService.getInstance().isFriend(user.id) && user.id != doctorId) {
                        doctors.add(user.id);
                    }
                }

                if (doctors.size() > 0) {
                    Gson gson = new Gson();
                    Intent intent = new Intent(activity, RequestFriendActivity.class);
                    // The ids travel as one JSON array string, so the example above sends [3].
                    intent.putExtra("doctors", gson.toJson(doctors));
                    activity.startActivity(intent);
                }
            } else {
                activity.showToast("请添加用户");
            }
        }
    }
}
