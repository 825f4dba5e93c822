/*
 * Prepares the doctor.renamePatientLable call. The constructor adds nothing, so labelId and
 * labelName reach params only through their setters. The reply is read as an Api_BoolResp.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_BoolResp;

import org.json.JSONObject;

/**
 * 修改患者标签名称
 */
public class Doctor_RenamePatientLable extends BaseRequest<Api_BoolResp> {

	public Doctor_RenamePatientLable() {
		super("doctor.renamePatientLable", 8192);

	}

	public void setLabelId(long paramLabelId) {
		try {
			// The labelId is stored as decimal text, so 15 becomes "15".
			params.put("labelId", String.valueOf(paramLabelId));
		} catch (Exception e) {
			throw new LocalException(e, "SERIALIZE_ERROR", 1020);
		}
	}

	public void setLabelName(String paramLabelName) {
		try {
			// The name goes in unchanged. Empty or null values are not checked here.
			params.put("labelName", paramLabelName);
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
