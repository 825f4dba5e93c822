/*
 * Builds the doctor.serviceChargeSetting call for one patient. A numeric status is set in the
 * constructor, and an optional serviceType can be added later through a setter. The reply is
 * parsed into an Api_BoolResp; a parse failure is logged and returns null.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_BoolResp;

import org.json.JSONObject;

public class Doctor_ServiceChargeSetting extends BaseRequest<Api_BoolResp> {

    /**
     * @param status 开通类型
     */
    public Doctor_ServiceChargeSetting(long patientId, int status) {
        super("doctor.serviceChargeSetting", 0x2000);
        try {
            params.put("patientId", String.valueOf(patientId));
            // Both numbers are stored as decimal text, so status 2 becomes "2".
            params.put("status", String.valueOf(status));
        } catch (Exception e) {
            throw new LocalException(e, "SERIALIZE_ERROR", 1020);
        }
    }

    /**
     * 服务类型
     */
    public void setServiceType(int serviceType) {
        // Until this runs, params holds no serviceType key; once it runs, 4 is stored as "4".
        try {
            params.put("serviceType", String.valueOf(serviceType));
        } catch (Exception e) {
            // A failure here raises the same SERIALIZE_ERROR LocalException as the constructor.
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
