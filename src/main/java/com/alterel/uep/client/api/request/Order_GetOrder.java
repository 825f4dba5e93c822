/*
 * Builds the order.getOrder call for a single order id and decodes the reply into one
 * Api_ORDER_OrderEntity.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_ORDER_OrderEntity;

import org.json.JSONObject;

/**
 * 获取订单详情(详情) [order.getOrder]
 */
public class Order_GetOrder extends BaseRequest<Api_ORDER_OrderEntity> {

    /**
     * 获取订单详情(详情)
     * @param orderId   订单ID
     */
    public Order_GetOrder( long orderId ) {
        // Passes the method name with 536870912, a different second argument from the 8192 used by
        // most of these request classes.
        super("order.getOrder", 536870912);
        try {
            params.put( "orderId", String.valueOf( orderId ) );
        } catch( Exception e ) {
            // Any error while filling params ends construction here as a LocalException with
            // SERIALIZE_ERROR.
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
    protected Api_ORDER_OrderEntity getResult( JSONObject object ) {
        Api_ORDER_OrderEntity result = null;
        try {
            result = Api_ORDER_OrderEntity.deserialize( object );
        } catch( Exception e ) {
            // A reply that cannot be parsed is logged and gives a null result.
            logger.error( e, "Api_ORDER_OrderEntity deserialize failed." );
        }

        return result;
    }
}
