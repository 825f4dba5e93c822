/*
 * Builds the patient.changePassword call with the old and new password and decodes the reply into
 * an Api_BoolResp.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_BoolResp;

import org.json.JSONObject;

/**
 * 修改密码，需要旧密码 [patient.changePassword]
 */
public class Patient_ChangePassword extends BaseRequest<Api_BoolResp> {

    /**
     * 修改密码，需要旧密码
     * @param oldPwd   旧密码
     * @param newPwd   新密码
     */
    public Patient_ChangePassword( String oldPwd, String newPwd ) {
        super("patient.changePassword", 8192);
        try {
            params.put( "oldPwd", oldPwd );
            // Both passwords are put exactly as given; no comparison or format check happens
            // before sending.
            params.put( "newPwd", newPwd );
        } catch( Exception e ) {
            throw new LocalException( e, "SERIALIZE_ERROR", 1020 );
        }
    }

    public int handleError() {
        switch( response.code ) {
        // Only a default branch exists, so every response code is returned as is.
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
            // A parse failure is logged and the method returns null.
            logger.error( e, "Api_BoolResp deserialize failed." );
        }

        return result;
    }
}
