/*
 * Builds the doctor.updateCancerPlants call from a patient id and a plantsName string. It parses
 * the reply into an Api_BoolResp, and on a parse failure it logs the error and returns null.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_BoolResp;

import org.json.JSONObject;

public class Doctor_UpdateCancerPlants extends BaseRequest<Api_BoolResp> {

    public Doctor_UpdateCancerPlants(long patientId, String plantsName) {
        super("doctor.updateCancerPlants", 0x2000);
        try {
            // patientId becomes decimal text, so 301L gives "301"; plantsName is stored as given.
            params.put("patientId", String.valueOf(patientId));
            params.put("plantsName", plantsName);
        } catch (Exception e) {
            throw new LocalException(e, "SERIALIZE_ERROR", 1020);
        }
    }

    /**
     * Every code falls through to the default branch and is returned as is.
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
