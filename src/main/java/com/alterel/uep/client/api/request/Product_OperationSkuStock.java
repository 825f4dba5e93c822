/*
 * Builds the "product.operationSkuStock" request from five required values (orderId, skuId, count,
 * type and dateTime), each stored as a decimal string, and reads the reply as an Api_BoolResp.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_BoolResp;

import org.json.JSONObject;

public class Product_OperationSkuStock extends BaseRequest<Api_BoolResp>{

    /**
     * 构造方法
     * @param  orderId 
     * @param  skuId 
     * @param  count 
     * @param  type 
     * @param  dateTime 
     */
    public Product_OperationSkuStock(long orderId, long skuId, int count, int type, long dateTime){
        super("product.operationSkuStock", 536870912);
        try{
            // If any put throws, the whole constructor fails with LocalException SERIALIZE_ERROR
            // 1020, so no partly filled request object is returned.
            params.put("orderId", String.valueOf(orderId));
            params.put("skuId", String.valueOf(skuId));
            // count and dateTime are not checked; a count of -3 is stored as "-3".
            params.put("count", String.valueOf(count));
            params.put("type", String.valueOf(type));
            params.put("dateTime", String.valueOf(dateTime));
        }catch(Exception e){
            throw new LocalException(e, "SERIALIZE_ERROR", 1020);
        }

    }

    /**
     * Deserialize failures are logged and yield null.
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
