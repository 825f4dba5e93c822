/*
 * Sends the doctor.refuseFriend call for one friendReqId and reads the reply as an Api_BoolResp.
 * Content text is optional and is added only through setContent.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_BoolResp;

import org.json.JSONObject;

/**
 * 拒绝好友请求
 */
public class Doctor_RefuseFriend extends BaseRequest<Api_BoolResp> {

	public Doctor_RefuseFriend(long paramFriendReqId) {
		super("doctor.refuseFriend", 8192);
		try {
			params.put("friendReqId", String.valueOf(paramFriendReqId));
		} catch (Exception e) {
			throw new LocalException(e, "SERIALIZE_ERROR", 1020);
		}
	}

	public void setContent(String paramContent) {
		try {
			// The string is stored as given. Any failure is rethrown as LocalException
			// "SERIALIZE_ERROR" 1020.
			params.put("content", paramContent);
		} catch (Exception e) {
			throw new LocalException(e, "SERIALIZE_ERROR", 1020);
		}
	}

	public int handleError() {
		return response.code;
	}

	@Override
	protected Api_BoolResp getResult(JSONObject bodyJson) {
		Api_BoolResp result = null;
		try {
			// If the body cannot be turned into an Api_BoolResp, the error is logged and null is
			// returned.
			result = Api_BoolResp.deserialize(bodyJson);
		} catch (Exception e) {
			logger.error(e, "Api_BoolResp deserialize failed.");
		}
		return result;
	}

}
