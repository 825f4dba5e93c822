/*
 * Builds "integral.joinActive" for one activeId and decodes the reply as an Api_BoolResp.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_BoolResp;

import org.json.JSONObject;

/**
 * @param activeId    type:long
 */
public class Integral_JoinActive extends BaseRequest<Api_BoolResp> {
     public Integral_JoinActive(long activeId) {
		super("integral.joinActive", 8192);
		try {
				// activeId is sent as decimal text, e.g. 7 becomes "7".
				params.put("activeId", String.valueOf(activeId));
		} catch (Exception e) {
			throw new LocalException(e, "SERIALIZE_ERROR", 1020);
		}
	}

    public int handleError() {

        // The switch has no cases, so every code is returned unchanged.
        switch (response.code) {

            default:
                return response.code;
        }


    }

    @Override
    protected Api_BoolResp getResult(JSONObject obj) {
        // Null is returned after a logged decode failure, so callers must check for null.
        Api_BoolResp result = null;
        try {
            result = Api_BoolResp.deserialize(obj);
        }catch (Exception e) {
            logger.error(e, "Api_BoolResp deserialize failed.");
        }
        return result;
    }
}
