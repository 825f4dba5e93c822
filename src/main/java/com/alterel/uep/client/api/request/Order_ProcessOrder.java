/*
 * Builds the order.processOrder call, which sends an order id with a status value and decodes the
 * reply into an Api_ORDER_UpdateOrderResData. The constructor sets the two required keys; custom
 * parameters, a timeline id and remarks are optional and are added by their setters before
 * sending.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_ORDER_UpdateOrderResData;

import org.json.JSONObject;

/**
 * 确认（拒绝）订单 [order.processOrder]
 */
public class Order_ProcessOrder extends BaseRequest<Api_ORDER_UpdateOrderResData> {

    /**
     * 确认（拒绝）订单
     * @param status   订单状态
     * @param orderId   订单ID
     */
    public Order_ProcessOrder( int status, long orderId ) {
        super("order.processOrder", 8192);
        try {
            // Status and id are both sent as decimal text, so status 2 and id 1001 become "2" and
            // "1001".
            params.put( "status", String.valueOf( status ) );
            params.put( "orderId", String.valueOf( orderId ) );
        } catch( Exception e ) {
            throw new LocalException( e, "SERIALIZE_ERROR", 1020 );
        }
    }

    /**
     * 自定义参数
     * @param customParams   自定义参数
     */
    public void setCustomParams( String customParams ) {
        try {
            // customParams is put as the given string with no encoding, so any structure in it
            // must already be formatted by the caller.
            params.put( "customParams", customParams );
        } catch( Exception e ) {
            throw new LocalException( e, "SERIALIZE_ERROR", 1020 );
        }
    }

    /**
     * 时间戳ID
     * @param timelineId   时间戳ID
     */
    public void setTimelineId( long timelineId ) {
        try {
            params.put( "timelineId", String.valueOf( timelineId ) );
        } catch( Exception e ) {
            throw new LocalException( e, "SERIALIZE_ERROR", 1020 );
        }
    }

    /**
     * 备注
     * @param remarks   备注
     */
    public void setRemarks( String remarks ) {
        try {
            params.put( "remarks", remarks );
        } catch( Exception e ) {
            throw new LocalException( e, "SERIALIZE_ERROR", 1020 );
        }
    }

    public int handleError() {
        switch( response.code ) {
        default:
            // The code is returned unchanged for every value because the switch has only a default
            // branch.
            return response.code;
        }
    }

    @Override
    protected Api_ORDER_UpdateOrderResData getResult( JSONObject object ) {
        Api_ORDER_UpdateOrderResData result = null;
        try {
            result = Api_ORDER_UpdateOrderResData.deserialize( object );
        } catch( Exception e ) {
            // The error is logged and swallowed, and null is returned.
            logger.error( e, "Api_ORDER_UpdateOrderResData deserialize failed." );
        }

        return result;
    }
}
