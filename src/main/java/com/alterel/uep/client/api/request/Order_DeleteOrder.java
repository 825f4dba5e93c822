/*
 * Builds the order.deleteOrder call for one order id and decodes the reply into an Api_BoolResp.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_BoolResp;

import org.json.JSONObject;

/**
 * 删除单个订单 [order.deleteOrder]
 */
public class Order_DeleteOrder extends BaseRequest<Api_BoolResp> {

    /**
     * 删除单个订单
     * @param orderId   订单ID
     */
    public Order_DeleteOrder( long orderId ) {
        super("order.deleteOrder", 8192);
        try {
            // The long id goes out as text, so 9001 becomes "9001"; the catch rewraps any error as
            // a LocalException with SERIALIZE_ERROR and 1020.
            params.put( "orderId", String.valueOf( orderId ) );
        } catch( Exception e ) {
            throw new LocalException( e, "SERIALIZE_ERROR", 1020 );
        }
    }

    public int handleError() {
        switch( response.code ) {
        // Every code falls to default, so the server code is returned unchanged.
        default:
            return response.code;
        }
    }

    @Override
    protected Api_BoolResp getResult( JSONObject object ) {
        Api_BoolResp result = null;
        try {
            result = Api_BoolResp.deserialize( object );
        } catch( Exception e ) {
            logger.error( e, "Api_BoolResp deserialize failed." );
        }

        return result;
    }
}
