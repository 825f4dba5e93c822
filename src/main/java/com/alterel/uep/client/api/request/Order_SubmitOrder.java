/*
 * Builds the order.submitOrder call; after construction the order to submit is attached through
 * setOrderEntity, and the reply is decoded into an Api_ORDER_BuyResData.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_ORDER_BuyResData;
import com.alterel.uep.client.api.resp.Api_ORDER_SubmitOrderReq;

import org.json.JSONObject;

/**
 * 提交购买订单 [order.submitOrder]
 */
public class Order_SubmitOrder extends BaseRequest<Api_ORDER_BuyResData> {

    /**
     * 提交购买订单
     */
    public Order_SubmitOrder() {
        super("order.submitOrder", 8192);
    }

    /**
     * 提交继续订单实体
     * @param orderEntity   提交继续订单实体
     */
    public void setOrderEntity( Api_ORDER_SubmitOrderReq orderEntity ) {
        try {
            // The whole Api_ORDER_SubmitOrderReq is serialized to one JSON string under
            // "orderEntity"; a null entity fails inside the try and comes out as a LocalException.
            params.put( "orderEntity", orderEntity.serialize().toString() );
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
    protected Api_ORDER_BuyResData getResult( JSONObject object ) {
        Api_ORDER_BuyResData result = null;
        try {
            // On a parse failure the error is logged and the method returns null.
            result = Api_ORDER_BuyResData.deserialize( object );
        } catch( Exception e ) {
            logger.error( e, "Api_ORDER_BuyResData deserialize failed." );
        }

        return result;
    }
}
