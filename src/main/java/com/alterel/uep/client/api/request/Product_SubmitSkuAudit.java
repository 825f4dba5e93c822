/*
 * Builds the "product.submitSkuAudit" request with skuId as its only param and reads the reply as
 * an Api_BoolResp.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_BoolResp;

import org.json.JSONObject;

public class Product_SubmitSkuAudit extends BaseRequest<Api_BoolResp>{

    /**
     * 构造方法
     * @param  skuId 
     */
    public Product_SubmitSkuAudit(long skuId){
        super("product.submitSkuAudit", 8192);
        try{
            // skuId is stored as a decimal string, so 7 becomes "7"; a failure is rethrown as
            // LocalException SERIALIZE_ERROR 1020.
            params.put("skuId", String.valueOf(skuId));
        }catch(Exception e){
            throw new LocalException(e, "SERIALIZE_ERROR", 1020);
        }

    }

    /**
     * A deserialize failure is logged and null is returned.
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
