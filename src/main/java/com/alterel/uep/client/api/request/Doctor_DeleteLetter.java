/*
 * Builds the "doctor.deleteLetter" request for a batch of letter ids and reads back a boolean
 * reply. Each id is an Api_DOCTOR_Long whose serialize() output becomes one element of a JSON
 * array, sent as a string under "letterId".
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_BoolResp;
import com.alterel.uep.client.api.resp.Api_DOCTOR_Long;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Doctor_DeleteLetter extends
		BaseRequest<Api_BoolResp> {
	public Doctor_DeleteLetter(List<Api_DOCTOR_Long> letterId) {
		super("doctor.deleteLetter", 8192);
		try {
			JSONArray jletterId = new JSONArray();
			// A null list sends "[]", and null elements are skipped, so a three-item list with one
			// null yields two entries.
			if (letterId != null) {
				for (Api_DOCTOR_Long data : letterId) {
					if(data == null)
						continue;
					jletterId.put(data.serialize());
				}
			}
			params.put("letterId", jletterId.toString());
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
