/*
 * Sends the doctor.requestTips call, which carries no parameters, and reads the reply as an
 * Api_BoolResp. If deserializing fails, the error is logged and null is returned.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.api.resp.Api_BoolResp;

import org.json.JSONObject;

/**
 * 请求提示信息
 */
public class Doctor_RequestTips extends BaseRequest<Api_BoolResp> {

	public Doctor_RequestTips() {
		super("doctor.requestTips", 8192);

	}

	public int handleError() {
		return response.code;
	}

	@Override
	protected Api_BoolResp getResult(JSONObject bodyJson) {
		Api_BoolResp result = null;
		try {
			result = Api_BoolResp.deserialize(bodyJson);
		} catch (Exception e) {
			logger.error(e, "Api_BoolResp deserialize failed.");
		}
		return result;
	}

}
