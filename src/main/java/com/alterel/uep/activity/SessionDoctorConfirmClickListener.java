/*
 * Returns the doctors picked in SelectSessionDoctorActivity to the caller. With no picks it only
 * finishes; otherwise it builds a result Intent and finishes with RESULT_OK. In "meeting" mode the
 * picks go out under "user" as a Gson JSON string of a MeetingResp. In any other mode only their
 * ids go out, as a long array under "userIds".
 */
package com.alterel.uep.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alterel.uep.client.api.resp.Api_DOCTOR_User;
import com.alterel.uep.util.MeetingResp;
import com.alterel.uep.util.MeetingUser;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

class SessionDoctorConfirmClickListener implements View.OnClickListener {
	
	SessionDoctorConfirmClickListener(SelectSessionDoctorActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		Map<Long, Api_DOCTOR_User> selectedMemberMap = activity.adapter.getSelectedUsers();
		// A null or empty map finishes without setResult, so the caller receives no data.
		if (selectedMemberMap == null || selectedMemberMap.size() <= 0) {
			activity.finish();
			return;
		}
		Intent i = new Intent();
		if(null != activity.type && "meeting".equals(activity.type)){
			Iterator<Long> it = selectedMemberMap.keySet().iterator();
			MeetingResp resp=new MeetingResp();
			List<MeetingUser> animals=new ArrayList<MeetingUser>();
			while(it.hasNext()){
				Long key = it.next();
				Api_DOCTOR_User user= selectedMemberMap.get(key);
				MeetingUser meetingUser=new MeetingUser();
				// Each MeetingUser copies the phone number, real name, id and header image URL of
				// one selected doctor, in key-iteration order.
				meetingUser.cellPhoneNumber = user.cellPhoneNumber;
				meetingUser.name = user.realName;
				meetingUser.userId = user.id;
				meetingUser.imageUrl =user.headerImageUrl;
				animals.add(meetingUser);
			}
			resp.setValue(animals);
			Gson gson = new Gson();
			i.putExtra("user", gson.toJson(resp));
		}else{
			// The array is sized from the map and the loop fills exactly that many slots. For
			// example, three picks give a length-3 array in key-iteration order.
			long[] userIds = new long[selectedMemberMap.size()];
			Iterator<Long> it = selectedMemberMap.keySet().iterator();
			int index = 0;
			while (it.hasNext()){
				Long key = it.next();
				userIds[index++] = key.longValue();
			}
			i.putExtra("userIds", userIds);
		}
		activity.setResult(Activity.RESULT_OK, i);
		activity.finish();
	}
		
	final SelectSessionDoctorActivity activity;
	
}
