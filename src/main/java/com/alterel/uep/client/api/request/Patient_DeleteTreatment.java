/*
 * Builds the patient.deleteTreatment call; the record id is not a constructor argument but is set
 * through setId, and the reply is decoded into an Api_BoolResp.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_BoolResp;

import org.json.JSONObject;

/**
 * 删除诊疗记录 [patient.deleteTreatment]
 */
public class Patient_DeleteTreatment extends BaseRequest<Api_BoolResp> {

    /**
     * 删除诊疗记录
     */
    public Patient_DeleteTreatment() {
        super("patient.deleteTreatment", 8192);
    }

    /**
     * 诊疗记录ID
     * @param id   诊疗记录ID
     */
    public void setId( long id ) {
        try {
            // The id goes out as decimal text, so 314 becomes "314".
            params.put( "id", String.valueOf( id ) );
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
            // A reply that fails to parse is logged and turned into a null result.
            result = Api_BoolResp.deserialize( object );
        } catch( Exception e ) {
            logger.error( e, "Api_BoolResp deserialize failed." );
        }

        return result;
    }
}
