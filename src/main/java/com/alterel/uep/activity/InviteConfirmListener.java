/*
 * Opens the invite confirmation screen with the selected contacts, or shows a toast asking for a
 * selection when none is chosen.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.view.View;

import com.alterel.uep.client.api.resp.Api_FRIEND_AddrBookResultEntity_ArrayResp;

import java.util.ArrayList;

import org.json.JSONException;

/**
 * 确认邀请手机通讯录中的医生
 */

class InviteConfirmListener
        implements View.OnClickListener {
    final InviteMobileFriendListActivity activity;

    InviteConfirmListener(InviteMobileFriendListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.contactMap.values().size() == 0) {
            activity.showToast("请选择您要邀请的医生");
        } else {
            // The map's values are copied into a fresh address-book response wrapper so they
            // serialize in the same JSON shape as an address-book response.
            Api_FRIEND_AddrBookResultEntity_ArrayResp addrBooks = new Api_FRIEND_AddrBookResultEntity_ArrayResp();
            addrBooks.value = new ArrayList<>();
            addrBooks.value.addAll(activity.contactMap.values());

            Intent confirmIntent = new Intent(activity, InvitMobileUserConfirmActivity.class);
            try {
                // If serialization throws JSONException, the stack trace is printed and no screen
                // opens.
                confirmIntent.putExtra("data", addrBooks.serialize().toString());
                activity.startActivityForResult(confirmIntent, 0);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
