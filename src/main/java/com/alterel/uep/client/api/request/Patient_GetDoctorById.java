/*
 * Builds the patient.getDoctorById call for one doctor id and decodes the reply into an
 * Api_PATIENT_DoctorInfo.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_PATIENT_DoctorInfo;

import org.json.JSONObject;

/**
 * 获取医生信息 [patient.getDoctorById]
 */
public class Patient_GetDoctorById extends BaseRequest<Api_PATIENT_DoctorInfo> {

    /**
     * 获取医生信息
     * @param doctorId   医生ID
     */
    public Patient_GetDoctorById( long doctorId ) {
        super("patient.getDoctorById", 8192);
        try {
            // The id is sent as its decimal string, so 88 becomes "88"; a failure here is rethrown
            // as a LocalException with SERIALIZE_ERROR.
            params.put( "doctorId", String.valueOf( doctorId ) );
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
    protected Api_PATIENT_DoctorInfo getResult( JSONObject object ) {
        Api_PATIENT_DoctorInfo result = null;
        try {
            result = Api_PATIENT_DoctorInfo.deserialize( object );
        } catch( Exception e ) {
            // When the reply cannot be parsed the error is logged and null is returned, so callers
            // must handle a missing doctor record.
            logger.error( e, "Api_PATIENT_DoctorInfo deserialize failed." );
        }

        return result;
    }
}
