/*
 * Builds the msg.updateAutoReply call, which sends a whole Api_MSG_CustomReplies object and
 * expects the same type back, decoded in getResult.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_MSG_CustomReplies;

import org.json.JSONObject;

/**
 * 更新自动回复内容 [msg.updateAutoReply]
 */
public class Msg_UpdateAutoReply extends BaseRequest<Api_MSG_CustomReplies> {

    /**
     * 更新自动回复内容
     * @param customReplies   自定义回复内容
     */
    public Msg_UpdateAutoReply( Api_MSG_CustomReplies customReplies ) {
        super("msg.updateAutoReply", 536870912);
        try {
            // The replies travel as one JSON text under "customReplies"; a null argument makes
            // serialize() throw, and the catch turns that into a LocalException with
            // SERIALIZE_ERROR.
            params.put( "customReplies", customReplies.serialize().toString() );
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
    protected Api_MSG_CustomReplies getResult( JSONObject object ) {
        Api_MSG_CustomReplies result = null;
        try {
            result = Api_MSG_CustomReplies.deserialize( object );
        } catch( Exception e ) {
            // A parse failure is only logged, so the method returns null rather than throwing.
            logger.error( e, "Api_MSG_CustomReplies deserialize failed." );
        }

        return result;
    }
}
