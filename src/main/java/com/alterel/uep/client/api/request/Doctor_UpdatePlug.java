/*
 * Builds the doctor.updatePlug call from a plug id and an integer sortOrder, both stored as
 * decimal text. It parses the reply into an Api_BoolResp, and on failure it logs the error and
 * returns null.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_BoolResp;

import org.json.JSONObject;

public class Doctor_UpdatePlug extends BaseRequest<Api_BoolResp> {

    /**
     * @param plugId PlugId
     * @param sortOrder 排序序号
     */
    public Doctor_UpdatePlug(long plugId, int sortOrder) {
        super("doctor.updatePlug", 0x2000);
        try {
            params.put("plugId", String.valueOf(plugId));
            // sortOrder 3 is stored as "3"; negative values pass through as text, such as "-1".
            params.put("sortOrder", String.valueOf(sortOrder));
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
            // Logging and returning null keeps parse errors from reaching the caller as
            // exceptions.
            logger.error(e, "Api_BoolResp deserialize failed.", new Object[0]);
            return null;
        }
    }
}
