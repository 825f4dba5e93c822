/*
 * Builds the parameterless doctor.getPlugs call and parses its reply into an
 * Api_DOCTOR_PlugEntity_ArrayResp; nothing is added to params.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.api.resp.Api_DOCTOR_PlugEntity_ArrayResp;

import org.json.JSONObject;

public class Doctor_GetPlugs extends BaseRequest<Api_DOCTOR_PlugEntity_ArrayResp> {

	/**
	 * 查询外挂信息
	 */
	public Doctor_GetPlugs() {
		super("doctor.getPlugs", 8192);
	}
	
	
	public int handleError() {
		switch (response.code) {
					
			default:
				// All codes reach default and are returned unchanged.
				return response.code;
		}
	}
	
	@Override
	protected Api_DOCTOR_PlugEntity_ArrayResp getResult(JSONObject jsonObject) {
		Api_DOCTOR_PlugEntity_ArrayResp resp = null;
		try {
			resp = Api_DOCTOR_PlugEntity_ArrayResp.deserialize(jsonObject);
		} catch (Exception e) {
			logger.error(e, "Api_DOCTOR_PlugEntity_ArrayResp deserialize failed.");
		}
		// Null means deserialize threw, and the cause is only logged.
		return resp;
	}
}
