/*
 * Builds a patient.logout request with no parameters and reads the reply as an Api_BoolResp.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.api.resp.Api_BoolResp;

import org.json.JSONObject;

public class Patient_Logout
	extends BaseRequest<Api_BoolResp> {

    public Patient_Logout() {
	    super("patient.logout", 8192);

    }
    /**
     * Only a default case exists, so the response code passes through; response must be set.
     */
    public int handleError() {
        switch (this.response.code) {
            default:
                return this.response.code;
        }
    }
    /**
     * Logs and returns null if the boolean reply cannot be deserialized.
     */
    @Override
    protected Api_BoolResp getResult(JSONObject json) {
        Api_BoolResp result = null;
        try {
            result = Api_BoolResp.deserialize(json);
        }
        catch (Exception e) {
            logger.error(e, "Api_BoolResp deserialize failed.");
        }
		return result;
    }
    

}
