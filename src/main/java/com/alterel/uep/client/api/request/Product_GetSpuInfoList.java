/*
 * Builds the "product.getSpuInfoList" query with no constructor arguments. type, pageSize and
 * currentPage are optional setters that each add one string param, and getResult reads the reply
 * as an Api_PRODUCT_SpuInfoEntity_ArrayResp.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_PRODUCT_SpuInfoEntity_ArrayResp;

import org.json.JSONObject;

public class Product_GetSpuInfoList extends BaseRequest<Api_PRODUCT_SpuInfoEntity_ArrayResp>{

    /**
     * 构造方法
     */
    public Product_GetSpuInfoList(){
        // Nothing is put into params here, so each filter is present only if its setter is called.
        super("product.getSpuInfoList", 0);
    }

    public void setType(int type) {
        try {
            params.put("type", String.valueOf(type));
        }catch(Exception e){
            throw new LocalException(e, "SERIALIZE_ERROR", 1020);
        }

    }

    /**
     * Page size and page number are stored as decimal strings without range checks; 20 becomes
     * "20".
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
     * A deserialize failure is logged and null is returned.
     */
    @Override
    protected Api_PRODUCT_SpuInfoEntity_ArrayResp getResult(JSONObject data){
        Api_PRODUCT_SpuInfoEntity_ArrayResp ret = null;
        try{
            ret = Api_PRODUCT_SpuInfoEntity_ArrayResp.deserialize(data);
        }catch(Exception e){
            logger.error(e, "Api_PRODUCT_SpuInfoEntity_ArrayResp deserialize failed.");
        }
        return ret;
    }
		
		/**
		 * Both branches return response.code as is.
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
