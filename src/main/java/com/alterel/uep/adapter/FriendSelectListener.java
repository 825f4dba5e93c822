/*
 * Callback that InvitateFriendAdapter calls with the doctor whose invite button was clicked.
 */
package com.alterel.uep.adapter;

import com.alterel.uep.client.api.resp.Api_DOCTOR_User;

public interface FriendSelectListener {
    public void onInviteDoctor(Api_DOCTOR_User doctor);
}
