/*
 * Runs after a doctor lookup task and sends that doctor as a card. Six fields go into a map, Gson
 * turns the map into JSON, and the JSON goes out through a talk request with "10" behind a
 * progress dialog. A null result, whatever its cause, sends nothing and shows no dialog.
 */
package com.alterel.uep.activity;

import com.alterel.uep.client.api.request.Session_DoTalk;
import com.alterel.uep.client.api.resp.Api_DOCTOR_DoctorEntity;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import bolts.Continuation;
import bolts.Task;

class DoctorInfoSendCallback implements Continuation<Api_DOCTOR_DoctorEntity, Object> {
	
	ChatListActivity activity;
	long userId;
	
	DoctorInfoSendCallback(ChatListActivity activity, long userId) {
		this.activity = activity;
		this.userId = userId;
	}
	
	@Override
	public Object then(Task<Api_DOCTOR_DoctorEntity> task) {
		Api_DOCTOR_DoctorEntity doctor = task.getResult();
		if (doctor != null) {
			Map<String, Object> context = new HashMap();
			context.put("userId", userId);
			// doctor.dbEntity must be non-null once doctor is. Key names differ from the entity
			// fields: room goes out as department, postTitle as title and headerImageUrl as
			// headImg.
			context.put("name", doctor.dbEntity.name);
			context.put("hospital", doctor.dbEntity.hospital);
			context.put("department", doctor.dbEntity.room);
			context.put("title", doctor.dbEntity.postTitle);
			context.put("headImg", doctor.dbEntity.headerImageUrl);

			String content = new Gson().toJson(context);
			
			activity.showProgressDlg();
			activity.getContent(Session_DoTalk.class.getName(),
					content, "10");
		}
		// The value returned is always null, so a task chained after this one gets no data from
		// it.
		return null;
	}

}
