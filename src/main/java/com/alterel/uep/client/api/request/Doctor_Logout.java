/*
 * Sends the doctor.logout call, which carries no parameters, and reads the reply as an
 * Api_BoolResp. Because nothing is stored in params, no LocalException path exists here.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.api.resp.Api_BoolResp;

import org.json.JSONObject;

/**
 * 退出登录接口
 */
public class Doctor_Logout extends BaseRequest<Api_BoolResp> {

	public Doctor_Logout() {
		super("doctor.logout", 8192);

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
