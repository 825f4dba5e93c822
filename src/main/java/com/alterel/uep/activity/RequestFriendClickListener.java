/*
 * On click collects the addable user ids from the activity's adapter and opens
 * RequestFriendActivity with them as a JSON array in the "doctors" extra, or shows a toast when
 * there are none.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;

import java.util.List;

class RequestFriendClickListener implements View.OnClickListener{
	
	final AddMobileFriendListActivity activity;
	
	RequestFriendClickListener(AddMobileFriendListActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, RequestFriendActivity.class);
		List<Long> addableIds = activity.adapter.getAddableUserIds();
		// A null list and an empty list both mean no one to add, and no activity is started.
		if (addableIds == null || addableIds.size() == 0) {
			activity.showToast("暂无可添加通讯录好友！");
		} else {
			try {
				Gson gson = new Gson();
				// Example: ids 12 and 34 become the string [12,34].
				String jsonString = gson.toJson(addableIds);
				intent.putExtra("doctors", jsonString);
				activity.startActivity(intent);
			} catch (Exception ex) {
				// Failures are only printed to the log; the user sees no message.
				ex.printStackTrace();
			}
		}
	}
}
