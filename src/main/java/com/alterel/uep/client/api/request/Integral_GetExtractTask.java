/*
 * Sends "integral.getExtractTask" without parameters and turns the JSON reply into an
 * Api_INTEGRAL_ActiveTaskEntity.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.api.resp.Api_INTEGRAL_ActiveTaskEntity;

import org.json.JSONObject;

public class Integral_GetExtractTask extends BaseRequest<Api_INTEGRAL_ActiveTaskEntity> {
     public Integral_GetExtractTask() {
		super("integral.getExtractTask", 8192);
	}

    public int handleError() {

        // The switch has no cases, so any response.code is returned unchanged.
        switch (response.code) {

            default:
                return response.code;
        }


    }

    @Override
    protected Api_INTEGRAL_ActiveTaskEntity getResult(JSONObject obj) {
        // A failed decode is logged and leaves this null, so callers must check for null.
        Api_INTEGRAL_ActiveTaskEntity result = null;
        try {
            result = Api_INTEGRAL_ActiveTaskEntity.deserialize(obj);
        }catch (Exception e) {
            logger.error(e, "Api_INTEGRAL_ActiveTaskEntity deserialize failed.");
        }
        return result;
    }
}
