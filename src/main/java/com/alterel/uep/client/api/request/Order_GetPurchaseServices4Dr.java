/*
 * Builds the order.getPurchaseServices4Dr call. The single request object is set through
 * setPurchaseServiceReq after construction, sent as JSON text, and the reply is decoded into an
 * Api_ORDER_PurchaseServiceResData_ArrayResp.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_ORDER_PurchaseServiceReqData;
import com.alterel.uep.client.api.resp.Api_ORDER_PurchaseServiceResData_ArrayResp;

import org.json.JSONObject;

/**
 * 获取HIS服务列表 [order.getPurchaseServices4Dr]
 */
public class Order_GetPurchaseServices4Dr extends BaseRequest<Api_ORDER_PurchaseServiceResData_ArrayResp> {

    /**
     * 获取HIS服务列表
     */
    public Order_GetPurchaseServices4Dr() {
        super("order.getPurchaseServices4Dr", 8192);
    }

    /**
     * 服务列表查询参数
     * @param purchaseServiceReq   服务列表查询参数
     */
    public void setPurchaseServiceReq( Api_ORDER_PurchaseServiceReqData purchaseServiceReq ) {
        try {
            // serialize() produces a JSON object whose text form is stored under
            // "purchaseServiceReq"; a null argument or a serialize failure is rethrown as a
            // LocalException with SERIALIZE_ERROR and 1020.
            params.put( "purchaseServiceReq", purchaseServiceReq.serialize().toString() );
        } catch( Exception e ) {
            throw new LocalException( e, "SERIALIZE_ERROR", 1020 );
        }
    }

    public int handleError() {
        switch( response.code ) {
        default:
            return response.code;
        }
    }

    @Override
    protected Api_ORDER_PurchaseServiceResData_ArrayResp getResult( JSONObject object ) {
        Api_ORDER_PurchaseServiceResData_ArrayResp result = null;
        try {
            // If the reply cannot be parsed the exception is logged and null is returned in place
            // of a result.
            result = Api_ORDER_PurchaseServiceResData_ArrayResp.deserialize( object );
        } catch( Exception e ) {
            logger.error( e, "Api_ORDER_PurchaseServiceResData_ArrayResp deserialize failed." );
        }

        return result;
    }
}
