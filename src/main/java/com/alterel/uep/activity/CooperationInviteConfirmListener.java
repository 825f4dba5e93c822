/*
 * Turns the invite screen's selected doctors into a JSON list of ids and hands it, with the group
 * id, to RequestFriendActivity under action type cooperation, then closes the invite screen.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class CooperationInviteConfirmListener implements View.OnClickListener {
    final CooperationInviteActivity activity;

    CooperationInviteConfirmListener(CooperationInviteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // A missing adapter or an empty selection shows a toast and stops.
        if (this.activity.adapter == null || this.activity.adapter.selectedUsers.size() <= 0) {
            this.activity.showToast("请选择参与医生");
            return;
        }

        List doctorIds = new ArrayList();
        Iterator iterator = this.activity.adapter.selectedUsers.keySet().iterator();
        while (iterator.hasNext())
            doctorIds.add((Long) iterator.next());

        if (doctorIds.size() <= 0) return;

        Gson gson = new Gson();
        Intent intent = new Intent(this.activity, RequestFriendActivity.class);
        intent.putExtra("actionType", "cooperation");
        intent.putExtra("groupId", this.activity.groupId);
        // Gson writes the Long ids as a JSON array in key-set order, e.g. ids 7 and 9 give [7,9].
        intent.putExtra("doctors", gson.toJson(doctorIds));
        this.activity.startActivity(intent);
        this.activity.finish();
    }
}
