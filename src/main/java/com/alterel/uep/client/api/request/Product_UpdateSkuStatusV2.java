/*
 * Builds the "product.updateSkuStatusV2" request. skuId and status are required and stored as
 * decimal strings, setContent optionally adds a text param, and getResult reads the reply as an
 * Api_BoolResp.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_BoolResp;

import org.json.JSONObject;

public class Product_UpdateSkuStatusV2 extends BaseRequest<Api_BoolResp>{

    /**
     * 构造方法
     * @param  skuId 
     * @param  status 
     */
    public Product_UpdateSkuStatusV2(long skuId, int status){
        super("product.updateSkuStatusV2", 536870912);
        try{
            params.put("skuId", String.valueOf(skuId));
            params.put("status", String.valueOf(status));
        }catch(Exception e){
            throw new LocalException(e, "SERIALIZE_ERROR", 1020);
        }

    }

    /**
     * content is stored as given, without String.valueOf, so the text passes through unchanged and
     * a null reference reaches params.put directly.
     */
    public void setContent(String content) {
        try {
            params.put("content", content);
        }catch(Exception e){
            throw new LocalException(e, "SERIALIZE_ERROR", 1020);
        }

    }

    /**
     * Logs and returns null if deserialization throws.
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
		 * Returns response.code unchanged.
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
