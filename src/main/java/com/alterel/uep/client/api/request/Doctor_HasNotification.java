/*
 * Sends the doctor.hasNotification call and reads the reply as an Api_LongResp. The dateTime value
 * is optional: if setDateTime is never called, that key is never put into params.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_LongResp;

import org.json.JSONObject;

/**
 * 查询是否有新消息
 */
public class Doctor_HasNotification extends BaseRequest<Api_LongResp> {

	public Doctor_HasNotification() {
		super("doctor.hasNotification", 8192);

	}

	public void setDateTime(long paramDateTime) {
		try {
			params.put("dateTime", String.valueOf(paramDateTime));
		} catch (Exception e) {
			throw new LocalException(e, "SERIALIZE_ERROR", 1020);
		}
	}

	public int handleError() {
		return response.code;
	}

	@Override
	protected Api_LongResp getResult(JSONObject bodyJson) {
		Api_LongResp result = null;
		try {
			// On a parse error the failure is logged and null is returned, so callers must check
			// for null.
			result = Api_LongResp.deserialize(bodyJson);
		} catch (Exception e) {
			logger.error(e, "Api_LongResp deserialize failed.");
		}
		return result;
	}

}
