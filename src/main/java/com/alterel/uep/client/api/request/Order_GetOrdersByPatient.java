/*
 * Builds the order.getOrdersByPatient call; the query comes through setOrderQuery after
 * construction rather than through the constructor, and the reply is decoded into an array
 * response of order entities.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_ORDER_OrderEntity_ArrayResp;
import com.alterel.uep.client.api.resp.Api_ORDER_OrderQuery;

import org.json.JSONObject;

/**
 * 获取订单列表(给患者) [order.getOrdersByPatient]
 */
public class Order_GetOrdersByPatient extends BaseRequest<Api_ORDER_OrderEntity_ArrayResp> {

    /**
     * 获取订单列表(给患者)
     */
    public Order_GetOrdersByPatient() {
        super("order.getOrdersByPatient", 8192);
    }

    /**
     * 订单查询条件
     * @param orderQuery   订单查询条件
     */
    public void setOrderQuery( Api_ORDER_OrderQuery orderQuery ) {
        try {
            // The whole query is sent as one JSON string under "orderQuery"; a null query or a
            // serialize failure is rethrown as a LocalException.
            params.put( "orderQuery", orderQuery.serialize().toString() );
        } catch( Exception e ) {
            throw new LocalException( e, "SERIALIZE_ERROR", 1020 );
        }
    }

    public int handleError() {
        // Only a default branch exists, so every response code passes through as is.
        switch( response.code ) {
        default:
            return response.code;
        }
    }

    @Override
    protected Api_ORDER_OrderEntity_ArrayResp getResult( JSONObject object ) {
        Api_ORDER_OrderEntity_ArrayResp result = null;
        try {
            result = Api_ORDER_OrderEntity_ArrayResp.deserialize( object );
        } catch( Exception e ) {
            logger.error( e, "Api_ORDER_OrderEntity_ArrayResp deserialize failed." );
        }

        return result;
    }
}
