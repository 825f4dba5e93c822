/*
 * Builds the "product.deleteSku" request with a single skuId param, stored as its decimal string
 * (42 becomes "42"), and converts the reply data into an Api_BoolResp.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_BoolResp;

import org.json.JSONObject;

public class Product_DeleteSku extends BaseRequest<Api_BoolResp>{

    /**
     * 构造方法
     * @param  skuId 
     */
    public Product_DeleteSku(long skuId){
        super("product.deleteSku", 8192);
        try{
            params.put("skuId", String.valueOf(skuId));
        }catch(Exception e){
            throw new LocalException(e, "SERIALIZE_ERROR", 1020);
        }

    }

    /**
     * Deserialize failures are logged and yield null instead of throwing.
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
		 * Returns response.code as is for every code.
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
