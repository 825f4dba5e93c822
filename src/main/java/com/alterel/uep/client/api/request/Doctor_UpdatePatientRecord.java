/*
 * Builds the doctor.updatePatientRecord call from a patient user id and an
 * Api_DOCTOR_PatientEntity, which is serialized into one string parameter. The reply is read as an
 * Api_BoolResp, and a parse failure gives a logged null.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_BoolResp;
import com.alterel.uep.client.api.resp.Api_DOCTOR_PatientEntity;

import org.json.JSONObject;

public class Doctor_UpdatePatientRecord extends BaseRequest<Api_BoolResp> {

    /**
     * @param patientUserId 患者用户ID
     * @param patientEntity 病人档案
     */
    public Doctor_UpdatePatientRecord(long patientUserId, Api_DOCTOR_PatientEntity patientEntity) {
        super("doctor.updatePatientRecord", 0x2000);
        try {
            // The id is written first as decimal text; if serializing the entity then fails, the
            // constructor throws and no object is created.
            params.put("patientUserId", String.valueOf(patientUserId));
            // A null patientEntity causes a NullPointerException here, which is rewrapped below as
            // SERIALIZE_ERROR.
            params.put("patientEntity", patientEntity.serialize().toString());
        } catch (Exception e) {
            throw new LocalException(e, "SERIALIZE_ERROR", 1020);
        }
    }

    /**
     * Every code falls to the default branch and is returned as is.
     */
    public int handleError() {
        switch (response.code) {
            default:
                return response.code;
        }
    }

    @Override
    protected Api_BoolResp getResult(JSONObject data) {
        try {
            return Api_BoolResp.deserialize(data);
        } catch (Exception e) {
            logger.error(e, "Api_BoolResp deserialize failed.", new Object[0]);
            return null;
        }
    }
}
