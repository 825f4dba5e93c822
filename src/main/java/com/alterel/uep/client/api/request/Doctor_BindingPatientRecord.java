/*
 * Builds the "doctor.bindingPatientRecord" request from two user ids, sent as decimal text under
 * fromUserId and toUserId, and reads back a boolean reply.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_BoolResp;

import org.json.JSONObject;

public class Doctor_BindingPatientRecord extends
		BaseRequest<Api_BoolResp> {
	public Doctor_BindingPatientRecord(long fromUserId, long toUserId) {
		super("doctor.bindingPatientRecord", 8192);
		try {
			// The two ids are not compared, so equal values are sent as they are.
			params.put("fromUserId", String.valueOf(fromUserId));
			params.put("toUserId", String.valueOf(toUserId));
		} catch (Exception e) {
			throw new LocalException(e, "SERIALIZE_ERROR", 1020);
		}
	}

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
			// A parse failure is logged and null is returned to the caller.
			logger.error(e, new Object[] { "Api_BoolResp deserialize failed." });
		}
		return ret;
	}
}
