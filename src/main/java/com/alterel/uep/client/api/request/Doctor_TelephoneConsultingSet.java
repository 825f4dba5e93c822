/*
 * Builds the doctor.telephoneConsultingSet call, whose only parameter is an integer status, and
 * reads the reply as an Api_BoolResp. getResult turns parse errors into a logged null.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_BoolResp;

import org.json.JSONObject;

public class Doctor_TelephoneConsultingSet extends BaseRequest<Api_BoolResp> {

    /**
     * @param status 状态
     */
    public Doctor_TelephoneConsultingSet(int status) {
        super("doctor.telephoneConsultingSet", 0x2000);
        try {
            // status is converted to text, so 1 is stored as "1"; no range check is made here.
            params.put("status", String.valueOf(status));
        } catch (Exception e) {
            throw new LocalException(e, "SERIALIZE_ERROR", 1020);
        }
    }

    /**
     * Every response.code is passed back unchanged through the default branch.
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
