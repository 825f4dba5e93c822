/*
 * Handles a tap on a friend row in the address book's expandable list. It looks up the user at
 * that group and child position in the activity's adapter, then opens DoctorDetailActivity with
 * the user's real name, the id and an actionType of "friend".
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ExpandableListView;

import com.alterel.uep.client.api.resp.Api_DOCTOR_User;

class FriendChildClickListener implements ExpandableListView.OnChildClickListener {
    private final AddrBookActivity activity;

    FriendChildClickListener(AddrBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition,
                                int childPosition, long id) {
        // Logs the two positions at error level with an empty tag.
        Log.e("", groupPosition + ", " + childPosition);

        Api_DOCTOR_User user = activity.adapter.getUser(groupPosition, childPosition);

        Intent intent = new Intent(this.activity, DoctorDetailActivity.class);

        // 通过Bundle传送数据
        intent.putExtra("name", user.realName);
        intent.putExtra("id", user.id);
        intent.putExtra("actionType", "friend");
        // 开启Activity
        this.activity.startActivity(intent);

        // Returning false tells the list the click was not consumed, even though the detail screen
        // has already been started.
        return false;
    }
}
