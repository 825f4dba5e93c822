/*
 * Builds a product.addOrUpdateSku request: the constructor sends a serialized
 * Api_PRODUCT_SkuEntity plus a numeric type, and setUserIds adds the user ids as a JSON array
 * string. The reply is read as an Api_BoolResp.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_BoolResp;
import com.alterel.uep.client.api.resp.Api_PRODUCT_SkuEntity;

import org.json.JSONArray;
import org.json.JSONObject;

public class Product_AddOrUpdateSku
	extends BaseRequest<Api_BoolResp> {

    /**
     * skuEntity is stored as JSON text and type as decimal text. A null skuEntity throws
     * NullPointerException in the try and comes out as a LocalException, SERIALIZE_ERROR, 1020.
     */
    public Product_AddOrUpdateSku(Api_PRODUCT_SkuEntity skuEntity,int type) {
	    super("product.addOrUpdateSku", 8192);
        try {
            this.params.put("skuEntity", skuEntity.serialize().toString());
            this.params.put("type", String.valueOf(type));
        }
        catch (Exception e) {
            throw new LocalException(e,
                                     "SERIALIZE_ERROR",
                                     1020);
        }
    }
     
    /**
     * Writes the ids as a JSON array string: {3, 7} becomes "[3,7]", and a null array becomes
     * "[]". Duplicates and order are kept as given.
     */
    public void setUserIds(long[] userIds) {
        try {
            JSONArray arr = new JSONArray();
            if (userIds != null) {
                for (long ele : userIds) {
                    arr.put(ele);
                }
            }
            this.params.put("userIds", arr.toString());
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
