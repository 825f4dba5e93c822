/*
 * Builds the order.getOrdersExt2 paged list call. Construction sets nothing; each setter adds one
 * filter or paging value to params, so a caller sets only the ones it needs before the request is
 * sent. getResult then decodes the reply into an array response of order entities.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_ORDER_OrderEntity_ArrayResp;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 获取订单2 [order.getOrdersExt2]
 */
public class Order_GetOrdersExt2 extends BaseRequest<Api_ORDER_OrderEntity_ArrayResp> {

    /**
     * 获取订单2
     */
    public Order_GetOrdersExt2() {
        super("order.getOrdersExt2", 8192);
    }

    /**
     * 针对skuId
     * @param skuId   针对skuId
     */
    public void setSkuId( long skuId ) {
        try {
            // Numeric filters are sent as decimal text, so skuId 17 becomes "17".
            params.put( "skuId", String.valueOf( skuId ) );
        } catch( Exception e ) {
            throw new LocalException( e, "SERIALIZE_ERROR", 1020 );
        }
    }

    /**
     * spu类型
     * @param spuType   spu类型
     */
    public void setSpuType( int spuType ) {
        try {
            // spuType goes out as text the same way as skuId.
            params.put( "spuType", String.valueOf( spuType ) );
        } catch( Exception e ) {
            throw new LocalException( e, "SERIALIZE_ERROR", 1020 );
        }
    }

    /**
     * 事件类型
     * @param eventTypes   事件类型
     */
    public void setEventTypes( int[] eventTypes ) {
        try {
            JSONArray jsonArray = new JSONArray();
            // A null array is allowed and still sends an empty JSON array, "[]".
            if( eventTypes != null ) {
                for( int v : eventTypes )
                    jsonArray.put(v);
            }
            // The values travel as one JSON array string: {3, 5} becomes "[3,5]".
            params.put( "eventTypes", jsonArray.toString() );
        } catch( Exception e ) {
            throw new LocalException( e, "SERIALIZE_ERROR", 1020 );
        }
    }

    /**
     * 当前页
     * @param currentPage   当前页
     */
    public void setCurrentPage( int currentPage ) {
        try {
            // Page number and size are sent unchanged with no range check, so zero or negative
            // values reach the server as given.
            params.put( "currentPage", String.valueOf( currentPage ) );
        } catch( Exception e ) {
            throw new LocalException( e, "SERIALIZE_ERROR", 1020 );
        }
    }

    /**
     * 每页大小
     * @param pageSize   每页大小
     */
    public void setPageSize( int pageSize ) {
        try {
            params.put( "pageSize", String.valueOf( pageSize ) );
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
            result = Api_ORDER_OrderEntity_ArrayResp.deserialize( object );
        } catch( Exception e ) {
            // Deserialization errors are logged, not thrown, and null is returned.
            logger.error( e, "Api_ORDER_OrderEntity_ArrayResp deserialize failed." );
        }

        return result;
    }
}
