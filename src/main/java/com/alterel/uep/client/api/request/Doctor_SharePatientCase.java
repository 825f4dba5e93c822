/*
 * Builds the doctor.sharePatientCase call from a single patient id and parses the reply into an
 * Api_DOCTOR_ShareEntity rather than a boolean result. If parsing throws, getResult logs the error
 * and returns null, so callers must handle a null result.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_DOCTOR_ShareEntity;

import org.json.JSONObject;

/**
 * 分享病例
 */

public class Doctor_SharePatientCase extends BaseRequest<Api_DOCTOR_ShareEntity> {

    public Doctor_SharePatientCase(long patientId) {
        super("doctor.sharePatientCase", 0x2000);
        try {
            // patientId is stored as decimal text, so 5L becomes "5".
            params.put("patientId", String.valueOf(patientId));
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
    protected Api_DOCTOR_ShareEntity getResult(JSONObject data) {
        try {
            return Api_DOCTOR_ShareEntity.deserialize(data);
        } catch (Exception e) {
            // The exception is logged and swallowed here; null is the only sign of a bad payload.
            logger.error(e, "Api_DOCTOR_ShareEntity deserialize failed.", new Object[0]);
            return null;
        }
    }
}
