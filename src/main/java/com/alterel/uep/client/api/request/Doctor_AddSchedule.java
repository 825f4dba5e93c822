/*
 * Builds the "doctor.addSchedule" request from a date string, a range id and free-text comments,
 * and reads back a boolean reply. The two strings are stored as given, with no format check here;
 * only rangeId is converted, so 5 becomes "5".
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_BoolResp;

import org.json.JSONObject;

public class Doctor_AddSchedule extends BaseRequest<Api_BoolResp> {
	public Doctor_AddSchedule(String date, long rangeId, String comments) {
		super("doctor.addSchedule", 8192);
		try {
			params.put("date", date);
			params.put("rangeId", String.valueOf(rangeId));
			params.put("comments", comments);
		} catch (Exception e) {
			throw new LocalException(e, "SERIALIZE_ERROR", 1020);
		}
	}

	/**
	 * No response code is remapped; the server's code is returned unchanged.
	 */
	public int handleError() {
		switch (this.response.code) {
		}
		return this.response.code;
	}

	protected Api_BoolResp getResult(JSONObject json) {
		Api_BoolResp ret = null;
		try {
			ret = Api_BoolResp.deserialize(json);
		} catch (Exception e) {
			logger.error(e, new Object[] { "Api_BoolResp deserialize failed." });
		}
		return ret;
	}
}
