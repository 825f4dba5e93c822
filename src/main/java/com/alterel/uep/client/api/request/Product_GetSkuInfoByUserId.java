/*
 * Builds the "product.getSkuInfoByUserId" query, which takes no constructor arguments. order,
 * type, pageSize and currentPage are each added only when their setter is called, and getResult
 * turns the reply into an Api_PRODUCT_SkuInfoEntity_ArrayResp.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_PRODUCT_SkuInfoEntity_ArrayResp;

import org.json.JSONObject;

public class Product_GetSkuInfoByUserId extends BaseRequest<Api_PRODUCT_SkuInfoEntity_ArrayResp>{

    /**
     * 构造方法
     */
    public Product_GetSkuInfoByUserId(){
        // No params are put here, so a request built without setters carries none of the four
        // optional params.
        super("product.getSkuInfoByUserId", 8192);
    }

    /**
     * Stores order as a decimal string; no set of allowed values is checked here.
     */
    public void setOrder(int order) {
        try {
            params.put("order", String.valueOf(order));
        }catch(Exception e){
            throw new LocalException(e, "SERIALIZE_ERROR", 1020);
        }

    }

    public void setType(int type) {
        try {
            params.put("type", String.valueOf(type));
        }catch(Exception e){
            throw new LocalException(e, "SERIALIZE_ERROR", 1020);
        }

    }

    /**
     * pageSize and currentPage are independent setters; neither checks the other or the range of
     * its own value.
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
     * A deserialize failure is logged and yields null.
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
