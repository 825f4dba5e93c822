/*
 * Reads a plug configuration entity through doctor.getDrPlug, sending no parameters, and parses it
 * into Api_DOCTOR_UserPlugEntity.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.api.resp.Api_DOCTOR_UserPlugEntity;

import org.json.JSONObject;

/**
 *<pre>
 * 查询医生的插件配置
 *</pre>
 */
public class Doctor_GetDrPlug extends BaseRequest<Api_DOCTOR_UserPlugEntity> {
	
    public Doctor_GetDrPlug() {
        super("doctor.getDrPlug", 8192);
    }
	    
    public int handleError() {
        switch(response.code){
    
            default:
                // The switch has only a default branch, so every code is returned unchanged.
                return response.code;
        }
    }
    
	@Override
	protected Api_DOCTOR_UserPlugEntity getResult(JSONObject rawJson) {
        Api_DOCTOR_UserPlugEntity result = null;
        try {
            // If parsing throws, the error is logged and null is returned, so callers must check
            // for it.
            result = Api_DOCTOR_UserPlugEntity.deserialize(rawJson);
        } catch (Exception e) {
			logger.error(e, "Api_DOCTOR_UserPlugEntity deserialize failed.");
        }
        return result;
	}
}
