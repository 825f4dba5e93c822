/*
 * Loads the doctor's friends from DoctorService and hands them, with the activity's selected map,
 * to the adapter. It then expands every group and calls stopRefresh on the list.
 */
package com.alterel.uep.activity;

import com.alterel.uep.cache.DoctorService;
import com.alterel.uep.client.api.resp.Api_DOCTOR_User_ArrayResp;

class SessionDoctorLoadTask implements Runnable {
	
	SessionDoctorLoadTask(SelectSessionDoctorActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		Api_DOCTOR_User_ArrayResp friends = DoctorService.getInstance().getDoctorFriends();
		if (friends != null) {
			activity.adapter.setData(friends, activity.buildSelectedMap());
			for (int i = 0; i < activity.adapter.groups.size(); i++) {
				activity.listView.expandGroup(i);
			}
		}
		// stopRefresh runs even when friends is null, so a failed load still ends the refresh.
		activity.listView.stopRefresh();
	}
	
	final SelectSessionDoctorActivity activity;
	
}
