/*
 * Sends "integral.getUserTask" with no parameters and decodes the reply into an
 * Api_INTEGRAL_UserTaskEntity.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.api.resp.Api_INTEGRAL_UserTaskEntity;

import org.json.JSONObject;

public class Integral_GetUserTask extends BaseRequest<Api_INTEGRAL_UserTaskEntity> {
    
     public Integral_GetUserTask() {
		super("integral.getUserTask", 8192);
		
	}

    public int handleError() {

        // There is only a default branch, so the reply code passes through unchanged.
        switch (response.code) {

            default:
                return response.code;
        }


    }

    @Override
    protected Api_INTEGRAL_UserTaskEntity getResult(JSONObject obj) {
        // Left null, with the error logged, if deserialize throws.
        Api_INTEGRAL_UserTaskEntity result = null;
        try {
            result = Api_INTEGRAL_UserTaskEntity.deserialize(obj);
        }catch (Exception e) {
            logger.error(e, "Api_INTEGRAL_UserTaskEntity deserialize failed.");
        }
        return result;
    }
}
