/*
 * Child-click handler for the group screen's expandable list. It looks up the tapped user in the
 * activity's groupAdapter by group and child position, then opens DoctorDetailActivity with that
 * user's name, id and an invitation action type.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import com.alterel.uep.client.api.resp.Api_DOCTOR_User;

/**
 * 子项点击监听
 */
class GroupChildClickListener implements ExpandableListView.OnChildClickListener {
    private final MyGroupActivity activity;

    GroupChildClickListener(MyGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        Api_DOCTOR_User data = activity.groupAdapter.getUser(groupPosition, childPosition);
        Intent intent = new Intent(activity, DoctorDetailActivity.class);
        intent.putExtra("name", data.realName);
        intent.putExtra("id", data.id);
        intent.putExtra("actionType", "invitate_friend");
        activity.startActivity(intent);
        // Returning false reports the click as not consumed by this listener.
        return false;
    }
}
