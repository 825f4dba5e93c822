/*
 * Sends the doctor.isNewfriends call, with the dateTime taken up front in the constructor, and
 * reads the reply as an Api_LongResp.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_LongResp;

import org.json.JSONObject;

/**
 * 是否有新好友
 */
public class Doctor_IsNewfriends extends BaseRequest<Api_LongResp> {

	public Doctor_IsNewfriends(long paramDateTime) {
		super("doctor.isNewfriends", 8192);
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
			// Any exception while deserializing is logged and swallowed, which leaves result null
			// for the caller.
			result = Api_LongResp.deserialize(bodyJson);
		} catch (Exception e) {
			logger.error(e, "Api_LongResp deserialize failed.");
		}
		return result;
	}

}
