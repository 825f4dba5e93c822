/*
 * Loads the doctor's friend list on a background thread and stores it on the activity. Back on the
 * UI thread, it stops the progress and pull-to-refresh indicators. If a list came back, it
 * installs a new expandable adapter with every group expanded.
 */
package com.alterel.uep.activity;

import android.os.AsyncTask;

import com.alterel.uep.cache.DoctorService;
import com.alterel.uep.adapter.FriendExpandableAdapter;
import com.alterel.uep.client.api.resp.Api_DOCTOR_User_ArrayResp;

class LoadFriendsTask extends AsyncTask<Void, Void, Api_DOCTOR_User_ArrayResp> {
    private final AddrBookActivity activity;

    LoadFriendsTask(AddrBookActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Api_DOCTOR_User_ArrayResp doInBackground(Void... arg0) {
        return fetchFriends(arg0);
    }

    @Override
    protected void onPostExecute(Api_DOCTOR_User_ArrayResp result) {
        updateFriends(result);
    }

    protected Api_DOCTOR_User_ArrayResp fetchFriends(Void... arg0) {
        // The response is written to the activity field on the background thread and read back
        // from that field in updateFriends, not from the result parameter.
        activity.friendsResponse = DoctorService.getInstance().getDoctorFriends();
        return activity.friendsResponse;
    }

    protected void updateFriends(Api_DOCTOR_User_ArrayResp result) {
        super.onPostExecute(result);
        activity.removeProgressDlg();
        activity.contactList.onRefreshComplete();

        // The indicators are cleared before these checks, so a missing response or a null list
        // still ends the loading state but keeps the current adapter.
        if (activity.friendsResponse == null)
            return;
        if (activity.friendsResponse.value == null)
            return;

        // A new adapter is built for each load and attached to the list before its data is set.
        activity.adapter = new FriendExpandableAdapter(activity);
        activity.contactList.setAdapter(activity.adapter);

        activity.adapter.setData(activity.friendsResponse);

        // The group count is read after setData; for example, three groups expand indices 0, 1 and
        // 2.
        for (int i = 0; i < activity.adapter.groups.size(); i++) {
            activity.contactList.expandGroup(i);
        }
    }
}
