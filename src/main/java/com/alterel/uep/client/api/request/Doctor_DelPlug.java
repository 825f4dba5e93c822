/*
 * Builds the "doctor.delPlug" request, which sends one plug id as decimal text under "plugId" and
 * reads back a boolean reply.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_BoolResp;

import org.json.JSONObject;

public class Doctor_DelPlug extends BaseRequest<Api_BoolResp> {
	public Doctor_DelPlug(long plugId) {
		super("doctor.delPlug", 8192);
		try {
			// A plugId of 12 is sent as "12".
			params.put("plugId", String.valueOf(plugId));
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
			// A parse failure is logged and null is returned.
			logger.error(e, new Object[] { "Api_BoolResp deserialize failed." });
		}
		return ret;
	}
}
