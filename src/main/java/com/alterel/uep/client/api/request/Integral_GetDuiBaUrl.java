/*
 * Sends "integral.getDuiBaUrl" with no parameters and decodes the reply into an Api_StringResp.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.api.resp.Api_StringResp;

import org.json.JSONObject;

public class Integral_GetDuiBaUrl extends BaseRequest<Api_StringResp> {
     public Integral_GetDuiBaUrl() {
		super("integral.getDuiBaUrl", 8192);
	}

    public int handleError() {

        // Every code passes straight through.
        switch (response.code) {

            default:
                return response.code;
        }


    }

    @Override
    protected Api_StringResp getResult(JSONObject obj) {
        // If the reply cannot be decoded, a log entry is written and null comes back.
        Api_StringResp result = null;
        try {
            result = Api_StringResp.deserialize(obj);
        }catch (Exception e) {
            logger.error(e, "Api_StringResp deserialize failed.");
        }
        return result;
    }
}
