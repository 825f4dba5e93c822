/*
 * Builds the "doctor.addPatientRecord" request, which sends one patient entity and a list of
 * doctor advices as JSON-text parameters and reads back a boolean reply. The constructor
 * serializes everything at once, so a bad input makes construction fail with a LocalException.
 * handleError and getResult then work on the server's reply.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_BoolResp;
import com.alterel.uep.client.api.resp.Api_DOCTOR_DrAdviceEntity;
import com.alterel.uep.client.api.resp.Api_DOCTOR_PatientEntity;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Doctor_AddPatientRecord extends
		BaseRequest<Api_BoolResp> {
	public Doctor_AddPatientRecord(Api_DOCTOR_PatientEntity patientEntity,
			List<Api_DOCTOR_DrAdviceEntity> advices) {
		super("doctor.addPatientRecord", 8192);
		try {
			// A null patientEntity throws here, and the catch below rethrows it as the
			// SERIALIZE_ERROR LocalException.
			params.put("patientEntity", patientEntity.serialize().toString());
			JSONArray jadvices = new JSONArray();
			// A null list still sends "[]", and null entries are skipped, so two advices plus one
			// null give a two-element array.
			if (advices != null) {
				for (Api_DOCTOR_DrAdviceEntity data : advices) {
					if (data == null)
						continue;
					jadvices.put(data.serialize());
				}
			}
			params.put("advices", jadvices.toString());
		} catch (Exception e) {
			throw new LocalException(e, "SERIALIZE_ERROR", 1020);
		}
	}

	/**
	 * No response code is remapped, so the server's code is returned unchanged.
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
			// A failed parse is only logged, so the caller gets null instead of an exception.
			logger.error(e, new Object[] { "Api_BoolResp deserialize failed." });
		}
		return ret;
	}
}
