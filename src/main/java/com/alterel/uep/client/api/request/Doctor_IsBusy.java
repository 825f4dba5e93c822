/*
 * Prepares the doctor.isBusy call from a busy flag and a content string, both required, and reads
 * the reply as an Api_BoolResp.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_BoolResp;

import org.json.JSONObject;

/**
 * 设置医生繁忙状态
 */
public class Doctor_IsBusy extends BaseRequest<Api_BoolResp> {

	public Doctor_IsBusy(int paramBusy, String paramContent) {
		super("doctor.isBusy", 8192);
		try {
			// The busy value is sent as text, so 1 goes out as "1". The content string is stored
			// exactly as given.
			params.put("busy", String.valueOf(paramBusy));

			params.put("content", paramContent);

		} catch (Exception e) {
			// A failure from either put stops construction with LocalException "SERIALIZE_ERROR"
			// 1020.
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
