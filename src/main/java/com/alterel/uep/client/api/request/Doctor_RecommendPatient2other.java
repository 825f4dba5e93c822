/*
 * Prepares the doctor.recommendPatient2other call. The otherDocId and requestId values are
 * required. A comment is optional and is sent only when setComment is called. The reply is read as
 * an Api_BoolResp.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_BoolResp;

import org.json.JSONObject;

/**
 * 将患者推荐给其他医生
 */
public class Doctor_RecommendPatient2other extends
		BaseRequest<Api_BoolResp> {

	public Doctor_RecommendPatient2other(long paramOtherDocId,
			long paramRequestId) {
		super("doctor.recommendPatient2other", 8192);
		try {
			// Both longs are stored as decimal text, so ids 7 and 12 go out as "7" and "12".
			params.put("otherDocId", String.valueOf(paramOtherDocId));

			params.put("requestId", String.valueOf(paramRequestId));

		} catch (Exception e) {
			throw new LocalException(e, "SERIALIZE_ERROR", 1020);
		}
	}

	public void setComment(String paramComment) {
		try {
			// The comment string is stored unchanged. Any failure becomes LocalException
			// "SERIALIZE_ERROR" 1020.
			params.put("comment", paramComment);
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
