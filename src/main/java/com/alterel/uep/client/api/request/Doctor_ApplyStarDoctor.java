/*
 * Builds the "doctor.applyStarDoctor" request, which takes no parameters, and reads back a boolean
 * reply. The constructor has no serialization step, so there is no LocalException wrapper.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.api.resp.Api_BoolResp;

import org.json.JSONObject;

public class Doctor_ApplyStarDoctor extends BaseRequest<Api_BoolResp> {

	public Doctor_ApplyStarDoctor() {
		super("doctor.applyStarDoctor", 8192);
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
