/*
 * Builds the patient.acceptRequest call with a doctor id and an action string, and reads back an
 * Api_BoolResp.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_BoolResp;

import org.json.JSONObject;

/**
 * 接受邀请 [patient.acceptRequest]
 */
public class Patient_AcceptRequest extends BaseRequest<Api_BoolResp> {

    /**
     * 接受邀请
     * @param doctorId   医生ID
     * @param action   动作
     */
    public Patient_AcceptRequest( long doctorId, String action ) {
        super("patient.acceptRequest", 8192);
        try {
            params.put( "doctorId", String.valueOf( doctorId ) );
            // action is passed through unchanged, while doctorId is sent as decimal text.
            params.put( "action", action );
        } catch( Exception e ) {
            // Any error while filling params ends construction with a LocalException tagged
            // SERIALIZE_ERROR and 1020.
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
            // A reply that fails to parse is logged and null is returned.
            logger.error( e, "Api_BoolResp deserialize failed." );
        }

        return result;
    }
}
