/*
 * Returns every user in the adapter's selectedUsers to the caller and finishes with RESULT_OK. The
 * users go out under the "user" extra as a Gson JSON string of a MeetingResp.
 */
package com.alterel.uep.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alterel.uep.client.api.resp.Api_SESSION_User;
import com.alterel.uep.util.MeetingResp;
import com.alterel.uep.util.MeetingUser;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class SessionUsersConfirmClickListener implements View.OnClickListener {
	
	SessionUsersConfirmClickListener(SelectSessionUsersActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// There is no empty check here: with no picks, it still returns RESULT_OK with a
		// MeetingResp holding an empty list.
		Intent i = new Intent();
		Iterator<Long> it = activity.adapter.selectedUsers.keySet().iterator();
		
		MeetingResp resp=new MeetingResp();
		List<MeetingUser> animals=new ArrayList<MeetingUser>();
		while(it.hasNext()){
			Long key = it.next();
			Api_SESSION_User user= activity.adapter.selectedUsers.get(key);
			MeetingUser meetingUser=new MeetingUser();
			// Each MeetingUser takes the phone number, real name, id and header image URL of one
			// selected user, in key-iteration order.
			meetingUser.cellPhoneNumber = user.cellPhoneNumber;
			meetingUser.name = user.realName;
			meetingUser.userId = user.id;
			meetingUser.imageUrl =user.headerImageUrl;
			animals.add(meetingUser);
		}
		resp.setValue(animals);
		Gson gson = new Gson();
		i.putExtra("user", gson.toJson(resp));
		activity.setResult(Activity.RESULT_OK, i);
		activity.finish();
	}
	
	final SelectSessionUsersActivity activity;
	
}
