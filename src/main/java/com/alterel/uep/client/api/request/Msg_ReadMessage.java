/*
 * Builds the msg.readMessage call that sends one message id and reads back an Api_BoolResp; the
 * constructor fills params, and getResult turns the reply JSON into the result type.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_BoolResp;

import org.json.JSONObject;

/**
 * 已读消息 [msg.readMessage]
 */
public class Msg_ReadMessage extends BaseRequest<Api_BoolResp> {

    /**
     * 已读消息
     * @param messageId   消息号
     */
    public Msg_ReadMessage( long messageId ) {
        super("msg.readMessage", 8192);
        try {
            // The id is sent as its decimal text, so 42 becomes "42"; any failure here is rethrown
            // as a LocalException tagged SERIALIZE_ERROR with 1020.
            params.put( "messageId", String.valueOf( messageId ) );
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
