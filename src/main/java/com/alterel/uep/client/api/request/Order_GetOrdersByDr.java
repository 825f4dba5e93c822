/*
 * Builds the order.getOrdersByDr list call; the constructor sets no parameters, so the query is
 * supplied afterwards through setOrderQuery, and getResult decodes the reply into an
 * Api_ORDER_OrderEntity_ArrayResp.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_ORDER_OrderEntity_ArrayResp;
import com.alterel.uep.client.api.resp.Api_ORDER_OrderQuery;

import org.json.JSONObject;

/**
 * 获取列表(HIS) [order.getOrdersByDr]
 */
public class Order_GetOrdersByDr extends BaseRequest<Api_ORDER_OrderEntity_ArrayResp> {

    /**
     * 获取列表(HIS)
     */
    public Order_GetOrdersByDr() {
        super("order.getOrdersByDr", 8192);
    }

    /**
     * 查询条件
     * @param orderQuery   查询条件
     */
    public void setOrderQuery( Api_ORDER_OrderQuery orderQuery ) {
        try {
            // The query object is serialized to JSON text under "orderQuery"; a null query throws
            // inside the try and surfaces as a LocalException.
            params.put( "orderQuery", orderQuery.serialize().toString() );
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
    protected Api_ORDER_OrderEntity_ArrayResp getResult( JSONObject object ) {
        Api_ORDER_OrderEntity_ArrayResp result = null;
        try {
            // A malformed reply is logged and yields null, so callers must check the result before
            // use.
            result = Api_ORDER_OrderEntity_ArrayResp.deserialize( object );
        } catch( Exception e ) {
            logger.error( e, "Api_ORDER_OrderEntity_ArrayResp deserialize failed." );
        }

        return result;
    }
}
