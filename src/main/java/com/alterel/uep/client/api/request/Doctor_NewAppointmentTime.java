/*
 * Prepares the doctor.newAppointmentTime call for one request id, with a date-time and an address
 * given as strings, and reads the reply as an Api_BoolResp.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_BoolResp;

import org.json.JSONObject;

/**
 * 为请求约定新的时间和地点
 */
public class Doctor_NewAppointmentTime extends BaseRequest<Api_BoolResp> {

	public Doctor_NewAppointmentTime(long paramRequestId, String paramDateTime,
			String paramDateAddress) {
		super("doctor.newAppointmentTime", 8192);
		try {
			// Only requestId is converted to text. The dateTime and dateAddress values go into
			// params exactly as passed, so their format is not checked here.
			params.put("requestId", String.valueOf(paramRequestId));

			params.put("dateTime", paramDateTime);

			params.put("dateAddress", paramDateAddress);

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
			result = Api_BoolResp.deserialize(bodyJson);
		} catch (Exception e) {
			logger.error(e, "Api_BoolResp deserialize failed.");
		}
		return result;
	}

}
