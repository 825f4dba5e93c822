/*
 * Filters the session doctor list as the search text changes, and shows the clear button only
 * while the text is non-empty. Each change keeps the friends whose realName contains the text and
 * wraps them in a new response. The list adapter is then replaced by a new one built from that
 * result, and all of its groups are expanded.
 */
package com.alterel.uep.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.alterel.uep.adapter.CooperationInviteAdapter2;
import com.alterel.uep.client.api.resp.Api_DOCTOR_User;
import com.alterel.uep.client.api.resp.Api_DOCTOR_User_ArrayResp;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class SessionDoctorSearchWatcher implements TextWatcher {
	

	SessionDoctorSearchWatcher(SelectSessionDoctorActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
		
		if(0 == s.length()){
			activity.clearButton.setVisibility(View.GONE);
		} else {
			activity.clearButton.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Nothing happens until the activity has friends. An empty friends list also skips
		// filtering, leaving the current list on screen.
		if(null != activity.friends){
			List<Api_DOCTOR_User>  mlist = activity.friends.value;
			List<Api_DOCTOR_User>  cList = new ArrayList<Api_DOCTOR_User>();
			Api_DOCTOR_User_ArrayResp resp = new Api_DOCTOR_User_ArrayResp();
			if(mlist.size() !=0){
				for(int i =0 ; i < mlist.size();i++){
					// Matching is a case-sensitive substring test. Entries without a realName
					// never match, and empty text matches every named entry.
					if(mlist.get(i).realName != null && mlist.get(i).realName.contains(s)){
						cList.add(mlist.get(i));
					}
				}
				resp.value = cList;
				// A new adapter is built on each keystroke; the picks made so far are carried into it.
				Map<Long, Api_DOCTOR_User> picked = activity.adapter.getSelectedUsers();
				activity.adapter = new CooperationInviteAdapter2(activity);
				activity.adapter.selectedUsers = picked;
				activity.listView.setAdapter(activity.adapter);
				// buildSelectedMap is passed just as in the initial load, so the new adapter gets
				// the same selection input.
				activity.adapter.setData(resp, activity.buildSelectedMap());
				for (int i = 0; i < activity.adapter.groups.size(); i++) {
					activity.listView.expandGroup(i);
				}
			}
		}
	}
	
	final SelectSessionDoctorActivity activity;

}
