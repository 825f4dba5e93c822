/*
 * Builds "integral.getIntegral" for one user task id and decodes the reply as an Api_BoolResp.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_BoolResp;

import org.json.JSONObject;

/**
 * @param userTaskId    type:long
 */
public class Integral_GetIntegral extends BaseRequest<Api_BoolResp> {
     public Integral_GetIntegral(long userTaskId) {
		super("integral.getIntegral", 8192);
		try {
				// The id goes out as decimal text, e.g. 1234567890123 becomes "1234567890123", so
				// the full long range is kept.
				params.put("userTaskId", String.valueOf(userTaskId));
		} catch (Exception e) {
			// Failures while filling params become a LocalException with SERIALIZE_ERROR and 1020.
			throw new LocalException(e, "SERIALIZE_ERROR", 1020);
		}
	}

    public int handleError() {

        switch (response.code) {

            default:
                return response.code;
        }


    }

    @Override
    protected Api_BoolResp getResult(JSONObject obj) {
        // Null is returned after a logged decode failure.
        Api_BoolResp result = null;
        try {
            result = Api_BoolResp.deserialize(obj);
        }catch (Exception e) {
            logger.error(e, "Api_BoolResp deserialize failed.");
        }
        return result;
    }
}
