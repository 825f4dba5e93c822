/*
 * Builds the patient.addTreatment call, sending one Api_PATIENT_NewRequest as JSON text and
 * decoding the reply into an Api_BoolResp.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_BoolResp;
import com.alterel.uep.client.api.resp.Api_PATIENT_NewRequest;

import org.json.JSONObject;

/**
 * 添加诊疗记录 [patient.addTreatment]
 */
public class Patient_AddTreatment extends BaseRequest<Api_BoolResp> {

    /**
     * 添加诊疗记录
     * @param request   诊疗记录信息
     */
    public Patient_AddTreatment( Api_PATIENT_NewRequest request ) {
        super("patient.addTreatment", 8192);
        try {
            // The record is serialized to a string here, at construction, so changes made to it
            // afterwards are not sent; a null record throws and is rewrapped as a LocalException.
            params.put( "request", request.serialize().toString() );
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
            // A reply that cannot be parsed is logged and yields null.
            result = Api_BoolResp.deserialize( object );
        } catch( Exception e ) {
            logger.error( e, "Api_BoolResp deserialize failed." );
        }

        return result;
    }
}
