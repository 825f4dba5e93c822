/*
 * Builds the "product.getSkuDetail" request from one skuId and reads the reply data as an
 * Api_PRODUCT_SkuDetailEntity.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_PRODUCT_SkuDetailEntity;

import org.json.JSONObject;

public class Product_GetSkuDetail extends BaseRequest<Api_PRODUCT_SkuDetailEntity>{

    /**
     * 构造方法
     * @param  skuId 
     */
    public Product_GetSkuDetail(long skuId){
        super("product.getSkuDetail", 8192);
        // skuId is stored as its decimal string, so 1001 becomes "1001"; an exception here is
        // rethrown as LocalException SERIALIZE_ERROR 1020.
        try{
            params.put("skuId", String.valueOf(skuId));
        }catch(Exception e){
            throw new LocalException(e, "SERIALIZE_ERROR", 1020);
        }

    }

    /**
     * Logs and returns null if deserialization throws.
     */
    @Override
    protected Api_PRODUCT_SkuDetailEntity getResult(JSONObject data){
        Api_PRODUCT_SkuDetailEntity ret = null;
        try{
            ret = Api_PRODUCT_SkuDetailEntity.deserialize(data);
        }catch(Exception e){
            logger.error(e, "Api_PRODUCT_SkuDetailEntity deserialize failed.");
        }
        return ret;
    }
		
		/**
		 * Both branches return response.code unchanged.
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
