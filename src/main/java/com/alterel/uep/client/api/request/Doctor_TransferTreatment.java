/*
 * Builds the doctor.transferTreatment call from the target doctor id, the patient id and a comment
 * string, and reads the reply as an Api_BoolResp. The constructor is the only place where
 * parameters are set. getResult logs the error and returns null if the reply cannot be parsed.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_BoolResp;

import org.json.JSONObject;

/**
 * 转诊患者
 */

public class Doctor_TransferTreatment extends BaseRequest<Api_BoolResp> {

    /**
     * @param toDoctorId 转到的医生
     * @param patientId 患者
     * @param comment 转诊理由
     */
    public Doctor_TransferTreatment(long toDoctorId, long patientId, String comment) {
        super("doctor.transferTreatment", 0x2000);
        try {
            // Both ids are written as decimal text; the comment string is stored unchanged.
            params.put("toDoctorId", String.valueOf(toDoctorId));
            params.put("patientId", String.valueOf(patientId));
            params.put("comment", comment);
        } catch (Exception e) {
            // Any error from filling params is wrapped in a LocalException with SERIALIZE_ERROR
            // and code 1020.
            throw new LocalException(e, "SERIALIZE_ERROR", 1020);
        }
    }

    /**
     * Returns response.code unchanged for every value, because only the default branch exists.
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
