/*
 * Requests one page from "integral.getIntegralLogs" and decodes the reply into an
 * Api_INTEGRAL_IntegralEntity_ArrayResp. The constructor requires both paging values.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_INTEGRAL_IntegralEntity_ArrayResp;

import org.json.JSONObject;

/**
 * @param currentPage    type:int
 * @param pageSize    type:int
 */
public class Integral_GetIntegralLogs extends BaseRequest<Api_INTEGRAL_IntegralEntity_ArrayResp> {
     public Integral_GetIntegralLogs(int currentPage, int pageSize) {
		super("integral.getIntegralLogs", 8192);
		try {
				// Both numbers are sent as text as given, e.g. page 1 with size 20 gives "1" and
				// "20". Zero or negative values are not rejected here.
				params.put("currentPage", String.valueOf(currentPage));
				params.put("pageSize", String.valueOf(pageSize));
		} catch (Exception e) {
			throw new LocalException(e, "SERIALIZE_ERROR", 1020);
		}
	}

    public int handleError() {

        // Every reply code is returned as is.
        switch (response.code) {

            default:
                return response.code;
        }


    }

    @Override
    protected Api_INTEGRAL_IntegralEntity_ArrayResp getResult(JSONObject obj) {
        // When decoding fails, the error is logged and null is returned.
        Api_INTEGRAL_IntegralEntity_ArrayResp result = null;
        try {
            result = Api_INTEGRAL_IntegralEntity_ArrayResp.deserialize(obj);
        }catch (Exception e) {
            logger.error(e, "Api_INTEGRAL_IntegralEntity_ArrayResp deserialize failed.");
        }
        return result;
    }
}
