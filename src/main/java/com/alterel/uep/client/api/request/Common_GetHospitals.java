/*
 * Builds a common.getHospitals request that takes a required province and city and an optional
 * district. The reply is parsed into an Api_COMMON_HospitalEntity_ArrayResp.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_COMMON_HospitalEntity_ArrayResp;

import org.json.JSONObject;

public class Common_GetHospitals extends BaseRequest<Api_COMMON_HospitalEntity_ArrayResp> {

    public Common_GetHospitals(String province, String city) {
        super("common.getHospitals", 0);

        try {
            // Both strings are stored unchanged. A failure on either one aborts construction with
            // LocalException.
            this.params.put("province", province);
            this.params.put("city", city);
        } catch (Exception e) {
            throw new LocalException(e, "SERIALIZE_ERROR", 1020);
        }
    }

    /**
     * district is stored only if this setter is called, and the value passes through without
     * conversion.
     */
    public void setDistrict(String district) {
        try {
            this.params.put("district", district);
        } catch (Exception e) {
            throw new LocalException(e, "SERIALIZE_ERROR", 1020);
        }
    }

    public int handleError() {
        // This returns the code from the inherited response.
        int code = this.response.code;
        return code;
    }

    @Override
    protected Api_COMMON_HospitalEntity_ArrayResp getResult(JSONObject obj) {
        Api_COMMON_HospitalEntity_ArrayResp entity = null;
        try {
            // A malformed reply is logged and gives null.
            entity = Api_COMMON_HospitalEntity_ArrayResp.deserialize(obj);
        } catch (Exception e) {
            logger.error(e, "Api_COMMON_HospitalEntity_ArrayResp deserialize failed.");
        }
        return entity;
    }
}
