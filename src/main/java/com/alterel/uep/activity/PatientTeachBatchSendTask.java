/*
 * Background job that sends the patient-teaching file shown in ShowPatientTeachActivity as a chat
 * message to each selected user, then syncs sessions once after all sends.
 */
package com.alterel.uep.activity;

import com.alterel.uep.cache.SessionManager;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

class PatientTeachBatchSendTask implements Callable<Void> {
	final ShowPatientTeachActivity activity;
	final long[] userIds;

	PatientTeachBatchSendTask(ShowPatientTeachActivity activity, long[] userIds) {
		super();
		this.activity = activity;
		this.userIds = userIds;
	}

	@Override
	public Void call() {
		return sendToUsers();
	}

	public Void sendToUsers() {

		Gson gson = new Gson();
		for (long userId : userIds) {
			// A fresh map for each user carries the file id, name, type and description, and Gson
			// turns it into the JSON message body.
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("fileId", activity.userFile.id);
			map.put("fileName", activity.userFile.fileName);
			map.put("fileType", activity.userFile.type);
			map.put("content", activity.userFile.description);

			// Every message passes 16 as the last argument, as PatientTeachSendTask does; an empty
			// userIds array sends nothing but still syncs.
			SessionManager.getInstance().createSessionAndTalk(
					userId,
					gson.toJson(map), 16);
		}

		SessionManager.getInstance().syncSessions();
		return null;
	}
}
