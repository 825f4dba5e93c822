/*
 * Builds the "doctor.addPatientToLabel" request, which attaches one patient to any number of
 * labels and reads back a boolean reply. The label ids go out as a JSON array string, and the
 * patient id goes out as decimal text under the key "userId".
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_BoolResp;

import org.json.JSONArray;
import org.json.JSONObject;

public class Doctor_AddPatientToLabel extends
		BaseRequest<Api_BoolResp> {
	public Doctor_AddPatientToLabel(long[] label_id, long patientId) {
		super("doctor.addPatientToLabel", 8192);
		try {
			JSONArray jlabelId = new JSONArray();
			// A null array sends "[]"; label ids {3, 7} become "[3,7]".
			if (label_id != null) {
				for (long data : label_id) {
					jlabelId.put(data);
				}
			}
			params.put("labelId", jlabelId.toString());

			params.put("userId", String.valueOf(patientId));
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
			// On a parse failure the error is logged and null is returned.
			logger.error(e, new Object[] { "Api_BoolResp deserialize failed." });
		}
		return ret;
	}
}
