/*
 * Sends the doctor.personChargeSet call with a single int charge and reads the reply as an
 * Api_BoolResp, or null if deserializing fails.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_BoolResp;

import org.json.JSONObject;

/**
 * 设置医生收费金额
 */
public class Doctor_PersonChargeSet extends BaseRequest<Api_BoolResp> {

	public Doctor_PersonChargeSet(int paramCharge) {
		super("doctor.personChargeSet", 8192);
		try {
			// The amount is sent as decimal text, so 50 becomes "50". Zero and negative values are
			// not rejected here.
			params.put("charge", String.valueOf(paramCharge));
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
