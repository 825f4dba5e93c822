/*
 * Builds the "product.getSpuInfo" request with a single int type param and reads the reply as an
 * Api_PRODUCT_SpuInfoEntity.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_PRODUCT_SpuInfoEntity;

import org.json.JSONObject;

public class Product_GetSpuInfo extends BaseRequest<Api_PRODUCT_SpuInfoEntity>{

    /**
     * 构造方法
     * @param  type 
     */
    public Product_GetSpuInfo(int type){
        super("product.getSpuInfo", 0);
        try{
            // type is stored as a decimal string, so 2 becomes "2"; no range is checked, and any
            // exception becomes LocalException SERIALIZE_ERROR 1020.
            params.put("type", String.valueOf(type));
        }catch(Exception e){
            throw new LocalException(e, "SERIALIZE_ERROR", 1020);
        }

    }

    /**
     * Null is returned, after logging, when deserialization fails.
     */
    @Override
    protected Api_PRODUCT_SpuInfoEntity getResult(JSONObject data){
        Api_PRODUCT_SpuInfoEntity ret = null;
        try{
            ret = Api_PRODUCT_SpuInfoEntity.deserialize(data);
        }catch(Exception e){
            logger.error(e, "Api_PRODUCT_SpuInfoEntity deserialize failed.");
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
