/*
 * Builds the "product.getCustomSkuList" query. spuType is required at construction, while pageSize
 * and currentPage are optional setters that each add their own param. getResult deserializes the
 * reply into an Api_PRODUCT_InviteSkuEntity_ArrayResp.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_PRODUCT_InviteSkuEntity_ArrayResp;

import org.json.JSONObject;

public class Product_GetCustomSkuList extends BaseRequest<Api_PRODUCT_InviteSkuEntity_ArrayResp>{

    /**
     * 构造方法
     * @param  spuType 
     */
    public Product_GetCustomSkuList(int spuType){
        super("product.getCustomSkuList", 8192);
        try{
            params.put("spuType", String.valueOf(spuType));
        }catch(Exception e){
            throw new LocalException(e, "SERIALIZE_ERROR", 1020);
        }

    }

    /**
     * Stores the page size as a decimal string; the value is not range-checked, so 0 or a negative
     * number is stored as written.
     */
    public void setPageSize(int pageSize) {
        try {
            params.put("pageSize", String.valueOf(pageSize));
        }catch(Exception e){
            throw new LocalException(e, "SERIALIZE_ERROR", 1020);
        }

    }

    /**
     * Stores the page number as given, with no check on its range or on whether a page size was
     * set.
     */
    public void setCurrentPage(int currentPage) {
        try {
            params.put("currentPage", String.valueOf(currentPage));
        }catch(Exception e){
            throw new LocalException(e, "SERIALIZE_ERROR", 1020);
        }

    }

    /**
     * A deserialize failure is logged and null is returned.
     */
    @Override
    protected Api_PRODUCT_InviteSkuEntity_ArrayResp getResult(JSONObject data){
        Api_PRODUCT_InviteSkuEntity_ArrayResp ret = null;
        try{
            ret = Api_PRODUCT_InviteSkuEntity_ArrayResp.deserialize(data);
        }catch(Exception e){
            logger.error(e, "Api_PRODUCT_InviteSkuEntity_ArrayResp deserialize failed.");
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
