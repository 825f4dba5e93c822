/*
 * Continue-anyway action of the unverified-doctor dialog from AddFriendClickListener, letting the
 * doctor go ahead without verification. It builds the same list of session members who are neither
 * friends nor the signed-in doctor, then opens RequestFriendActivity with that list as a JSON
 * array.
 */
package com.alterel.uep.activity;

import android.content.DialogInterface;
import android.content.Intent;

import com.alterel.uep.client.api.resp.Api_SESSION_User;
import com.alterel.uep.cache.DoctorService;
import com.alterel.uep.util.MainApplication;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

class RequestFriendDialogListener implements DialogInterface.OnClickListener {
    final AddFriendClickListener owner;

    RequestFriendDialogListener(AddFriendClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // A null or empty member list only shows a toast.
        if (owner.activity.users != null && owner.activity.users.value.size() > 0) {
            List<Api_SESSION_User> userList = owner.activity.users.value;
            List<Long> doctors = new ArrayList<Long>();

            long doctorId = MainApplication.getInstance().getDoctorEntity().dbEntity.id;

            for (Api_SESSION_User user : userList) {
                if (!DoctorService.getInstance().isFriend(user.id) && user.id != doctorId) {
                    doctors.add(user.id);
                }
            }

            // When every member is filtered out, for example because all are already friends,
            // nothing opens and no message appears.
            if (doctors.size() > 0) {
                Gson gson = new Gson();
                Intent intent = new Intent(owner.activity, RequestFriendActivity.class);
                intent.putExtra("doctors", gson.toJson(doctors));
                owner.activity.startActivity(intent);
            }
        } else {
            owner.activity.showToast("请添加用户");
        }
    }

}
