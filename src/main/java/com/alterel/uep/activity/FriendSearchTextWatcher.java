/*
 * Filters the activity's loaded address book as the search text changes, and toggles the clear
 * button. onTextChanged keeps entries whose name, or failing that nick, contains the typed text,
 * wraps them in a new response and installs a fresh AddrBookAdapter on contactList.
 * afterTextChanged then shows the clear button only while text is present. activity.response
 * itself is never changed, so each edit filters the full list again.
 */
package com.alterel.uep.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.alterel.uep.adapter.AddrBookAdapter;
import com.alterel.uep.client.api.resp.Api_FRIEND_AddrBookResultEntity;
import com.alterel.uep.client.api.resp.Api_FRIEND_AddrBookResultEntity_ArrayResp;
import com.alterel.uep.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

class FriendSearchTextWatcher implements TextWatcher{
	
	final AddMobileFriendListActivity activity;
	
	FriendSearchTextWatcher(AddMobileFriendListActivity activity){
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable arg0) {
		if (arg0.length() == 0) {
			activity.clearButton.setVisibility(View.GONE);
		} else {
			activity.clearButton.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
		
	}

	@Override
	public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
		// Before the address book has loaded there is nothing to filter.
		if (activity.response != null) {
			List<Api_FRIEND_AddrBookResultEntity> entitys = new ArrayList<Api_FRIEND_AddrBookResultEntity>();
			Api_FRIEND_AddrBookResultEntity_ArrayResp response = new Api_FRIEND_AddrBookResultEntity_ArrayResp();
			// An empty loaded list skips the rebuild, so the current adapter stays in place.
			if (activity.response.value.size() != 0) {
				for (int i = 0; i < activity.response.value.size(); i++) {
					Api_FRIEND_AddrBookResultEntity ent = activity.response.value.get(i);
					// Case-sensitive substring match, and empty text matches every entry with a
					// non-empty name or nick. Example: "An" keeps name "Anna" but not "anna"; an
					// entry with an empty name and nick "Andy" is kept by the second branch.
					if (!CommonUtils.isEmpty(ent.name) && ent.name.contains(arg0)) {
						entitys.add(ent);
					} else if (!CommonUtils.isEmpty(ent.nick) && ent.nick.contains(arg0)) {
						entitys.add(ent);
					}
				}

				response.value = entitys;
				// A new adapter is built on each change; expandAllGroups runs after setData so it
				// opens the groups of the filtered data.
				activity.adapter = new AddrBookAdapter(activity);
				activity.adapter.setListener(activity);
				activity.contactList.setAdapter(activity.adapter);
				activity.adapter.setData(response);
				activity.expandAllGroups();
			}
		}
	}
}
