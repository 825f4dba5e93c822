/*
 * Builds the order.feedback call: the constructor sets the user name, order id and comment text,
 * and getResult decodes the reply into an Api_ORDER_OrderFeedback.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_ORDER_OrderFeedback;

import org.json.JSONObject;

/**
 * 订单 评价 [order.feedback]
 */
public class Order_Feedback extends BaseRequest<Api_ORDER_OrderFeedback> {

    /**
     * 订单 评价
     * @param username   用户登录名
     * @param orderId   订单号
     * @param comment   评论
     */
    public Order_Feedback( String username, long orderId, String comment ) {
        super("order.feedback", 8192);
        try {
            params.put( "username", username );
            // Only orderId needs conversion; username and comment are put as the given strings.
            params.put( "orderId", String.valueOf( orderId ) );
            // All three keys are set inside one try, so an exception on any of them aborts
            // construction with a LocalException.
            params.put( "comment", comment );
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
    protected Api_ORDER_OrderFeedback getResult( JSONObject object ) {
        Api_ORDER_OrderFeedback result = null;
        try {
            result = Api_ORDER_OrderFeedback.deserialize( object );
        } catch( Exception e ) {
            // On a parse failure the error is logged and null comes back.
            logger.error( e, "Api_ORDER_OrderFeedback deserialize failed." );
        }

        return result;
    }
}
