/*
 * Builds the "product.getSkuInfoById" request, passing 0 rather than 8192 as the second super
 * argument, with skuId as a string param. It reads the reply as an Api_PRODUCT_SkuInfoEntity.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_PRODUCT_SkuInfoEntity;

import org.json.JSONObject;

public class Product_GetSkuInfoById extends BaseRequest<Api_PRODUCT_SkuInfoEntity>{

    /**
     * 构造方法
     * @param  skuId 
     */
    public Product_GetSkuInfoById(long skuId){
        super("product.getSkuInfoById", 0);
        try{
            // skuId is stored as a decimal string; failures become LocalException SERIALIZE_ERROR
            // 1020.
            params.put("skuId", String.valueOf(skuId));
        }catch(Exception e){
            throw new LocalException(e, "SERIALIZE_ERROR", 1020);
        }

    }

    /**
     * Null is returned, after logging, if the reply cannot be deserialized.
     */
    @Override
    protected Api_PRODUCT_SkuInfoEntity getResult(JSONObject data){
        Api_PRODUCT_SkuInfoEntity ret = null;
        try{
            ret = Api_PRODUCT_SkuInfoEntity.deserialize(data);
        }catch(Exception e){
            logger.error(e, "Api_PRODUCT_SkuInfoEntity deserialize failed.");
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
