/*
 * Sends the "product.addOrUpdateSkuV2" call. The constructor stores the user id, the SKU entity as
 * JSON text and the type as string params. setUserIds optionally adds a JSON array of ids, and
 * getResult converts the reply data into an Api_LongResp.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_LongResp;
import com.alterel.uep.client.api.resp.Api_PRODUCT_SkuEntityForBackend;

import org.json.JSONArray;
import org.json.JSONObject;

public class Product_AddOrUpdateSkuV2 extends BaseRequest<Api_LongResp>{

    /**
     * 构造方法
     * @param  userId 
     * @param  skuEntityForBackend 
     * @param  type 
     */
    public Product_AddOrUpdateSkuV2(long userId, Api_PRODUCT_SkuEntityForBackend skuEntityForBackend, int type){
        super("product.addOrUpdateSkuV2", 536870912);
        try{
            params.put("userId", String.valueOf(userId));
            // skuEntityForBackend must not be null; its serialize() result is stored as JSON text,
            // and any failure while filling params becomes LocalException SERIALIZE_ERROR 1020.
            params.put("skuEntityForBackend", skuEntityForBackend.serialize().toString());
            params.put("type", String.valueOf(type));
        }catch(Exception e){
            throw new LocalException(e, "SERIALIZE_ERROR", 1020);
        }

    }

    public void setUserIds(long[] userIds) {
        try {
            JSONArray jsonArray = new JSONArray();
            // A null array still writes "userIds" as "[]"; {3, 5} is written as "[3,5]".
            if(userIds != null){
                for(long i : userIds){
                    jsonArray.put(i);
                }                                                                                
            }
            params.put("userIds", jsonArray.toString());
        }catch(Exception e){
            throw new LocalException(e, "SERIALIZE_ERROR", 1020);
        }

    }

    /**
     * On a deserialize failure the error is logged and null is returned, so callers must check for
     * null.
     */
    @Override
    protected Api_LongResp getResult(JSONObject data){
        Api_LongResp ret = null;
        try{
            ret = Api_LongResp.deserialize(data);
        }catch(Exception e){
            logger.error(e, "Api_LongResp deserialize failed.");
        }
        return ret;
    }
		
		/**
		 * Returns response.code unchanged, whether it is 0 or not.
		 */
		public int handleError(){
			switch(response.code){
					case 0:
						return response.code;
					default:
						return response.code;
			}
		}
}
