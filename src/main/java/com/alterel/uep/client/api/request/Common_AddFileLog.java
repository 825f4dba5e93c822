/*
 * Builds the common.addFileLog call from a required file id and an optional file name, and reads
 * the reply as an Api_BoolResp.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_BoolResp;

import org.json.JSONObject;

public class Common_AddFileLog extends BaseRequest<Api_BoolResp> {
	
	/**
	 * <pre>
	 * 添加文件日志

	 * @param fileId:  文件ID

	 * </pre>

	 */
	public Common_AddFileLog(String fileId) {
		super("common.addFileLog", 8192);
		try {
			params.put("fileId", fileId);
		} catch (Exception e) {
			throw new LocalException(e, "SERIALIZE_ERROR",
					1020);
		}
	}

	/**
	 * Optional: the constructor only sets fileId, so fileName is among the params only after this
	 * call.
	 */
	public void setFileName(String fileName) {
		try {
			params.put("fileName", fileName);
		} catch (Exception e) {
			// A failure here surfaces as the same LocalException code 1020 that the constructor
			// uses.
			throw new LocalException(e, "SERIALIZE_ERROR",
					1020);
		}
	}

	public int handleError() {
		int code = response.code;
		// Returns the response's code unchanged; response must already be set.
		return response.code;
	}

	@Override
	protected Api_BoolResp getResult(JSONObject data) {
		Api_BoolResp result = null;
		try {
			result = Api_BoolResp.deserialize(data);
		} catch (Exception e) {
			// A parse failure is logged and makes getResult return null rather than throw.
			logger.error(e, "Api_BoolResp deserialize failed.");
		}

		return result;
	}

}
