/*
 * Sends the doctor.refuseInvitation call for one requestId and reads the reply as an Api_BoolResp.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_BoolResp;

import org.json.JSONObject;

/**
 * 拒绝邀请请求
 */
public class Doctor_RefuseInvitation extends BaseRequest<Api_BoolResp> {

	public Doctor_RefuseInvitation(long paramRequestId) {
		super("doctor.refuseInvitation", 8192);
		try {
			// String.valueOf keeps the full long, so 9000000000 is stored as "9000000000" with no
			// truncation.
			params.put("requestId", String.valueOf(paramRequestId));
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
			// A parse failure is logged and yields null.
			result = Api_BoolResp.deserialize(bodyJson);
		} catch (Exception e) {
			logger.error(e, "Api_BoolResp deserialize failed.");
		}
		return result;
	}

}
