/*
 * Builds a product.addCustomSku request: the constructor sends a serialized
 * Api_PRODUCT_CustomSkuEntity, and setList adds a JSON array of serialized user entities. The
 * reply is read as an Api_BoolResp.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_BoolResp;
import com.alterel.uep.client.api.resp.Api_PRODUCT_CustomSkuEntity;
import com.alterel.uep.client.api.resp.Api_PRODUCT_UserEntity;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Product_AddCustomSku
	extends BaseRequest<Api_BoolResp> {

    /**
     * Stores the entity's JSON as a string under "skuEntity". A null skuEntity throws
     * NullPointerException in the try and becomes a LocalException, SERIALIZE_ERROR, 1020.
     */
    public Product_AddCustomSku(Api_PRODUCT_CustomSkuEntity skuEntity) {
	    super("product.addCustomSku", 8192);
        try {
            this.params.put("skuEntity", skuEntity.serialize().toString());
        }
        catch (Exception e) {
            throw new LocalException(e,
                                     "SERIALIZE_ERROR",
                                     1020);
        }
    }
     
    /**
     * Builds a JSON array text from the users. A null list gives "[]", and null elements are
     * skipped, so [a, null, b] yields an array of two objects. Any serialize or put error is
     * wrapped in a LocalException with code 1020.
     */
    public void setList(List<Api_PRODUCT_UserEntity> userEntities) {
        try {
            JSONArray arr = new JSONArray();
            if (userEntities != null) {
                for (Api_PRODUCT_UserEntity ele : userEntities) {
                    if (ele != null) {
                        arr.put(ele.serialize());
                    }
                }
            }
            this.params.put("list", arr.toString());
        }
        catch (Exception e) {
            throw new LocalException(e,
                                     "SERIALIZE_ERROR",
                                     1020);
        }
    }  
    /**
     * The default-only switch returns the raw response code; response must be set.
     */
    public int handleError() {
        switch (this.response.code) {
            default:
                return this.response.code;
        }
    }
    /**
     * Returns null after logging when the reply cannot be deserialized.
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
