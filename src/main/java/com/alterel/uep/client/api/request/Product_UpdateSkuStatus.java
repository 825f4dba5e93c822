/*
 * Builds the "product.updateSkuStatus" request from skuId and status, both stored as decimal
 * strings, and reads the reply as an Api_BoolResp.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_BoolResp;

import org.json.JSONObject;

public class Product_UpdateSkuStatus extends BaseRequest<Api_BoolResp>{

    /**
     * 构造方法
     * @param  skuId 
     * @param  status 
     */
    public Product_UpdateSkuStatus(long skuId, int status){
        super("product.updateSkuStatus", 8192);
        try{
            // status is stored as given, with no check on its value; a failure in either put
            // becomes LocalException SERIALIZE_ERROR 1020.
            params.put("skuId", String.valueOf(skuId));
            params.put("status", String.valueOf(status));
        }catch(Exception e){
            throw new LocalException(e, "SERIALIZE_ERROR", 1020);
        }

    }

    /**
     * Returns null, after logging, when deserialization fails.
     */
    @Override
    protected Api_BoolResp getResult(JSONObject data){
        Api_BoolResp ret = null;
        try{
            ret = Api_BoolResp.deserialize(data);
        }catch(Exception e){
            logger.error(e, "Api_BoolResp deserialize failed.");
        }
        return ret;
    }
		
		/**
		 * Both branches return response.code.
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
