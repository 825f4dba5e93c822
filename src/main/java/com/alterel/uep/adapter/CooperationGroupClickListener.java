/*
 * Opens CooperationDetailActivity for one cooperation group when its row is tapped, passing the
 * group id as the "groupId" extra and starting it from the adapter's activity.
 */
package com.alterel.uep.adapter;

import android.content.Intent;
import android.view.View;

import com.alterel.uep.activity.CooperationDetailActivity;
import com.alterel.uep.client.api.resp.Api_FRIEND_FriendGroupBaseEntity;
import com.alterel.uep.util.CommonUtils;

/**
 * Click listener for cooperation group items, navigating to the group detail page.
 */
class CooperationGroupClickListener implements View.OnClickListener {
    final CooperationGroupAdapter adapter;
    final Api_FRIEND_FriendGroupBaseEntity entity;

    CooperationGroupClickListener(CooperationGroupAdapter adapter, Api_FRIEND_FriendGroupBaseEntity entity) {
        this.adapter = adapter;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        // No activity is started when CommonUtils.isDoubleClick() returns true.
        if (!CommonUtils.isDoubleClick()) {
            Intent intent = new Intent(adapter.activity, CooperationDetailActivity.class);
            intent.putExtra("groupId", entity.id);
            adapter.activity.startActivity(intent);
        }
    }
}
