/*
 * Sends "integral.getValidActiveList" with no parameters and decodes the reply as a single
 * Api_INTEGRAL_ActiveTaskEntity, the same type Integral_GetExtractTask returns.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.api.resp.Api_INTEGRAL_ActiveTaskEntity;

import org.json.JSONObject;

public class Integral_GetValidActiveList extends BaseRequest<Api_INTEGRAL_ActiveTaskEntity> {
     public Integral_GetValidActiveList() {
		super("integral.getValidActiveList", 8192);
	}

    public int handleError() {

        // Any response.code is returned unchanged.
        switch (response.code) {

            default:
                return response.code;
        }


    }

    @Override
    protected Api_INTEGRAL_ActiveTaskEntity getResult(JSONObject obj) {
        // A decode failure is logged and yields null.
        Api_INTEGRAL_ActiveTaskEntity result = null;
        try {
            result = Api_INTEGRAL_ActiveTaskEntity.deserialize(obj);
        }catch (Exception e) {
            logger.error(e, "Api_INTEGRAL_ActiveTaskEntity deserialize failed.");
        }
        return result;
    }
}
