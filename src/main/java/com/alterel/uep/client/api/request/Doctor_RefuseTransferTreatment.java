/*
 * Sends the doctor.refuseTransferTreatment call for one transferId and reads the reply as an
 * Api_BoolResp.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_BoolResp;

import org.json.JSONObject;

/**
 * 转诊拒绝
 */
public class Doctor_RefuseTransferTreatment extends BaseRequest<Api_BoolResp> {

	public Doctor_RefuseTransferTreatment(long paramTransferId) {
		super("doctor.refuseTransferTreatment", 8192);
		try {
			// The id is stored as decimal text. A failure stops construction with LocalException
			// "SERIALIZE_ERROR" 1020.
			params.put("transferId", String.valueOf(paramTransferId));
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
			// Exceptions from deserialize are caught and logged, so the caller receives null
			// rather than an exception.
			result = Api_BoolResp.deserialize(bodyJson);
		} catch (Exception e) {
			logger.error(e, "Api_BoolResp deserialize failed.");
		}
		return result;
	}

}
