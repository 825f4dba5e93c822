/*
 * Builds the patient.forgetPwd call, which sends a phone number, a captcha and a new password and
 * reads back an Api_BoolResp.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_BoolResp;

import org.json.JSONObject;

/**
 * 更新密码 [patient.forgetPwd]
 */
public class Patient_ForgetPwd extends BaseRequest<Api_BoolResp> {

    /**
     * 更新密码
     * @param phoneNumber   手机号码
     * @param captcha   验证码
     * @param newPwd   新密码
     */
    public Patient_ForgetPwd( String phoneNumber, String captcha, String newPwd ) {
        // This call passes 256 as the second superclass argument, unlike the 8192 used by most of
        // these request classes.
        super("patient.forgetPwd", 256);
        try {
            params.put( "phoneNumber", phoneNumber );
            params.put( "captcha", captcha );
            // All three values are strings and are put as given, inside the same try as the
            // others.
            params.put( "newPwd", newPwd );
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
