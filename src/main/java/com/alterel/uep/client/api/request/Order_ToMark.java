/*
 * Builds the order.toMark call carrying a user name, order id and score, and decodes the reply
 * into an Api_ORDER_OrderMarkRes.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_ORDER_OrderMarkRes;

import org.json.JSONObject;

/**
 * 订单 评分 [order.toMark]
 */
public class Order_ToMark extends BaseRequest<Api_ORDER_OrderMarkRes> {

    /**
     * 订单 评分
     * @param username   用户登录名
     * @param orderId   订单号
     * @param score   评分
     */
    public Order_ToMark( String username, long orderId, String score ) {
        super("order.toMark", 8192);
        try {
            params.put( "username", username );
            params.put( "orderId", String.valueOf( orderId ) );
            // The score is taken as a string and sent as given, so no numeric check or formatting
            // happens here; only orderId is converted, so 55 becomes "55".
            params.put( "score", score );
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
    protected Api_ORDER_OrderMarkRes getResult( JSONObject object ) {
        Api_ORDER_OrderMarkRes result = null;
        try {
            // Parse errors are logged and produce a null result.
            result = Api_ORDER_OrderMarkRes.deserialize( object );
        } catch( Exception e ) {
            logger.error( e, "Api_ORDER_OrderMarkRes deserialize failed." );
        }

        return result;
    }
}
