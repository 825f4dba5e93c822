/*
 * Builds the common.checkAppVersion call from an os and a version string and parses the reply into
 * an Api_COMMON_VersionResp.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_COMMON_VersionResp;

import org.json.JSONObject;

public class Common_CheckAppVersion extends BaseRequest<Api_COMMON_VersionResp> {
	
	/**
	 * <pre>
	 * 检查APP版本

	 * @param os:  系统类型
	 * @param version:  版本号

	 * </pre>

	 */
	public Common_CheckAppVersion(String os, String version) {
		super("common.checkAppVersion", 0);
		try {
			params.put("os", os);
			// Both values are stored as given, with no check of their format.
			params.put("version", version);
		} catch (Exception e) {
			// Any failure to store a parameter becomes LocalException code 1020.
			throw new LocalException(e, "SERIALIZE_ERROR",
					1020);
		}
	}

	public int handleError() {
		// Returns response.code as is; response must exist first.
		int code = response.code;
		return response.code;
	}

	@Override
	protected Api_COMMON_VersionResp getResult(JSONObject data) {
		Api_COMMON_VersionResp result = null;
		try {
			result = Api_COMMON_VersionResp.deserialize(data);
		} catch (Exception e) {
			// Logging here instead of throwing means a bad reply yields a null result, so callers
			// must test for null.
			logger.error(e, "Api_COMMON_VersionResp deserialize failed.");
		}

		return result;
	}

}
