/*
 * Requests the busy setting through doctor.getBusySet, sending no parameters, and parses the reply
 * into Api_DOCTOR_BusyEntity.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.api.resp.Api_DOCTOR_BusyEntity;

import org.json.JSONObject;

/**
 * <pre>
 * 获得闲忙状态
 * </pre>
 */
public class Doctor_GetBusySet extends BaseRequest<Api_DOCTOR_BusyEntity> {
    public Doctor_GetBusySet() {
        super("doctor.getBusySet", 8192);
    }
	    
    public int handleError() {
        switch(response.code){
    
            default:
                // No server code gets special handling here, so the raw code is returned for the
                // caller to interpret.
                return response.code;
        }
    }
    
	@Override
	protected Api_DOCTOR_BusyEntity getResult(JSONObject rawJson) {
        Api_DOCTOR_BusyEntity result = null;
        try {
            result = Api_DOCTOR_BusyEntity.deserialize(rawJson);
        } catch (Exception e) {
			logger.error(e, "Api_DOCTOR_BusyEntity deserialize failed.");
        }
        return result;
	}
}
