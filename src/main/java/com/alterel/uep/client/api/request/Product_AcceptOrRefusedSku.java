/*
 * Builds a product.acceptOrRefusedSku request from a SKU id and a numeric status, and reads the
 * outcome as an Api_BoolResp.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_BoolResp;

import org.json.JSONObject;

public class Product_AcceptOrRefusedSku
	extends BaseRequest<Api_BoolResp> {

    /**
     * Both numbers are sent as decimal text, so skuId 12 and status 1 become "12" and "1". Status
     * values are not checked here. Any put failure is rethrown as a LocalException,
     * SERIALIZE_ERROR, 1020.
     */
    public Product_AcceptOrRefusedSku(long skuId,int status) {
	    super("product.acceptOrRefusedSku", 8192);
        try {
            this.params.put("skuId", String.valueOf(skuId));
            this.params.put("status", String.valueOf(status));
        }
        catch (Exception e) {
            throw new LocalException(e,
                                     "SERIALIZE_ERROR",
                                     1020);
        }
    }
    /**
     * Returns the response code unchanged; response must not be null.
     */
    public int handleError() {
        switch (this.response.code) {
            default:
                return this.response.code;
        }
    }
    /**
     * Logs and returns null if deserialization throws.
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
