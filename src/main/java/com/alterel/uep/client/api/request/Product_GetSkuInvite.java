/*
 * Builds the parameterless "product.getSkuInvite" request and reads the reply data as an
 * Api_PRODUCT_InviteSkuEntity_ArrayResp; since no params are added, nothing here is wrapped in
 * LocalException.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.api.resp.Api_PRODUCT_InviteSkuEntity_ArrayResp;

import org.json.JSONObject;

public class Product_GetSkuInvite extends BaseRequest<Api_PRODUCT_InviteSkuEntity_ArrayResp>{

    /**
     * 构造方法
     */
    public Product_GetSkuInvite(){
        super("product.getSkuInvite", 8192);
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
		
		/**
		 * Returns response.code unchanged for every code.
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
