/*
 * Builds the "product.getSkuInfoListBySpuId" query. spuId is required, while keyWords, pageSize
 * and currentPage are optional setters. getResult reads the reply as an
 * Api_PRODUCT_SkuInfoEntity_ArrayResp.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_PRODUCT_SkuInfoEntity_ArrayResp;

import org.json.JSONObject;

public class Product_GetSkuInfoListBySpuId extends BaseRequest<Api_PRODUCT_SkuInfoEntity_ArrayResp>{

    /**
     * 构造方法
     * @param  spuId 
     */
    public Product_GetSkuInfoListBySpuId(long spuId){
        super("product.getSkuInfoListBySpuId", 0);
        try{
            // spuId is stored as its decimal string; any exception is rethrown as LocalException
            // SERIALIZE_ERROR 1020.
            params.put("spuId", String.valueOf(spuId));
        }catch(Exception e){
            throw new LocalException(e, "SERIALIZE_ERROR", 1020);
        }

    }

    /**
     * Unlike the numeric setters, keyWords is stored as given, without String.valueOf, so the text
     * passes through unchanged and a null reference reaches params.put directly.
     */
    public void setKeyWords(String keyWords) {
        try {
            params.put("keyWords", keyWords);
        }catch(Exception e){
            throw new LocalException(e, "SERIALIZE_ERROR", 1020);
        }

    }

    /**
     * The page size and page number are stored as decimal strings with no range check.
     */
    public void setPageSize(int pageSize) {
        try {
            params.put("pageSize", String.valueOf(pageSize));
        }catch(Exception e){
            throw new LocalException(e, "SERIALIZE_ERROR", 1020);
        }

    }

    public void setCurrentPage(int currentPage) {
        try {
            params.put("currentPage", String.valueOf(currentPage));
        }catch(Exception e){
            throw new LocalException(e, "SERIALIZE_ERROR", 1020);
        }

    }

    /**
     * Logs and returns null if deserialization throws.
     */
    @Override
    protected Api_PRODUCT_SkuInfoEntity_ArrayResp getResult(JSONObject data){
        Api_PRODUCT_SkuInfoEntity_ArrayResp ret = null;
        try{
            ret = Api_PRODUCT_SkuInfoEntity_ArrayResp.deserialize(data);
        }catch(Exception e){
            logger.error(e, "Api_PRODUCT_SkuInfoEntity_ArrayResp deserialize failed.");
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
