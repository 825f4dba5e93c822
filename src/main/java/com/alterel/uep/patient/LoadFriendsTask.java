/*
 * Loads the doctor friends off the UI thread. Then, on the UI thread, it ends the refresh, swaps
 * in a new adapter filled with the result and shows or hides the empty-list tip.
 */
package com.alterel.uep.patient;

import android.os.AsyncTask;
import android.view.View;

import com.alterel.uep.cache.DoctorService;
import com.alterel.uep.adapter.FriendExpandableAdapter;
import com.alterel.uep.client.api.resp.Api_DOCTOR_User_ArrayResp;

class LoadFriendsTask extends AsyncTask<Void, Void, Api_DOCTOR_User_ArrayResp> {

    LoadFriendsTask(FriendFragment fragment) {
        this.fragment = fragment;
    }

    final FriendFragment fragment;
    @Override
    protected Api_DOCTOR_User_ArrayResp doInBackground(Void... params) {
        // The result is also stored in the fragment's friendsResp field, and onPostExecute reads
        // that field.
        fragment.friendsResp = DoctorService.getInstance().getDoctorFriends();
        return fragment.friendsResp;
    }

    @Override
    protected void onPostExecute(Api_DOCTOR_User_ArrayResp resp) {
        super.onPostExecute(resp);
        fragment.hideLoading();
        fragment.listView.onRefreshComplete();
        // Both branches build a fresh adapter and pass the result to it, even when the result is
        // null; only a response with a value also expands every group.
        if (fragment.friendsResp == null || fragment.friendsResp.value == null) {
            fragment.adapter = new FriendExpandableAdapter(fragment.getActivity());
            fragment.listView.setAdapter(fragment.adapter);
            fragment.adapter.setData(fragment.friendsResp);
        } else {
            fragment.adapter = new FriendExpandableAdapter(fragment.getActivity());
            fragment.listView.setAdapter(fragment.adapter);
            fragment.adapter.setData(fragment.friendsResp);
            for (int i = 0; i < fragment.adapter.groups.size(); i++) {
                fragment.listView.expandGroup(i);
            }
        }
        // The tip shows for a null response, a null value or an empty list.
        if (fragment.friendsResp == null || fragment.friendsResp.value == null || fragment.friendsResp.value.size() <= 0) {
            fragment.tipsView.setVisibility(View.VISIBLE);
        } else {
            fragment.tipsView.setVisibility(View.GONE);
        }
    }
}
