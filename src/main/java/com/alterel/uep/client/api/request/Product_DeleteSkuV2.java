/*
 * Builds the "product.deleteSkuV2" request: the constructor puts skuId as a decimal string into
 * the inherited params, and getResult turns the reply data into an Api_BoolResp.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_BoolResp;

import org.json.JSONObject;

public class Product_DeleteSkuV2 extends BaseRequest<Api_BoolResp>{

    /**
     * 构造方法
     * @param  skuId 
     */
    public Product_DeleteSkuV2(long skuId){
        super("product.deleteSkuV2", 536870912);
        // Any exception while filling params is rethrown as LocalException SERIALIZE_ERROR 1020,
        // so the constructor fails instead of returning an object.
        try{
            params.put("skuId", String.valueOf(skuId));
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
		
		public int handleError(){
			switch(response.code){
					case 0:
						return response.code;
					default:
						return response.code;
			}
		}
}
