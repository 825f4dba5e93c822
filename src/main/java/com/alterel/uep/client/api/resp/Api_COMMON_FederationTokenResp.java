/*
 * Maps a federation token response, five strings plus a numeric expiration, between JSON and
 * public fields. The two deserialize overloads parse text or take a parsed object, returning null
 * for null, empty or key-less input; serialize writes each non-null string and always writes
 * expiration. Because expiration is always present, serialize never yields {}, so its output
 * always deserializes back to an instance.
 */
package com.alterel.uep.client.api.resp;

import org.json.JSONException;
import org.json.JSONObject;

public class Api_COMMON_FederationTokenResp {

	public String accessKeyId;
	public long expiration;
	public String requestId;
	public String accessKeySecret;
	public String federatedUser;
	public String securityToken;

	public static Api_COMMON_FederationTokenResp deserialize(String json)
			throws JSONException {
		return (json == null || json.isEmpty()) ? null : deserialize(new JSONObject(
				json));
	}

	public static Api_COMMON_FederationTokenResp deserialize(JSONObject jsonObj) {
		if (null == jsonObj || jsonObj.length() <= 0) {
			return null;
		}
		Api_COMMON_FederationTokenResp rst = new Api_COMMON_FederationTokenResp();
		// String keys are read only when present and non-null, so each credential field stays null
		// otherwise.
		if (!jsonObj.isNull("requestId")) {
			rst.requestId = jsonObj.optString("requestId", null);
		}
		if (!jsonObj.isNull("federatedUser")) {
			rst.federatedUser = jsonObj.optString("federatedUser", null);
		}
		if (!jsonObj.isNull("accessKeyId")) {
			rst.accessKeyId = jsonObj.optString("accessKeyId", null);
		}
		if (!jsonObj.isNull("accessKeySecret")) {
			rst.accessKeySecret = jsonObj.optString("accessKeySecret", null);
		}
		if (!jsonObj.isNull("securityToken")) {
			rst.securityToken = jsonObj.optString("securityToken", null);
		}
		// An absent expiration reads as 0, and serialize then writes that 0 explicitly.
		rst.expiration = jsonObj.optLong("expiration");
		return rst;
	}

	public JSONObject serialize() throws JSONException {
		JSONObject jsonObj = new JSONObject();

		if (requestId != null) {
			jsonObj.put("requestId", requestId);
		}

		if (federatedUser != null) {
			jsonObj.put("federatedUser", federatedUser);
		}

		if (accessKeyId != null) {
			jsonObj.put("accessKeyId", accessKeyId);
		}

		if (accessKeySecret != null) {
			jsonObj.put("accessKeySecret", accessKeySecret);
		}

		if (securityToken != null) {
			jsonObj.put("securityToken", securityToken);
		}

		jsonObj.put("expiration", expiration);

		return jsonObj;
	}

	public Api_COMMON_FederationTokenResp() {
		super();
	}
}
