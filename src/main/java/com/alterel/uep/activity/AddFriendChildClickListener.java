/*
 * Opens the doctor detail screen when a child row of the friend list's expandable view is tapped.
 * It looks up the tapped entry through the owning activity's adapter by group and child position,
 * then passes that entry's name and id as extras.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ExpandableListView;

import com.alterel.uep.client.api.resp.Api_DOCTOR_DoctorBasicEntity;

class AddFriendChildClickListener implements ExpandableListView.OnChildClickListener {
    
    final AddFriendListActivity activity;

    AddFriendChildClickListener(AddFriendListActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition,
            int childPosition, long id) {
        Log.e("", groupPosition + ", " + childPosition);

        Api_DOCTOR_DoctorBasicEntity sessionEntity = 
                activity.adapter.getChildItem(groupPosition, childPosition);
        
        Intent intent = new Intent(activity, DoctorDetailActivity.class);
        
        intent.putExtra("name", sessionEntity.name);
        intent.putExtra("id", sessionEntity.id);
        
        activity.startActivity(intent);
        
        // Returning false reports the click as not consumed, so the list's own default child-click
        // handling still runs.
        return false;
    }

}
