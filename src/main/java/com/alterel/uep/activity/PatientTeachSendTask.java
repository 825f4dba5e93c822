/*
 * Background task, started by PatientTeachSendListener, that posts the shown patient-teaching file
 * into the activity's current session and then syncs sessions.
 */
package com.alterel.uep.activity;

import com.alterel.uep.cache.SessionManager;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

class PatientTeachSendTask implements Callable<Void> {
   final PatientTeachSendListener parent;

   PatientTeachSendTask(PatientTeachSendListener listener) {
      super();
      this.parent = listener;
   }

   @Override
   public Void call() {
      return sendPatientTeach();
   }
   public Void sendPatientTeach()
   {
	   Gson gson = new Gson();
       // The message body is JSON built from the file id, name, type and description, the same
       // shape PatientTeachBatchSendTask builds for each user.
       Map<String, Object> map = new HashMap<String, Object>();
       map.put("fileId", parent.activity.userFile.id);
       map.put("fileName", parent.activity.userFile.fileName);
       map.put("fileType", parent.activity.userFile.type);
       map.put("content", parent.activity.userFile.description);

    	  // The sync is called only after sendTalk returns; null is returned because the
    	  // continuation needs only the task's completion.
    	  SessionManager.getInstance().sendTalk(parent.activity.sessionId, gson.toJson(map), 16);                              
          SessionManager.getInstance().syncSessions();    	  
      return null;  	   
   }
}
