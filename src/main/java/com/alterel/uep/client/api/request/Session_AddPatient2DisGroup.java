/*
 * Builds the "session.addPatient2DisGroup" request from a session id and a patient user id, both
 * stored as decimal strings, and reads the reply data as an Api_SESSION_SessionInPatient.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_SESSION_SessionInPatient;

import org.json.JSONObject;

public class Session_AddPatient2DisGroup extends BaseRequest<Api_SESSION_SessionInPatient>{

    /**
     * 构造方法
     * @param  sessionId 
     * @param  patientUserId 
     */
    public Session_AddPatient2DisGroup(long sessionId, long patientUserId){
        super("session.addPatient2DisGroup", 8192);
        try{
            // Both ids are required; if either put throws, construction fails with LocalException
            // SERIALIZE_ERROR 1020.
            params.put("sessionId", String.valueOf(sessionId));
            params.put("patientUserId", String.valueOf(patientUserId));
        }catch(Exception e){
            throw new LocalException(e, "SERIALIZE_ERROR", 1020);
        }

    }

    /**
     * A deserialize failure is logged and null is returned instead of an exception.
     */
    @Override
    protected Api_SESSION_SessionInPatient getResult(JSONObject data){
        Api_SESSION_SessionInPatient ret = null;
        try{
            ret = Api_SESSION_SessionInPatient.deserialize(data);
        }catch(Exception e){
            logger.error(e, "Api_SESSION_SessionInPatient deserialize failed.");
        }
        return ret;
    }
		
		/**
		 * Returns response.code as is for every code.
		 */
		public int handleError(){
			switch(response.code){
					case 0:
						return response.code;
					default:
						return response.code;
			}
		}
}
