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
       Map<String, Object> map = new HashMap<String, Object>();
       map.put("fileId", parent.activity.fileEntity.id);
       map.put("fileName", parent.activity.fileEntity.fileName);
       map.put("fileType", parent.activity.fileEntity.type);
       map.put("content", parent.activity.fileEntity.description);

    	  SessionManager.getInstance().sendMessage(parent.activity.targetId, gson.toJson(map), 16);                              
          SessionManager.getInstance().flush();    	  
      return null;  	   
   }
}
