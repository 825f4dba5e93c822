/*
 * Maps three strings, policySig, policyBase64 and fileKey, between JSON and public fields, each
 * read only when present and non-null and written only when non-null.
 */
package com.alterel.uep.client.api.resp;

import org.json.JSONException;
import org.json.JSONObject;

public class Api_COMMON_SigPolicyResp {

	public String policySig;
	public String policyBase64;
	public String fileKey;

	public static Api_COMMON_SigPolicyResp deserialize(String json)
			throws JSONException {
		// Null or empty text returns null without parsing; malformed text throws JSONException.
		return (json == null || json.isEmpty()) ? null : deserialize(new JSONObject(
				json));
	}

	public static Api_COMMON_SigPolicyResp deserialize(JSONObject jsonObj) {
		// Null or {} input returns null instead of an instance.
		if (null == jsonObj || jsonObj.length() <= 0) {
			return null;
		}
		Api_COMMON_SigPolicyResp rst = new Api_COMMON_SigPolicyResp();
		if (!jsonObj.isNull("policySig")) {
			rst.policySig = jsonObj.optString("policySig", null);
		}
		if (!jsonObj.isNull("policyBase64")) {
			rst.policyBase64 = jsonObj.optString("policyBase64", null);
		}
		if (!jsonObj.isNull("fileKey")) {
			rst.fileKey = jsonObj.optString("fileKey", null);
		}
		return rst;
	}

	/**
	 * With all three fields null the result is {}, which deserialize turns back into null rather
	 * than an empty instance.
	 */
	public JSONObject serialize() throws JSONException {
		JSONObject jsonObj = new JSONObject();

		if (policySig != null) {
			jsonObj.put("policySig", policySig);
		}

		if (policyBase64 != null) {
			jsonObj.put("policyBase64", policyBase64);
		}

		if (fileKey != null) {
			jsonObj.put("fileKey", fileKey);
		}

		return jsonObj;
	}

	public Api_COMMON_SigPolicyResp() {
		super();
	}
}
